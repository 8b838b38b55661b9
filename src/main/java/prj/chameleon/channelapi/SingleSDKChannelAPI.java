/*
 * Defines the abstract channel SDK the game drives. ChannelInterface sets configJson, then calls
 * initCfg and init; afterwards the game calls login, charge or buy, logout, exit and the lifecycle
 * hooks, each answering through an IDispatcherCb. Subclasses must supply init, logout, charge, buy
 * and exit, while login, onResume and onPause do nothing unless overridden.
 */
package prj.chameleon.channelapi;

import android.app.Activity;

import org.json.JSONObject;

public class SingleSDKChannelAPI {

    /**
     * A channel's SDK class: ChannelInterface creates it, the game then calls it.
     */
    public static abstract class SingleSDK {

        public static class Config {
            public boolean landscape;
            public String rate;
            public String productName;
        }

        protected Config config = new Config();
        protected UserInfo userInfo;
        /**
         * Package-private, so only this package sets it; it stays null until ChannelInterface
         * assigns it, and initCfg needs it set.
         */
        JSONObject configJson;

        public JSONObject getConfigJson() {
            return configJson;
        }

        public void initCfg() {
            // Gives false when the key is absent; rate and productName stay null here.
            config.landscape = configJson.optBoolean("landscape");
        }

        public abstract void init(Activity activity, boolean isDebug, IDispatcherCb cb);

        public void login(Activity activity, IDispatcherCb cb, IAccountActionListener listener) {
        }

        public abstract void logout(Activity activity, IDispatcherCb cb);

        public abstract void charge(Activity activity, String orderId, String roleId, String roleName,
                                    String serverId, String currencyName, String payInfo, int rate,
                                    int realPayMoney, boolean allowUserChange, String notifyUrl,
                                    IDispatcherCb cb);

        public abstract void buy(Activity activity, String orderId, String roleId, String roleName,
                                 String serverId, String productName, String productID, String payInfo,
                                 int productCount, int realPayMoney, String notifyUrl, IDispatcherCb cb);

        public abstract void exit(Activity activity, IDispatcherCb cb);

        public void onResume(Activity activity, IDispatcherCb cb) {
        }

        public void onPause(Activity activity) {
        }
    }
}
