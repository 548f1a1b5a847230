package com.alvotia.internal;

public final class ExponentialScale implements Converter2 {

    @Override
    public Object convert(Object obj) {
        return Math.pow(2.0, ((CellTowerRecord) obj).signal / 10.0);
    }
}
