/*
 * Opens ExternalLinkHandlerActivity either with a notification-tap intent that carries the link in
 * extras or with a view intent that carries it as data, then checks the activities it starts and
 * that it finishes. The link's path names a category and then a video: a full match starts the
 * category list screen, that category's video list and the player at the video's position, and a
 * missing or unmatched part cuts the stack short. A shadow reroutes the multi-activity start so
 * Robolectric records it.
 */
package com.lanririx.makeup.notifications;

import android.app.Activity;
import android.app.Instrumentation;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Looper;

import com.lanririx.makeup.categorylisting.CategoryListingActivity;
import com.lanririx.makeup.videolisting.VideoListActivity;
import com.lanririx.makeup.videoplayer.VideoPlayerActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowInstrumentation;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = ExternalLinkHandlerActivityTest.RecordingInstrumentation.class)
public class ExternalLinkHandlerActivityTest {
    /**
     * TaskStackBuilder starts its stack through Context.startActivitiesAsUser, which on sdk 35 reaches
     * Instrumentation.execStartActivitiesAsUser: Robolectric records only execStartActivities, so route it there.
     */
    @Implements(Instrumentation.class)
    public static class RecordingInstrumentation extends ShadowInstrumentation {
        /**
         * Replaces the Instrumentation method in these tests; 0 is the platform's success result
         * for a start.
         */
        @Implementation
        protected int execStartActivitiesAsUser(Context who, IBinder thread, IBinder token, Activity target,
                Intent[] intents, Bundle options, int userId) {
            // Forwarding without the user id puts the intents in the queue that
            // getNextStartedActivity reads.
            execStartActivities(who, thread, token, target, intents, options);
            return 0;
        }
    }

    // lips holds u8jzPde0Igx, Ld6GncfBAep, fJBd0Kh8oOO (shipped playlist)
    private static final String LINK = "https://videoapp.example/lips/Ld6GncfBAep";

    private Activity open(Intent intent) {
        Activity activity = Robolectric.buildActivity(ExternalLinkHandlerActivity.class, intent).setup().get();
        // Idling runs work the activity posts from onCreate, such as starting the stack and
        // finishing itself.
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    private Activity openDynamicLink(String link) {
        return open(new Intent(Intent.ACTION_VIEW, Uri.parse(link)));
    }

    /** The started activities, first started first, each as "Screen" or "Screen:category:position". */
    private List<String> startedStack() {
        ShadowApplication app = shadowOf(RuntimeEnvironment.getApplication());
        List<String> stack = new ArrayList<>();
        // Drains the queue, so each call reports only the starts since the previous call; the
        // queue yields the most recent start first.
        for (Intent intent; (intent = app.getNextStartedActivity()) != null; ) {
            // Strips the package, so a component named x.y.VideoListActivity becomes
            // VideoListActivity.
            String screen = intent.getComponent().getShortClassName().replaceAll(".*\\.", "");
            if (intent.hasExtra("CATEGORY_ID")) screen += ":" + intent.getStringExtra("CATEGORY_ID");
            if (intent.hasExtra("VIDEO_POSITION")) screen += ":" + intent.getIntExtra("VIDEO_POSITION", -1);
            stack.add(0, screen); // newest first
        }
        return stack;
    }

    private static final String CATEGORIES = CategoryListingActivity.class.getSimpleName();
    private static final String LIST = VideoListActivity.class.getSimpleName() + ":lips";
    /**
     * Position 1 because the linked video is the second of the three videos in lips, counted from
     * 0.
     */
    private static final String PLAYER = VideoPlayerActivity.class.getSimpleName() + ":lips:1";

    @Test
    public void notificationTapOpensCategoriesListAndPlayerAtTheVideo() {
        Intent tap = new Intent(RuntimeEnvironment.getApplication(), ExternalLinkHandlerActivity.class)
                .putExtra("REFERRER", "PUSH_NOTIFICATION").putExtra("EXTERNAL_LINK", LINK).putExtra("PN_TITLE", "New looks");
        Activity activity = open(tap);

        assertEquals(List.of(CATEGORIES, LIST, PLAYER), startedStack());
        assertTrue(activity.isFinishing());
        boolean logged = false;
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("FirebaseAnalytics")) {
            // The flag is ORed, so one matching opened event anywhere in the log is enough.
            logged |= item.msg.startsWith("logEvent notification_opened") && item.msg.contains("title=New looks");
        }
        assertTrue(logged);
    }

    @Test
    public void dynamicLinkOpensCategoriesListAndPlayerAtTheVideo() {
        Activity activity = openDynamicLink(LINK);

        assertEquals(List.of(CATEGORIES, LIST, PLAYER), startedStack());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void unknownCategoryOpensOnlyCategoriesAndUnknownVideoStopsAtTheList() {
        assertTrue(openDynamicLink("https://videoapp.example/nosuchcategory/Ld6GncfBAep").isFinishing());
        // An unknown category stops at the category list screen, even though the video id exists
        // elsewhere.
        assertEquals(List.of(CATEGORIES), startedStack());

        assertTrue(openDynamicLink("https://videoapp.example/lips/noSuchVideo").isFinishing());
        // startedStack() was drained by the previous check, so this stack holds only this link's
        // starts.
        assertEquals(List.of(CATEGORIES, LIST), startedStack());

        // a video of another category is not in this list either
        openDynamicLink("https://videoapp.example/lips/L8dKLzdocJ2");
        assertEquals(List.of(CATEGORIES, LIST), startedStack());

        // a link without a video, or without a category
        assertTrue(openDynamicLink("https://videoapp.example/lips").isFinishing());
        assertEquals(List.of(CATEGORIES, LIST), startedStack());
        assertTrue(openDynamicLink("https://videoapp.example/").isFinishing());
        // A link with an empty path starts only the category list screen.
        assertEquals(List.of(CATEGORIES), startedStack());
    }

    @Test
    public void openingWithoutAPendingLinkStartsNothing() {
        open(new Intent(RuntimeEnvironment.getApplication(), ExternalLinkHandlerActivity.class));

        // With neither the extras nor link data, nothing is started.
        assertEquals(List.of(), startedStack());
    }
}
