// Stand-in for the Renderers library (com.pedrogomez.renderers): the collection a RendererAdapter shows, which
// the old screens implement over their own lists (ui/renderers/*AdapteeCollection). Written from those
// implementations in src/main/java.
package com.pedrogomez.renderers;

import java.util.Collection;

public interface AdapteeCollection<T> {

    int size();

    T get(int index);

    void add(T element);

    void remove(T element);

    void addAll(Collection<T> elements);

    void removeAll(Collection<T> elements);

    void clear();
}
