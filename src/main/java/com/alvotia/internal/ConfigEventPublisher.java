package com.alvotia.internal;

/**
 * Turns every config change into a Sensor signal on the bus, whatever the config contains.
 */
public final class ConfigEventPublisher implements Hook {
    public final EventBus2 bus;

    public ConfigEventPublisher(EventBus2 bus) {
        this.bus = bus;
    }

    @Override
    public final void onConfigChanged(RemoteConfig config) {
        bus.publish(new KeyIdentityWrapper(SignalKind.Sensor.INSTANCE), false);
    }
}
