/*
 * Gives DiffUtil the sizes of two lists and compares their items by position. DiffUtil can then
 * work out how oldList turns into newList. Both lists are held by reference, so they must not
 * change while a diff runs.
 */
package app.recycler;

import androidx.recyclerview.widget.DiffUtil;

import java.util.List;

public class ItemDiffCallback<T> extends DiffUtil.Callback {

    public final List<T> oldList;
    public final List<T> newList;

    public ItemDiffCallback(List<T> oldList, List<T> newList) {
        this.oldList = oldList;
        this.newList = newList;
    }

    @Override
    public int getOldListSize() {
        return oldList.size();
    }

    @Override
    public int getNewListSize() {
        return newList.size();
    }

    @Override
    public boolean areItemsTheSame(int oldItemPosition, int newItemPosition) {

        // Same instance, or same class with equal hash codes (this avoids calling .equals())
        T oldItem = oldList.get(oldItemPosition);
        T newItem =  newList.get(newItemPosition);
        boolean sameInstance = (oldItem == newItem);

        // Item identity is approximated. Items of one class whose hashCode values match count as
        // the same item even if unequal, and a null item throws here.
        boolean sameClass = oldItem.getClass().equals(newItem.getClass());
        boolean sameHashcode = (oldItem.hashCode() == newItem.hashCode());

        return sameInstance || (sameClass && sameHashcode);
    }

    @Override
    public boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {

        // Contents are compared with the items' .equals() method
        T oldItem = oldList.get(oldItemPosition);
        T newItem =  newList.get(newItemPosition);

        // DiffUtil asks this only for pairs that areItemsTheSame matched.
        return oldItem.equals(newItem);
    }
}
