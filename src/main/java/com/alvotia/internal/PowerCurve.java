package com.alvotia.internal;

public final class PowerCurve implements Converter2 {

    @Override
    public final Object convert(final Object o) {
        final AccessPoint accessPoint = (AccessPoint)o;
        // The weight is 2 to the power rssi/10, so rssi -70 gives 2^-7 = 0.0078125. A primary
        // access point is weighted three times as high, giving 0.0234375.
        final double pow = Math.pow(2.0, accessPoint.getRssi() / 10.0);
        double n = pow;
        if (accessPoint.getPrimary()) {
            n = pow * 3.0;
        }
        return n;
    }
}
