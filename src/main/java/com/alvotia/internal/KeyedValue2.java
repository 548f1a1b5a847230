/*
 * Binds a name to a KeyValue2. getName and getValue return the two parts, and applyTo stores the
 * value in the payload's accountInfo, replacing whatever was there.
 */
package com.alvotia.internal;

public final class KeyedValue2 implements PropertyBinding2 {

    public final String key;
    public final KeyValue2 value;

    public KeyedValue2(String key, KeyValue2 value) {
        this.key = key;
        this.value = value;
    }

    @Override
    public Object getValue() {
        return value;
    }

    @Override
    public void applyTo(ConfigPayloadHolder payload) {
        payload.accountInfo = value;
    }

    @Override
    public String getName() {
        return key;
    }
}
