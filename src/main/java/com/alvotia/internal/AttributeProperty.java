/*
 * Binds a named SensorConfig value so it can be read back generically or copied into a
 * ConfigPayloadHolder, where applyTo writes it to the heapInfo field.
 */
package com.alvotia.internal;

public final class AttributeProperty implements PropertyBinding2 {
    public final SensorConfig attributeValue;
    public final String name;

    public AttributeProperty(String name, final SensorConfig attributeValue) {
        this.name = name;
        this.attributeValue = attributeValue;
    }

    @Override
    public Object getValue() { return this.attributeValue; }

    /**
     * Overwrites any heapInfo value the holder already had.
     */
    @Override
    public void applyTo(ConfigPayloadHolder holder) { holder.heapInfo = this.attributeValue; }

    @Override
    public String getName() { return this.name; }
}
