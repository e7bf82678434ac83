/*
 * Bound service that owns a MediaPlayer for one audio URL. onBind creates the player, points it at
 * AudioActivity.mediaurl and prepares it synchronously, so that static must be set before binding.
 * The returned MyBinder gives the client play, pause, seek, duration and position calls on that
 * same player.
 */
package com.qualatro.moequest.module.media;

import android.app.Service;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Binder;
import android.os.IBinder;

import com.qualatro.moequest.module.qingxu.AudioActivity;
import com.qualatro.moequest.utils.LogUtil;

/**
 * Plays AudioActivity.mediaurl. The player is prepared when the service is bound, so the binder
 * knows the duration before playback starts.
 */
public class MediaService extends Service {

    private MediaPlayer mMediaPlayer;

    @Override
    public IBinder onBind(Intent intent) {
        mMediaPlayer = new MediaPlayer();
        try {
            mMediaPlayer.setDataSource(AudioActivity.mediaurl);
            // prepare() blocks until the source is ready; a failure is only logged, and the binder
            // is returned anyway.
            mMediaPlayer.prepare();
        } catch (Exception e) {
            LogUtil.all(e.getMessage());
        }
        return new MyBinder();
    }

    public class MyBinder extends Binder {

        public void playMusic() {
            // The isPlaying checks make repeated play or pause requests harmless.
            if (!mMediaPlayer.isPlaying()) {
                mMediaPlayer.start();
            }
        }

        public void pauseMusic() {
            if (mMediaPlayer.isPlaying()) {
                mMediaPlayer.pause();
            }
        }

        public void closeMedia() {
            mMediaPlayer.stop();
            // After release the player can't be used again, so closeMedia has to be the last
            // binder call made on it.
            mMediaPlayer.release();
        }

        /**
         * The duration in ms.
         */
        public int getProgress() {
            return mMediaPlayer.getDuration();
        }

        public int getPlayPosition() {
            return mMediaPlayer.getCurrentPosition();
        }

        public void seekToPositon(int msec) {
            mMediaPlayer.seekTo(msec);
        }
    }
}
