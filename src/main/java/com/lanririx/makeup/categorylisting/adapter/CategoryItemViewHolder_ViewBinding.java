/*
 * Connects the CategoryItemViewHolder fields to views in its item layout, and disconnects them
 * again. ButterKnife.bind in the holder's constructor creates this binder. The binder looks up
 * each of the six ids in the given view and assigns the view to the matching field. unbind sets
 * those fields to null and clears the binder's own reference.
 */
package com.lanririx.makeup.categorylisting.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.lanririx.makeup.R;

public class CategoryItemViewHolder_ViewBinding implements Unbinder {
    /**
     * This is the holder being bound. unbind sets it to null, and that is how a second unbind is
     * detected.
     */
    private CategoryItemViewHolder target;

    public CategoryItemViewHolder_ViewBinding(CategoryItemViewHolder target, View source) {
        this.target = target;
        // findRequiredViewAsType throws an exception naming the field when the id is not in source
        // or the view has a different type. The layout and the field types therefore have to
        // agree.
        target.categoryThumbnailView = Utils.findRequiredViewAsType(source, R.id.categoryThumbnailView, "field 'categoryThumbnailView'", ImageView.class);
        target.categoryThumbnailContainer = Utils.findRequiredViewAsType(source, R.id.categoryThumbnailContainer, "field 'categoryThumbnailContainer'", RelativeLayout.class);
        target.categoryTitleTextView = Utils.findRequiredViewAsType(source, R.id.categoryTitleTextView, "field 'categoryTitleTextView'", TextView.class);
        target.categoryVideoCountTextView = Utils.findRequiredViewAsType(source, R.id.categoryVideoCountTextView, "field 'categoryVideoCountTextView'", TextView.class);
        target.premiumTagContainer = Utils.findRequiredViewAsType(source, R.id.premiumTagContainer, "field 'premiumTagContainer'", ShimmerFrameLayout.class);
        target.tagTextView = Utils.findRequiredViewAsType(source, R.id.tagTextView, "field 'tagTextView'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        CategoryItemViewHolder target = this.target;
        // A second unbind throws instead of passing quietly, because target was cleared the first
        // time.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Setting the fields to null means the holder no longer refers to the views of the item
        // layout.
        target.categoryThumbnailView = null;
        target.categoryThumbnailContainer = null;
        target.categoryTitleTextView = null;
        target.categoryVideoCountTextView = null;
        target.premiumTagContainer = null;
        target.tagTextView = null;
    }
}
