/*
 * Declares an event bus whose subscriptions are registered and removed per event class, and whose
 * events are published either sticky or not.
 */
package com.alvotia.internal;

public interface EventBus2 {
    <EventType extends Identity2> void register(Class<EventType> eventClass, EventSubscription<EventType> subscription);

    <EventType extends Identity2> void publish(EventType event, boolean sticky);

    <EventType extends Identity2> void unsubscribe(Class<EventType> eventClass, EventSubscription<EventType> subscription);

    final class EventBusHelper {
        /**
         * Shorthand for publish(event, false), so the event is never kept as sticky.
         */
        public static void publish(EventBus2 eventBus, Identity2 event) {
            eventBus.publish(event, false);
        }
    }
}
