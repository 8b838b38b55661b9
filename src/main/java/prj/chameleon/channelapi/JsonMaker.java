/*
 * Builds the login result JSON that callbacks carry.
 */
package prj.chameleon.channelapi;

import org.json.JSONException;
import org.json.JSONObject;

public class JsonMaker {

    public static JSONObject makeLoginResponse(String uid, String name, String session,
                                               String channel, boolean guest, String extra) {
        try {
            // A null value makes put drop that key; the checked JSONException is rethrown
            // unchecked so callers need no try.
            return new JSONObject().put("uid", uid).put("name", name).put("session", session)
                    .put("channel", channel).put("guest", guest).put("extra", extra);
        } catch (JSONException e) {
            throw new RuntimeException(e);
        }
    }
}
