/*
 * Drives VideoPlayerActivity under Robolectric, on a fixed phone-sized screen, through its
 * navigation buttons, up-next list, reward dialog, fullscreen toggle, ad containers and
 * recreation. start builds the activity from category and position extras and keeps its
 * ActivityController, which recreate reuses. Every helper idles the main looper afterwards, so
 * posted work has run before any assertion. assertPlaying is the shared check: it takes the
 * fragment in the player container, checks its class, and compares its title view with the
 * repository's title for that position in the intent's category.
 */
package com.lanririx.makeup.videoplayer;

import android.app.Activity;
import android.app.DialogFragment;
import android.app.Fragment;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;
import com.lanririx.makeup.R;
import com.lanririx.makeup.videoplayer.fragments.NativeYTPlayerFragment;
import com.lanririx.makeup.videoplayer.fragments.WebYTPlayerFragment;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import unnamed.AppPreferences;
import unnamed.VideoRepository;

import static org.junit.Assert.*;

/** The player screen: next/previous over locked videos, up next, fullscreen, ads, recreation. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp")
public class VideoPlayerActivityTest {
    /**
     * A fresh empty folder for each test, deleted after it; the interstitial test uses it as the
     * directory named by firebase.server.dir.
     */
    @Rule
    public TemporaryFolder serverFolder = new TemporaryFolder();
    /**
     * Set by start and reused by recreate, so recreate needs a start earlier in the same test.
     */
    private ActivityController<VideoPlayerActivity> controller;

    @Test
    public void playsThePositionInItsPlayerPlacesAdsAndKeepsPositionAcrossRecreation() {
        VideoPlayerActivity player = start("lips", 0);
        assertPlaying(player, NativeYTPlayerFragment.class, 0);
        // Only the type of each container's first child is checked, not whether an ad reported
        // loaded.
        ViewGroup banner = player.findViewById(R.id.banner_ad_container);
        assertTrue(banner.getChildAt(0) instanceof AdView);
        ViewGroup nativeAd = player.findViewById(R.id.nativeAdPlaceholder);
        assertTrue(nativeAd.getChildAt(0) instanceof UnifiedNativeAdView);

        // With video 0 playing, row 0 of the up-next list holds video 1 and row 1 holds video 2.
        upNextRow(player, R.id.up_next_video_list, 1).performClick(); // lips 2, a web-player video
        ShadowLooper.idleMainLooper();
        assertPlaying(player, WebYTPlayerFragment.class, 2);

        // recreate returns the new instance, so the old reference is replaced before checking that
        // position and player survived.
        player = recreate();
        assertPlaying(player, WebYTPlayerFragment.class, 2);
        click(player, R.id.btnPlayPrevious);
        assertPlaying(player, NativeYTPlayerFragment.class, 0); // 1 is locked
    }

    @Test
    public void nextAndPreviousSkipLockedVideosToastAtTheEndsAndPlayAnUnlockedOne() {
        VideoPlayerActivity player = start("lips", 0);
        click(player, R.id.previous_button);
        assertEquals("No previous video found.", ShadowToast.getTextOfLatestToast());
        click(player, R.id.next_button);
        assertPlaying(player, WebYTPlayerFragment.class, 2);
        // btnPlayNext and next_button both move forward, as btnPlayPrevious and previous_button
        // both move back; at the last video, next only toasts.
        click(player, R.id.btnPlayNext);
        assertEquals("This is the last video. We'll add more soon...", ShadowToast.getTextOfLatestToast());
        assertPlaying(player, WebYTPlayerFragment.class, 2);
        click(player, R.id.btnPlayPrevious);
        assertPlaying(player, NativeYTPlayerFragment.class, 0);

        upNextRow(player, R.id.up_next_video_list, 0).performClick(); // the locked one: reward dialog
        ShadowLooper.idleMainLooper();
        assertPlaying(player, NativeYTPlayerFragment.class, 0);
        // Clicking the locked row kept video 0 playing and opened the reward dialog, which is
        // found by its tag in the platform fragment manager.
        DialogFragment dialog = (DialogFragment) player.getFragmentManager().findFragmentByTag("CustomRewardDialog");
        dialog.getView().findViewById(R.id.btnWatchNow).performClick();
        ShadowLooper.idleMainLooper();
        // After btnWatchNow, next stops at video 1 instead of skipping it, which shows the reward
        // unlocked it.
        click(player, R.id.next_button);
        assertPlaying(player, NativeYTPlayerFragment.class, 1);
    }

    @Test
    public void toastsWhenAllVideosBeforeOrAfterAreLocked() throws Exception {
        // One category t holds free F1 between locked L1 and L2, and the locked ones have no
        // titles; starting at position 1 therefore leaves only locked videos on either side.
        Files.write(new File(RuntimeEnvironment.getApplication().getFilesDir(), "9.json").toPath(), ("{\"categories\":"
                + "[{\"id\":\"t\",\"title\":\"T\",\"thumbnail\":\"\",\"videos\":[{\"id\":\"L1\",\"locked\":true,\"thumbnail\":\"https://x/l.jpg\"},"
                + "{\"id\":\"F1\",\"title\":\"Free\",\"thumbnail\":\"https://x/f.jpg\"},{\"id\":\"L2\",\"locked\":true,\"thumbnail\":\"https://x/l.jpg\"}]}]}").getBytes(StandardCharsets.UTF_8));
        // Version 9 pairs with the 9.json file written above, and the reload comes before start so
        // the activity sees category t.
        AppPreferences.getEditor().putLong("PLAYLIST_VERSION", 9).commit();
        VideoRepository.reload();

        VideoPlayerActivity player = start("t", 1);
        click(player, R.id.previous_button);
        assertEquals("All previous videos are locked. Please unlock to continue", ShadowToast.getTextOfLatestToast());
        click(player, R.id.next_button);
        assertEquals("All next videos are locked. Please unlock to continue", ShadowToast.getTextOfLatestToast());
        assertPlaying(player, NativeYTPlayerFragment.class, 1);
    }

    @Test
    public void interstitialsArePacedByTheRemoteInterval() throws Exception {
        File server = serverFolder.newFolder();
        Files.write(new File(server, "remote_config.json").toPath(),
                "{\"interstitial_display_interval\": 120}".getBytes(StandardCharsets.UTF_8));
        System.setProperty("firebase.server.dir", server.getPath());
        ShadowLooper.idleMainLooper(); // the start's remote config fetch completes
        VideoPlayerActivity player = start("eyebrows", 0);
        click(player, R.id.next_button);
        // lastInterstitial gives -1 when no timestamp is stored, so any positive value means a
        // show was recorded.
        assertTrue("never shown -> shows", lastInterstitial() > 0);
        long shown = lastInterstitial();
        click(player, R.id.previous_button);
        assertEquals("shown recently -> not", shown, lastInterstitial());
        shown = System.currentTimeMillis() - 100_000; // the ads keep wall-clock time
        AppPreferences.getEditor().putLong("LAST_INTERSTITIAL_TIMESTAMP", shown).commit();
        click(player, R.id.next_button);
        assertEquals("100 s ago, within 120 s -> not", shown, lastInterstitial());
        shown = System.currentTimeMillis() - 121_000;
        AppPreferences.getEditor().putLong("LAST_INTERSTITIAL_TIMESTAMP", shown).commit();
        click(player, R.id.previous_button);
        // With shown = now - 121000, a new timestamp near now exceeds shown + 120000 by about 1000
        // ms, while the unchanged value would fail.
        assertTrue("interval passed -> shows", lastInterstitial() > shown + 120_000);
    }

    @After
    public void clearServer() {
        // The TemporaryFolder rule deletes the folder after this runs; clearing the property keeps
        // later tests in the same JVM from reading it.
        System.clearProperty("firebase.server.dir");
    }

    @Test
    public void fullscreenToggleSwitchesOrientationAndBackLeavesFullscreenFirst() {
        VideoPlayerActivity player = start("lips", 0);
        click(player, R.id.toggle_fullscreen_button);
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, player.getRequestedOrientation());
        player = recreate(); // as the orientation change does
        // After recreation the activity still counts as fullscreen: the first back only returns to
        // portrait, and the second finishes.
        player.onBackPressed();
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, player.getRequestedOrientation());
        assertFalse(player.isFinishing());
        player.onBackPressed();
        assertTrue(player.isFinishing());
    }

    private VideoPlayerActivity start(String categoryId, int position) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), VideoPlayerActivity.class)
                .putExtra("CATEGORY_ID", categoryId).putExtra("VIDEO_POSITION", position);
        controller = Robolectric.buildActivity(VideoPlayerActivity.class, intent).setup();
        ShadowLooper.idleMainLooper();
        return controller.get();
    }

    private VideoPlayerActivity recreate() {
        // Rebuilds the activity from its saved instance state; controller.get() then gives the new
        // instance.
        controller.recreate();
        ShadowLooper.idleMainLooper();
        return controller.get();
    }

    private static void click(Activity activity, int viewId) {
        activity.findViewById(viewId).performClick();
        ShadowLooper.idleMainLooper();
    }

    private static android.view.View upNextRow(Activity activity, int listId, int row) {
        RecyclerView list = activity.findViewById(listId);
        // findViewHolderForAdapterPosition returns null for a row that is not laid out, so an
        // off-screen row fails here with a NullPointerException.
        return list.findViewHolderForAdapterPosition(row).itemView;
    }

    private static long lastInterstitial() {
        return AppPreferences.getPreferences().getLong("LAST_INTERSTITIAL_TIMESTAMP", -1);
    }

    private static void assertPlaying(Activity player, Class<? extends Fragment> type, int position) {
        Fragment fragment = player.getFragmentManager().findFragmentById(R.id.player_fragment_container);
        assertEquals(type, fragment.getClass());
        // The two player fragments name their title view differently: videoTitle in the native one
        // and video_title in the web one.
        int titleId = type == NativeYTPlayerFragment.class ? R.id.videoTitle : R.id.video_title;
        // The category is read back from the intent, which recreate keeps, so this check also
        // works after recreation.
        String category = player.getIntent().getStringExtra("CATEGORY_ID");
        assertEquals(VideoRepository.getVideo(position, category).title,
                ((TextView) fragment.getView().findViewById(titleId)).getText().toString());
    }
}
