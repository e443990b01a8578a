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
 * The videos of the category that follow the playing one. Refreshes on like, unlike and unlock
 * events while attached.
 */
public class UpNextAdapter extends RecyclerView.Adapter<ListItemViewHolder> {
    private final String categoryId;
    private final ListItemViewHolder.ItemActionListener listener;
    private int currentPosition = -1;
    private ArrayList<Video> upNext;

    public UpNextAdapter(String categoryId, ListItemViewHolder.ItemActionListener listener) {
        this.categoryId = categoryId;
        this.listener = listener;
        this.upNext = videosAfterCurrent();
    }

    /**
     * Sets the position of the playing video in the category.
     */
    public void setCurrentPosition(int position) {
        currentPosition = position;
        refresh();
    }

    @Override
    public ListItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_video, parent, false);
        return new ListItemViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ListItemViewHolder holder, int position) {
        holder.setListener(listener);
        holder.bind(position, categoryId, upNext);
    }

    @Override
    public int getItemCount() {
        return upNext.size();
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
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
        upNext = videosAfterCurrent();
        notifyDataSetChanged();
    }

    private ArrayList<Video> videosAfterCurrent() {
        ArrayList<Video> videos = VideoRepository.getVideoList(categoryId);
        int from = Math.max(0, Math.min(currentPosition + 1, videos.size()));
        return new ArrayList<>(videos.subList(from, videos.size()));
    }
}
