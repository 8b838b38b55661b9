/*
 * Connects the channel API to ShouMengSDKManager. init, login, logout, charge and buy each store
 * the caller's IDispatcherCb in a field and then call the SDK. The SDK answers later through the
 * OnSDKListener methods of this same object, which read those fields. init registers this object
 * as the listener, so results can only arrive after it has run. RATE and PRODUCT_NAME, read in
 * initCfg, feed the payment requests, while exit and the lifecycle calls go straight to the SDK.
 */
package prj.chameleon.shoumeng;

import android.app.Activity;

import com.ijunhai.sdk.common.util.Log;
import com.sdklm.entity.CallbackInfo;
import com.sdklm.entity.SDKInitInfo;
import com.sdklm.entity.SDKLoginInfo;
import com.sdklm.entity.SDKPaymentInfo;
import com.sdklm.listener.OnSDKListener;
import com.sdklm.shoumeng.sdk.game.ExitCallback;
import com.sdklm.shoumeng.sdk.game.ShouMengSDKManager;

import org.json.JSONException;
import org.json.JSONObject;

import prj.chameleon.channelapi.ChannelInterface;
import prj.chameleon.channelapi.IAccountActionListener;
import prj.chameleon.channelapi.IDispatcherCb;
import prj.chameleon.channelapi.JsonMaker;
import prj.chameleon.channelapi.SingleSDKChannelAPI;
import prj.chameleon.channelapi.UserInfo;

/**
 * 手盟.
 */
public class ShoumengChannelAPI extends SingleSDKChannelAPI.SingleSDK implements OnSDKListener {

    /**
     * Each field holds the callback of the latest request of its kind, and a new request replaces
     * it, so only the newest caller hears the result; charge and buy share buyCb.
     */
    IDispatcherCb initCb;
    IDispatcherCb loginCb;
    IDispatcherCb logoutCb;
    IDispatcherCb buyCb;

    @Override
    public void initCfg() {
        super.initCfg();
        JSONObject configJson = this.getConfigJson();
        // optString returns a string even when the key is absent; RATE is parsed as an integer
        // only later, when a payment is made.
        config.rate = configJson.optString("RATE");
        config.productName = configJson.optString("PRODUCT_NAME");
    }


    @Override
    public void onInit(int code) {
        // A result is sent only if init stored a callback: code 0 is reported as 0 and any other
        // code as 4.
        if (code == 0) {
            if (initCb != null) {
                Log.d("手盟初始化成功");
                initCb.onFinished(0, null);
            }
        } else {
            if (initCb != null) {
                Log.d("手盟初始化失败");
                initCb.onFinished(4, null);
            }
        }
    }

    @Override
    public void onLogin(CallbackInfo cbInfo, int code) {
        // On success the account name serves as both uid and name and the token as session ID, and
        // the login response carries this channel's ID. Codes 201 and 203 both report 4, and any
        // other code reports nothing.
        if (loginCb != null) {
            if (code == 0) {
                Log.d("手盟登录成功");
                this.userInfo = new UserInfo();
                this.userInfo.uid = cbInfo.userAccount;
                this.userInfo.name = cbInfo.userAccount;
                this.userInfo.sessionID = cbInfo.tokenInfo;
                JSONObject jsonObject = JsonMaker.makeLoginResponse(userInfo.uid, userInfo.name,
                        userInfo.sessionID, ChannelInterface.getChannelID(), false, "");
                Log.d("userInfo = " + this.userInfo);
                loginCb.onFinished(0, jsonObject);
            } else if (201 == code) {
                Log.d("手盟登录取消");
                loginCb.onFinished(4, null);
            } else if (203 == code) {
                Log.d("手盟登录失败");
                loginCb.onFinished(4, null);
            }
        }
    }

    /**
     * This reports 22 whatever the code is. logoutCb is set only by logout(), so a logout before
     * that has been called is not reported.
     */
    @Override
    public void onLogout(int code) {
        Log.d("手盟logout success");
        if (logoutCb != null) {
            logoutCb.onFinished(22, null);
        }
    }

    @Override
    public void onPay(int code) {
        // Only 402 is held back; every code other than 0 and 402 is reported as 4 to the callback
        // of the latest charge or buy.
        if (code == 0) {
            Log.d("手盟buy success");
            buyCb.onFinished(0, null);
        } else if (402 == code) {
            // payment still awaiting confirmation: no result is reported yet
            Log.d("手盟buy PAYMENT_CONFIRMATION");
        } else {
            Log.d("手盟buy fail");
            buyCb.onFinished(4, null);
        }
    }

    @Override
    public void init(Activity activity, boolean isDebug, IDispatcherCb cb) {
        Log.d("手盟init");
        // Stored before sdkInit, so the callback is already in place if onInit fires during that
        // call.
        this.initCb = cb;
        SDKInitInfo info = new SDKInitInfo();
        info.setContext(activity);
        info.setDebug(isDebug);
        // Registering this object makes the SDK deliver init, login, logout and pay results to the
        // listener methods above.
        info.setSdkListener(this);
        JSONObject json = new JSONObject();
        try {
            // The orientation flag travels as JSON in the ext string; on a JSONException the error
            // is only printed and init still goes ahead.
            json.put("sdkIslandspace", config.landscape);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        info.setExtStr(json.toString());
        ShouMengSDKManager.getInstance(activity).sdkInit(info);
    }


    @Override
    public void login(Activity activity, IDispatcherCb cb, IAccountActionListener listener) {
        Log.d("手盟login");
        this.loginCb = cb;
        // The base class receives the same callback and listener before the SDK login starts.
        super.login(activity, cb, listener);
        SDKLoginInfo loginInfo = new SDKLoginInfo();
        loginInfo.setActivity(activity);
        ShouMengSDKManager.getInstance(activity).sdkLogin(loginInfo);
    }

    @Override
    public void logout(Activity activity, IDispatcherCb cb) {
        Log.d("手盟logout");
        this.logoutCb = cb;
        ShouMengSDKManager.getInstance(activity).sdkLogout();
    }

    @Override
    public void charge(Activity activity, String orderId, String roleId, String roleName,
                       String serverId, String currencyName, String payInfo, int rate, int realPayMoney,
                       boolean allowUserChange, String notifyUrl, IDispatcherCb cb) {
        Log.d("手盟charge");
        this.buyCb = cb;
        SDKPaymentInfo paymentInfo = new SDKPaymentInfo();
        paymentInfo.setCpOrderId(orderId);
        paymentInfo.setGameGold(currencyName);
        // Integer division converts the amount, so realPayMoney 600 gives 6 and any remainder
        // under 100 is dropped.
        paymentInfo.setMoney(realPayMoney / 100);
        // Integer.valueOf throws NumberFormatException if RATE is not a decimal integer; the SDK
        // is then never called, though buyCb already holds the new callback.
        paymentInfo.setRate(Integer.valueOf(config.rate));
        // charge sends pay type 0 with the caller's currency name, while buy sends 1 with
        // PRODUCT_NAME from config; the rest of the request is built the same way in both.
        paymentInfo.setPayType(0);
        paymentInfo.setProductName(payInfo);
        paymentInfo.setRoleId(roleId);
        paymentInfo.setRoleName(roleName);
        JSONObject json = new JSONObject();
        try {
            // serverId is the only extra field, and a JSONException here is ignored, leaving the
            // ext string as an empty JSON object.
            json.put("serverId", serverId);
        } catch (JSONException e) {
        }
        paymentInfo.setExtStr(json.toString());
        ShouMengSDKManager.getInstance(activity).sdkPay(paymentInfo);
    }

    @Override
    public void buy(Activity activity, String orderId, String roleId, String roleName,
                    String serverId, String productName, String productID, String payInfo,
                    int productCount, int realPayMoney, String notifyUrl, IDispatcherCb cb) {
        Log.d("手盟buy");
        this.buyCb = cb;
        SDKPaymentInfo paymentInfo = new SDKPaymentInfo();
        paymentInfo.setCpOrderId(orderId);
        paymentInfo.setGameGold(config.productName);
        paymentInfo.setMoney(realPayMoney / 100);
        paymentInfo.setRate(Integer.valueOf(config.rate));
        paymentInfo.setPayType(1);
        paymentInfo.setProductName(payInfo);
        paymentInfo.setRoleId(roleId);
        paymentInfo.setRoleName(roleName);
        JSONObject json = new JSONObject();
        try {
            json.put("serverId", serverId);
        } catch (JSONException e) {
        }
        paymentInfo.setExtStr(json.toString());
        ShouMengSDKManager.getInstance(activity).sdkPay(paymentInfo);
    }

    @Override
    public void exit(Activity activity, final IDispatcherCb cb) {
        // Both choices report code 25 to the caller's callback. The content field tells them
        // apart, 33 for continuing and 32 for exiting, with msg carrying the matching text.
        ShouMengSDKManager.getInstance(activity).exit(activity,
                new ExitCallback() {
                    @Override
                    public void onCancel() {
                        try {
                            JSONObject cbJson = new JSONObject();
                            cbJson.put("msg", "继续游戏");
                            cbJson.put("content", 33);
                            cbJson.put("extra", "");
                            cb.onFinished(25, cbJson);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onExit() {
                        try {
                            JSONObject cbJson = new JSONObject();
                            cbJson.put("msg", "退出游戏");
                            cbJson.put("content", 32);
                            cbJson.put("extra", "");
                            cb.onFinished(25, cbJson);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
    }


    @Override
    public void onResume(Activity act, IDispatcherCb cb) {
        // The base lifecycle handling runs first, then the SDK is told the activity resumed.
        super.onResume(act, cb);
        ShouMengSDKManager.getInstance(act).onSdkResume(act);
    }

    @Override
    public void onPause(Activity act) {
        // Same order as onResume: the base class first, then the SDK pause hook.
        super.onPause(act);
        ShouMengSDKManager.getInstance(act).onSdkPause(act);
    }
}
