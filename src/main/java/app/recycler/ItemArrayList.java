package app.recycler;

import java.util.ArrayList;
import java.util.List;

/**
 * An array list for type renderer items.
 * @param <T>
 */
@Deprecated
public class ItemArrayList<T> extends ArrayList<T> implements ItemList<T>  {

    /**
     * Copies the elements. Later changes to the source list are not reflected.
     */
    public ItemArrayList(List<T> copyItemList) {
        super(copyItemList);
    }

    public ItemArrayList() {
        super();
    }
}
