// Stand-in for the Renderers library (com.pedrogomez.renderers): the ListView adapter of the old screens, whose
// rows show the items of an AdapteeCollection, each built by the RendererBuilder's renderer for its type and
// reused (onRecycle) when ListView hands back a row of the same type. Written from the callers in src/main/java.
package com.pedrogomez.renderers;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

public class RendererAdapter<T> extends BaseAdapter {

    private final LayoutInflater layoutInflater;
    private final RendererBuilder<T> rendererBuilder;
    private final AdapteeCollection<T> collection;

    public RendererAdapter(LayoutInflater layoutInflater, RendererBuilder<T> rendererBuilder,
                           AdapteeCollection<T> collection) {
        this.layoutInflater = layoutInflater;
        this.rendererBuilder = rendererBuilder;
        this.collection = collection;
    }

    @Override
    public int getCount() {
        return collection.size();
    }

    @Override
    public T getItem(int position) {
        return collection.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getViewTypeCount() {
        return rendererBuilder.getViewTypeCount();
    }

    @Override
    public int getItemViewType(int position) {
        return rendererBuilder.getItemViewType(getItem(position));
    }

    @Override
    @SuppressWarnings("unchecked")
    public View getView(int position, View convertView, ViewGroup parent) {
        T content = getItem(position);
        Renderer<T> renderer;
        if (convertView != null && convertView.getTag() instanceof Renderer) {
            renderer = (Renderer<T>) convertView.getTag();
            renderer.onRecycle(content);
        } else {
            renderer = rendererBuilder.withContent(content).withParent(parent).withLayoutInflater(layoutInflater).build();
        }
        renderer.render();
        return renderer.getRootView();
    }
}
