/*
 * Drives real screens under Robolectric. It checks that liking a video on one list shows on every
 * open list, and that the liked list and its empty message follow. It also checks that the reward
 * dialog's watch-now button unlocks a locked video for good, while close only dismisses the
 * dialog. The test registers itself on the default EventBus around each test and collects every
 * posted EventBuilder in events, so assertEvent can check the latest one. assertLogged scans the
 * Robolectric log for analytics lines. Several activities stay open at once, and the main looper
 * is idled after each click so their updates run before the checks.
 */
package com.lanririx.makeup.videolisting;

import android.app.Activity;
import android.app.DialogFragment;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.lanririx.makeup.R;
import com.lanririx.makeup.categorylisting.CategoryListingActivity;
import com.lanririx.makeup.videoplayer.VideoPlayerActivity;
import com.like.LikeButton;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import unnamed.EventBuilder;
import unnamed.VideoLikeStore;
import unnamed.VideoRepository;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** Likes, the liked list and its empty message, and unlock through the reward dialog. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp")
public class LikesAndUnlockTest {
    /**
     * FREE is also row 0 of the All videos tab, which the liking test checks.
     */
    private static final String FREE = "u8jzPde0Igx", LOCKED = "Ld6GncfBAep"; // lips 0 and 1
    /**
     * JUnit builds a new instance per test, so the list starts empty each time.
     */
    private final List<EventBuilder> events = new ArrayList<>();

    /**
     * EventBus calls this once for each EventBuilder posted while this instance is registered.
     */
    @Subscribe
    public void onEvent(EventBuilder event) { events.add(event); }

    /**
     * Registering before any screen opens means events posted as soon as a screen starts are not
     * missed.
     */
    @Before
    public void listen() { EventBus.getDefault().register(this); }

    /**
     * The default bus is shared process-wide, so each test instance must leave it.
     */
    @After
    public void stopListening() { EventBus.getDefault().unregister(this); }

    @Test
    public void likingARowStoresItMarksEveryListPostsAndLogsAndUnlikingInTheLikedListRemovesIt() {
        // All three screens stay alive, so the checks below see updates reaching screens that are
        // not in front.
        Activity home = open(CategoryListingActivity.class, null); // All videos tab
        Activity lips = open(VideoListActivity.class, "lips");
        Activity liked = open(VideoListActivity.class, "liked_videos");

        like(lips, 0).performClick();
        // Advances 900 ms of looper time rather than only running due tasks, so delayed work
        // started by the click runs.
        ShadowLooper.idleMainLooper(900, TimeUnit.MILLISECONDS);
        assertTrue(VideoLikeStore.isLiked(FREE));
        assertEvent("videoLike", FREE);
        assertLogged("logEvent video_like", "video_id=" + FREE);
        assertTrue(like(home, 0).isLiked());
        // The liked list gains its row without being reopened.
        assertEquals(1, rows(liked).getAdapter().getItemCount());
        assertTrue(like(liked, 0).isLiked());
        assertEquals(View.GONE, liked.findViewById(R.id.no_liked_videos_message_container).getVisibility());

        // Unlikes from the liked list itself, which must drop the row and unmark the same video on
        // the other two screens.
        like(liked, 0).performClick();
        ShadowLooper.idleMainLooper();
        assertFalse(VideoLikeStore.isLiked(FREE));
        assertEvent("videoUnlike", FREE);
        assertLogged("logEvent video_unlike", "video_id=" + FREE);
        assertEquals(0, rows(liked).getAdapter().getItemCount());
        assertEquals(View.VISIBLE, liked.findViewById(R.id.no_liked_videos_message_container).getVisibility());
        assertFalse(like(lips, 0).isLiked());
        assertFalse(like(home, 0).isLiked());
    }

    @Test
    public void favoritesTabShowsTheEmptyMessageUntilAVideoIsLiked() {
        Activity home = open(CategoryListingActivity.class, null);
        BottomNavigationView tabs = home.findViewById(R.id.bottom_navigation);
        // Nothing has been liked yet in this test, so the favorites tab opens empty with its
        // message shown.
        tabs.setSelectedItemId(R.id.action_favorites);
        ShadowLooper.idleMainLooper();
        assertEquals(0, rows(home).getAdapter().getItemCount());
        assertEquals(View.VISIBLE, home.findViewById(R.id.no_liked_videos_message_container).getVisibility());

        tabs.setSelectedItemId(R.id.action_all_videos);
        ShadowLooper.idleMainLooper();
        // Likes row 1 of All videos. Returning to favorites must then show exactly that one row
        // and hide the message.
        like(home, 1).performClick();
        ShadowLooper.idleMainLooper(900, TimeUnit.MILLISECONDS);
        tabs.setSelectedItemId(R.id.action_favorites);
        ShadowLooper.idleMainLooper();
        assertEquals(1, rows(home).getAdapter().getItemCount());
        assertEquals(View.GONE, home.findViewById(R.id.no_liked_videos_message_container).getVisibility());
    }

    @Test
    public void watchNowUnlocksTheVideoForGoodAndCloseOnlyDismisses() {
        Activity lips = open(VideoListActivity.class, "lips");
        // findViewHolderForAdapterPosition returns null for rows not laid out, so this relies on
        // row 1 being on screen.
        View lockedRow = rows(lips).findViewHolderForAdapterPosition(1).itemView;
        assertEquals(View.VISIBLE, lockedRow.findViewById(R.id.ad_info_locked).getVisibility());

        // The close path runs first. It must leave the video locked and start no activity.
        DialogFragment dialog = openRewardDialog(lips, 1);
        dialog.getView().findViewById(R.id.btnClose).performClick();
        ShadowLooper.idleMainLooper();
        assertFalse(dialog.isAdded());
        assertFalse(VideoLikeStore.isUnlocked(LOCKED));
        assertNull(shadowOf(lips).getNextStartedActivity());

        dialog = openRewardDialog(lips, 1);
        dialog.getView().findViewById(R.id.btnWatchNow).performClick();
        ShadowLooper.idleMainLooper();
        assertFalse(dialog.isAdded());
        assertTrue(VideoLikeStore.isUnlocked(LOCKED));
        // Passes null because the unlock event is checked through its videoId field on the next
        // line rather than through video.id.
        assertEvent("videoUnlocked", null);
        assertEquals(LOCKED, events.get(events.size() - 1).videoId);
        // Looks the row up again because the adapter may rebind it to another view after the
        // unlock.
        lockedRow = rows(lips).findViewHolderForAdapterPosition(1).itemView;
        assertEquals(View.GONE, lockedRow.findViewById(R.id.ad_info_locked).getVisibility());
        assertEquals(View.VISIBLE, lockedRow.findViewById(R.id.ad_info_unlocked).getVisibility());

        VideoRepository.reload(); // as after a restart: the unlock is kept
        assertFalse(VideoRepository.getVideo(LOCKED, "lips").isLocked);
        lockedRow.performClick();
        Intent player = shadowOf(lips).getNextStartedActivity();
        assertEquals(VideoPlayerActivity.class.getName(), player.getComponent().getClassName());
        // The player gets the row's position in the lips list.
        assertEquals(1, player.getIntExtra("VIDEO_POSITION", -1));
    }

    /**
     * A tap on a locked row should open the dialog, which is found by its tag in the platform
     * FragmentManager, not the support one.
     */
    private DialogFragment openRewardDialog(Activity list, int position) {
        rows(list).findViewHolderForAdapterPosition(position).itemView.performClick();
        ShadowLooper.idleMainLooper();
        DialogFragment dialog = (DialogFragment) list.getFragmentManager().findFragmentByTag("CustomRewardDialog");
        assertTrue(dialog.isAdded());
        return dialog;
    }

    private static Activity open(Class<? extends Activity> type, String categoryId) {
        // For the home screen the extra is put with a null value.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), type).putExtra("CATEGORY_ID", categoryId);
        Activity activity = Robolectric.buildActivity(type, intent).setup().get();
        ShadowLooper.idleMainLooper();
        return activity;
    }

    private static RecyclerView rows(Activity activity) {
        return activity.findViewById(R.id.video_listing);
    }

    private static LikeButton like(Activity activity, int row) {
        return rows(activity).findViewHolderForAdapterPosition(row).itemView.findViewById(R.id.like_button);
    }

    /**
     * Checks only the most recent event. It throws if nothing was posted.
     */
    private void assertEvent(String name, String videoId) {
        EventBuilder last = events.get(events.size() - 1);
        assertEquals(name, last.name);
        if (videoId != null) {
            assertEquals(videoId, last.video.id);
        }
    }

    private static void assertLogged(String event, String param) {
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("FirebaseAnalytics")) {
            // Requiring a space after the event name keeps "logEvent video_like" from also
            // matching a longer event name such as "logEvent video_likes".
            if (item.msg.startsWith(event + " ") && item.msg.contains(param)) {
                return;
            }
        }
        fail(event + " with " + param + " not logged");
    }
}
