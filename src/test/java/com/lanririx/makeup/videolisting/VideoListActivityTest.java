/*
 * Checks VideoListActivity end to end: the category title and menu, the header image tint, the
 * banner ad fallback chain, the offline message, and the liked-videos screen across recreation. It
 * also covers row badges and taps, and search filtering. Before each test, Picasso's shared
 * instance is replaced by one that answers every https request with a small blue bitmap, so image
 * loads finish without a network. start builds the activity with a CATEGORY_ID extra and idles the
 * main looper. await then polls for work that other threads hand back to the main looper. Ad
 * views' listeners are reached by reflection to report failed loads.
 */
package com.lanririx.makeup.videolisting;

import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.*;
import android.net.ConnectivityManager;
import android.view.*;
import android.widget.*;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.lanririx.makeup.MainApplication;
import com.lanririx.makeup.R;
import com.lanririx.makeup.customviews.CustomRewardDialog;
import com.lanririx.makeup.videolisting.fragments.LikedVideosFragment;
import com.lanririx.makeup.videoplayer.VideoPlayerActivity;
import com.like.LikeButton;
import com.squareup.picasso.*;
import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.*;
import java.lang.reflect.Field;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;
import unnamed.*;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class VideoListActivityTest {
    /**
     * Robolectric creates a fresh application per test; every helper here starts activities from
     * it and reads results through it.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    /** Image requests get a blue 8x8 bitmap: there is no network here. */
    @Before public void serveImages() throws Exception {
        // Picasso.setSingletonInstance throws if an instance is already set, so the private static
        // field is cleared by reflection first.
        Field singleton = Picasso.class.getDeclaredField("singleton");
        singleton.setAccessible(true);
        singleton.set(null, null);
        Picasso.setSingletonInstance(new Picasso.Builder(app).addRequestHandler(new RequestHandler() {
            // Only https URIs are answered here. Other schemes stay with Picasso's built-in
            // handlers.
            @Override public boolean canHandleRequest(Request data) { return "https".equals(data.uri.getScheme()); }
            @Override public Result load(Request r, int policy) {
                Bitmap image = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888);
                // Opaque, with a red component of 0x21 against a blue one of 0xF3. The scrim test
                // relies on blue exceeding red.
                image.eraseColor(0xFF2196F3);
                return new Result(image, Picasso.LoadedFrom.NETWORK);
            }
        }).build());
    }

    @Test public void videoListScreenShowsCategoryBannerAndMenu() {
        VideoListActivity activity = start("lips").get();
        // The "lips" category is expected to be titled "Lipstick".
        assertEquals("Lipstick", ((CollapsingToolbarLayout) activity.findViewById(R.id.collapsing_toolbar)).getTitle());
        assertEquals("lips", shown(activity).getArguments().getString("CATEGORY_ID"));
        // The container's first child starts as the primary AdMob view.
        assertTrue(banner(activity).getChildAt(0) instanceof com.google.android.gms.ads.AdView);
        assertNotNull(menuItem(activity, R.id.liked_videos));
        // Each menu click starts an activity that the shadow records. next() takes it off that
        // queue.
        shadowOf(activity).clickMenuItem(R.id.liked_videos);
        Intent liked = next();
        assertEquals(VideoListActivity.class.getName(), liked.getComponent().getClassName());
        assertEquals("liked_videos", liked.getStringExtra("CATEGORY_ID"));
        shadowOf(activity).clickMenuItem(R.id.share);
        // Share goes through a chooser, whose EXTRA_INTENT holds the actual send intent.
        Intent send = next().getParcelableExtra(Intent.EXTRA_INTENT);
        // The shared text is the play_store_app string directly followed by the package name.
        assertEquals(app.getString(R.string.play_store_app) + app.getPackageName(), send.getStringExtra(Intent.EXTRA_TEXT));
        shadowOf(activity).clickMenuItem(R.id.rate_us);
        assertEquals("market://details?id=" + app.getPackageName(), next().getDataString());
        // The up button finishes the screen.
        shadowOf(activity).clickMenuItem(android.R.id.home);
        assertTrue(activity.isFinishing());
    }

    @Test public void httpsHeaderImageTintsTheScrim() throws Exception {
        // The test relies on the "old" category having an https header image, which the handler
        // above serves.
        VideoListActivity activity = start("old").get();
        System.gc(); // Picasso holds the header's target only weakly while it loads.
        ImageView header = activity.findViewById(R.id.header_image);
        CollapsingToolbarLayout toolbar = activity.findViewById(R.id.collapsing_toolbar);
        // The scrim turns from the layout's cam_pill (red) to the served image's vibrant blue.
        await(() -> header.getDrawable() instanceof BitmapDrawable && Color.blue(scrim(toolbar)) > Color.red(scrim(toolbar)));
    }

    @Test public void bannersFallBackFromAdMobToFacebookToSecondAdMob() throws Exception {
        VideoListActivity activity = start("lips").get();
        View primary = banner(activity).getChildAt(0);
        ((com.google.android.gms.ads.AdListener) listenerOf(primary)).onAdFailedToLoad(3);
        // Failure code 3 on the primary view should swap a Facebook banner into the container.
        idle();
        View facebook = banner(activity).getChildAt(0);
        assertTrue(facebook instanceof com.facebook.ads.AdView);
        ((com.facebook.ads.AdListener) listenerOf(facebook)).onError((com.facebook.ads.Ad) facebook, null);
        idle();
        // After the Facebook failure the container holds exactly one view: a new AdMob view rather
        // than the first one (checked by assertNotSame).
        assertEquals(1, banner(activity).getChildCount());
        assertTrue(banner(activity).getChildAt(0) instanceof com.google.android.gms.ads.AdView);
        assertNotSame(primary, banner(activity).getChildAt(0));
    }

    @Test public void offlineShowsTheMessage() {
        // A null active network is how the screen sees being offline.
        shadowOf(app.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
        TextView snackbar = start("lips").get().findViewById(R.id.snackbar_text);
        assertEquals(app.getString(R.string.no_internet_message), snackbar.getText().toString());
    }

    @Test public void likedVideosScreenKeepsItsIdAcrossRecreation() {
        ActivityController<VideoListActivity> controller = start("liked_videos");
        for (int pass = 0; pass < 2; pass++) {
            // The second pass recreates the activity from saved state. The same checks then show
            // that the fragment is not added twice and is still the liked-videos one. The
            // liked-videos menu item stays hidden while share stays.
            if (pass == 1) controller.recreate();
            VideoListActivity activity = controller.get();
            assertEquals(1, activity.getSupportFragmentManager().getFragments().size());
            assertTrue(shown(activity) instanceof LikedVideosFragment);
            assertNull(menuItem(activity, R.id.liked_videos));
            assertNotNull(menuItem(activity, R.id.share));
        }
    }

    @Test public void rowsShowTheirStateAndTapsOpenPlayerOrRewardDialog() throws Exception {
        // Stored before reload, so the repository marks the video as liked before the screen reads
        // it.
        VideoLikeStore.addLikedVideo("u8jzPde0Igx");
        VideoRepository.reload();
        VideoListActivity activity = start("lips").get();
        RecyclerView rows = activity.findViewById(R.id.video_listing);
        // The lips category holds three videos.
        assertEquals(3, rows.getAdapter().getItemCount());
        View free = row(rows, 0), locked = row(rows, 1);
        assertEquals("Lip look 1", ((TextView) free.findViewById(R.id.video_title)).getText().toString());
        assertTrue(((LikeButton) free.findViewById(R.id.like_button)).isLiked());
        assertFalse(((LikeButton) locked.findViewById(R.id.like_button)).isLiked());
        // The arguments are the locked, unlocked and premium badge visibilities, in that order.
        assertBadges(free, View.GONE, View.GONE, View.GONE);
        assertBadges(locked, View.VISIBLE, View.GONE, View.VISIBLE);
        ImageView thumbnail = free.findViewById(R.id.thumbnail); // 40% of the screen width at 16:9
        // The bitmap width must equal the truncated 40% of the screen width; for a 1080 px screen
        // that is 432.
        await(() -> thumbnail.getDrawable() instanceof BitmapDrawable && ((BitmapDrawable) thumbnail.getDrawable())
                .getBitmap().getWidth() == (int) (AdManager.getScreenWidth() * 0.4));

        // A locked row opens the reward dialog and starts no activity, which assertNull(next())
        // confirms.
        locked.performClick();
        idle();
        assertNotNull(activity.getFragmentManager().findFragmentByTag(CustomRewardDialog.class.getSimpleName()));
        assertNull(next());
        free.performClick();
        assertPlayer(0);
        // Unlocked for good (as the reward dialog does it): the row turns "unlocked premium" and plays.
        MainApplication.getInstance().setPendingVideoId("Ld6GncfBAep");
        // The id reaches markVideoUnlocked only through setPendingVideoId, so it is set first.
        MainApplication.getInstance().markVideoUnlocked();
        // row() idles first, so the rebinding after the unlock has run.
        View unlocked = row(rows, 1);
        assertBadges(unlocked, View.GONE, View.VISIBLE, View.VISIBLE);
        unlocked.performClick();
        assertPlayer(1);
    }

    @Test public void searchFiltersByTitleIgnoringCaseAndLogsLongTerms() throws Exception {
        VideoListActivity activity = start("lips").get();
        RecyclerView rows = activity.findViewById(R.id.video_listing);
        EditText search = activity.findViewById(R.id.search_view);
        // The three terms are set back to back. Filtering finishes off the main thread, so only
        // the last term's result shows: "LOOK 3" matches just "Lip look 3", ignoring case.
        for (String term : new String[] {"Li", "lOo", "LOOK 3"}) search.setText(term);
        await(() -> rows.getAdapter().getItemCount() == 1);
        assertEquals("Lip look 3", ((TextView) row(rows, 0).findViewById(R.id.video_title)).getText().toString());
        row(rows, 0).performClick();
        // The player gets the video's position in the full list (2), not its filtered position 0.
        assertPlayer(2);
        search.setText("");
        await(() -> rows.getAdapter().getItemCount() == 3);
        StringBuilder searches = new StringBuilder();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("FirebaseAnalytics")) {
            // substring(16) drops "logEvent search ", which is 16 characters.
            if (item.msg.startsWith("logEvent search ")) searches.append(item.msg.substring(16)).append(';');
        }
        // The two-letter term and the cleared text are expected not to be logged. The longer terms
        // are logged as typed, in order.
        assertEquals("search_term=lOo;search_term=LOOK 3;", searches.toString());
    }

    private static ActivityController<VideoListActivity> start(String categoryId) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), VideoListActivity.class).putExtra("CATEGORY_ID", categoryId);
        // setup() takes the activity through create, start, resume and becoming visible.
        ActivityController<VideoListActivity> controller = Robolectric.buildActivity(VideoListActivity.class, intent).setup();
        idle();
        return controller;
    }

    private static void idle() { ShadowLooper.idleMainLooper(); }

    /** Waits for work of other threads (filter, image loads, palette) that ends on the main looper. */
    private static void await(BooleanSupplier done) throws InterruptedException {
        // Up to 2000 passes, each sleeping 10 ms so other threads progress and then running what
        // they posted: about 20 seconds at most.
        for (int i = 0; i < 2000 && !done.getAsBoolean(); i++) {
            Thread.sleep(10);
            ShadowLooper.idleMainLooper(10, TimeUnit.MILLISECONDS);
        }
        // Fails with a plain assertion if the condition never held.
        assertTrue(done.getAsBoolean());
    }

    private static Fragment shown(VideoListActivity activity) {
        return activity.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
    }

    /**
     * Reads the scrim's color, expecting the scrim to be a ColorDrawable.
     */
    private static int scrim(CollapsingToolbarLayout toolbar) { return ((ColorDrawable) toolbar.getContentScrim()).getColor(); }

    private static ViewGroup banner(VideoListActivity activity) { return activity.findViewById(R.id.banner_ad_container); }

    private static MenuItem menuItem(VideoListActivity activity, int id) {
        return ((Toolbar) activity.findViewById(R.id.toolbar)).getMenu().findItem(id);
    }

    private static View row(RecyclerView rows, int position) {
        // Idles first so pending layout or rebinding finishes. Otherwise the holder lookup could
        // return null.
        idle();
        return rows.findViewHolderForAdapterPosition(position).itemView;
    }

    private static void assertBadges(View row, int locked, int unlocked, int premium) {
        assertEquals(locked, row.findViewById(R.id.ad_info_locked).getVisibility());
        assertEquals(unlocked, row.findViewById(R.id.ad_info_unlocked).getVisibility());
        assertEquals(premium, row.findViewById(R.id.premium_tag_container).getVisibility());
    }

    /**
     * getNextStartedActivity removes and returns the oldest recorded start, or null when there is
     * none.
     */
    private Intent next() { return shadowOf(app).getNextStartedActivity(); }

    private void assertPlayer(int position) {
        Intent intent = next();
        assertEquals(VideoPlayerActivity.class.getName(), intent.getComponent().getClassName());
        // The default of -1 makes a missing position fail against any real position.
        assertEquals(position, intent.getIntExtra("VIDEO_POSITION", -1));
        assertEquals("lips", intent.getStringExtra("CATEGORY_ID"));
    }

    /** The stand-in ad views keep their listener in a field; a failed load is reported through it. */
    private static Object listenerOf(View adView) throws Exception {
        // getDeclaredField looks only at the concrete class, so the field must be declared there
        // and not in a superclass.
        Field field = adView.getClass().getDeclaredField("adListener");
        field.setAccessible(true);
        return field.get(adView);
    }
}
