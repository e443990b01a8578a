package com.lanririx.makeup.videolisting.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.like.LikeButton;
import com.lanririx.makeup.R;

import unnamed.ViewUtils;

public class ListItemViewHolder_ViewBinding implements Unbinder {

  private ListItemViewHolder target;

  public ListItemViewHolder_ViewBinding(ListItemViewHolder target, View source) {
    this.target = target;

    target.thumbnailView =
        ViewUtils.findRequiredViewAsType(source, R.id.thumbnail, "field 'thumbnailView'", ImageView.class);

    target.videoTitleView =
        ViewUtils.findRequiredViewAsType(source, R.id.video_title, "field 'videoTitleView'", TextView.class);

    target.likeButton = ViewUtils.findRequiredViewAsType(source, R.id.like_button, "field 'likeButton'", LikeButton.class);

    target.premiumTagContainer =
        ViewUtils.findRequiredViewAsType(source, R.id.premium_tag_container, "field 'premiumTagContainer'",
            ShimmerFrameLayout.class);

      target.adInfoLockedContainer =
              ViewUtils.findRequiredViewAsType(source, R.id.ad_info_locked, "field 'adInfoLockedContainer'", LinearLayout.class);

      target.adInfoUnlockedContainer =
              ViewUtils.findRequiredViewAsType(source, R.id.ad_info_unlocked, "field 'adInfoUnlockedContainer'", LinearLayout.class);
  }
}
