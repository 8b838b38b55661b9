package com.sdklm.entity;

import android.app.Activity;

/**
 * Stand-in for the channel SDK's login request.
 */
public class SDKLoginInfo {
    public Activity activity;

    public void setActivity(Activity activity) { this.activity = activity; }
}
