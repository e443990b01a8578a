/*
 * Drives CategoryListingActivity under Robolectric: the launch and the services it starts (checked
 * through their log lines), the bottom tabs, the drawer and toolbar menus, back presses and taps
 * on category cells. Started activities are read back from the shadow application one at a time,
 * so each next() consumes one start. Image requests are answered by an in-memory Picasso handler,
 * and one test subscribes itself to EventBus to record event names.
 */
package com.lanririx.makeup.categorylisting;

import android.app.Application;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.view.*;
import android.widget.*;
import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.*;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.navigation.NavigationView;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.lanririx.makeup.R;
import com.lanririx.makeup.categorylisting.fragments.CategoryListingFragment;
import com.lanririx.makeup.videolisting.VideoListActivity;
import com.lanririx.makeup.videolisting.fragments.*;
import com.squareup.picasso.*;
import org.greenrobot.eventbus.*;
import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.*;
import java.lang.reflect.Field;
import java.util.*;
import java.util.concurrent.TimeUnit;
import unnamed.*;

import static android.view.Gravity.START;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class CategoryListingActivityTest {
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Filled by onEvent only while this object is registered, which only the start-up test does.
     */
    private final List<String> events = new ArrayList<>();

    @Subscribe public void onEvent(EventBuilder event) { events.add(event.name); }

    /** Image requests get an 8x8 bitmap: there is no network here. */
    @Before public void serveImages() throws Exception {
        // Picasso.setSingletonInstance throws once a singleton exists, so the private field is
        // cleared by reflection first; otherwise every test after the first in the same class
        // loader would fail here.
        Field singleton = Picasso.class.getDeclaredField("singleton");
        singleton.setAccessible(true);
        singleton.set(null, null);
        Picasso.setSingletonInstance(new Picasso.Builder(app).addRequestHandler(new RequestHandler() {
            // Only https URIs are served here; other schemes fall through to Picasso's built-in
            // handlers.
            @Override public boolean canHandleRequest(Request data) { return "https".equals(data.uri.getScheme()); }
            // Each https request gets a fresh 8x8 bitmap, whose width of 8 later tells a loaded
            // image from a placeholder.
            @Override public Result load(Request r, int policy) { return new Result(Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888), Picasso.LoadedFrom.NETWORK); }
        }).build());
    }

    /**
     * EventBus logs, rather than throws, when unregistering a subscriber that never registered, so
     * this is harmless for tests that skip registration.
     */
    @After public void tearDown() { EventBus.getDefault().unregister(this); }

    @Test public void startSetsUpServicesAndOpensCategoryScreen() {
        EventBus.getDefault().register(this);
        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
        // Confirms the launcher resolves to this class, so the tests start the same activity a
        // device would.
        assertEquals(CategoryListingActivity.class.getName(), app.getPackageManager().queryIntentActivities(launch, 0).get(0).activityInfo.name);
        assertFalse(start().isFinishing());
        // Each service is checked through what it logs under its tag; assertLogged passes if any
        // message for that tag contains the text.
        assertLogged("Fabric", "with com.crashlytics.android.Crashlytics");
        assertLogged("MobileAds", "initialize " + app.getString(R.string.admob_app_id));
        assertLogged("AudienceNetworkAds", "initialize");
        assertLogged("FirebaseAnalytics", "setUserProperty user_language=" + Locale.getDefault().getDisplayLanguage());
        assertLogged("FirebaseMessaging", "subscribeToTopic makeup");
        assertEquals(60, FirebaseRemoteConfig.getInstance().getLong("interstitial_display_interval"));
        // Seen only because registration happened before start(), so the event posted during
        // start-up reached onEvent.
        assertTrue(events.contains("remoteConfigFetched"));
    }

    @Test public void categoryScreenTabsDrawerToggleMenuAndBack() {
        CategoryListingActivity activity = start();
        Toolbar toolbar = activity.findViewById(R.id.toolbar);
        assertEquals(app.getString(R.string.toolbar_title), toolbar.getTitle());
        BottomNavigationView tabs = activity.findViewById(R.id.bottom_navigation);
        View banner = activity.findViewById(R.id.bannerAdContainer);
        assertEquals(R.id.action_all_videos, tabs.getSelectedItemId());
        // The all videos tab is selected at start, and its fragment carries the category id
        // all_videos.
        assertEquals("all_videos", ((AllVideosFragment) shown(activity)).getArguments().getString("CATEGORY_ID"));
        assertEquals(View.VISIBLE, banner.getVisibility());
        assertEquals(1, ((ViewGroup) banner).getChildCount());
        // Tabs are visited in the order all videos, categories, favourites; the categories tab
        // hides the banner and the favourites tab shows it, and the back presses below rely on
        // this order.
        assertTab(activity, R.id.action_categories, CategoryListingFragment.class, View.GONE);
        assertTab(activity, R.id.action_favorites, LikedVideosFragment.class, View.VISIBLE);

        DrawerLayout drawer = activity.findViewById(R.id.drawerLayout);
        // The home button opens the drawer; settle() then plays its slide to the end so
        // isDrawerOpen reports the final state.
        shadowOf(activity).clickMenuItem(android.R.id.home);
        settle(drawer);
        assertTrue(drawer.isDrawerOpen(START));
        for (int id : new int[] {R.id.action_like, R.id.action_rate, R.id.share_app}) assertNotNull(toolbar.getMenu().findItem(id));
        shadowOf(activity).clickMenuItem(R.id.action_like);
        assertVideoList("liked_videos");
        shadowOf(activity).clickMenuItem(R.id.action_rate);
        // Rate starts a view intent whose data is the store's details URI for this package.
        assertEquals("market://details?id=" + app.getPackageName(), next().getDataString());
        shadowOf(activity).clickMenuItem(R.id.share_app);
        assertEquals(Intent.ACTION_CHOOSER, next().getAction());

        // With the drawer open, back only closes it and leaves the favourites fragment; the next
        // back returns to the categories tab, and the one after that finishes the activity.
        activity.onBackPressed();
        settle(drawer);
        assertFalse(drawer.isDrawerOpen(START));
        assertTrue(shown(activity) instanceof LikedVideosFragment);
        activity.onBackPressed();
        idle();
        assertEquals(R.id.action_categories, tabs.getSelectedItemId());
        assertTrue(shown(activity) instanceof CategoryListingFragment);
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }

    @Test public void drawerCategoriesOpenTheirVideoLists() {
        Menu menu = ((NavigationView) start().findViewById(R.id.navigationView)).getMenu();
        // Items that do not open a category; every other drawer item is expected to start the
        // video list of one.
        List<Integer> others = Arrays.asList(R.id.drawermenu_liked_list, R.id.drawermenu_beauty_tips, R.id.share_app, R.id.rate_app);
        int opened = 0;
        for (int i = 0; i < menu.size(); i++) {
            MenuItem item = menu.getItem(i);
            if (others.contains(item.getItemId())) continue;
            // Each category item starts one activity, which next() consumes to read the category
            // id it was given.
            menu.performIdentifierAction(item.getItemId(), 0);
            CategoryItem category = VideoRepository.getCategory(next().getStringExtra("CATEGORY_ID"));
            assertTrue(item.getTitle().toString(), category.title.equalsIgnoreCase(item.getTitle().toString()));
            opened++;
        }
        // The count of category items opened must equal the number of categories the repository
        // holds.
        assertEquals(VideoRepository.getCategories().size(), opened);
    }

    @Test public void drawerLikedShareTipsAndRateFallingBackToTheWebPage() {
        Menu menu = ((NavigationView) start().findViewById(R.id.navigationView)).getMenu();
        menu.performIdentifierAction(R.id.drawermenu_liked_list, 0);
        assertVideoList("liked_videos");
        menu.performIdentifierAction(R.id.share_app, 0);
        // Share starts a chooser, and the send intent travels inside it as EXTRA_INTENT.
        Intent send = next().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals(app.getString(R.string.share_app_text) + app.getPackageName(), send.getStringExtra(Intent.EXTRA_TEXT));
        menu.performIdentifierAction(R.id.drawermenu_beauty_tips, 0);
        assertTrue(next().getDataString().startsWith("https://docs.google.com/document/"));

        String web = "http://play.google.com/store/apps/details?id=" + app.getPackageName();
        // With activity checks on, a start that nothing resolves throws, so the store URI fails;
        // only the web page is then registered as resolvable, and the app must fall back to it.
        shadowOf(app).checkActivities(true); // no store app: only a browser
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW, Uri.parse(web)), new ResolveInfo());
        menu.performIdentifierAction(R.id.rate_app, 0);
        assertEquals(web, next().getDataString());
    }

    @Test public void categoryGridShowsCategoriesAndATapOpensOne() throws Exception {
        CategoryListingActivity activity = start();
        ((BottomNavigationView) activity.findViewById(R.id.bottom_navigation)).setSelectedItemId(R.id.action_categories);
        idle();
        RecyclerView grid = activity.findViewById(R.id.categoryListingRecyclerView);
        // Two columns; the cells below are read by adapter position, not by screen place.
        assertEquals(2, ((GridLayoutManager) grid.getLayoutManager()).getSpanCount());
        assertEquals(VideoRepository.getCategories().size(), grid.getAdapter().getItemCount());
        View lips = cell(grid, 0);
        assertEquals("Lipstick", text(lips, R.id.categoryTitleTextView));
        // The first category, Lipstick, holds three videos.
        assertEquals("3 tutorials", text(lips, R.id.categoryVideoCountTextView));
        assertEquals("NEW", text(lips, R.id.tagTextView));
        assertEquals(View.VISIBLE, lips.findViewById(R.id.premiumTagContainer).getVisibility());
        assertEquals(View.GONE, cell(grid, 1).findViewById(R.id.premiumTagContainer).getVisibility());
        // "@drawable/..." thumbnails: Robolectric's getIdentifier keeps the '@' (Android skips it) and
        // finds nothing, so only the https one ("party") is checked.
        grid.scrollToPosition(16);
        ImageView party = cell(grid, 16).findViewById(R.id.categoryThumbnailView);
        // Polls up to 2000 rounds, about 20 s of real time: each round sleeps 10 ms so Picasso's
        // decode thread progresses, then advances the main looper 10 ms so the result is
        // delivered; width 8 marks the served bitmap.
        for (int i = 0; i < 2000 && !(party.getDrawable() instanceof BitmapDrawable
                && ((BitmapDrawable) party.getDrawable()).getBitmap().getWidth() == 8); i++) {
            Thread.sleep(10);
            ShadowLooper.idleMainLooper(10, TimeUnit.MILLISECONDS);
        }
        assertEquals(8, ((BitmapDrawable) party.getDrawable()).getBitmap().getWidth());

        // findViewHolderForAdapterPosition returns null for a position that is not laid out, so
        // cell 0 is scrolled back into view before it is clicked.
        grid.scrollToPosition(0);
        cell(grid, 0).performClick();
        assertVideoList("lips");
        // Opening a category logs an analytics event that names it.
        assertLogged("FirebaseAnalytics", "logEvent category_open");
        assertLogged("FirebaseAnalytics", "category_id=lips");
    }

    private CategoryListingActivity start() {
        // Idling after setup runs the fragment transactions and adapter updates that the activity
        // posts.
        CategoryListingActivity activity = Robolectric.buildActivity(CategoryListingActivity.class).setup().get();
        idle();
        return activity;
    }

    private static void idle() { ShadowLooper.idleMainLooper(); }

    /** Runs the drawer's slide to its end, as frames would. */
    private static void settle(DrawerLayout drawer) {
        // Robolectric draws no frames, so 20 rounds of 50 ms (1 s of looper time) each followed by
        // computeScroll step the drawer's drag helper until the slide completes.
        for (int i = 0; i < 20; i++) {
            ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS);
            drawer.computeScroll();
        }
    }

    private static Fragment shown(CategoryListingActivity activity) {
        return activity.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
    }

    private static void assertTab(CategoryListingActivity activity, int tab, Class<?> fragment, int banner) {
        ((BottomNavigationView) activity.findViewById(R.id.bottom_navigation)).setSelectedItemId(tab);
        idle();
        assertEquals(fragment, shown(activity).getClass());
        assertEquals(banner, activity.findViewById(R.id.bannerAdContainer).getVisibility());
    }

    private static View cell(RecyclerView grid, int position) {
        idle();
        // Idles first so pending layout runs; a position that is not laid out gives null here and
        // a NullPointerException.
        return grid.findViewHolderForAdapterPosition(position).itemView;
    }

    private static String text(View cell, int id) { return ((TextView) cell.findViewById(id)).getText().toString(); }

    /**
     * Robolectric hands back the most recent unread start, or null when none is left.
     */
    private Intent next() { return shadowOf(app).getNextStartedActivity(); }

    private void assertVideoList(String categoryId) {
        Intent intent = next();
        assertEquals(VideoListActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(categoryId, intent.getStringExtra("CATEGORY_ID"));
    }

    private static void assertLogged(String tag, String text) {
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
            // A substring match: any log line for the tag that contains the text is enough.
            if (item.msg.contains(text)) return;
        }
        fail(tag + " did not log " + text);
    }
}
