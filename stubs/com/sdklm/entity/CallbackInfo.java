package com.sdklm.entity;

/**
 * Stand-in for the channel SDK's login result.
 */
public class CallbackInfo {
    public String userAccount;
    public String tokenInfo;
}
