package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;

import androidx.recyclerview.widget.RecyclerView;

import com.lanririx.makeup.R;
import com.lanririx.makeup.videolisting.adapter.ListItemViewHolder;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * The videos of one category, filtered by title through {@link #getFilter()}. Refreshes on like,
 * unlike and unlock events while attached.
 */
public class AllVideosAdapter extends RecyclerView.Adapter<ListItemViewHolder> implements Filterable {
    private final String categoryId;
    private final ListItemViewHolder.ItemActionListener listener;
    private List<Video> shownList;
    private String filterText;

    public AllVideosAdapter(String categoryId, ListItemViewHolder.ItemActionListener listener) {
        this.categoryId = categoryId;
        this.listener = listener;
        this.shownList = filtered(null);
    }

    @Override
    public ListItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_video, parent, false);
        return new ListItemViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ListItemViewHolder holder, int position) {
        holder.setListener(listener);
        holder.bind(position, categoryId, shownList);
    }

    @Override
    public int getItemCount() {
        return shownList.size();
    }

    @Override
    public Filter getFilter() {
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence constraint) {
                List<Video> videos = filtered(constraint == null ? null : constraint.toString());
                FilterResults results = new FilterResults();
                results.values = videos;
                results.count = videos.size();
                return results;
            }

            @Override
            @SuppressWarnings("unchecked")
            protected void publishResults(CharSequence constraint, FilterResults results) {
                filterText = constraint == null ? null : constraint.toString();
                shownList = (List<Video>) results.values;
                notifyDataSetChanged();
            }
        };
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
            shownList = filtered(filterText);
            notifyDataSetChanged();
        }
    }

    /**
     * The category's videos whose title contains the text, ignoring case; all of them for no text.
     */
    private List<Video> filtered(String text) {
        ArrayList<Video> videos = new ArrayList<>(VideoRepository.getVideoList(categoryId));
        String query = text == null ? "" : text.trim().toLowerCase(Locale.getDefault());
        if (query.isEmpty()) {
            return videos;
        }
        ArrayList<Video> matches = new ArrayList<>();
        for (Video video : videos) {
            if (video.title != null && video.title.toLowerCase(Locale.getDefault()).contains(query)) {
                matches.add(video);
            }
        }
        return matches;
    }
}
