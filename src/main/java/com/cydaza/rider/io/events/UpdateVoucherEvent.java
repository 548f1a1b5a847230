/*
 * Carries an int type code chosen by the sender and returned unchanged by getType.
 */
package com.cydaza.rider.io.events;

public class UpdateVoucherEvent {

    private static final int CREDIT = 0;
    private static final int VOUCHER = 1;
    private int mType;

    public UpdateVoucherEvent(int type) {
        mType = type;
    }

    public int getType() {
        return mType;
    }

}
