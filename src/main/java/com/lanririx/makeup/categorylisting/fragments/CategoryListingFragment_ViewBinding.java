/*
 * Binds the one RecyclerView field of CategoryListingFragment from the fragment's view and clears
 * it on unbind. ButterKnife.bind in onCreateView creates this binder. A missing id or a view of
 * the wrong type makes the lookup throw.
 */
package com.lanririx.makeup.categorylisting.fragments;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanririx.makeup.R;

public class CategoryListingFragment_ViewBinding implements Unbinder {
    private CategoryListingFragment target;

    public CategoryListingFragment_ViewBinding(CategoryListingFragment target, View source) {
        this.target = target;
        target.categoryListingGridView = Utils.findRequiredViewAsType(source, R.id.categoryListingRecyclerView, "field 'categoryListingGridView'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        CategoryListingFragment target = this.target;
        // A second call throws, since target was set to null the first time.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // With the field cleared, the fragment no longer refers to the RecyclerView.
        target.categoryListingGridView = null;
    }
}
