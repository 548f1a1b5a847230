/*
 * Gives DiffUtil the old and new lists and decides, for each index pair, whether two entries are
 * the same item and whether their contents match.
 */
package com.pedrogomez.renderers;

import androidx.recyclerview.widget.DiffUtil;

import java.util.List;

class DiffCallback<T> extends DiffUtil.Callback {
    private final List<T> newList;
    private final List<T> oldList;

    @Deprecated
    public DiffCallback(AdapteeCollection<T> adapteeCollection, List<T> list) {
        try {
            // The cast checks the runtime type, so a collection that is not a List fails here and
            // is rethrown with a clearer message.
            this.oldList = (List) adapteeCollection;
        } catch (ClassCastException e) {
            throw new ClassCastException("oldList parameter needs to implement List interface. AdapteeCollection has been deprecated and will disappear in upcoming version");
        }
        this.newList = list;
    }

    public DiffCallback(List<T> list, List<T> list2) {
        this.oldList = list;
        this.newList = list2;
    }

    @Override // androidx.recyclerview.widget.DiffUtil.Callback
    public int getOldListSize() {
        return this.oldList.size();
    }

    @Override // androidx.recyclerview.widget.DiffUtil.Callback
    public int getNewListSize() {
        return this.newList.size();
    }

    @Override // androidx.recyclerview.widget.DiffUtil.Callback
    public boolean areItemsTheSame(int i, int i2) {
        T t = this.oldList.get(i);
        T t2 = this.newList.get(i2);
        boolean z = t == t2;
        boolean equals = t.getClass().equals(t2.getClass());
        boolean z2 = t.hashCode() == t2.hashCode();
        // Entries count as the same item when they are one reference, or of the same class with
        // equal hash codes; two separate Integer 5 objects therefore match. A null element throws
        // NullPointerException, because getClass runs even when the references match.
        return z || (equals && z2);
    }

    @Override // androidx.recyclerview.widget.DiffUtil.Callback
    public boolean areContentsTheSame(int i, int i2) {
        return this.oldList.get(i).equals(this.newList.get(i2));
    }
}
