/*
 * Stand-in for the ad SDK (not served in any registry here): it loads a reward video ad at once and,
 * when shown, reports show, video complete, reward and close. No ad is fetched or played.
 */
package com.bytedance.sdk.openadsdk;

import android.content.Context;

public class TTAdManager {

    public void requestPermissionIfNecessary(Context context) {
    }

    public TTAdNative createAdNative(Context context) {
        return new TTAdNative();
    }
}
