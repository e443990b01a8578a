/*
 * Connects the fragment's @BindView fields and @OnClick methods to the views of an inflated
 * layout, and undoes that in unbind. The web view, thumbnail and loading indicator must exist or
 * construction throws; every other view may be absent, which leaves its field null or its button
 * without a listener. Clicks pass through DebouncingOnClickListener, which ignores rapid repeat
 * clicks.
 */
package com.lanririx.makeup.videoplayer.fragments;

import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.google.android.material.appbar.AppBarLayout;
import com.like.LikeButton;
import com.lanririx.makeup.R;
import com.lanririx.makeup.customviews.CustomTextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class WebYTPlayerFragment_ViewBinding implements Unbinder {
  /**
   * Held only until unbind; a null value marks the bindings as already cleared.
   */
  private WebYTPlayerFragment target;

  /**
   * The views given click listeners are kept so that unbind can detach those listeners.
   */
  private View playPauseView;

  private View playPreviousView;

  private View playNextView;

  public WebYTPlayerFragment_ViewBinding(final WebYTPlayerFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws, naming the quoted field, when the id is missing or the view
    // has another type.
    target.youtubePlayerWebView = Utils.findRequiredViewAsType(source, R.id.youtube_player_view, "field 'youtubePlayerWebView'", WebView.class);
    target.playerThumbnail = Utils.findRequiredViewAsType(source, R.id.player_thumbnail, "field 'playerThumbnail'", ImageView.class);
    target.videoLoadingIndicator = Utils.findRequiredViewAsType(source, R.id.video_loading_indicator, "field 'videoLoadingIndicator'", RelativeLayout.class);
    // Play/pause is looked up directly because it is both a field and a click target; a null
    // result leaves the field null and gets no listener.
    view = source.findViewById(R.id.btnPlayPause);
    target.playPauseButton = Utils.castView(view, R.id.btnPlayPause, "field 'playPauseButton'", ImageView.class);
    if (view != null) {
      playPauseView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View clickedView) {
          target.onClickPlayPause(clickedView);
        }
      });
    }
    // Optional views: an absent id gives a null field, which the fragment checks before use.
    target.nativeAdPlaceholder = Utils.findOptionalViewAsType(source, R.id.native_ad_placformeholder, "field 'nativeAdPlaceholder'", FrameLayout.class);
    target.appBarLayout = Utils.findOptionalViewAsType(source, R.id.app_bar_layout, "field 'appBarLayout'", AppBarLayout.class);
    target.progressDialog = Utils.findOptionalViewAsType(source, R.id.progress_dialog, "field 'progressDialog'", LinearLayout.class);
    target.likeButton = Utils.findOptionalViewAsType(source, R.id.like_button, "field 'likeButton'", LikeButton.class);
    target.shareButton = Utils.findOptionalViewAsType(source, R.id.share_button, "field 'shareButton'", ImageView.class);
    target.videoTitle = Utils.findOptionalViewAsType(source, R.id.video_title, "field 'videoTitle'", TextView.class);
    target.upNextTextView = Utils.findOptionalViewAsType(source, R.id.upNextTextView, "field 'upNextTextView'", CustomTextView.class);
    target.upNextVideoListingView = Utils.findOptionalViewAsType(source, R.id.up_next_videos_listing_view, "field 'upNextVideoListingView'", RecyclerView.class);
    view = source.findViewById(R.id.btnPlayPrevious);
    if (view != null) {
      playPreviousView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View clickedView) {
          target.onClickPlayPrevious(clickedView);
        }
      });
    }
    view = source.findViewById(R.id.btnPlayNext);
    if (view != null) {
      playNextView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View clickedView) {
          target.onClickPlayNext(clickedView);
        }
      });
    }
  }

  @Override
  public void unbind() {
    WebYTPlayerFragment target = this.target;
    // A second unbind throws instead of repeating silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, fragment code that still runs must cope with these fields being null.
    target.youtubePlayerWebView = null;
    target.playerThumbnail = null;
    target.videoLoadingIndicator = null;
    target.playPauseButton = null;
    target.nativeAdPlaceholder = null;
    target.appBarLayout = null;
    target.progressDialog = null;
    target.likeButton = null;
    target.shareButton = null;
    target.videoTitle = null;
    target.upNextTextView = null;
    target.upNextVideoListingView = null;

    // Removing the listeners drops the anonymous classes that hold the fragment.
    if (playPauseView != null) {
      playPauseView.setOnClickListener(null);
      playPauseView = null;
    }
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
