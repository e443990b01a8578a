/*
 * Connects NativeYTPlayerFragment's annotated view fields and click methods to an inflated layout,
 * and undoes that in unbind. The constructor fills each field from the source view and wraps the
 * play/pause, fullscreen, previous and next clicks in DebouncingOnClickListener, which drops
 * repeat clicks that arrive before it re-enables. The clicked views are kept in their own fields
 * so unbind can detach their listeners after clearing the fragment's fields.
 */
package com.lanririx.makeup.videoplayer.fragments;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.google.android.material.appbar.AppBarLayout;
import com.like.LikeButton;
import com.lanririx.makeup.R;
import com.lanririx.makeup.customviews.CustomTextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

/**
 * Binds the fragment's views and click handlers. Views fetched through Utils.findRequiredViewAsType and
 * findRequiredView must exist in the layout; the others may be absent, which is why the fragment
 * null-checks them.
 */
public class NativeYTPlayerFragment_ViewBinding implements Unbinder {
  /**
   * Null after unbind, which is how a second unbind is detected.
   */
  private NativeYTPlayerFragment target;

  /**
   * Kept only so unbind can remove the click listener; the same holds for the three fields below.
   */
  private View playPauseView;

  private View toggleFullscreenView;

  private View playPreviousView;

  private View playNextView;

  public NativeYTPlayerFragment_ViewBinding(final NativeYTPlayerFragment target, View source) {
    this.target = target;

    View view;
    target.youTubePlayerContainer = Utils.findRequiredViewAsType(source, R.id.youtube_player_view, "field 'youTubePlayerContainer'", LinearLayout.class);
    target.playerControlsContainer = Utils.findOptionalViewAsType(source, R.id.player_controls_container, "field 'playerControlsContainer'", LinearLayout.class);
    // Required, so a layout without a play/pause button fails here rather than later in the
    // fragment.
    view = Utils.findRequiredView(source, R.id.play_pause_button, "field 'playPauseButton'");
    target.playPauseButton = Utils.castView(view, R.id.play_pause_button, "field 'playPauseButton'", ImageView.class);
    playPauseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickPlayPause(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.toggle_fullscreen_button, "field 'toggleFullscreenButton'");
    target.toggleFullscreenButton = Utils.castView(view, R.id.toggle_fullscreen_button, "field 'toggleFullscreenButton'", ImageView.class);
    toggleFullscreenView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickToggleFullscreen(v);
      }
    });
    target.playTimeTextView = Utils.findRequiredViewAsType(source, R.id.time_text_view, "field 'playTimeTextView'", TextView.class);
    target.seekBar = Utils.findRequiredViewAsType(source, R.id.seekBar, "field 'seekBar'", SeekBar.class);
    target.nativeAdPlaceholder = Utils.findOptionalViewAsType(source, R.id.nativeAdPlaceholder, "field 'nativeAdPlaceholder'", FrameLayout.class);
    target.appBarLayout = Utils.findOptionalViewAsType(source, R.id.app_bar_layout, "field 'appBarLayout'", AppBarLayout.class);
    target.progressDialog = Utils.findOptionalViewAsType(source, R.id.progress_dialog, "field 'progressDialog'", LinearLayout.class);
    target.likeButton = Utils.findOptionalViewAsType(source, R.id.like_button, "field 'likeButton'", LikeButton.class);
    target.shareButton = Utils.findOptionalViewAsType(source, R.id.share_button, "field 'shareButton'", ImageView.class);
    target.videoTitle = Utils.findOptionalViewAsType(source, R.id.videoTitle, "field 'videoTitle'", TextView.class);
    target.upNextTextView = Utils.findOptionalViewAsType(source, R.id.up_next_tv, "field 'upNextTextView'", CustomTextView.class);
    target.upNextVideoListingView = Utils.findOptionalViewAsType(source, R.id.up_next_video_list, "field 'upNextVideoListingView'", RecyclerView.class);
    // Previous and next are looked up without a requirement, so layouts without them bind fine and
    // their fields stay null.
    view = source.findViewById(R.id.previous_button);
    if (view != null) {
      playPreviousView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
          target.onClickPlayPrevious(v);
        }
      });
    }
    view = source.findViewById(R.id.next_button);
    if (view != null) {
      playNextView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
          target.onClickPlayNext(v);
        }
      });
    }
  }

  @Override
  public void unbind() {
    NativeYTPlayerFragment target = this.target;
    // A second call throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.youTubePlayerContainer = null;
    target.playerControlsContainer = null;
    target.playPauseButton = null;
    target.toggleFullscreenButton = null;
    target.playTimeTextView = null;
    target.seekBar = null;
    target.nativeAdPlaceholder = null;
    target.appBarLayout = null;
    target.progressDialog = null;
    target.likeButton = null;
    target.shareButton = null;
    target.videoTitle = null;
    target.upNextTextView = null;
    target.upNextVideoListingView = null;

    // Play/pause and fullscreen were required at bind time, so these two need no null check,
    // unlike previous and next.
    playPauseView.setOnClickListener(null);
    playPauseView = null;
    toggleFullscreenView.setOnClickListener(null);
    toggleFullscreenView = null;
    if (playPreviousView != null) {
      playPreviousView.setOnClickListener(null);
      playPreviousView = null;
    }
    if (playNextView != null) {
      playNextView.setOnClickListener(null);
      playNextView = null;
    }
  }
}
