/*
 * Inflates item_category cells for a fixed list of CategoryItem and, on bind, hands each holder
 * the shared click listener and its item.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.lanririx.makeup.R;
import com.lanririx.makeup.categorylisting.adapter.CategoryItemViewHolder;

import java.util.ArrayList;

/**
 * The category grid's cells.
 */
public class CategoryAdapter extends RecyclerView.Adapter<CategoryItemViewHolder> {
    private final ArrayList<CategoryItem> items;
    private final CategoryItemViewHolder.OnItemClickListener listener;

    public CategoryAdapter(ArrayList<CategoryItem> items, CategoryItemViewHolder.OnItemClickListener listener) {
        this.items = items;
        this.listener = listener;
    }

    @Override
    public CategoryItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the view itself; the parent still
        // supplies the layout params.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_category, parent, false);
        return new CategoryItemViewHolder(view);
    }

    @Override
    public void onBindViewHolder(CategoryItemViewHolder holder, int position) {
        // Set on every bind because holders are reused for other positions.
        holder.setListener(listener);
        holder.bindItem(position, items.get(position));
    }

    @Override
    public int getItemCount() {
        // A null list shows an empty grid rather than failing.
        return items == null ? 0 : items.size();
    }
}
