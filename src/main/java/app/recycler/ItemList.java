/*
 * The read, bulk-add and clear operations that a list of items must offer.
 */
package app.recycler;

import java.util.Collection;

@Deprecated
public interface ItemList<T> {
    void clear();

    int size();

    boolean addAll(final Collection<? extends T> itemList);

    T get(int position);

}
