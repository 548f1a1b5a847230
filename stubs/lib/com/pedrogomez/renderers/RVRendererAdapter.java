// Stand-in for the Renderers library (com.pedrogomez.renderers): a RecyclerView adapter whose item
// views are built by a RendererBuilder, one renderer per view holder. Written from the callers in
// src/main/java (and the ViewPager twin VPRendererAdapter there).
package com.pedrogomez.renderers;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * Items are kept in a plain List, which diffUpdate replaces with a copy of the new list, where the
 * Renderers library's adapter holds an AdapteeCollection; view types and new holders come from the
 * RendererBuilder.
 */
public class RVRendererAdapter<T> extends RecyclerView.Adapter<RVRendererAdapter.RendererViewHolder<T>> {

    private final RendererBuilder<T> rendererBuilder;
    private List<T> list;

    public RVRendererAdapter(RendererBuilder<T> rendererBuilder) {
        this(rendererBuilder, new ArrayList<T>());
    }

    public RVRendererAdapter(RendererBuilder<T> rendererBuilder, List<T> list) {
        this.rendererBuilder = rendererBuilder;
        this.list = list;
    }

    public static class RendererViewHolder<T> extends RecyclerView.ViewHolder {
        private final Renderer<T> renderer;

        public RendererViewHolder(Renderer<T> renderer) {
            super(renderer.getRootView());
            this.renderer = renderer;
        }

        public Renderer<T> getRenderer() {
            return renderer;
        }
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public T getItem(int position) {
        return list.get(position);
    }

    @Override
    public int getItemViewType(int position) {
        return rendererBuilder.getItemViewType(getItem(position));
    }

    @Override
    public RendererViewHolder<T> onCreateViewHolder(ViewGroup parent, int viewType) {
        Renderer<T> renderer = rendererBuilder.buildForViewType(viewType, LayoutInflater.from(parent.getContext()), parent);
        return new RendererViewHolder<>(renderer);
    }

    @Override
    public void onBindViewHolder(RendererViewHolder<T> holder, int position) {
        T item = getItem(position);
        Renderer<T> renderer = holder.getRenderer();
        renderer.onRecycle(item);
        updateRendererExtraValues(item, renderer, position);
        renderer.render();
    }

    /**
     * Hook called before render(); does nothing by default.
     */
    protected void updateRendererExtraValues(T content, Renderer<T> renderer, int position) {
    }

    /**
     * These mutators change the list only; callers notify the adapter.
     */
    public boolean add(T element) {
        return list.add(element);
    }

    public boolean addAll(Collection<? extends T> elements) {
        return list.addAll(elements);
    }

    public boolean remove(Object element) {
        return list.remove(element);
    }

    public boolean removeAll(Collection<?> elements) {
        return list.removeAll(elements);
    }

    public void clear() {
        list.clear();
    }

    public void setCollection(List<T> list) {
        // In this stub a null list is swapped for a new empty one, unlike the Renderers library,
        // whose setCollection throws IllegalArgumentException on null.
        this.list = list == null ? new ArrayList<T>() : list;
    }

    public List<T> getCollection() {
        return list;
    }

    /**
     * Replaces the items like diffUpdate; the callers' copies of the library name it a and bm.
     */
    public void a(List<T> newList) {
        diffUpdate(newList);
    }

    public void bm(List<T> newList) {
        diffUpdate(newList);
    }

    /**
     * Replaces the items and notifies only the changes between the old and the new list.
     */
    public void diffUpdate(List<T> newList) {
        final List<T> oldList = list;
        final List<T> updated = new ArrayList<>(newList);
        DiffUtil.DiffResult result = DiffUtil.calculateDiff(new DiffUtil.Callback() {
            @Override
            public int getOldListSize() {
                return oldList.size();
            }

            @Override
            public int getNewListSize() {
                return updated.size();
            }

            @Override
            public boolean areItemsTheSame(int oldPosition, int newPosition) {
                T before = oldList.get(oldPosition);
                T after = updated.get(newPosition);
                return before == after || (before != null && after != null
                        && before.getClass().equals(after.getClass()) && before.hashCode() == after.hashCode());
            }

            @Override
            public boolean areContentsTheSame(int oldPosition, int newPosition) {
                T before = oldList.get(oldPosition);
                return before == null ? updated.get(newPosition) == null : before.equals(updated.get(newPosition));
            }
        });
        list = updated;
        result.dispatchUpdatesTo(this);
    }
}
