/*
 * Lazily builds an in-memory playlist from JSON and serves it through static synchronized methods.
 * The first read calls load(), which tries the stored file for the saved version, falls back to
 * the bundled resource and then derives the all-videos category. parse() shares one Video object
 * per id across categories, seeded with the like and unlock state from VideoLikeStore. setLiked
 * and setUnlocked change those shared objects in memory only.
 */
package unnamed;

import android.content.Context;
import android.util.Log;

import com.lanririx.makeup.MainApplication;
import com.lanririx.makeup.R;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The categories and videos of the playlist: the downloaded files/&lt;PLAYLIST_VERSION&gt;.json when it
 * exists and parses, else the playlist shipped in res/raw. Likes and unlocks come from
 * VideoLikeStore. Besides the real categories it answers two virtual ids: "liked_videos" and the
 * all-videos id returned by {@link #getAllVideosId()}.
 */
public final class VideoRepository {
    private static final String TAG = "VideoRepository";
    private static final String LIKED_VIDEOS_ID = "liked_videos";
    private static final String ALL_VIDEOS_ID = "all_videos";

    /**
     * Null means nothing has been loaded yet; ensureLoaded() tests exactly this.
     */
    private static ArrayList<CategoryItem> categories;
    /**
     * One Video per id, in order of first appearance in the file; it backs the all-videos list and
     * the liked list.
     */
    private static Map<String, Video> videosById;
    private static CategoryItem allVideosCategory;

    private VideoRepository() {
    }

    /**
     * Loads the playlist again, e.g. after an update stored a new version.
     */
    public static synchronized void reload() {
        // Replaces every category and Video object, so instances that callers kept from before no
        // longer change on setLiked or setUnlocked.
        load();
    }

    public static long getPlaylistVersion() {
        // Defaults to 0 when no version was saved, so load() then looks for files/0.json.
        return AppPreferences.getPreferences().getLong("PLAYLIST_VERSION", 0);
    }

    /**
     * The real categories, in file order.
     */
    public static synchronized ArrayList<CategoryItem> getCategories() {
        ensureLoaded();
        // The list is copied, but the CategoryItem objects are shared with the repository.
        return new ArrayList<>(categories);
    }

    /**
     * The category of that id (real or virtual), or null when unknown.
     */
    public static synchronized CategoryItem getCategory(String id) {
        if (id == null) {
            return null;
        }
        ensureLoaded();
        if (id.equals(LIKED_VIDEOS_ID)) {
            // Built anew on every call so it follows the current like store; it is never the same
            // object twice.
            CategoryItem liked = new CategoryItem();
            liked.id = LIKED_VIDEOS_ID;
            liked.title = "Liked videos";
            liked.thumbnailUri = "";
            liked.playlist = likedVideos();
            return liked;
        }
        if (id.equals(ALL_VIDEOS_ID)) {
            return allVideosCategory;
        }
        for (CategoryItem category : categories) {
            if (id.equals(category.id)) {
                return category;
            }
        }
        return null;
    }

    /**
     * The videos of the category; an empty list when the id is unknown.
     */
    public static synchronized ArrayList<Video> getVideoList(String categoryId) {
        CategoryItem category = getCategory(categoryId);
        // A known category returns its own list, not a copy, so changes to it alter the
        // repository; an unknown id gets a new empty list.
        return category == null ? new ArrayList<Video>() : category.playlist;
    }

    /**
     * The video at that position of the category, or null past its end.
     */
    public static synchronized Video getVideo(int position, String categoryId) {
        ArrayList<Video> videos = getVideoList(categoryId);
        if (position < 0 || position >= videos.size()) {
            return null;
        }
        return videos.get(position);
    }

    /**
     * The video of that id when the category holds it, else null.
     */
    public static synchronized Video getVideo(String videoId, String categoryId) {
        if (videoId == null) {
            return null;
        }
        // Searches only that category, so a video that exists in another category still yields
        // null.
        for (Video video : getVideoList(categoryId)) {
            if (videoId.equals(video.id)) {
                return video;
            }
        }
        return null;
    }

    public static synchronized void setLiked(String videoId, boolean liked) {
        ensureLoaded();
        // Changes the shared instance, so every category holding the video sees the new state;
        // nothing is written to VideoLikeStore here.
        Video video = videoId == null ? null : videosById.get(videoId);
        if (video != null) {
            video.isLiked = liked;
        }
    }

    /**
     * Marks the video unlocked; VideoLikeStore.addUnlockedVideo keeps it so.
     */
    public static synchronized void setUnlocked(String videoId) {
        ensureLoaded();
        Video video = videoId == null ? null : videosById.get(videoId);
        if (video != null) {
            video.isLocked = false;
        }
    }

    /**
     * The id of the all-videos tab's category.
     */
    public static String getAllVideosId() {
        return ALL_VIDEOS_ID;
    }

    private static void ensureLoaded() {
        if (categories == null) {
            load();
        }
    }

    private static ArrayList<Video> likedVideos() {
        ArrayList<Video> liked = new ArrayList<>();
        for (String id : VideoLikeStore.getLikedVideoIds()) {
            Video video = videosById.get(id);
            // Keeps like order and drops ids that have no video in the loaded playlist, such as
            // videos missing from a newer file.
            if (video != null && !liked.contains(video)) {
                liked.add(video);
            }
        }
        return liked;
    }

    private static void load() {
        Context context = MainApplication.getInstance();
        categories = new ArrayList<>();
        videosById = new LinkedHashMap<>();

        // With a saved version of 42, the file is files/42.json in the app's private files
        // directory.
        File stored = new File(context.getFilesDir(), getPlaylistVersion() + ".json");
        boolean parsed = false;
        if (stored.exists()) {
            try {
                // A read or parse failure leaves categories and videosById as the empty
                // collections set above, because parse() assigns them only at its end.
                parse(readAll(new FileInputStream(stored)));
                parsed = true;
            } catch (IOException | JSONException e) {
                Log.w(TAG, "Stored playlist " + stored.getName() + " unreadable; using the shipped one", e);
            }
        }
        if (!parsed) {
            try {
                parse(readAll(context.getResources().openRawResource(R.raw.playlist)));
            } catch (IOException | JSONException e) {
                Log.e(TAG, "Shipped playlist unreadable", e);
                categories = new ArrayList<>();
                videosById = new LinkedHashMap<>();
            }
        }

        allVideosCategory = new CategoryItem();
        allVideosCategory.id = ALL_VIDEOS_ID;
        allVideosCategory.title = "All videos";
        // The all-videos tile borrows the first category's thumbnail, or an empty one when there
        // are no categories.
        allVideosCategory.thumbnailUri = categories.isEmpty() ? "" : categories.get(0).thumbnailUri;
        // Every distinct video appears once, in order of first appearance across categories.
        allVideosCategory.playlist = new ArrayList<>(videosById.values());
    }

    /**
     * Fills categories and videosById only once the whole document has been read.
     */
    private static void parse(String json) throws JSONException {
        // The categories array, each category's id and videos, and each video's id are required; a
        // missing one throws JSONException and abandons the whole document.
        JSONArray categoryArray = new JSONObject(json).getJSONArray("categories");
        ArrayList<CategoryItem> newCategories = new ArrayList<>();
        Map<String, Video> newVideos = new LinkedHashMap<>();
        for (int i = 0; i < categoryArray.length(); i++) {
            JSONObject categoryJson = categoryArray.getJSONObject(i);
            CategoryItem category = new CategoryItem();
            category.id = categoryJson.getString("id");
            category.title = categoryJson.optString("title", "");
            category.thumbnailUri = categoryJson.optString("thumbnail", "");
            // isNull is true for an absent tag as well as for an explicit null; an empty string is
            // also turned into null.
            String tag = categoryJson.isNull("tag") ? null : categoryJson.getString("tag");
            category.tag = tag == null || tag.isEmpty() ? null : tag;

            JSONArray videoArray = categoryJson.getJSONArray("videos");
            for (int j = 0; j < videoArray.length(); j++) {
                JSONObject videoJson = videoArray.getJSONObject(j);
                String id = videoJson.getString("id");
                // A video listed in several categories shares one instance, whose fields come from
                // its first occurrence.
                Video video = newVideos.get(id);
                if (video == null) {
                    video = new Video();
                    video.id = id;
                    video.title = videoJson.optString("title", "");
                    video.thumbnailUrl = videoJson.optString("thumbnail", "");
                    video.useWebPlayer = videoJson.optBoolean("webPlayer", false);
                    video.isLiked = VideoLikeStore.isLiked(id);
                    // Locked only when the file flags the video and the user has not unlocked it
                    // before.
                    video.isLocked = videoJson.optBoolean("locked", false) && !VideoLikeStore.isUnlocked(id);
                    newVideos.put(id, video);
                }
                // A repeat of the same id inside one category is added only once.
                if (!category.playlist.contains(video)) {
                    category.playlist.add(video);
                }
            }
            newCategories.add(category);
        }
        categories = newCategories;
        videosById = newVideos;
    }

    private static String readAll(InputStream in) throws IOException {
        // try-with-resources closes the stream even when reading fails.
        try (InputStream input = in) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            int count;
            while ((count = input.read(buffer)) != -1) {
                out.write(buffer, 0, count);
            }
            // Decoding only after the whole stream is read keeps intact any multibyte UTF-8
            // character that straddles two reads.
            return new String(out.toByteArray(), StandardCharsets.UTF_8);
        }
    }
}
