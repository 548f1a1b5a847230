/*
 * Binds a named AlvotiaOptions value, returning it from getValue and, through applyTo, writing it
 * into the hardwareInfo field of a ConfigPayloadHolder, replacing whatever was there.
 */
package com.alvotia.internal;

import com.alvotia.AlvotiaOptions;

public final class ExtraProperty implements PropertyBinding2 {
    public final AlvotiaOptions extra;
    public final String name;

    public ExtraProperty(String name, final AlvotiaOptions extra) {
        this.name = name;
        this.extra = extra;
    }

    @Override
    public Object getValue() { return this.extra; }

    @Override
    public void applyTo(ConfigPayloadHolder holder) { holder.hardwareInfo = this.extra; }

    @Override
    public String getName() { return this.name; }
}
