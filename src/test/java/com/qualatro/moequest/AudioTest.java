/*
 * Tests the audio and video screens under Robolectric's media shadows. The audio screen is opened
 * with title, content, URL and type extras, and the shadow of the media player it creates is
 * captured to check playback state, position and release. The seek bar, the label texts and the
 * play button's background resource are read from the views.
 */
package com.qualatro.moequest;

import android.content.Intent;
import android.widget.SeekBar;
import android.widget.TextView;

import com.qualatro.moequest.module.qingxu.AudioActivity;
import com.qualatro.moequest.module.qingxu.VideoActivity;
import com.qualatro.moequest.widget.CustomVideoView;
import com.solvalor.qingxu.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowVideoView;
import org.robolectric.shadows.util.DataSource;

import java.time.Duration;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class AudioTest extends AppTest {

    private ShadowMediaPlayer player;

    private ActivityController<AudioActivity> open(int type) {
        // Each newly created player replaces the captured shadow, so the checks apply to the last
        // player the activity made.
        ShadowMediaPlayer.setCreateListener((mediaPlayer, shadow) -> player = shadow);
        Intent intent = new Intent(app, AudioActivity.class).putExtra("title", "雨声")
                .putExtra("content", "下雨的夜晚").putExtra("url", "http://media.example/yu.mp3").putExtra("type", type);
        ActivityController<AudioActivity> controller = Robolectric.buildActivity(AudioActivity.class, intent).setup();
        ShadowLooper.idleMainLooper();
        return controller;
    }

    /**
     * Joins the four label texts; each visible TextView adds a bar even when it is empty.
     */
    private String labels(AudioActivity audio) {
        return texts(audio.findViewById(R.id.audio_type1_tv))
                + texts(audio.findViewById(R.id.audio_type2_tv)) + texts(audio.findViewById(R.id.audio_type3_tv))
                + texts(audio.findViewById(R.id.audio_type4_tv));
    }

    private int icon(AudioActivity audio) {
        // Tells the button state by the drawable resource its background was created from.
        return shadowOf(audio.findViewById(R.id.media_play_iv).getBackground()).getCreatedFromResId();
    }

    @Test
    public void bindingPlaysTheItem() {
        AudioActivity audio = open(2).get();
        assertEquals("雨声", ((TextView) audio.findViewById(R.id.title_tv)).getText());
        assertEquals("睡眠|放松|自然|灵感|", labels(audio));
        SeekBar seekBar = audio.findViewById(R.id.seekbar);
        // Matches the 60 s duration that the base class's media info provider gives every source.
        assertEquals(60000, seekBar.getMax());
        assertEquals(R.mipmap.mediastop, icon(audio));
        assertEquals(ShadowMediaPlayer.State.STARTED, player.getState());
        assertEquals(DataSource.toDataSource("http://media.example/yu.mp3"), player.getDataSource());
        // Type 7 leaves all four label views visible but empty, which gives four bars.
        assertEquals("||||", labels(open(7).get()));
    }

    @Test
    public void playPauseSeekAndLeave() {
        ActivityController<AudioActivity> controller = open(1);
        AudioActivity audio = controller.get();
        SeekBar seekBar = audio.findViewById(R.id.seekbar);
        // The shadow player advances with looper time, so three seconds must move the bar past
        // 2000.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertTrue(seekBar.getProgress() >= 2000);

        audio.findViewById(R.id.media_play_iv).performClick();
        assertEquals(ShadowMediaPlayer.State.PAUSED, player.getState());
        assertEquals(R.mipmap.mediaplay, icon(audio));
        audio.findViewById(R.id.media_play_iv).performClick();
        assertEquals(ShadowMediaPlayer.State.STARTED, player.getState());
        assertEquals(R.mipmap.mediastop, icon(audio));

        // A change made in code reports fromUser false and must not seek; only the listener call
        // with fromUser true moves the player.
        seekBar.setProgress(30000);
        ShadowLooper.idleMainLooper();
        assertTrue(player.getCurrentPositionRaw() < 30000);
        shadowOf(seekBar).getOnSeekBarChangeListener().onProgressChanged(seekBar, 30000, true);
        ShadowLooper.idleMainLooper();
        assertTrue(player.getCurrentPositionRaw() >= 30000);

        audio.findViewById(R.id.ivLeftIv).performClick();
        assertTrue(audio.isFinishing());
        // Destroy must release the player, which the shadow reports as END, and unbind every bound
        // service.
        controller.pause().stop().destroy();
        assertEquals(ShadowMediaPlayer.State.END, player.getState());
        assertTrue(shadowOf(app).getBoundServiceConnections().isEmpty());
    }

    @Test
    public void videoPlaysTheBundledClipOnLoop() throws Exception {
        VideoActivity video = start(VideoActivity.class, null);
        ShadowVideoView view = shadowOf((CustomVideoView) video.findViewById(R.id.main_video));
        // The clip is played from the raw resource URI built from the app package and the resource
        // id.
        assertEquals("android.resource://com.solvalor.qingxu/" + R.raw.bg_video, view.getVideoURIString());
        assertEquals(ShadowVideoView.START, view.getCurrentVideoState());
        assertTrue(app.getResources().openRawResource(R.raw.bg_video).read() >= 0);
        video.findViewById(R.id.ivLeftIv).performClick();
        assertTrue(video.isFinishing());
    }
}
