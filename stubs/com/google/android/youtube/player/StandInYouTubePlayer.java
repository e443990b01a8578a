/*
 * The YouTube player stand-in: nothing is streamed; every video lasts DURATION_MILLIS and its
 * position runs with the main looper's clock (SystemClock.uptimeMillis) while it plays.
 */
package com.google.android.youtube.player;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

class StandInYouTubePlayer implements YouTubePlayer {

    static final int DURATION_MILLIS = 60000;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable endOfVideo = new Runnable() {
        @Override
        public void run() {
            onEnd();
        }
    };

    private PlaybackEventListener playbackListener;
    private PlayerStateChangeListener stateListener;
    private PlayerStyle style = PlayerStyle.DEFAULT;
    private String videoId;
    private boolean playing;
    /** The position when playback last started or stopped. */
    private int basePosition;
    /** The uptime at which playback last started. */
    private long startedAt;
    /** Counts loads, so that the callbacks of a replaced load are dropped. */
    private int loadCount;
    private boolean released;

    /** Starts videoId from 0; the loading callbacks follow on the main thread. */
    @Override
    public void loadVideo(final String videoId) {
        // Calls after release return quietly here, while the real player throws
        // IllegalStateException once it has been released.
        if (released) {
            return;
        }
        this.videoId = videoId;
        basePosition = 0;
        startPlaying();
        final int load = ++loadCount;
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (released || load != loadCount) {
                    return;
                }
                if (stateListener != null) {
                    stateListener.onLoading();
                    stateListener.onLoaded(videoId);
                    stateListener.onVideoStarted();
                }
                // onBuffering is never called, because nothing is streamed.
                if (playbackListener != null) {
                    playbackListener.onPlaying();
                }
            }
        });
    }

    @Override
    public void seekToMillis(int milliSeconds) {
        if (released || videoId == null) {
            return;
        }
        basePosition = Math.max(0, Math.min(milliSeconds, getDurationMillis()));
        if (playing) {
            startPlaying();
        }
        if (playbackListener != null) {
            playbackListener.onSeekTo(basePosition);
        }
    }

    @Override
    public void release() {
        stop();
        released = true;
        playbackListener = null;
        stateListener = null;
    }

    @Override
    public void play() {
        if (released || videoId == null || playing) {
            return;
        }
        if (basePosition >= getDurationMillis()) {
            basePosition = 0;
        }
        startPlaying();
        if (playbackListener != null) {
            playbackListener.onPlaying();
        }
    }

    @Override
    public void pause() {
        if (released || !playing) {
            return;
        }
        stop();
        if (playbackListener != null) {
            playbackListener.onPaused();
        }
    }

    @Override
    public boolean isPlaying() {
        return playing;
    }

    @Override
    public int getCurrentTimeMillis() {
        if (!playing) {
            return basePosition;
        }
        long position = basePosition + (SystemClock.uptimeMillis() - startedAt);
        return (int) Math.min(position, getDurationMillis());
    }

    @Override
    public int getDurationMillis() {
        return videoId == null ? 0 : DURATION_MILLIS;
    }

    @Override
    public void setPlayerStyle(PlayerStyle style) {
        this.style = style;
    }

    @Override
    public void setPlaybackEventListener(PlaybackEventListener listener) {
        this.playbackListener = listener;
    }

    @Override
    public void setPlayerStateChangeListener(PlayerStateChangeListener listener) {
        this.stateListener = listener;
    }

    private void startPlaying() {
        handler.removeCallbacks(endOfVideo);
        playing = true;
        startedAt = SystemClock.uptimeMillis();
        handler.postDelayed(endOfVideo, getDurationMillis() - basePosition);
    }

    private void stop() {
        basePosition = getCurrentTimeMillis();
        playing = false;
        handler.removeCallbacks(endOfVideo);
    }

    private void onEnd() {
        stop();
        basePosition = getDurationMillis();
        if (playbackListener != null) {
            playbackListener.onStopped();
        }
        if (stateListener != null) {
            stateListener.onVideoEnded();
        }
    }
}
