/*
 * Binds AllVideosFragment's views by resource id. The constructor fills the fragment's two fields
 * from the inflated view, and unbind clears them. ButterKnife.bind(fragment, view) locates this
 * class from the target's class name.
 */
package com.lanririx.makeup.videolisting.fragments;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanririx.makeup.R;

public class AllVideosFragment_ViewBinding implements Unbinder {
	private AllVideosFragment target;

	@UiThread
	public AllVideosFragment_ViewBinding(AllVideosFragment target, View source) {
		this.target = target;
		// findRequiredViewAsType throws if the id is absent or the view has another type; the
		// quoted field name goes into that error message.
		target.videoListingView = Utils.findRequiredViewAsType(source, R.id.video_listing, "field 'videoListingView'", RecyclerView.class);
		target.searchView = Utils.findRequiredViewAsType(source, R.id.search_view, "field 'searchView'", EditText.class);
	}

	@Override
	@CallSuper
	public void unbind() {
		AllVideosFragment target = this.target;
		// A second unbind throws, because target is set to null after the first one.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.videoListingView = null;
		target.searchView = null;
	}
}
