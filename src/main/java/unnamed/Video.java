package unnamed;

/**
 * One tutorial video of the playlist. VideoRepository keeps a single instance per id.
 */
public class Video {
    public String id;
    public String title;
    public String thumbnailUrl;
    public boolean isLocked;
    public boolean isLiked;
    public boolean useWebPlayer;
}
