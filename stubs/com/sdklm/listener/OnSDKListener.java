package com.sdklm.listener;

import com.sdklm.entity.CallbackInfo;

/**
 * Stand-in for the channel SDK's listener: the SDK's results reach it.
 */
public interface OnSDKListener {
    void onInit(int code);

    void onLogin(CallbackInfo cbInfo, int code);

    void onLogout(int code);

    void onPay(int code);
}
