/*
 * Fills VideoListActivity's three bound view fields from a root view and clears them again on
 * unbind; ButterKnife.bind(this) in the activity resolves to this class.
 */
package com.lanririx.makeup.videolisting;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanririx.makeup.R;

public class VideoListActivity_ViewBinding implements Unbinder {

  private VideoListActivity target;

  public VideoListActivity_ViewBinding(VideoListActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view has another type, so the
    // layout must contain all three views.
    target.headerImageView =
        Utils.findRequiredViewAsType(source, R.id.header_image, "field 'headerImageView'", ImageView.class);

    target.bannerAdContainer =
        Utils.findRequiredViewAsType(source, R.id.banner_ad_container, "field 'bannerAdContainer'", RelativeLayout.class);

    target.coordinatorLayout = Utils.findRequiredViewAsType(source, R.id.coroot, "field 'coordinatorLayout'",
        CoordinatorLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VideoListActivity target = this.target;
    // Because target is cleared below, a second unbind reaches this check and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.headerImageView = null;
    target.bannerAdContainer = null;
    target.coordinatorLayout = null;
  }
}
