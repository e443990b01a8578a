package unnamed;

import java.util.ArrayList;

/**
 * A category of the playlist: its id, title, thumbnail ("@drawable/..." or an https URL), optional
 * tag badge and its videos.
 */
public class CategoryItem {
    public String id;
    public String title;
    public String thumbnailUri;
    public String tag;
    public ArrayList<Video> playlist = new ArrayList<>();
}
