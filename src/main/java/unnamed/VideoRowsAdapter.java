/*
 * Backs a RecyclerView of video rows with a list that each subclass supplies through
 * currentList(). refresh() copies that list into shownList, and each bind hands shownList and
 * categoryId to a ListItemViewHolder. The adapter stays registered on the default EventBus only
 * while attached, and the events videoLike, videoUnlike and videoUnlocked make it read its list
 * again and redraw every row.
 */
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

import java.util.List;

/**
 * Video rows (ListItemViewHolder) of one list, shared by the video list adapters. While attached it
 * reads its list again on each like, unlike or unlock event.
 */
public abstract class VideoRowsAdapter extends RecyclerView.Adapter<ListItemViewHolder> {
    final String categoryId;
    private final ListItemViewHolder.ItemActionListener listener;
    /**
     * Null until refresh() first runs, and getItemCount() reads its size, so refresh() must run
     * before the RecyclerView asks for the count.
     */
    List<Video> shownList;

    VideoRowsAdapter(String categoryId, ListItemViewHolder.ItemActionListener listener) {
        this.categoryId = categoryId;
        this.listener = listener;
    }

    /**
     * The videos the rows show now.
     */
    abstract List<Video> currentList();

    /**
     * notifyDataSetChanged rebinds all rows, so a list that grew or shrank needs no per-item
     * bookkeeping.
     */
    void refresh() {
        shownList = currentList();
        notifyDataSetChanged();
    }

    @Override
    public ListItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_video, parent, false);
        return new ListItemViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ListItemViewHolder holder, int position) {
        holder.setListener(listener);
        // The holder receives the whole list with its position and picks its own item from it.
        holder.bind(position, categoryId, shownList);
    }

    @Override
    public int getItemCount() {
        return shownList.size();
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        // The adapter can be attached again or to a second RecyclerView, and EventBus throws when
        // the same subscriber registers twice.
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

    /**
     * MAIN delivery keeps refresh(), which touches the adapter, on the UI thread even when the
     * event is posted from another thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventBuilder event) {
        if ("videoLike".equals(event.name) || "videoUnlike".equals(event.name)
                || "videoUnlocked".equals(event.name)) {
            refresh();
        }
    }
}
