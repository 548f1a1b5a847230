package com.alvotia.internal;

import com.alvotia.PaymentCoupon;

/**
 * Converte {@link PaymentCoupon} para {@link LocationInfo}.
 */
public final class PaymentCouponMapper implements Converter2 {

    @Override
    public final Object convert(Object o) {
        PaymentCoupon model = (PaymentCoupon) o;
        if (model == null) return null;

        return new LocationInfo(
                model.getType(),
                model.getValue(),
                model.getMaxDiscount(),
                model.getId(),
                model.getName()
        );
    }
}
