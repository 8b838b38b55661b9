/*
 * One shared instance; sdkInit stores the listener that login, logout and pay answer through, so
 * it must run first. Login gives 0 with the typed name and a random token, 203 for an empty name,
 * 201 on cancel.
 */
package com.sdklm.shoumeng.sdk.game;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.util.Log;
import android.widget.EditText;

import com.sdklm.entity.CallbackInfo;
import com.sdklm.entity.SDKInitInfo;
import com.sdklm.entity.SDKLoginInfo;
import com.sdklm.entity.SDKPaymentInfo;
import com.sdklm.listener.OnSDKListener;

import java.util.UUID;

/**
 * Stand-in for the channel's sign-in and payment SDK, which can't be had here: login is a plain
 * dialog, and a payment is always answered unpaid.
 */
public class ShouMengSDKManager {
    private static final String TAG = "ShouMengSDK";
    private static final ShouMengSDKManager INSTANCE = new ShouMengSDKManager();
    private OnSDKListener listener;

    public static ShouMengSDKManager getInstance(Context context) {
        return INSTANCE;
    }

    public void sdkInit(SDKInitInfo info) {
        listener = info.listener;
        Log.d(TAG, "sdkInit debug=" + info.debug + " ext=" + info.extStr);
        listener.onInit(0);
    }

    public void sdkLogin(SDKLoginInfo info) {
        final EditText account = new EditText(info.activity);
        account.setId(android.R.id.edit);
        new AlertDialog.Builder(info.activity).setView(account)
                .setPositiveButton("Login", (dialog, which) -> {
                    String name = account.getText().toString();
                    if (name.isEmpty()) {
                        listener.onLogin(null, 203);
                        return;
                    }
                    CallbackInfo cbInfo = new CallbackInfo();
                    cbInfo.userAccount = name;
                    cbInfo.tokenInfo = UUID.randomUUID().toString();
                    listener.onLogin(cbInfo, 0);
                })
                .setNegativeButton("Cancel", (dialog, which) -> listener.onLogin(null, 201))
                .show();
    }

    public void sdkLogout() {
        listener.onLogout(0);
    }

    public void sdkPay(SDKPaymentInfo info) {
        Log.d(TAG, "sdkPay " + info);
        // no billing here: every payment is answered unpaid
        listener.onPay(1);
    }

    public void exit(Activity activity, final ExitCallback cb) {
        new AlertDialog.Builder(activity).setTitle("Exit the game?")
                .setPositiveButton("Exit", (dialog, which) -> cb.onExit())
                .setNegativeButton("Keep playing", (dialog, which) -> cb.onCancel())
                .show();
    }

    public void onSdkResume(Activity activity) {
        Log.d(TAG, "onSdkResume");
    }

    public void onSdkPause(Activity activity) {
        Log.d(TAG, "onSdkPause");
    }
}
