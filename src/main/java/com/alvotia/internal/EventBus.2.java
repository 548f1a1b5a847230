package com.alvotia.internal;

public interface EventBus {
    <EventType extends BusEvent> void register(Class<EventType> eventClass, EventSubscription<EventType> subscription);

    <EventType extends BusEvent> void publish(EventType event, boolean sticky);

    <EventType extends BusEvent> void subscribe(Class<EventType> eventClass, EventSubscription<EventType> subscription);

    final class EventBusHelper {
        public static void publish(EventBus eventBus, BusEvent event) {
            eventBus.publish(event, false);
        }
    }
}
