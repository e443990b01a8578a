package com.lanririx.makeup.videolisting;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import butterknife.Unbinder;

import com.lanririx.makeup.R;

import unnamed.ViewUtils;

public class VideoListActivity_ViewBinding implements Unbinder {

  private VideoListActivity target;

  public VideoListActivity_ViewBinding(VideoListActivity target, View source) {
    this.target = target;

    target.headerImageView =
        ViewUtils.findRequiredViewAsType(source, R.id.header_image, "field 'headerImageView'", ImageView.class);

    target.bannerAdContainer =
        ViewUtils.findRequiredViewAsType(source, R.id.banner_ad_container, "field 'bannerAdContainer'", RelativeLayout.class);

    target.coordinatorLayout = ViewUtils.findRequiredViewAsType(source, R.id.coroot, "field 'coordinatorLayout'",
        CoordinatorLayout.class);
  }
}
