/*
 * About screen: it sets the title bar text and a back button, then reads the installed package's
 * versionName from PackageManager and shows it through the version format string.
 */
package com.qualatro.moequest.module.commonality;

import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.qualatro.moequest.base.RxBaseActivity;
import com.solvalor.qingxu.R;

/**
 * About: the app's name and version.
 */
public class AppAboutActivity extends RxBaseActivity {

    @Override
    public int getLayoutId() {
        return R.layout.activity_about;
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        ((TextView) findViewById(R.id.title_tv)).setText(R.string.about);
        // The back icon just finishes this activity.
        findViewById(R.id.ivLeftIv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        try {
            // The lookup is for this app's own package, and flag 0 requests no optional package
            // details.
            String version = getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
            ((TextView) findViewById(R.id.about_version_tv)).setText(getString(R.string.version, version));
        } catch (PackageManager.NameNotFoundException e) {
            // If the lookup throws, the version view keeps whatever text the layout gives it.
            e.printStackTrace();
        }
    }

    @Override
    public void initToolBar() {
    }
}
