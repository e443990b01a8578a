/*
 * Fills one cell of the category grid from a CategoryItem and reports taps on it. The constructor
 * lets ButterKnife look up the views, starts the tag shimmer and gives the thumbnail area its
 * height once per holder. bindItem then runs each time the holder is reused for a row: it resets
 * the image, sets the texts and the tag, and attaches a click handler. The handler calls the
 * listener given to setListener, so setListener has to be called before the first tap.
 */
package com.lanririx.makeup.categorylisting.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.lanririx.makeup.MainApplication;
import com.lanririx.makeup.R;
import com.squareup.picasso.Picasso;

import unnamed.AdManager;
import unnamed.CategoryItem;

public class CategoryItemViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.categoryTitleTextView)
    TextView categoryTitleTextView;

    @BindView(R.id.categoryThumbnailContainer)
    RelativeLayout categoryThumbnailContainer;

    @BindView(R.id.categoryThumbnailView)
    ImageView categoryThumbnailView;

    @BindView(R.id.categoryVideoCountTextView)
    TextView categoryVideoCountTextView;

    @BindView(R.id.premiumTagContainer)
    ShimmerFrameLayout premiumTagContainer;

    @BindView(R.id.tagTextView)
    TextView tagTextView;

    /**
     * Receives taps. It is set through setListener and read on every click.
     */
    private OnItemClickListener listener;

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    public CategoryItemViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);

        // Height for both thumbnail views: half of the screen width left after taking off 60dp.
        // For example, if getScreenWidth() gives 1080 and dpToPx(60) gives 180, each thumbnail is
        // (1080 - 180) / 2 = 450 px tall. The integer division drops an odd pixel.
        int containerWidth = (AdManager.getScreenWidth() - AdManager.dpToPx(60.0F)) / 2;
        // The shimmer starts once, here; bindItem only shows or hides its container.
        premiumTagContainer.startShimmer();
        categoryThumbnailContainer.getLayoutParams().height = containerWidth;
        // The height was changed on the existing LayoutParams object, so a new layout pass is
        // requested for it to take effect.
        categoryThumbnailContainer.requestLayout();
        categoryThumbnailView.getLayoutParams().height = containerWidth;
        categoryThumbnailView.requestLayout();
    }

    public void bindItem(final int position, CategoryItem item) {
        Context context = MainApplication.getInstance();
        // A recycled row drops the earlier item's image and its pending load first.
        Picasso.get().cancelRequest(categoryThumbnailView);
        categoryThumbnailView.setImageResource(R.drawable.category_placeholder);
        if (item.thumbnailUri.contains("@drawable")) {
            // Because defType is null, the resource type has to come from the name itself. The
            // app's own package is used as the default package.
            int id = context.getResources().getIdentifier(item.thumbnailUri, null, context.getPackageName());
            // getIdentifier returns 0 for an unknown name, and then the placeholder stays.
            if (id != 0) {
                Drawable drawable = context.getResources().getDrawable(id);
                categoryThumbnailView.setImageDrawable(drawable);
            }
        } else if (item.thumbnailUri.contains("https://")) {
            // Picasso shows the same placeholder until the download finishes, then puts the image
            // into this view.
            Picasso.get().load(item.thumbnailUri).placeholder(R.drawable.category_placeholder).into(categoryThumbnailView);
        }

        categoryTitleTextView.setText(item.title);

        if (item != null && item.tag != null) {
            tagTextView.setText(item.tag);
            premiumTagContainer.setVisibility(View.VISIBLE);
        } else {
            premiumTagContainer.setVisibility(View.GONE);
        }

        // The label comes from the playlist size; for example, 12 videos give "12 tutorials".
        categoryVideoCountTextView.setText(item.playlist.size() + " tutorials");

        // A new listener is made on every bind and captures this bind's position, so a reused
        // holder reports the row it shows now.
        this.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onItemClick(v, position);
            }
        });
    }

    public void setListener(OnItemClickListener listener) {
        this.listener = listener;
    }
}
