package app.recycler;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.pedrogomez.renderers.exception.NotInflateViewException;

/**
 * Abstract class to represent a View Holder view and render it taking into account a model of type T.
 *
 * @param <T> the model type used to render the view.
 */
public abstract class Renderer<T> implements Cloneable {

    public View view;

    public T data;

    /**
     * Method invoked every time that Renderer must inflate its view.
     *
     * @param inflater   a LayoutInflater object to inflate the view.
     * @param parent     a View that will be parent of the renderer View.
     * @return the View associated to the Renderer.
     */
    public abstract View inflateView(LayoutInflater inflater, ViewGroup parent);

    /**
     * Method to shallow copy a renderer.
     *
     * @return a cloned Renderer, or null if cloning is not supported.
     */
    public Renderer copy() {
        try {
            // Renderer is Cloneable, so this fails only if a subclass's clone throws. The copy is
            // shallow: it shares view and data with the original.
            return (Renderer) clone();
        } catch (CloneNotSupportedException e) {
            Log.e("Renderer", "All your renderers should be clonables.");
        }
        // Callers must handle null from a failed clone.
        return null;
    }

    /**
     * Overridable method called when Renderer's view is inflated using inflater.
     *
     * @param rootView it's the inflated view.
     */
    public void onInflated(View rootView) {
        setUpView(rootView);
    }

    /**
     * The inflation hook under the name some renderers override; onInflated calls it.
     *
     * @param rootView it's the inflated view.
     */
    public void setUpView(View rootView) {
    }

    /**
     * Overridable method called from bindView once the view is inflated and tagged.
     *
     * @param view the intern view of the Renderer.
     */
    public void onViewReady(View view) {
        hookListeners(view);
    }

    /**
     * The listener hook under the name some renderers override; onViewReady calls it.
     *
     * @param rootView the intern view of the Renderer.
     */
    public void hookListeners(View rootView) {
    }

    /**
     * Stores the model, inflates the Renderer's view, tags it with this Renderer
     * and notifies onInflated and onViewReady.
     *
     * @param content the model rendered by the Renderer.
     * @param inflater   a LayoutInflater object to inflate the view.
     * @param parent     a View that will be parent of the renderer View.
     */
    public void bindView(T content, LayoutInflater inflater, ViewGroup parent) {
        // The data is stored before inflation so that inflateView and both hooks can read it.
        this.data = content;
        view = inflateView(inflater, parent);
        // A null view is rejected before tagging or any hook runs.
        if (view == null) {
            throw new NotInflateViewException(
                    "Renderer instances have to return a not null view in inflateView method");
        }
        // Tagged before the hooks run, so the view can be traced back to this renderer through
        // getTag.
        view.setTag(this);
        // Hook order is fixed: onInflated first, then onViewReady. bindView never calls render.
        onInflated(view);
        onViewReady(view);
    }

    /**
     * Abstract render hook implemented by subclasses.
     */
    public abstract void render();

    /**
     * Method used to set the model object to display into Renderer's view.
     *
     * @param data the model object.
     */
    public void setData(T data) {
        this.data = data;
    }

    /**
     * Returns the model object stored into Renderer.
     *
     * @return the model object.
     */
    public final T getData() {
        return data;
    }

    /**
     * The model object stored into Renderer, as the subclasses read it.
     *
     * @return the model object.
     */
    public final T getContent() {
        return data;
    }

    /**
     * Returns the View Object associated to the Renderer.
     *
     * @return a View that represents the Renderer.
     */
    public View getView2() {
        return view;
    }

    /**
     * Returns the Context Object associated.
     *
     * @return a Context Object associated to Renderer, null if there is not.
     */
    public Context getContext2() {
        // This is null until bindView has set a view.
        if (getView2() != null) {
            return getView2().getContext();
        }
        return null;
    }

    /**
     * The Context associated, as the subclasses read it; null until bindView has set a view.
     */
    public Context getContext() {
        return getContext2();
    }
}
