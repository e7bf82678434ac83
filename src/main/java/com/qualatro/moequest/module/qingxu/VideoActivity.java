/*
 * Plays a video bundled in the app's raw resources full screen, keeps it looping, and finishes
 * when the back icon is tapped.
 */
package com.qualatro.moequest.module.qingxu;

import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;

import com.gyf.immersionbar.ImmersionBar;
import com.qualatro.moequest.base.RxBaseActivity;
import com.qualatro.moequest.widget.CustomVideoView;
import com.solvalor.qingxu.R;

public class VideoActivity extends RxBaseActivity implements View.OnClickListener {

    ImageView leftIv;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Same fullscreen flag and ImmersionBar setup as PicShowActivity.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        ImmersionBar.with(this).init();
    }

    @Override
    public void initToolBar() {

    }
    @Override
    public void initViews(Bundle savedInstanceState) {
        leftIv.setOnClickListener(this);
        // Looked up directly, not through the view binder, which binds only leftIv.
        CustomVideoView videoview = findViewById(R.id.main_video);
        // resource id of the bundled background video
        String uri = "android.resource://" + getPackageName() + "/"
               + R.raw.bg_video;
        // The android.resource URI is built from the package name and the raw resource id, so the
        // video plays from the app's own resources.
        videoview.setVideoURI(Uri.parse(uri));
        videoview.start();
        // When the first playback ends, the player is restarted and set to loop; from then on
        // MediaPlayer repeats the video itself and does not call this listener again.
        videoview.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                mp.start();
                mp.setLooping(true);
            }
        });

    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // The back icon bound to leftIv carries this id.
            case R.id.ivLeftIv:
                finish();
                break;

        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_video;
    }

}
