package com.sdklm.shoumeng.sdk.game;

/**
 * Stand-in for the channel SDK's exit dialog callback.
 */
public interface ExitCallback {
    void onCancel();

    void onExit();
}
