/*
 * Fills one row of a video list with the title, thumbnail, lock badges and like state, and reports
 * clicks and like changes to an ItemActionListener. The adapter creates the holder, calls
 * setListener, and then calls bind for each position. Rows are reused, so bind sets the state of
 * every view on each call instead of relying on defaults.
 */
package com.lanririx.makeup.videolisting.adapter;

import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.like.LikeButton;
import com.like.OnLikeListener;
import com.lanririx.makeup.R;
import com.squareup.picasso.Picasso;

import java.util.List;

import unnamed.AdManager;
import unnamed.Video;
import unnamed.VideoLikeStore;
import unnamed.VideoRepository;

public class ListItemViewHolder extends RecyclerView.ViewHolder {
  @BindView(R.id.thumbnail) ImageView thumbnailView;
  @BindView(R.id.video_title) TextView videoTitleView;
  @BindView(R.id.like_button) LikeButton likeButton;
  @BindView(R.id.premium_tag_container) ShimmerFrameLayout premiumTagContainer;
  @BindView(R.id.ad_info_locked) LinearLayout adInfoLockedContainer;
  @BindView(R.id.ad_info_unlocked) LinearLayout adInfoUnlockedContainer;

  /**
   * Must be set before any click or like reaches the row, because the callbacks call it without a
   * null check.
   */
  private ItemActionListener listener;

  public ListItemViewHolder(View itemView) {
    super(itemView);
    ButterKnife.bind(this, itemView);
    // The shimmer is started once here; bind only toggles the tag's visibility.
    premiumTagContainer.startShimmer();
  }

  public void bind(int position, String categoryId, List<Video> videoList) {
    final Video video;
    // A given list takes precedence; with no list, the video is looked up by position within the
    // category.
    if (videoList != null) {
      video = videoList.get(position);
    } else {
      video = VideoRepository.getVideo(position, categoryId);
    }

    videoTitleView.setText(video.title);

    // There are three cases: an unlocked premium video, a still-locked one and a free one. Every
    // branch sets all three views, since a recycled row may still show the previous video's
    // badges.
    if (!video.isLocked && VideoLikeStore.isUnlocked(video.id)) {
      adInfoLockedContainer.setVisibility(View.GONE);
      adInfoUnlockedContainer.setVisibility(View.VISIBLE);
      premiumTagContainer.setVisibility(View.VISIBLE);
    } else if (video.isLocked) {
      adInfoLockedContainer.setVisibility(View.VISIBLE);
      adInfoUnlockedContainer.setVisibility(View.GONE);
      premiumTagContainer.setVisibility(View.VISIBLE);
    } else {
      // Free video: hide the ad info and the premium tag
      adInfoLockedContainer.setVisibility(View.GONE);
      adInfoUnlockedContainer.setVisibility(View.GONE);
      premiumTagContainer.setVisibility(View.GONE);
    }

    // Both branches set the state so a recycled row does not keep a previous like.
    if (video.isLiked) {
      likeButton.setLiked(true);
    } else {
      likeButton.setLiked(false);
    }

    // The thumbnail is 40% of the screen width at 16:9; on a 1080-pixel screen that gives 432 by
    // 243 (432*9/16 with integer division).
    int width = (int) (AdManager.getScreenWidth() * 0.4);
    int height = width * 9 / 16;

    Picasso.get()
        .load(video.thumbnailUrl)
        .resize(width, height)
        .placeholder(R.drawable.video_thumbnail_placeholder)
        .into(thumbnailView);

    itemView.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View v) {
        listener.onItemClick(v, video.id);
      }
    });

    likeButton.setOnLikeListener(new OnLikeListener() {
      @Override public void liked(final LikeButton button) {
        // A like is reported 900 ms after the tap, on the thread that created the Handler, while
        // an unlike is reported at once.
        new Handler().postDelayed(new Runnable() {
          @Override public void run() {
            listener.onLike(button, video.id);
          }
        }, 900);
      }

      @Override public void unLiked(LikeButton button) {
        listener.onUnlike(button, video.id);
      }
    });
  }

  public void setListener(ItemActionListener listener) {
    this.listener = listener;
  }


  /**
   * Receives row events with the video's id, together with the view that triggered them.
   */
  public interface ItemActionListener {
    void onItemClick(View view, String videoId);

    void onLike(View view, String videoId);

    void onUnlike(View view, String videoId);
  }
}
