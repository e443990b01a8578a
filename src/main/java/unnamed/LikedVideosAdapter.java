package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.lanririx.makeup.R;
import com.lanririx.makeup.videolisting.adapter.ListItemViewHolder;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.ArrayList;

/**
 * The liked videos. Tells its EmptyStateListener whether the list is empty when attached and on
 * each like, unlike or unlock event.
 */
public class LikedVideosAdapter extends RecyclerView.Adapter<ListItemViewHolder> {
    private static final String CATEGORY_ID = "liked_videos";

    private final EmptyStateListener emptyStateListener;
    private final ListItemViewHolder.ItemActionListener listener;
    private ArrayList<Video> videos;

    public interface EmptyStateListener {
        void showEmptyState();

        void hideEmptyState();
    }

    public LikedVideosAdapter(EmptyStateListener emptyStateListener, ListItemViewHolder.ItemActionListener listener) {
        this.emptyStateListener = emptyStateListener;
        this.listener = listener;
        this.videos = VideoRepository.getVideoList(CATEGORY_ID);
    }

    @Override
    public ListItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_video, parent, false);
        return new ListItemViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ListItemViewHolder holder, int position) {
        holder.setListener(listener);
        holder.bind(position, CATEGORY_ID, videos);
    }

    @Override
    public int getItemCount() {
        return videos.size();
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        refresh();
    }

    @Override
    public void onDetachedFromRecyclerView(RecyclerView recyclerView) {
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        super.onDetachedFromRecyclerView(recyclerView);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventBuilder event) {
        if ("videoLike".equals(event.name) || "videoUnlike".equals(event.name)
                || "videoUnlocked".equals(event.name)) {
            refresh();
        }
    }

    private void refresh() {
        videos = VideoRepository.getVideoList(CATEGORY_ID);
        notifyDataSetChanged();
        if (emptyStateListener != null) {
            if (videos.isEmpty()) {
                emptyStateListener.showEmptyState();
            } else {
                emptyStateListener.hideEmptyState();
            }
        }
    }
}
