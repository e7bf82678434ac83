/*
 * Full-screen viewer that uses Glide to load the image URL passed in the url extra, and closes
 * when the back icon is tapped.
 */
package com.qualatro.moequest.module.qingxu;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.gyf.immersionbar.ImmersionBar;
import com.qualatro.moequest.base.RxBaseActivity;
import com.solvalor.qingxu.R;

public class PicShowActivity extends RxBaseActivity implements View.OnClickListener {


    ImageView showIv;

    ImageView backIv;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The fullscreen window flag hides the status bar, and ImmersionBar then sets up the
        // system bars for this activity.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        ImmersionBar.with(this).init();
    }

    @Override
    public void initToolBar() {

    }


    @Override
    public void initViews(Bundle savedInstanceState) {

        Intent intent = getIntent();
        // PicFragment2's item click handler puts this extra as the tapped item's image URL.
        String url = intent.getStringExtra("url");
        Glide.with(this).load(url).into(showIv);
        backIv.setOnClickListener(this);
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // The back icon is the only view registered with this listener, so it is the only case
            // handled.
            case R.id.back_iv:

                finish();
                break;

        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_pic_show;
    }
}
