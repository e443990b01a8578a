/*
 * Lists one category's videos, narrowed to the titles that contain a search text, ignoring case.
 * The constructor and currentList() both call filtered() with the remembered filterText, so
 * rebuilding the list keeps the active search. getFilter() builds the matching list in
 * performFiltering, and only publishResults replaces shownList, stores the text and redraws.
 */
package unnamed;

import android.widget.Filter;
import android.widget.Filterable;

import com.lanririx.makeup.videolisting.adapter.ListItemViewHolder;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * The videos of one category, filtered by title through {@link #getFilter()}. Refreshes on like,
 * unlike and unlock events while attached, keeping the filter.
 */
public class AllVideosAdapter extends VideoRowsAdapter implements Filterable {
    /**
     * Null until a filter result is published; null or blank text shows every video.
     */
    private String filterText;

    public AllVideosAdapter(String categoryId, ListItemViewHolder.ItemActionListener listener) {
        super(categoryId, listener);
        this.shownList = currentList();
    }

    @Override
    List<Video> currentList() {
        return filtered(filterText);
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
                // Stored only on publish, so currentList() reapplies the text whose result is on
                // screen.
                filterText = constraint == null ? null : constraint.toString();
                shownList = (List<Video>) results.values;
                notifyDataSetChanged();
            }
        };
    }

    /**
     * The category's videos whose title contains the text, ignoring case; all of them for no text.
     */
    private List<Video> filtered(String text) {
        // Copies the repository list so the adapter does not hold the repository's own list
        // object.
        ArrayList<Video> videos = new ArrayList<>(VideoRepository.getVideoList(categoryId));
        // Example: "  Eye " becomes "eye" and matches "Smokey Eye Look"; whitespace alone gives an
        // empty query and all videos.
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
