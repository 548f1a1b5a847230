/*
 * Adapts a list to a ViewPager, building one renderer per page through a single shared
 * RendererBuilder. instantiateItem sets the builder's item, container and inflater, builds and
 * renders, adds the renderer's root view to the container and returns that view as the page key.
 * isViewFromObject and destroyItem depend on that key being the view itself. The mutators change
 * or replace the list without calling notifyDataSetChanged, so callers must call it themselves.
 */
package com.pedrogomez.renderers;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

import com.pedrogomez.renderers.exception.NullRendererBuiltException;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import unnamed.ArgumentErrors;

public class VPRendererAdapter<T> extends PagerAdapter {
    private List<T> list;
    private final RendererBuilder<T> rendererBuilder;

    public VPRendererAdapter(RendererBuilder<T> rendererBuilder) {
        // Starts from an empty ArrayList, so the mutators work at once.
        this(rendererBuilder, new ArrayList());
    }

    @Deprecated
    public VPRendererAdapter(RendererBuilder<T> rendererBuilder, AdapteeCollection<T> adapteeCollection) {
        this.rendererBuilder = rendererBuilder;
        try {
            this.list = (List) adapteeCollection;
        } catch (ClassCastException e) {
            throw new ClassCastException("collection parameter needs to implement List interface. AdapteeCollection has been deprecated and will disappear in upcoming version");
        }
    }

    public VPRendererAdapter(RendererBuilder<T> rendererBuilder, List<T> list) {
        this.rendererBuilder = rendererBuilder;
        this.list = list;
    }

    @Override // androidx.viewpager.widget.PagerAdapter
    public Object instantiateItem(ViewGroup viewGroup, int i) {
        T item = getItem(i);
        // All three setters must run before build, because the one builder is reconfigured for
        // every page.
        this.rendererBuilder.withContent(item);
        this.rendererBuilder.withParent(viewGroup);
        this.rendererBuilder.withLayoutInflater(LayoutInflater.from(viewGroup.getContext()));
        Renderer<T> build = this.rendererBuilder.build();
        if (build != null) {
            updateRendererExtraValues(item, build, i);
            build.render();
            View rootView = build.getRootView();
            viewGroup.addView(rootView);
            return rootView;
        }
        throw new NullRendererBuiltException("RendererBuilder have to return a not null Renderer");
    }

    public T getItem(int i) {
        return this.list.get(i);
    }

    /**
     * Hook for subclasses, called before render with the item, renderer and position; it does
     * nothing here.
     */
    public void updateRendererExtraValues(T t, Renderer<T> renderer, int i) {
    }

    @Override // androidx.viewpager.widget.PagerAdapter
    public int getCount() {
        return this.list.size();
    }

    @Override // androidx.viewpager.widget.PagerAdapter
    public boolean isViewFromObject(View view, Object obj) {
        // This works because instantiateItem returns the root view itself as the page key.
        return view == obj;
    }

    @Override // androidx.viewpager.widget.PagerAdapter
    public void destroyItem(ViewGroup viewGroup, int i, Object obj) {
        viewGroup.removeView((View) obj);
    }

    public boolean add(T t) {
        return this.list.add(t);
    }

    public void addAll(Collection<? extends T> collection) {
        this.list.addAll(collection);
    }

    public boolean removeAll(Collection<?> collection) {
        return this.list.removeAll(collection);
    }

    public boolean remove(Object obj) {
        return this.list.remove(obj);
    }

    public void clear() {
        this.list.clear();
    }

    /**
     * On null the current list is kept and the error is reported instead.
     */
    public void setList(List<T> list) {
        if (list != null) {
            this.list = list;
        } else {
            ArgumentErrors.report("The list configured can't be null");
        }
    }

    public List<T> getList() {
        return this.list;
    }

    @Deprecated
    public ListAdapteeCollection<T> getCollection() {
        // Each call wraps the current list in a new ListAdapteeCollection.
        return new ListAdapteeCollection(this.list);
    }

    public void setCollection(AdapteeCollection<T> adapteeCollection) {
        try {
            // A collection that is not a List fails the cast and is rethrown with a clearer
            // message. A null collection passes the cast and reaches setList's null check.
            setList((List) adapteeCollection);
        } catch (ClassCastException e) {
            throw new ClassCastException("collection parameter needs to implement List interface. AdapteeCollection has been deprecated and will disappear in upcoming version");
        }
    }
}
