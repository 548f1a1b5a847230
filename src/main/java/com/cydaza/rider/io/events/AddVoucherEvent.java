/*
 * Reports whether a voucher was added, judged only by whether the voucher is non-null. Any
 * VoucherError is kept for the caller to inspect, and an event can carry both a voucher and an
 * error, or neither.
 */
package com.cydaza.rider.io.events;

import com.cydaza.rider.io.errors.VoucherError;
import com.cydaza.rider.io.promotions.Voucher;

public class AddVoucherEvent {
    Voucher mVoucher;
    VoucherError mError;

    public AddVoucherEvent(Voucher voucher) {
        mVoucher = voucher;
        mError = null;
    }

    public AddVoucherEvent(Voucher voucher, VoucherError error) {
        mVoucher = voucher;
        mError = error;
    }

    public boolean isAdded() {
        return mVoucher != null;
    }

    public VoucherError getError() {
        return mError;
    }

    public Voucher getVoucher() {
        return mVoucher;
    }
}
