/*
 * Simple page viewer: the title bar shows the title extra, the back icon finishes the activity,
 * and the WebView loads the url extra. No WebView settings are changed, so the defaults apply,
 * with JavaScript off.
 */
package com.qualatro.moequest.module.user;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.qualatro.moequest.base.RxBaseActivity;
import com.solvalor.qingxu.R;

/**
 * Shows the "url" extra in a WebView under the "title" extra.
 */
public class WebActivity extends RxBaseActivity {

    @Override
    public int getLayoutId() {
        return R.layout.activity_web;
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        ((TextView) findViewById(R.id.title_tv)).setText(getIntent().getStringExtra("title"));
        findViewById(R.id.ivLeftIv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        ((WebView) findViewById(R.id.webview)).loadUrl(getIntent().getStringExtra("url"));
    }

    @Override
    public void initToolBar() {
    }
}
