/*
 * Every channel result arrives as one int code plus JSON data.
 */
package prj.chameleon.channelapi;

import org.json.JSONObject;

/**
 * The game's callback: each result of the channel reaches it.
 */
public interface IDispatcherCb {
    void onFinished(int retCode, JSONObject data);
}
