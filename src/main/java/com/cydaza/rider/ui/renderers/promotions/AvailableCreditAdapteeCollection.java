/*
 * Holds the available-credit items that a renderers adapter shows, in a linked list with no
 * filtering. The list constructor copies the given list's elements in order, and addAll appends to
 * the existing entries instead of replacing them. remove and removeAll rely on the elements'
 * equals.
 */
package com.cydaza.rider.ui.renderers.promotions;

import com.cydaza.rider.io.promotions.AvailableCredit;
import com.pedrogomez.renderers.AdapteeCollection;

import java.util.Collection;
import java.util.LinkedList;
import java.util.List;

public class AvailableCreditAdapteeCollection implements AdapteeCollection<AvailableCredit> {

    private final List<AvailableCredit> mAvailableCreditList = new LinkedList<AvailableCredit>();

    public AvailableCreditAdapteeCollection() {
    }

    public AvailableCreditAdapteeCollection(List<AvailableCredit> list) {
        mAvailableCreditList.addAll(list);
    }

    @Override public int size() {
        return mAvailableCreditList.size();
    }

    @Override public AvailableCredit get(int index) {
        return mAvailableCreditList.get(index);
    }

    @Override public void add(AvailableCredit element) {
        mAvailableCreditList.add(element);
    }

    @Override public void remove(AvailableCredit element) {
        mAvailableCreditList.remove(element);
    }

    /**
     * Nothing is cleared first, unlike the logged-user collection, so calling this twice with the
     * same items duplicates them.
     */
    @Override public void addAll(Collection<AvailableCredit> elements) {
        mAvailableCreditList.addAll(elements);
    }

    @Override public void removeAll(Collection<AvailableCredit> elements) {
        mAvailableCreditList.removeAll(elements);
    }

    @Override public void clear() {
        mAvailableCreditList.clear();
    }
}
