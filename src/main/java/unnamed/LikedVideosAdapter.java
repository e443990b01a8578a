/*
 * Shows the repository's liked-videos list, oldest like first, and after each refresh tells an
 * optional EmptyStateListener whether any rows exist.
 */
package unnamed;

import androidx.recyclerview.widget.RecyclerView;

import com.lanririx.makeup.videolisting.adapter.ListItemViewHolder;

import java.util.List;

/**
 * The liked videos. Tells its EmptyStateListener whether the list is empty when attached and on
 * each like, unlike or unlock event.
 */
public class LikedVideosAdapter extends VideoRowsAdapter {
    private static final String CATEGORY_ID = "liked_videos";

    private final EmptyStateListener emptyStateListener;

    public interface EmptyStateListener {
        void showEmptyState();

        void hideEmptyState();
    }

    public LikedVideosAdapter(EmptyStateListener emptyStateListener, ListItemViewHolder.ItemActionListener listener) {
        super(CATEGORY_ID, listener);
        this.emptyStateListener = emptyStateListener;
        this.shownList = currentList();
    }

    @Override
    List<Video> currentList() {
        // The repository builds this list anew on each call from the stored liked ids, so it
        // reflects likes made since the last refresh.
        return VideoRepository.getVideoList(CATEGORY_ID);
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        // Refreshing on attach lets the empty state show before any like event arrives.
        refresh();
    }

    @Override
    void refresh() {
        super.refresh();
        // The check follows the base refresh, so it sees the list that refresh left in shownList;
        // a null listener skips it.
        if (emptyStateListener != null) {
            if (shownList.isEmpty()) {
                emptyStateListener.showEmptyState();
            } else {
                emptyStateListener.hideEmptyState();
            }
        }
    }
}
