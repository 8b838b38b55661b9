/*
 * Reads channel_config.json from the classpath, keeps its channelID, builds the SingleSDK subclass
 * its "class" entry names through a no-argument constructor, and starts it; every later channel
 * call goes to the returned object.
 */
package prj.chameleon.channelapi;

import android.app.Activity;

import org.json.JSONObject;

import java.io.InputStream;

public class ChannelInterface {

    private static String channelID;

    public static String getChannelID() {
        return channelID;
    }

    /**
     * The game's first call: creates, configures and initialises the SingleSDK that
     * channel_config.json names.
     */
    public static SingleSDKChannelAPI.SingleSDK init(Activity activity, boolean isDebug,
                                                    IDispatcherCb cb) throws Exception {
        InputStream in = ChannelInterface.class.getResourceAsStream("/channel_config.json");
        JSONObject json = new JSONObject(new String(in.readAllBytes(), "UTF-8"));
        channelID = json.getString("channelID");
        SingleSDKChannelAPI.SingleSDK sdk = (SingleSDKChannelAPI.SingleSDK)
                Class.forName(json.getString("class")).getDeclaredConstructor().newInstance();
        // configJson must be set before initCfg reads it, and initCfg must run before init so the
        // subclass finds config filled.
        sdk.configJson = json;
        sdk.initCfg();
        sdk.init(activity, isDebug, cb);
        return sdk;
    }
}
