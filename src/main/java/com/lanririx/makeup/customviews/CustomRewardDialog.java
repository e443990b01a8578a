/*
 * A dialog with a Close button and a Watch Now button for one video id. onCreateView reads
 * VIDEO_ID from the arguments, starts the shimmer and sends both buttons' clicks to onClick. Watch
 * Now stores the id on the application as pending. It then shows the rewarded video if one is
 * loaded, or marks the video unlocked right away. Every click ends by dismissing the dialog.
 */
package com.lanririx.makeup.customviews;

import android.app.DialogFragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.lanririx.makeup.MainApplication;
import com.lanririx.makeup.R;

public class CustomRewardDialog extends DialogFragment implements View.OnClickListener {
    @BindView(R.id.btnClose)
    Button btnClose;

    @BindView(R.id.btnWatchNow)
    Button btnWatchNow;
    private String videoId;

    @BindView(R.id.shimmerFrameLayout)
    ShimmerFrameLayout shimmerFrameLayout;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View fragmentView = inflater.inflate(R.layout.dialog_custom_reward, container, false);
        ButterKnife.bind(this, fragmentView);

        // getArguments() must return a bundle here, so the dialog has to be created with one;
        // VIDEO_ID in that bundle supplies the id.
        videoId = getArguments().getString("VIDEO_ID");
        shimmerFrameLayout.startShimmer();
        btnWatchNow.setOnClickListener(this);
        btnClose.setOnClickListener(this);
        return fragmentView;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btnClose:
                dismiss();
                break;

            case R.id.btnWatchNow:
                // The pending id is set first, so it is in place before showRewardedVideo or
                // markVideoUnlocked runs.
                MainApplication.getInstance().setPendingVideoId(videoId);
                if (MainApplication.getInstance().isRewardedVideoLoaded()) {
                    MainApplication.getInstance().showRewardedVideo();
                } else {
                    MainApplication.getInstance().markVideoUnlocked();
                }
                break;

            default:
                break;
        }
        // This runs after every branch, including the default one, so any click closes the dialog.
        dismiss();
    }
}
