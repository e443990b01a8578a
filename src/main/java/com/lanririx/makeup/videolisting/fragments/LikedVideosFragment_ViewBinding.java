/*
 * Binds LikedVideosFragment's list and its empty-message container by resource id when
 * ButterKnife.bind(fragment, view) runs. unbind nulls both fields and may run only once. Both
 * views are looked up as required, so a layout without either id fails at bind time.
 */
package com.lanririx.makeup.videolisting.fragments;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanririx.makeup.R;

public class LikedVideosFragment_ViewBinding implements Unbinder {
	private LikedVideosFragment target;

	@UiThread
	public LikedVideosFragment_ViewBinding(LikedVideosFragment target, View source) {
		this.target = target;
		// Throws if the id is missing or the view isn't of the requested class; the quoted field
		// name appears in that error.
		target.videoListingView = Utils.findRequiredViewAsType(source, R.id.video_listing, "field 'videoListingView'", RecyclerView.class);
		target.noLikedVideosMessageContainer = Utils.findRequiredViewAsType(source, R.id.no_liked_videos_message_container, "field 'noLikedVideosMessageContainer'", LinearLayout.class);
	}

	@Override
	@CallSuper
	public void unbind() {
		LikedVideosFragment target = this.target;
		// Guards against a second unbind: target is cleared below, so calling again throws
		// IllegalStateException.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.videoListingView = null;
		target.noLikedVideosMessageContainer = null;
	}
}
