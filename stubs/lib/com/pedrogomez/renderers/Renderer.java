// Stand-in for the Renderers library (com.pedrogomez.renderers): a renderer inflates the view of one
// list item, keeps the item it shows as its content, and draws it in render(). Written from the
// callers in src/main/java.
package com.pedrogomez.renderers;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public abstract class Renderer<T> implements Cloneable {

    private View rootView;
    private T content;

    /**
     * Stores the content, inflates the view, tags it with this renderer, then calls setUpView and
     * hookListeners with it.
     */
    public void onCreate(T content, LayoutInflater layoutInflater, ViewGroup parent) {
        this.content = content;
        this.rootView = inflate(layoutInflater, parent);
        if (rootView == null) {
            throw new IllegalStateException("Renderer instances have to return a not null view in inflate method");
        }
        rootView.setTag(this);
        setUpView(rootView);
        hookListeners(rootView);
    }

    /**
     * Reuses the inflated view for another item.
     */
    public void onRecycle(T content) {
        this.content = content;
    }

    public View getRootView() {
        return rootView;
    }

    protected Context getContext() {
        return rootView == null ? null : rootView.getContext();
    }

    public T getContent() {
        return content;
    }

    protected void setContent(T content) {
        this.content = content;
    }

    protected void setUpView(View rootView) {
    }

    protected void hookListeners(View rootView) {
    }

    protected abstract View inflate(LayoutInflater inflater, ViewGroup parent);

    public abstract void render();

    /**
     * A shallow copy of this prototype, for a new item view.
     */
    @SuppressWarnings("unchecked")
    public Renderer<T> copy() {
        try {
            return (Renderer<T>) clone();
        } catch (CloneNotSupportedException e) {
            throw new IllegalStateException("Renderer " + getClass().getName() + " can not be cloned", e);
        }
    }

    @Override
    protected Object clone() throws CloneNotSupportedException {
        return super.clone();
    }
}
