/*
 * Looks up ListItemViewHolder's six bound views in the row view and sets them back to null on
 * unbind; ButterKnife.bind(this, itemView) in the holder's constructor resolves to this class.
 */
package com.lanririx.makeup.videolisting.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.like.LikeButton;
import com.lanririx.makeup.R;

public class ListItemViewHolder_ViewBinding implements Unbinder {

  private ListItemViewHolder target;

  public ListItemViewHolder_ViewBinding(ListItemViewHolder target, View source) {
    this.target = target;

    // Each lookup throws if its id is missing from the row layout or the view has a different
    // type, so a row layout lacking any of these six ids fails when the holder is created.
    target.thumbnailView =
        Utils.findRequiredViewAsType(source, R.id.thumbnail, "field 'thumbnailView'", ImageView.class);

    target.videoTitleView =
        Utils.findRequiredViewAsType(source, R.id.video_title, "field 'videoTitleView'", TextView.class);

    target.likeButton = Utils.findRequiredViewAsType(source, R.id.like_button, "field 'likeButton'", LikeButton.class);

    target.premiumTagContainer =
        Utils.findRequiredViewAsType(source, R.id.premium_tag_container, "field 'premiumTagContainer'",
            ShimmerFrameLayout.class);

      target.adInfoLockedContainer =
              Utils.findRequiredViewAsType(source, R.id.ad_info_locked, "field 'adInfoLockedContainer'", LinearLayout.class);

      target.adInfoUnlockedContainer =
              Utils.findRequiredViewAsType(source, R.id.ad_info_unlocked, "field 'adInfoUnlockedContainer'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ListItemViewHolder target = this.target;
    // target is cleared right after this check, so a second unbind throws instead of silently
    // doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.thumbnailView = null;
    target.videoTitleView = null;
    target.likeButton = null;
    target.premiumTagContainer = null;
    target.adInfoLockedContainer = null;
    target.adInfoUnlockedContainer = null;
  }
}
