package com.alvotia.internal;

public final class ResponseMapper2 implements Converter2 {
    @Override
    public final Object convert(Object input) {
        AccessPoint wifiAp = (AccessPoint) input;
        return new StringPair3(wifiAp.getBssid(), wifiAp.getSsid());
    }
}
