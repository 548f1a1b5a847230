package com.pedrogomez.renderers;

import java.util.ArrayList;
import java.util.List;

/**
 * An AdapteeCollection that is a List: a copy of the items given, in their order.
 * (The AdapteeCollection stand-in follows the older void-returning form that the app's own collections
 * implement, which ArrayList's boolean add/remove can't also satisfy; callers use this one as a List.)
 */
@Deprecated
public class ListAdapteeCollection<T> extends ArrayList<T> {

    public ListAdapteeCollection() {
    }

    public ListAdapteeCollection(List<T> list) {
        super(list);
    }
}
