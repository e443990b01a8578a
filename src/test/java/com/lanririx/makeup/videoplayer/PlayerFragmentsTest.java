/*
 * Checks VideoPlayerActivity with both player fragments. One is the native YouTube player's
 * playback, seek bar and auto-advance. The other is the web player, which loads a watch page in a
 * WebView and talks to it through javascript: URLs and an object named Android. It also checks
 * like and share from either player. start keeps the latest ActivityController in a field so a
 * test can recreate or destroy that same screen. Private fields of the fragment and player are
 * read by reflection, and the WebView client is driven by hand through pageFinished, because
 * Robolectric loads no real page.
 */
package com.lanririx.makeup.videoplayer;

import android.app.Activity;
import android.app.Fragment;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.tasks.Task;
import com.google.android.youtube.player.YouTubePlayer;
import com.google.firebase.dynamiclinks.FirebaseDynamicLinks;
import com.google.firebase.dynamiclinks.PendingDynamicLinkData;
import com.lanririx.makeup.R;
import com.lanririx.makeup.videoplayer.fragments.NativeYTPlayerFragment;
import com.lanririx.makeup.videoplayer.fragments.WebYTPlayerFragment;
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
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowWebView;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import unnamed.EventBuilder;
import unnamed.VideoLikeStore;
import unnamed.VideoRepository;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** The native YouTube player and the web player: playback, like, share, up next. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp")
public class PlayerFragmentsTest {
    /**
     * W1 is expected at position 2 of lips, which opens the web player there.
     */
    private static final String W1 = "fJBd0Kh8oOO", W2 = "isAjIhKtJ0R", N = "u8jzPde0Igx"; // web, web, native
    /**
     * Replaced by every start, so recreate and destroy act on the most recently started screen.
     */
    private ActivityController<VideoPlayerActivity> controller;
    private final List<EventBuilder> events = new ArrayList<>();

    @Subscribe
    public void onEvent(EventBuilder event) { events.add(event); }

    @Before
    public void listen() { EventBus.getDefault().register(this); }

    @After
    public void stopListening() { EventBus.getDefault().unregister(this); }

    @Test
    public void nativePlayerPlaysTheVideoFollowsItsTimeSeeksAndPlaysTheNextAtTheEnd() throws Exception {
        VideoPlayerActivity player = start("eyebrows", 0);
        // The fragment's player object, whose videoId field shows which video it was given.
        YouTubePlayer youTube = (YouTubePlayer) field(fragment(player), "youTubePlayer");
        assertEquals(VideoRepository.getVideo(0, "eyebrows").id, field(youTube, "videoId"));
        assertShown(player, R.id.videoTitle, "eyebrows", 0);
        assertEquals(View.VISIBLE, player.findViewById(R.id.up_next_tv).getVisibility());
        // Playback starts as soon as the screen opens.
        assertTrue(youTube.isPlaying());
        assertIcon(player, R.id.play_pause_button, R.drawable.ic_pause);

        click(player, R.id.play_pause_button);
        assertFalse(youTube.isPlaying());
        assertIcon(player, R.id.play_pause_button, R.drawable.ic_play);
        TextView remaining = player.findViewById(R.id.time_text_view);
        SeekBar seekBar = player.findViewById(R.id.seekBar);
        seekBar.setProgress(50);
        // setProgress from code reports fromUser as false, so the listener is called directly with
        // true to act as a drag.
        shadowOf(seekBar).getOnSeekBarChangeListener().onProgressChanged(seekBar, 50, true); // the user's drag
        // 50% giving 30,000 ms means the video is 60 seconds long.
        assertEquals(30_000, youTube.getCurrentTimeMillis());
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        // The text shows the time remaining: 60 − 30 = 30 seconds, "00:30".
        assertEquals("00:30", remaining.getText().toString());
        assertEquals(50, seekBar.getProgress());

        click(player, R.id.play_pause_button);
        assertTrue(youTube.isPlaying());
        assertIcon(player, R.id.play_pause_button, R.drawable.ic_pause);
        // 15 more seconds of play reach 45 of 60 seconds: 15 seconds remain and the bar is at 75%.
        ShadowLooper.idleMainLooper(15, TimeUnit.SECONDS);
        assertEquals("00:15", remaining.getText().toString());
        assertEquals(75, seekBar.getProgress(), 1); // updated every 100 ms

        // Another 15 seconds reach the end, and the player should move on to position 1 by itself.
        ShadowLooper.idleMainLooper(15, TimeUnit.SECONDS); // the end
        assertEquals(VideoRepository.getVideo(1, "eyebrows").id, field(youTube, "videoId"));
        assertShown(player, R.id.videoTitle, "eyebrows", 1);
        // Moving to position 2 hides the up-next label, so eyebrows holds three videos.
        click(player, R.id.next_button);
        assertEquals(View.GONE, player.findViewById(R.id.up_next_tv).getVisibility()); // the last one
    }

    @Test
    public void webPlayerLoadsTheWatchPageInjectsTheBridgeAndFollowsThePage() {
        // Liked in both the store and the repository, which makes the liked list W1, W2, N.
        for (String id : new String[] {W1, W2, N}) {
            VideoLikeStore.addLikedVideo(id);
            VideoRepository.setLiked(id, true);
        }
        VideoPlayerActivity player = start("liked_videos", 0);
        ShadowWebView page = page(player);
        // The first load is the plain watch page for position 0.
        assertEquals("https://www.youtube.com/watch?v=" + W1, page.getLastLoadedUrl());
        // Finishing the page should make the fragment inject a javascript: URL that forwards
        // player state changes to Android.onStateChange.
        WebYTPlayerFragment bridge = pageFinished(player);
        assertTrue(page.getLastLoadedUrl().startsWith("javascript:") && page.getLastLoadedUrl().contains("Android.onStateChange(e)"));
        assertEquals(View.VISIBLE, player.findViewById(R.id.youtube_player_view).getVisibility());

        // 1 and 2 are the YouTube iframe API's playing and paused states. The looper is idled
        // after each report so the icon update posted to it runs.
        bridge.onStateChange(1);
        ShadowLooper.idleMainLooper();
        assertIcon(player, R.id.btnPlayPause, R.drawable.pause);
        // While playing, the button sends pauseVideo() to the page; while paused it sends
        // playVideo().
        click(player, R.id.btnPlayPause);
        assertTrue(page.getLastLoadedUrl().contains("player.pauseVideo()"));
        bridge.onStateChange(2);
        ShadowLooper.idleMainLooper();
        assertIcon(player, R.id.btnPlayPause, R.drawable.play);
        click(player, R.id.btnPlayPause);
        assertTrue(page.getLastLoadedUrl().contains("player.playVideo()"));

        // The page reports time as a string of seconds, and the fragment must keep it across
        // recreation.
        bridge.setCurrentTime("42.5");
        // The new activity reloads the watch page. Once that page finishes, it seeks back to 42.5.
        player = controller.recreate().get();
        ShadowLooper.idleMainLooper();
        page = page(player);
        assertEquals("https://www.youtube.com/watch?v=" + W1, page.getLastLoadedUrl());
        // Recreation registers a new fragment as Android, so the bridge is fetched again.
        bridge = pageFinished(player);
        assertTrue(page.getLastLoadedUrl().contains("player.seekTo(42.5)"));

        bridge.onStateChange(0); // ended: the next one loads through the page's player
        ShadowLooper.idleMainLooper();
        // The first argument prints the actual URL when the check fails.
        assertTrue(page.getLastLoadedUrl(), page.getLastLoadedUrl().contains("player.loadVideoById('" + W2 + "')"));
        assertShown(player, R.id.video_title, "liked_videos", 1);

        ((RecyclerView) player.findViewById(R.id.up_next_videos_listing_view))
                .findViewHolderForAdapterPosition(0).itemView.performClick(); // N
        ShadowLooper.idleMainLooper();
        // N needs the native player, so the fragment is swapped.
        assertTrue(fragment(player) instanceof NativeYTPlayerFragment);
        assertShown(player, R.id.videoTitle, "liked_videos", 2);
    }

    @Test
    public void webPageReportsAfterTheScreenIsGoneChangeNothing() {
        // Lips position 2 is W1, so this opens the web player.
        VideoPlayerActivity player = start("lips", 2);
        WebYTPlayerFragment bridge = pageFinished(player);
        // The screen is torn down before the page sends its late reports.
        controller.pause().stop().destroy();
        bridge.onStateChange(2);
        bridge.onStateChange(0);
        ShadowLooper.idleMainLooper(); // and nothing was left to run on the gone screen
    }

    @Test
    public void likeInEitherPlayerIsStoredPostedLoggedAndFollowsTheVideo() {
        VideoPlayerActivity player = start("eyebrows", 0);
        String id = VideoRepository.getVideo(0, "eyebrows").id;
        LikeButton like = player.findViewById(R.id.like_button);
        // Likes the first eyebrows video. Moving next and back shows that the button follows the
        // video shown.
        toggleLike(player, id, true);
        click(player, R.id.next_button);
        assertFalse(like.isLiked());
        click(player, R.id.previous_button);
        assertTrue(like.isLiked());
        toggleLike(player, id, false);

        // N is liked first, so after liking W1 the liked list holds N then W1.
        VideoLikeStore.addLikedVideo(N);
        VideoRepository.setLiked(N, true);
        player = start("lips", 2); // web player
        toggleLike(player, W1, true); // liked list: N, W1
        // Position 1 of the liked list is W1. Unliking it leaves nothing at that position.
        player = start("liked_videos", 1);
        toggleLike(player, W1, false);
        assertTrue("no liked video left at its position: the screen closes", player.isFinishing());
    }

    @Test
    public void shareInEitherPlayerSendsAShortDynamicLinkToTheVideo() {
        // Eyebrows position 1 plays in the native player and lips position 2 in the web player, so
        // both share paths are covered.
        assertShares(start("eyebrows", 1), "eyebrows", VideoRepository.getVideo(1, "eyebrows").id);
        assertShares(start("lips", 2), "lips", W1);
    }

    private void toggleLike(Activity player, String videoId, boolean liked) {
        LikeButton like = player.findViewById(R.id.like_button);
        like.performClick();
        // Advances 900 ms of looper time so delayed work from the click runs before the checks.
        ShadowLooper.idleMainLooper(900, TimeUnit.MILLISECONDS);
        assertEquals(liked, like.isLiked());
        assertEquals(liked, VideoLikeStore.isLiked(videoId));
        EventBuilder last = events.get(events.size() - 1);
        assertEquals(liked ? "videoLike" : "videoUnlike", last.name);
        assertEquals(videoId, last.video.id);
        // The prefixes here carry their own trailing space, because this file's assertLogged adds
        // none.
        assertLogged(liked ? "logEvent video_like " : "logEvent video_unlike ", "video_id=" + videoId);
    }

    private static void assertShares(Activity player, String categoryId, String videoId) {
        player.findViewById(R.id.share_button).performClick();
        // The progress view is shown while the short link is built and hidden once the looper has
        // run.
        assertEquals(View.VISIBLE, player.findViewById(R.id.progress_dialog).getVisibility());
        ShadowLooper.idleMainLooper();
        assertEquals(View.GONE, player.findViewById(R.id.progress_dialog).getVisibility());
        Intent send = shadowOf(player).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, send.getAction());
        String text = send.getStringExtra(Intent.EXTRA_TEXT);
        String prefix = "Hey! Check this out: https://links.videoapp.example/";
        // The text must be the fixed prefix followed by exactly four characters of short code.
        assertTrue(text, text.startsWith(prefix) && text.length() == prefix.length() + 4);
        Uri shortLink = Uri.parse(text.substring(text.indexOf("https://")));
        Task<PendingDynamicLinkData> opened = FirebaseDynamicLinks.getInstance()
                .getDynamicLink(new Intent(Intent.ACTION_VIEW, shortLink));
        ShadowLooper.idleMainLooper();
        // Resolving the short link must give the long link built from the category and video id.
        assertEquals("https://videoapp.example/" + categoryId + "/" + videoId, opened.getResult().getLink().toString());
        assertLogged("logEvent video_shared ", "video_id=" + videoId);
    }

    private VideoPlayerActivity start(String categoryId, int position) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), VideoPlayerActivity.class)
                .putExtra("CATEGORY_ID", categoryId).putExtra("VIDEO_POSITION", position);
        controller = Robolectric.buildActivity(VideoPlayerActivity.class, intent).setup();
        // Idles so work posted while the screen started, such as loading the first video, runs
        // before the test looks.
        ShadowLooper.idleMainLooper();
        return controller.get();
    }

    private static Fragment fragment(Activity player) {
        // Player fragments live in the platform FragmentManager, not the support one.
        return player.getFragmentManager().findFragmentById(R.id.player_fragment_container);
    }

    private static ShadowWebView page(Activity player) {
        return shadowOf((WebView) player.findViewById(R.id.youtube_player_view));
    }

    /** The page finished loading; returns what the page sees as Android. */
    private static WebYTPlayerFragment pageFinished(Activity player) {
        WebView web = player.findViewById(R.id.youtube_player_view);
        // Calls the client's onPageFinished by hand with the last loaded URL, standing for the
        // page finishing.
        shadowOf(web).getWebViewClient().onPageFinished(web, shadowOf(web).getLastLoadedUrl());
        // The object registered under the name Android is the fragment itself, so the test can
        // report page events through it.
        return (WebYTPlayerFragment) shadowOf(web).getJavascriptInterface("Android");
    }

    private static void click(Activity activity, int viewId) {
        activity.findViewById(viewId).performClick();
        ShadowLooper.idleMainLooper();
    }

    private static void assertShown(Activity player, int titleId, String categoryId, int position) {
        assertEquals(VideoRepository.getVideo(position, categoryId).title,
                ((TextView) player.findViewById(titleId)).getText().toString());
    }

    private static void assertIcon(Activity player, int buttonId, int drawableId) {
        // Compares the resource id the button's current drawable was created from.
        assertEquals(drawableId, shadowOf(((ImageView) player.findViewById(buttonId)).getDrawable()).getCreatedFromResId());
    }

    private static void assertLogged(String event, String param) {
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("FirebaseAnalytics")) {
            if (item.msg.startsWith(event) && item.msg.contains(param)) {
                return;
            }
        }
        fail(event + "with " + param + " not logged");
    }

    private static Object field(Object owner, String name) throws Exception {
        // getDeclaredField searches only the runtime class, so the field must be declared on the
        // object's own class.
        Field field = owner.getClass().getDeclaredField(name);
        field.setAccessible(true);
        return field.get(owner);
    }
}
