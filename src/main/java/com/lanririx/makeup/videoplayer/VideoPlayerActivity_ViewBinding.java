/*
 * Binds VideoPlayerActivity's banner container and root layout from its content view. The
 * constructor assigns both fields, and unbind clears them exactly once. The root layout may be
 * absent: then containerLayout stays null, and the activity's offline message receives null as its
 * container.
 */
package com.lanririx.makeup.videoplayer;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;

import com.lanririx.makeup.R;

import butterknife.internal.Utils;

public class VideoPlayerActivity_ViewBinding implements Unbinder {
	private VideoPlayerActivity target;

	@UiThread
	public VideoPlayerActivity_ViewBinding(VideoPlayerActivity target, View source) {
		this.target = target;
		// Required lookup: a layout without banner_ad_container, or with a non-RelativeLayout
		// under that id, fails here.
		target.bannerAdContainer = Utils.findRequiredViewAsType(source, R.id.banner_ad_container, "field 'bannerAdContainer'", RelativeLayout.class);
		// The root layout is bound through Utils.findOptionalViewAsType, while the banner container
		// uses Utils.findRequiredViewAsType.
		target.containerLayout = Utils.findOptionalViewAsType(source, R.id.root_layout, "field 'containerLayout'", ConstraintLayout.class);
	}

	@Override
	@CallSuper
	public void unbind() {
		VideoPlayerActivity target = this.target;
		// Clearing target below makes any later unbind throw instead of silently nulling fields
		// twice.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.bannerAdContainer = null;
		target.containerLayout = null;
	}
}
