package com.lanririx.makeup.customviews;

import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.lanririx.makeup.R;

import unnamed.ButterKnifeUtils;

public class CustomRewardDialog_ViewBinding implements Unbinder {
    private CustomRewardDialog target;

    public CustomRewardDialog_ViewBinding(CustomRewardDialog target, View source) {
        this.target = target;
        target.btnWatchNow = ButterKnifeUtils.findRequiredViewAsType(source, R.id.btnWatchNow, "field 'btnWatchNow'", Button.class);
        target.btnClose = ButterKnifeUtils.findRequiredViewAsType(source, R.id.btnClose, "field 'btnClose'", Button.class);
        // This id matches the one in the @BindView on shimmerFrameLayout.
        target.shimmerFrameLayout = ButterKnifeUtils.findRequiredViewAsType(source, 2131296417, "field 'shimmerFrameLayout'", ShimmerFrameLayout.class);
    }
}
