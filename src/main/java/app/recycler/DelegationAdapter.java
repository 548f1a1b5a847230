package app.recycler;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * RecyclerView adapter whose rows are drawn by the renderers of a DelegationAdapterBuilder.
 *
 * @param <T> the model type of the rows.
 */
public class DelegationAdapter<T> extends RecyclerView.Adapter<RendererViewHolder<T>> {

    private final DelegationAdapterBuilder<T> rendererBuilder;
    private final List<T> items;

    public DelegationAdapter(DelegationAdapterBuilder<T> rendererBuilder) {
        this(rendererBuilder, new ArrayList<>());
    }

    public DelegationAdapter(DelegationAdapterBuilder<T> rendererBuilder, List<T> items) {
        this.rendererBuilder = rendererBuilder;
        this.items = items;
    }

    /**
     * The adapter's own list; changing it needs a notify call to show.
     */
    public List<T> getItems() {
        return items;
    }

    /**
     * Replaces the rows of the adapter's own list and shows them (its callers set the rows and nothing else).
     */
    public void setItems(List<T> newItems) {
        items.clear();
        items.addAll(newItems);
        notifyDataSetChanged();
    }

    public T getItem(int position) {
        return items.get(position);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        return rendererBuilder.getViewType(getItem(position));
    }

    @Override
    public RendererViewHolder<T> onCreateViewHolder(ViewGroup parent, int viewType) {
        Renderer<T> renderer = rendererBuilder.create(viewType, LayoutInflater.from(parent.getContext()), parent);
        return new RendererViewHolder<>(renderer);
    }

    @Override
    public void onBindViewHolder(RendererViewHolder<T> holder, int position) {
        T content = getItem(position);
        Renderer<T> renderer = holder.getRenderer();
        renderer.setData(content);
        bindItem(content, renderer, position);
        renderer.render();
    }

    /**
     * Called for each row after its renderer got the content and before it renders.
     */
    protected void bindItem(T content, Renderer<T> renderer, int position) {
    }

    public void add(T item) {
        items.add(item);
    }

    public void addAll(Collection<? extends T> newItems) {
        items.addAll(newItems);
    }

    public void remove(T item) {
        items.remove(item);
    }

    public void clear() {
        items.clear();
    }
}
