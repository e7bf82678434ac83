/*
 * Plays one audio track chosen by the caller. initViews reads the track and display values from
 * the launching Intent, fills the header and labels, and binds MediaService. Playback starts only
 * once the service connects. The returned binder then drives play, pause, seek and close, and a
 * one-second Handler loop copies the play position into the seek bar. The play button toggles
 * through flag, and onDestroy stops the loop, closes the media and unbinds. getVideos and
 * finishTask form a second path: they fetch a list from the network, show its first item and bind
 * the service again.
 */
package com.qualatro.moequest.module.qingxu;

import android.content.ComponentName;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.text.Html;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.GlideDrawableImageViewTarget;
import com.gyf.immersionbar.ImmersionBar;
import com.qualatro.moequest.base.RxBaseActivity;
import com.qualatro.moequest.model.video.Video;
import com.qualatro.moequest.module.media.MediaService;
import com.qualatro.moequest.network.RetrofitHelper;
import com.qualatro.moequest.utils.LogUtil;
import com.qualatro.moequest.widget.RatioImageView;
import com.solvalor.qingxu.R;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.ResponseBody;

import org.json.JSONArray;
import org.json.JSONObject;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

public class AudioActivity extends RxBaseActivity implements View.OnClickListener {
    /**
     * These views are assigned by AudioActivity$$ViewBinder and reset to null by its unbind.
     */
    ImageView leftIv;
    RatioImageView ratioImageView;
    TextView mediaContentTv;
    TextView mediaTitleTv;
    ImageView playImage;
    LinearLayout layoutZan;
    LinearLayout layoutComment;
    LinearLayout layoutMediaList;
    SeekBar mSeekBar;
    TextView titleTv;
    TextView audiotypetv1;
    TextView audiotypetv2;
    TextView audiotypetv3;
    TextView audiotypetv4;

    Intent MediaServiceIntent;
    /**
     * Null until onServiceConnected runs. Any call on it before then throws, which onClick and
     * onDestroy catch.
     */
    private MediaService.MyBinder mMyBinder;
    /**
     * Bound to the thread that creates the activity. It runs mRunnable there, so the seek bar is
     * updated on that thread.
     */
    private Handler mHandler = new Handler();
    /**
     * True after playback was last started and false after a pause. It decides whether the play
     * button pauses or plays.
     */
    private boolean flag = false;
    /**
     * pageNum is sent as the row count and page as the page number by getVideos. Both stay 1 here,
     * so one item is requested.
     */
    private int pageNum = 1;
    private int page = 1;
    /**
     * Filled by getVideos. It is only ever appended to, so finishTask's index 0 is always the
     * first item ever parsed.
     */
    List<Video> list = new ArrayList<>();
    String content = "";
    String imgbg = "";
    String url = "", title = "";
    int type;
    /**
     * Static, so one value is shared by all instances and outlives the activity. initViews and
     * finishTask overwrite it with the current track URL.
     */
    public static String mediaurl = "";


    @Override
    public int getLayoutId() {
        return R.layout.activity_audio;
    }

    @Override
    public void initToolBar() {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Sets the full-screen window flag after super.onCreate, then initialises ImmersionBar for
        // this activity.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        ImmersionBar.with(this).init();
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        Intent intent = getIntent();
        content = intent.getStringExtra("content");
        imgbg = intent.getStringExtra("imgbg");
        url = intent.getStringExtra("url");
        title = intent.getStringExtra("title");
        // type defaults to 1 when the extra is absent. Values outside 1 to 5 match no branch: the
        // four labels keep their layout text and no background is loaded.
        type = intent.getIntExtra("type", 1);
        titleTv.setText(title);
        // Every branch sets the second and fourth labels to the same two words; only the first and
        // third change. For example, type 3 puts 自然 first and 睡眠 third, the reverse of type 2.
        if (type == 1) {
            audiotypetv1.setText("减压");
            audiotypetv2.setText("放松");
            audiotypetv3.setText("自然");
            audiotypetv4.setText("灵感");
            Glide.with(this).load(R.mipmap.home1_bg).into(ratioImageView);
        } else if (type == 2) {
            audiotypetv1.setText("睡眠");
            audiotypetv3.setText("自然");
            audiotypetv2.setText("放松");
            audiotypetv4.setText("灵感");
            Glide.with(this).load(R.mipmap.home2_bg).into(ratioImageView);
        } else if (type == 3) {
            audiotypetv1.setText("自然");
            audiotypetv3.setText("睡眠");
            audiotypetv2.setText("放松");
            audiotypetv4.setText("灵感");
            Glide.with(this).load(R.mipmap.bg_login).into(ratioImageView);
        } else if (type == 4) {
            audiotypetv1.setText("电台");
            audiotypetv3.setText("自然");
            audiotypetv2.setText("放松");
            audiotypetv4.setText("灵感");
            Glide.with(this).load(R.mipmap.home4_bg).into(ratioImageView);
        } else if (type == 5) {
            audiotypetv1.setText("音乐");
            audiotypetv3.setText("自然");
            audiotypetv2.setText("放松");
            audiotypetv4.setText("灵感");
            Glide.with(this).load(R.mipmap.home5_bg).into(ratioImageView);
        }


        // The media title view shows the content extra, while titleTv shows the title extra.
        mediaTitleTv.setText(content);
        // mediaurl is assigned before bindService is called below.
        mediaurl = url;


        MediaServiceIntent = new Intent(AudioActivity.this, MediaService.class);
        // BIND_AUTO_CREATE starts the service if needed. The binder arrives later through
        // mServiceConnection, so playback does not begin here.
        bindService(MediaServiceIntent, mServiceConnection, BIND_AUTO_CREATE);

        leftIv.setOnClickListener(this);
        playImage.setOnClickListener(this);
        layoutMediaList.setOnClickListener(this);
    }

    public void onResume() {
        super.onResume();


    }


    private ServiceConnection mServiceConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName componentName, IBinder iBinder) {
            // The cast relies on MediaService returning its MyBinder from onBind.
            mMyBinder = (MediaService.MyBinder) iBinder;
            // The maximum is read once from getProgress at connection time and is not refreshed
            // afterwards.
            mSeekBar.setMax(mMyBinder.getProgress());
            mSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                @Override
                public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                    // mRunnable's setProgress calls also reach this listener with fromUser false.
                    // Checking the flag means only real drags seek, and the timer's updates are
                    // not fed back into the player.
                    if (fromUser) {
                        // 如果是用户拖动则跳转到指定位播放
                        mMyBinder.seekToPositon(seekBar.getProgress());
                    }
                }

                @Override
                public void onStartTrackingTouch(SeekBar seekBar) {
                }

                @Override
                public void onStopTrackingTouch(SeekBar seekBar) {
                }
            });

            // Playback starts as soon as the service connects. The icon switches to the stop image
            // and flag marks the playing state before the progress loop begins.
            mMyBinder.playMusic();
            playImage.setBackgroundResource(R.mipmap.mediastop);
            flag = true;
            // The first update runs at once, and each later run is reposted by the runnable
            // itself.
            mHandler.post(mRunnable);
        }

        @Override
        public void onServiceDisconnected(ComponentName componentName) {

        }
    };

    private Runnable mRunnable = new Runnable() {
        @Override
        public void run() {
            // 实时改变SeekBar进度
            mSeekBar.setProgress(mMyBinder.getPlayPosition());
            // Reposts every 1000 ms, so the loop keeps running until onDestroy removes it.
            mHandler.postDelayed(mRunnable, 1000);
        }
    };

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ivLeftIv:
                finish();
                break;
            case R.id.media_play_iv:
                // If the binder is still null, the call throws before the icon or flag change. The
                // catch discards the exception, so the button keeps its current state.
                try {
                    // flag false means paused or never started, so the tap plays and shows the
                    // stop image. Otherwise it pauses and shows the play image.
                    if (!flag) {
                        mMyBinder.playMusic();
                        playImage.setBackgroundResource(R.mipmap.mediastop);
                        flag = true;
                    } else {
                        mMyBinder.pauseMusic();
                        playImage.setBackgroundResource(R.mipmap.mediaplay);
                        flag = false;
                    }
                } catch (Exception e) {

                }
                break;
        }
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The loop is removed first so it no longer reads the binder after closeMedia. Unbinding
        // comes last, after the media is closed.
        mHandler.removeCallbacks(mRunnable);
        // closeMedia runs while still bound. It throws while mMyBinder is still null.
        try {
            mMyBinder.closeMedia();
        } catch (Exception e) {

        }
        unbindService(mServiceConnection);

    }

    /**
     * Requests page 1 with one row in category "9", turns each entry of reportlist into a Video
     * appended to list, then shows the first one through finishTask.
     */
    private void getVideos() {

        String dev = "1336";
        String time = page + "";
        String rows = pageNum + "";
        String category = "9";
        RetrofitHelper.getMeiziTuApi().getWanAnApi(
                dev, time, rows, category)

                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<ResponseBody>() {
                               @Override
                               public void call(ResponseBody responseBody) {
                                   try {
                                       String json = responseBody.string();
                                       // A JSON error here is discarded; items added before it
                                       // stay in list and finishTask still runs. An IOException
                                       // while reading the body skips finishTask and only prints
                                       // the trace.
                                       try {
                                           JSONObject allobj = new JSONObject(json);
                                           JSONArray jsonArray = allobj.getJSONArray("reportlist");
                                           if (jsonArray.length() > 0) {
                                               for (int i = 0; i < jsonArray.length(); i++) {
                                                   JSONObject rpObj = jsonArray.getJSONObject(i);
                                                   Video video = new Video();
                                                   String headimage = rpObj.getString("headimage");
                                                   String text = rpObj.getString("text");
                                                   String id = rpObj.getString("id");
                                                   String createTime = rpObj.getString("createTime");
                                                   String title = rpObj.getString("title");
                                                   String url = rpObj.getString("url");
                                                   video.setVideoTitle(title);
                                                   // Relative image paths get the picture host
                                                   // prefixed; an empty path or one already starting
                                                   // with http is kept. For example, "a/b.jpg" becomes
                                                   // the host URL followed by "a/b.jpg".
                                                   if (!headimage.equals("") && !headimage.startsWith("http")) {
                                                       headimage = "http://pic.media-host.example/" + headimage;
                                                   }
                                                   video.setVideoImageUrl(headimage);
                                                   video.setVideoUrl(url);
                                                   video.setVideoTime(createTime);
                                                   video.setVideoContent(text);
                                                   video.setVideoId(id);
                                                   list.add(video);
                                               }
                                           }
                                       } catch (Exception e) {

                                       }
                                       finishTask();
                                   } catch (IOException e) {
                                       e.printStackTrace();
                                   }
                               }
                           }

                        , new Action1<Throwable>() {
                            @Override
                            public void call(Throwable throwable) {
                                // Request failures are only logged; nothing on screen changes.
                                LogUtil.all(throwable.getMessage());
                            }
                        }

                );
    }


    /**
     * Shows the first Video in list. Its URL becomes mediaurl, its image loads into the background
     * view (the 10 caps how many times an animated image loops), and its title and HTML content
     * fill the texts. The service is then bound again with the new mediaurl in place.
     */
    private void finishTask() {
        mediaurl = list.get(0).getVideoUrl();
        String url = list.get(0).getVideoImageUrl();
        Glide.with(this).load(url).into(new GlideDrawableImageViewTarget(ratioImageView, 10));
        mediaTitleTv.setText(list.get(0).getVideoTitle());
        // Html.fromHtml renders markup in the fetched text instead of showing the tags.
        mediaContentTv.setText(Html.fromHtml(list.get(0).getVideoContent()));
                MediaServiceIntent = new Intent(AudioActivity.this, MediaService.class);
                bindService(MediaServiceIntent, mServiceConnection, BIND_AUTO_CREATE);

    }
}
