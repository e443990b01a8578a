package com.lanririx.makeup.categorylisting.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.lanririx.makeup.R;

import unnamed.ButterKnifeUtils;

/**
 * Binds the view-holder fields by resource id. Every view is required, so a layout missing one of
 * them fails during construction.
 */
public class CategoryItemViewHolder_ViewBinding implements Unbinder {
    private CategoryItemViewHolder target;

    public CategoryItemViewHolder_ViewBinding(CategoryItemViewHolder target, View source) {
        this.target = target;
        target.categoryThumbnailView = ButterKnifeUtils.findRequiredViewAsType(source, R.id.categoryThumbnailView, "field 'categoryThumbnailView'", ImageView.class);
        target.categoryThumbnailContainer = ButterKnifeUtils.findRequiredViewAsType(source, R.id.categoryThumbnailContainer, "field 'categoryThumbnailContainer'", RelativeLayout.class);
        target.categoryTitleTextView = ButterKnifeUtils.findRequiredViewAsType(source, R.id.categoryTitleTextView, "field 'categoryTitleTextView'", TextView.class);
        target.categoryVideoCountTextView = ButterKnifeUtils.findRequiredViewAsType(source, R.id.categoryVideoCountTextView, "field 'categoryVideoCountTextView'", TextView.class);
        // This id matches the one in the @BindView on premiumTagContainer.
        target.premiumTagContainer = ButterKnifeUtils.findRequiredViewAsType(source, 2131296416, "field 'premiumTagContainer'", ShimmerFrameLayout.class);
        target.tagTextView = ButterKnifeUtils.findRequiredViewAsType(source, R.id.tagTextView, "field 'tagTextView'", TextView.class);
    }
}
