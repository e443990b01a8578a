package com.lanririx.makeup.categorylisting.fragments;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.lanririx.makeup.R;

import unnamed.ButterKnifeUtils;

/**
 * Binds the fragment's grid field; the field name and the view id name differ.
 */
public class CategoryListingFragment_ViewBinding implements Unbinder {
    private CategoryListingFragment target;

    public CategoryListingFragment_ViewBinding(CategoryListingFragment target, View source) {
        this.target = target;
        target.categoryListingGridView = ButterKnifeUtils.findRequiredViewAsType(source, R.id.categoryListingRecyclerView, "field 'categoryListingGridView'", RecyclerView.class);
    }
}
