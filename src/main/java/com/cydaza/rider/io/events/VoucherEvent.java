/*
 * Delivers a fetched voucher list as the event's own copy, plus an optional ApiFetchError.
 * isResultOk is true when no error was passed or the error's hasError is false. A null list makes
 * the constructor's addAll throw.
 */
package com.cydaza.rider.io.events;

import com.cydaza.rider.io.errors.ApiFetchError;
import com.cydaza.rider.io.promotions.Voucher;

import java.util.ArrayList;
import java.util.List;

public class VoucherEvent {
    List<Voucher> mVoucherList;
    ApiFetchError mError;

    public VoucherEvent(List<Voucher> voucherList) {
        mVoucherList = new ArrayList<>();
        mVoucherList.addAll(voucherList);
        mError = null;
    }

    public VoucherEvent(List<Voucher> voucherList, ApiFetchError error) {
        this(voucherList);
        mError = error;
    }

    public boolean isResultOk(){
        return mError == null || !mError.hasError();
    }

    public List<Voucher> getVouchers() {
        return mVoucherList;
    }
}
