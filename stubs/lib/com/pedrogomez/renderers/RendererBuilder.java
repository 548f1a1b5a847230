// Stand-in for the Renderers library (com.pedrogomez.renderers): holds one prototype renderer per
// content class and builds a fresh copy of the right one for each item. Written from the callers in
// src/main/java.
package com.pedrogomez.renderers;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class RendererBuilder<T> {

    private final List<Renderer<? extends T>> prototypes = new ArrayList<>();
    private final Map<Class<?>, Class<?>> bindings = new LinkedHashMap<>();

    private T content;
    private ViewGroup parent;
    private LayoutInflater layoutInflater;

    public RendererBuilder() {
    }

    /**
     * A builder whose only prototype renders every item.
     */
    public RendererBuilder(Renderer<? extends T> renderer) {
        prototypes.add(renderer);
    }

    public RendererBuilder(Collection<? extends Renderer<? extends T>> prototypes) {
        this.prototypes.addAll(prototypes);
    }

    /**
     * Items of contentClass are rendered by copies of renderer.
     */
    public <G extends T> RendererBuilder<T> bind(Class<G> contentClass, Renderer<? extends G> renderer) {
        prototypes.add(renderer);
        bindings.put(contentClass, renderer.getClass());
        return this;
    }

    public void setPrototypes(Collection<? extends Renderer<? extends T>> prototypes) {
        this.prototypes.clear();
        this.prototypes.addAll(prototypes);
    }

    public List<Renderer<? extends T>> getPrototypes() {
        return prototypes;
    }

    public RendererBuilder<T> withContent(T content) {
        this.content = content;
        return this;
    }

    public RendererBuilder<T> withParent(ViewGroup parent) {
        this.parent = parent;
        return this;
    }

    public RendererBuilder<T> withLayoutInflater(LayoutInflater layoutInflater) {
        this.layoutInflater = layoutInflater;
        return this;
    }

    /**
     * The renderer class for an item: the one bound to the item's class or to its nearest bound
     * superclass, else the only prototype.
     */
    protected Class getPrototypeClass(T content) {
        Class<?> type = content == null ? null : content.getClass();
        while (type != null) {
            Class<?> renderer = bindings.get(type);
            if (renderer != null) {
                return renderer;
            }
            for (Class<?> face : type.getInterfaces()) {
                renderer = bindings.get(face);
                if (renderer != null) {
                    return renderer;
                }
            }
            type = type.getSuperclass();
        }
        if (prototypes.size() == 1) {
            return prototypes.get(0).getClass();
        }
        throw new IllegalStateException("No renderer bound for " + (content == null ? "null" : content.getClass().getName()));
    }

    /**
     * The view type of an item: the position of its renderer's prototype.
     */
    public int getItemViewType(T content) {
        Class<?> rendererClass = getPrototypeClass(content);
        for (int i = 0; i < prototypes.size(); i++) {
            if (prototypes.get(i).getClass().equals(rendererClass)) {
                return i;
            }
        }
        throw new IllegalStateException("No prototype of class " + rendererClass.getName());
    }

    public int getViewTypeCount() {
        return prototypes.size();
    }

    /**
     * A new renderer for the content set with withContent, created with the parent and inflater
     * set before.
     */
    @SuppressWarnings("unchecked")
    public Renderer<T> build() {
        Renderer<T> renderer = (Renderer<T>) prototypes.get(getItemViewType(content)).copy();
        renderer.onCreate(content, layoutInflater, parent);
        return renderer;
    }

    /**
     * A new renderer of the given view type, created without content.
     */
    @SuppressWarnings("unchecked")
    public Renderer<T> buildForViewType(int viewType, LayoutInflater layoutInflater, ViewGroup parent) {
        Renderer<T> renderer = (Renderer<T>) prototypes.get(viewType).copy();
        renderer.onCreate(null, layoutInflater, parent);
        return renderer;
    }
}
