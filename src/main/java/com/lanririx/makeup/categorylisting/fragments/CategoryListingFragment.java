/*
 * Shows the categories in a two-column grid and opens a video list for the category that is
 * tapped. onCreateView binds the RecyclerView, takes the list from VideoRepository.getCategories
 * and gives it to CategoryAdapter, with this fragment as the click listener. onItemClick later
 * indexes the same list by the tapped position, so the adapter and this field have to keep the
 * same order. onDestroyView detaches the adapter before the view goes away.
 */
package com.lanririx.makeup.categorylisting.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lanririx.makeup.R;
import com.lanririx.makeup.categorylisting.adapter.CategoryItemViewHolder;
import com.lanririx.makeup.videolisting.VideoListActivity;

import java.util.ArrayList;

import unnamed.AdManager;
import unnamed.CategoryAdapter;
import unnamed.CategoryItem;
import unnamed.GridSpacingItemDecoration;
import unnamed.VideoAnalytics;
import unnamed.VideoRepository;

public class CategoryListingFragment extends Fragment implements CategoryItemViewHolder.OnItemClickListener {
    /**
     * The same list object the adapter shows; positions from clicks index into it.
     */
    private ArrayList<CategoryItem> items;

    @BindView(R.id.categoryListingRecyclerView)
    RecyclerView categoryListingGridView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View fragmentView = inflater.inflate(R.layout.fragment_category_listing, container, false);
        ButterKnife.bind(this, fragmentView);

        items = VideoRepository.getCategories();
        CategoryAdapter adapter = new CategoryAdapter(items, this);

        GridLayoutManager layoutManager = new GridLayoutManager(getActivity(), 2);
        categoryListingGridView.setLayoutManager(layoutManager);
        // The decoration is built with the same 2 used as the grid's column count, plus a 10dp gap
        // converted to pixels.
        GridSpacingItemDecoration itemDecoration = new GridSpacingItemDecoration(2, AdManager.dpToPx(10.0F), true);
        categoryListingGridView.addItemDecoration(itemDecoration);
        categoryListingGridView.setAdapter(adapter);
        return fragmentView;
    }

    @Override
    public void onDestroyView() {
        // After this, the RecyclerView no longer refers to the adapter, which holds this fragment
        // as its listener.
        categoryListingGridView.setAdapter(null);
        super.onDestroyView();
    }

    @Override
    public void onItemClick(View view, int position) {
        Intent videoListIntent = new Intent(getActivity(), VideoListActivity.class);
        // The category id is passed to VideoListActivity as CATEGORY_ID.
        String id = items.get(position).id;
        videoListIntent.putExtra("CATEGORY_ID", id);
        startActivity(videoListIntent);
        // Analytics gets "CategoryGrid" as the second argument only for the "liked_videos"
        // category, and null for every other id.
        VideoAnalytics.logCategoryOpen(id, id.equals("liked_videos") ? "CategoryGrid" : null);
    }
}
