package unnamed;

import com.lanririx.makeup.videolisting.adapter.ListItemViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * The videos of the category that follow the playing one. Refreshes on like, unlike and unlock
 * events while attached.
 */
public class UpNextAdapter extends VideoRowsAdapter {
    private int currentPosition = -1;

    public UpNextAdapter(String categoryId, ListItemViewHolder.ItemActionListener listener) {
        super(categoryId, listener);
        this.shownList = currentList();
    }

    /**
     * Sets the position of the playing video in the category.
     */
    public void setCurrentPosition(int position) {
        currentPosition = position;
        refresh();
    }

    /**
     * The videos after the current one.
     */
    @Override
    List<Video> currentList() {
        ArrayList<Video> videos = VideoRepository.getVideoList(categoryId);
        int from = Math.max(0, Math.min(currentPosition + 1, videos.size()));
        return new ArrayList<>(videos.subList(from, videos.size()));
    }
}
