/*
 * Binds the two buttons and the shimmer layout of CustomRewardDialog from the dialog's view, and
 * clears them on unbind. ButterKnife.bind in onCreateView creates this binder, and each lookup
 * throws if its id is missing or the view's type does not match.
 */
package com.lanririx.makeup.customviews;

import android.view.View;
import android.widget.Button;

import androidx.annotation.CallSuper;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.lanririx.makeup.R;

public class CustomRewardDialog_ViewBinding implements Unbinder {
    private CustomRewardDialog target;

    public CustomRewardDialog_ViewBinding(CustomRewardDialog target, View source) {
        this.target = target;
        // Every field is looked up as a required view, so the dialog layout must contain all three
        // ids.
        target.btnWatchNow = Utils.findRequiredViewAsType(source, R.id.btnWatchNow, "field 'btnWatchNow'", Button.class);
        target.btnClose = Utils.findRequiredViewAsType(source, R.id.btnClose, "field 'btnClose'", Button.class);
        target.shimmerFrameLayout = Utils.findRequiredViewAsType(source, R.id.shimmerFrameLayout, "field 'shimmerFrameLayout'", ShimmerFrameLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        CustomRewardDialog target = this.target;
        // A second unbind throws, because target was set to null by the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.btnWatchNow = null;
        target.btnClose = null;
        target.shimmerFrameLayout = null;
    }
}
