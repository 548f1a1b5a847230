package app.recycler;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Holds the prototype renderers of a DelegationAdapter and picks the one for each item: the
 * renderer class a subclass names for the item, else the renderer bound to the item's class, else
 * the only prototype. Each row gets its own copy of the prototype.
 *
 * @param <T> the model type of the rows.
 */
public class DelegationAdapterBuilder<T> {

    private final List<Renderer<? extends T>> prototypes = new ArrayList<>();
    private final Map<Class<?>, Renderer<? extends T>> bindings = new HashMap<>();

    public DelegationAdapterBuilder() {
    }

    public DelegationAdapterBuilder(Renderer<? extends T> renderer) {
        prototypes.add(renderer);
    }

    /**
     * Binds items of contentClass to the renderer.
     */
    public DelegationAdapterBuilder<T> add(Class<?> contentClass, Renderer<? extends T> renderer) {
        if (!prototypes.contains(renderer)) {
            prototypes.add(renderer);
        }
        bindings.put(contentClass, renderer);
        return this;
    }

    public DelegationAdapterBuilder<T> bind(Class<?> contentClass, Renderer<? extends T> renderer) {
        return add(contentClass, renderer);
    }

    public void addAll(Collection<? extends Renderer<? extends T>> renderers) {
        prototypes.addAll(renderers);
    }

    public void addRenderers(Collection<? extends Renderer<? extends T>> renderers) {
        addAll(renderers);
    }

    public void setRenderers(Collection<? extends Renderer<? extends T>> renderers) {
        prototypes.clear();
        bindings.clear();
        addAll(renderers);
    }

    /*
     * The renderer class for an item. Subclasses override one of these; the names differ between
     * them, so each is asked in turn and null means "not chosen here".
     */

    public Class<?> rendererClassFor(T content) {
        return null;
    }

    public Class<?> getContentClass(T content) {
        return null;
    }

    public Class<?> getModelClass(T content) {
        return null;
    }

    public Class<?> viewClassFor(T content) {
        return null;
    }

    public Class<?> getItemViewClass(T content) {
        return null;
    }

    public Class<?> resolveDelegateClass(T content) {
        return null;
    }

    public Class<?> getDelegateClass(T content) {
        return null;
    }

    private Class<?> chosenRendererClass(T content) {
        Class<?> chosen = rendererClassFor(content);
        if (chosen == null) chosen = getContentClass(content);
        if (chosen == null) chosen = getModelClass(content);
        if (chosen == null) chosen = viewClassFor(content);
        if (chosen == null) chosen = getItemViewClass(content);
        if (chosen == null) chosen = resolveDelegateClass(content);
        if (chosen == null) chosen = getDelegateClass(content);
        return chosen;
    }

    /**
     * The index of the prototype that renders content; used as the row's view type.
     */
    int getViewType(T content) {
        Class<?> rendererClass = chosenRendererClass(content);
        if (rendererClass != null) {
            for (int i = 0; i < prototypes.size(); i++) {
                if (prototypes.get(i).getClass() == rendererClass) {
                    return i;
                }
            }
            throw new IllegalStateException("No renderer registered of " + rendererClass);
        }
        if (content != null) {
            // The item's class or the nearest superclass that has a bound renderer.
            for (Class<?> type = content.getClass(); type != null; type = type.getSuperclass()) {
                Renderer<? extends T> bound = bindings.get(type);
                if (bound != null) {
                    return prototypes.indexOf(bound);
                }
                for (Class<?> contract : type.getInterfaces()) {
                    bound = bindings.get(contract);
                    if (bound != null) {
                        return prototypes.indexOf(bound);
                    }
                }
            }
        }
        if (prototypes.size() == 1) {
            return 0;
        }
        throw new IllegalStateException("No renderer for " + content);
    }

    /**
     * A new renderer of the given view type with its view inflated into parent.
     */
    @SuppressWarnings("unchecked")
    Renderer<T> create(int viewType, LayoutInflater inflater, ViewGroup parent) {
        Renderer<T> renderer = (Renderer<T>) prototypes.get(viewType).copy();
        if (renderer == null) {
            throw new IllegalStateException("Renderer of view type " + viewType + " could not be copied");
        }
        renderer.bindView(null, inflater, parent);
        return renderer;
    }
}
