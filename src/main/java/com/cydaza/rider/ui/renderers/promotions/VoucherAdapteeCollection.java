/*
 * Holds the vouchers that a renderers adapter shows, in an unfiltered linked list. The constructor
 * copies the given list in order, and addAll appends rather than replacing. get throws
 * IndexOutOfBoundsException for any index outside 0 to size minus one.
 */
package com.cydaza.rider.ui.renderers.promotions;

import com.cydaza.rider.io.promotions.Voucher;
import com.pedrogomez.renderers.AdapteeCollection;

import java.util.Collection;
import java.util.LinkedList;
import java.util.List;

public class VoucherAdapteeCollection implements AdapteeCollection<Voucher> {

    private final List<Voucher> mVoucherList = new LinkedList<Voucher>();

    public VoucherAdapteeCollection() {
    }

    public VoucherAdapteeCollection(List<Voucher> list) {
        mVoucherList.addAll(list);
    }

    @Override
    public int size() {
        return mVoucherList.size();
    }

    @Override
    public Voucher get(int index) {
        return mVoucherList.get(index);
    }

    @Override
    public void add(Voucher element) {
        mVoucherList.add(element);
    }

    @Override
    public void remove(Voucher element) {
        // Removes only the first element equal to the argument, so a voucher added twice leaves
        // one copy.
        mVoucherList.remove(element);
    }

    @Override
    public void addAll(Collection<Voucher> elements) {
        mVoucherList.addAll(elements);
    }

    @Override
    public void removeAll(Collection<Voucher> elements) {
        mVoucherList.removeAll(elements);
    }

    @Override
    public void clear() {
        mVoucherList.clear();
    }
}
