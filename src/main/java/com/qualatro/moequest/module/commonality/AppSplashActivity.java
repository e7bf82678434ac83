/*
 * Launcher screen that waits 1500 ms through a Handler, then starts MainActivity. It finishes
 * itself so that Back does not return to the splash.
 */
package com.qualatro.moequest.module.commonality;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;

import com.qualatro.moequest.base.RxBaseActivity;
import com.solvalor.qingxu.R;

/**
 * Launcher: shows the splash for a moment, then opens MainActivity.
 */
public class AppSplashActivity extends RxBaseActivity {

    /**
     * Non-zero: MainActivity offers the daily reward ad.
     */
    public static int isshowad = 1;

    /**
     * Created during construction on the main thread, so the delayed task also runs on the main
     * thread.
     */
    private Handler mHandler = new Handler();

    @Override
    public int getLayoutId() {
        return R.layout.activity_splash;
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                startActivity(new Intent(AppSplashActivity.this, MainActivity.class));
                finish();
            }
        }, 1500);
    }

    @Override
    public void initToolBar() {
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removing the pending task stops MainActivity from opening after the splash is already
        // gone, for example when the user leaves within the 1500 ms.
        mHandler.removeCallbacksAndMessages(null);
    }
}
