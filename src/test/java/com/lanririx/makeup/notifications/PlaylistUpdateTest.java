/*
 * Tests the playlist update, which the category screen starts on open and PlaylistUpdateWorker
 * runs through WorkManager. The update reads a remote version from database.json in a temporary
 * folder and should download storage/makeup/{version}.json into the app's files directory only
 * when that version is higher than the stored PLAYLIST_VERSION. Each test points a system property
 * at the folder before it runs and clears it afterwards. serve rewrites the folder between steps.
 * Results are checked through VideoRepository's version, whether the file was downloaded, and the
 * rows a later start shows.
 */
package com.lanririx.makeup.notifications;

import android.app.Activity;
import android.os.Looper;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkInfo;
import androidx.work.WorkManager;

import com.lanririx.makeup.R;
import com.lanririx.makeup.categorylisting.CategoryListingActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import unnamed.AppPreferences;
import unnamed.VideoRepository;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class PlaylistUpdateTest {
    /**
     * One category "newlooks" holding one unlocked video titled "Fresh look". Every served version
     * file gets this same body, so the tests tell versions apart only by file name.
     */
    private static final String PLAYLIST = "{\"categories\":[{\"id\":\"newlooks\",\"title\":\"New looks\","
            + "\"thumbnail\":\"@drawable/category_lips\",\"videos\":[{\"id\":\"newVideo001\",\"title\":\"Fresh look\","
            + "\"thumbnail\":\"https://img.youtube.com/vi/newVideo001/hqdefault.jpg\",\"locked\":false,\"webPlayer\":false}]}]}";

    /**
     * JUnit creates a new folder for each test and deletes it afterwards, so nothing served by one
     * test is seen by the next.
     */
    @Rule
    public TemporaryFolder server = new TemporaryFolder();

    @Before
    public void useServer() {
        // Set before any screen or worker is built, because the tests expect the version read and
        // the download to come from this folder.
        System.setProperty("firebase.server.dir", server.getRoot().getPath());
    }

    @After
    public void dropServer() {
        // Cleared so the property does not outlive the folder that JUnit deletes after the test.
        System.clearProperty("firebase.server.dir");
    }

    /** The server's database.json (none when null) and its storage/makeup/{fileVersion}.json. */
    private void serve(String database, int fileVersion) throws Exception {
        File file = new File(server.getRoot(), "database.json");
        // A null database deletes any earlier database.json, so the version read finds no file;
        // that is the "missing" case.
        if (database != null) Files.write(file.toPath(), database.getBytes(StandardCharsets.UTF_8));
        else file.delete();
        // The stored file is named by fileVersion, independently of the version written to
        // database.json. A test can therefore announce version 7 while only 2.json exists.
        File stored = new File(server.getRoot(), "storage/makeup/" + fileVersion + ".json");
        // Creates storage/makeup on the first call. Later calls return false because it exists,
        // and that result is ignored.
        stored.getParentFile().mkdirs();
        Files.write(stored.toPath(), PLAYLIST.getBytes(StandardCharsets.UTF_8));
    }

    private static String version(int n) {
        // version(3) gives {"makeup":{"playlistV2":{"version":3}}}.
        return "{\"makeup\":{\"playlistV2\":{\"version\":" + n + "}}}";
    }

    private Activity startCategoryScreen() {
        // setup() drives the activity through create, start and resume before the looper is idled.
        Activity activity = Robolectric.buildActivity(CategoryListingActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle(); // version read, then the download
        return activity;
    }

    /** Enqueues the worker (it runs on WorkManager's thread) and idles the main looper until it ends. */
    private WorkInfo.State runWorker() throws Exception {
        WorkManager workManager = WorkManager.getInstance(RuntimeEnvironment.getApplication());
        OneTimeWorkRequest request = OneTimeWorkRequest.from(PlaylistUpdateWorker.class);
        // The future only waits until the request is enqueued, not until the work has run.
        workManager.enqueue(request).getResult().get();
        WorkInfo.State state = null;
        // Polls every 10 ms for up to 20 seconds. Idling the main looper on each pass lets work
        // posted back to it run. If time runs out, the last unfinished state is returned and the
        // caller's assertEquals fails.
        for (long end = System.currentTimeMillis() + 20000; System.currentTimeMillis() < end; Thread.sleep(10)) {
            shadowOf(Looper.getMainLooper()).idle();
            state = workManager.getWorkInfoById(request.getId()).get().getState();
            if (state.isFinished()) break;
        }
        return state;
    }

    private static boolean downloaded(int version) {
        // A downloaded version lands as {version}.json directly in the app's files directory.
        return new File(RuntimeEnvironment.getApplication().getFilesDir(), version + ".json").exists();
    }

    private static void storeVersion(long version) {
        // commit() writes synchronously, so the version is stored before the screen or worker
        // reads it.
        AppPreferences.getEditor().putLong("PLAYLIST_VERSION", version).commit();
    }

    @Test
    public void categoryScreenStartDownloadsANewerPlaylistAndTheNextStartShowsIt() throws Exception {
        // No version is stored yet, so 3 is expected to count as newer.
        serve(version(3), 3);
        startCategoryScreen();
        assertEquals(3, VideoRepository.getPlaylistVersion());
        assertTrue(downloaded(3));

        // A second start should read the downloaded file. With one video, child 0 is its only row.
        RecyclerView rows = startCategoryScreen().findViewById(R.id.video_listing);
        assertEquals(1, rows.getAdapter().getItemCount());
        assertEquals("Fresh look", ((TextView) rows.getChildAt(0).findViewById(R.id.video_title)).getText().toString());
    }

    @Test
    public void workerDownloadsANewerPlaylist() throws Exception {
        serve(version(5), 5);
        // 4 is below the served 5, so the worker should download.
        storeVersion(4);

        assertEquals(WorkInfo.State.SUCCEEDED, runWorker());
        assertEquals(5, VideoRepository.getPlaylistVersion());
        assertTrue(downloaded(5));
        // Reloads so getCategory reads the downloaded file rather than the playlist already in
        // memory.
        VideoRepository.reload();
        assertEquals("New looks", VideoRepository.getCategory("newlooks").title);
    }

    @Test
    public void equalOrMissingRemoteVersionChangesNothing() throws Exception {
        serve(version(3), 3);
        // Equal to the remote version, so neither the screen nor the worker may download 3.json.
        storeVersion(3);
        startCategoryScreen();
        assertEquals(WorkInfo.State.SUCCEEDED, runWorker());
        assertFalse(downloaded(3));
        assertEquals(3, VideoRepository.getPlaylistVersion());

        // Back to 0. The remote side then first has a playlistV2 without a version and then no
        // database.json at all, and both must leave 0 stored and 1.json absent.
        storeVersion(0);
        for (String database : new String[] {"{\"makeup\":{\"playlistV2\":{}}}", null}) {
            serve(database, 1);
            startCategoryScreen();
            assertEquals(WorkInfo.State.SUCCEEDED, runWorker());
            assertFalse(downloaded(1));
            assertEquals(0, VideoRepository.getPlaylistVersion());
        }
    }

    @Test
    public void failedReadOrDownloadChangesNothing() throws Exception {
        // Unparseable JSON makes the worker report FAILED rather than SUCCEEDED.
        serve("{not json", 2); // the read fails
        startCategoryScreen();
        assertEquals(WorkInfo.State.FAILED, runWorker());
        assertFalse(downloaded(2));
        assertEquals(0, VideoRepository.getPlaylistVersion());

        serve(version(7), 2); // storage has no 7.json: the download fails
        startCategoryScreen();
        assertEquals(WorkInfo.State.FAILED, runWorker());
        assertFalse(downloaded(7));
        // The stored version is expected to stay 0 after a failed download, so a version must not
        // be recorded before its file has arrived.
        assertEquals(0, VideoRepository.getPlaylistVersion());
    }
}
