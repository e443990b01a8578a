/*
 * Stand-in for the YouTube Android Player API's YouTubePlayerView: an empty FrameLayout whose
 * initialize hands the listener a stand-in player (on the main thread).
 */
package com.google.android.youtube.player;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.FrameLayout;

public class YouTubePlayerView extends FrameLayout implements YouTubePlayer.Provider {

    public YouTubePlayerView(Context context) {
        super(context);
    }

    @Override
    public void initialize(String developerKey, final YouTubePlayer.OnInitializedListener listener) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.onInitializationSuccess(YouTubePlayerView.this,
                        new StandInYouTubePlayer(), false);
            }
        });
    }
}
