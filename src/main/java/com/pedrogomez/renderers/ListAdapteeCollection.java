package com.pedrogomez.renderers;

import java.util.ArrayList;
import java.util.List;

/**
 * An AdapteeCollection that is a List: a copy of the items given, in their order.
 */
@Deprecated
public class ListAdapteeCollection<T> extends ArrayList<T> implements AdapteeCollection<T> {

    public ListAdapteeCollection() {
    }

    public ListAdapteeCollection(List<T> list) {
        super(list);
    }
}
