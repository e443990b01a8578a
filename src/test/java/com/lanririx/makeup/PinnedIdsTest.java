/*
 * Asserts that each listed resource constant still equals the fixed integer paired with it,
 * failing on the first one whose generated value has moved.
 */
package com.lanririx.makeup;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

/**
 * res/values/public.xml keeps these resources at the numbers the code named them by before it used
 * their R names.
 */
public class PinnedIdsTest {
    @Test
    public void pinnedResourcesKeepTheirNumbers() {
        // Each row is {R constant, number it must keep}; pinning another resource means adding a
        // row here and pinning the same number in the resource declaration.
        int[][] pinned = {
                {R.drawable.category_placeholder, 2131165281},
                {R.drawable.video_thumbnail_placeholder, 2131165410},
                {R.id.btnClose, 2131296314},
                {R.id.btnWatchNow, 2131296315},
                {R.id.categoryThumbnailView, 2131296321},
                {R.id.categoryThumbnailContainer, 2131296322},
                {R.id.categoryTitleTextView, 2131296323},
                {R.id.fragment_container, 2131296385},
                {R.id.premiumTagContainer, 2131296416},
                {R.id.shimmerFrameLayout, 2131296417},
                {R.id.categoryListingRecyclerView, 2131296494},
                {R.id.tagTextView, 2131296572},
                {R.id.categoryVideoCountTextView, 2131296580},
                {R.layout.dialog_custom_reward, 2131492905},
                {R.layout.fragment_category_listing, 2131492921},
                {R.mipmap.ic_launcher, 2131623936},
                {R.mipmap.ic_notification, 2131623938},
                {R.string.notification_channel_id, 2131689565},
                {R.string.no_internet_message, 2131689591},
                {R.string.toolbar_title, 2131689622},
        };
        for (int[] resource : pinned) {
            // The pinned number is passed as the expected value, so a failure shows the fixed
            // number first and the generated one second.
            assertEquals(resource[1], resource[0]);
        }
    }
}
