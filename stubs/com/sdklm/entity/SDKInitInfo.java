/*
 * Holds init settings; setContext keeps nothing.
 */
package com.sdklm.entity;

import android.content.Context;

import com.sdklm.listener.OnSDKListener;

/**
 * Stand-in for the channel SDK's init request.
 */
public class SDKInitInfo {
    public boolean debug;
    public OnSDKListener listener;
    public String extStr;

    public void setContext(Context context) { }
    public void setDebug(boolean debug) { this.debug = debug; }
    public void setSdkListener(OnSDKListener listener) { this.listener = listener; }
    public void setExtStr(String extStr) { this.extStr = extStr; }
}
