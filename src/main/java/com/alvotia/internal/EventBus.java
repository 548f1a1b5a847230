/*
 * Routes events by their exact runtime class and keeps, for each class, only the latest event
 * published as sticky. Both maps are read and written only inside tasks queued on the executor. As
 * a result, register, unsubscribe and publish return at once, and their effects apply in queue
 * order. Delivery to each handler is handed on to that subscription's own scope and does not run
 * on the bus executor.
 */
package com.alvotia.internal;

import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Set;

/* Bus de eventos ligero con soporte para dispatch asíncrono, historial de eventos pegajosos y
* serialización de publicaciones/suscripciones mediante el ejecutor proporcionado.*/
public final class EventBus implements EventBus2 {

    /**
     * Serializes every access to subscribers and stickyEvents. Touching these maps from another
     * thread would bypass that ordering.
     */
    public final TaskExecutor executor;
    /**
     * Maps each event Class to a LinkedHashSet of subscriptions, so delivery follows registration
     * order and duplicate subscriptions collapse by equals.
     */
    public final LinkedHashMap subscribers;
    /**
     * Maps each event Class to the last sticky event published for it.
     */
    public final LinkedHashMap stickyEvents;

    /**
     * Runs the handler through subscription.scope, so handler threading is chosen per subscription
     * rather than by the bus.
     */
    public static void dispatch(EventSubscription subscription, final Identity2 event) {
        subscription.scope.execute(
                () -> subscription.handler.invoke(event)
        );
    }

    @Override
    public final <EventType extends Identity2> void unsubscribe(
            Class<EventType> eventClass,
            EventSubscription<EventType> subscription
    ) {
        this.executor.execute(() -> removeSubscriber(this, eventClass, subscription));
    }

    @Override
    public final <EventType extends Identity2> void register(
            Class<EventType> eventClass,
            EventSubscription<EventType> subscription
    ) {
        executor.execute(
                () -> EventBus.addSubscriber(this, eventClass, subscription)
        );
    }

    @Override
    public final <EventType extends Identity2> void publish(
            EventType event,
            boolean sticky
    ) {
        executor.execute(
                () -> publishEvent(event, sticky, this)
        );
    }

    /**
     * The HandlerExecutor acts as the TaskExecutor that serializes all map updates.
     */
    public EventBus(HandlerExecutor handlerExecutor) {
        this.executor = handlerExecutor;
        this.subscribers = new LinkedHashMap<>();
        this.stickyEvents = new LinkedHashMap<>();
    }

    public static final void addSubscriber(
            EventBus bus,
            Class eventClass,
            EventSubscription subscription
    ) {
        // The set is created on first registration for a class.
        Set subscriptions = (Set) bus.subscribers.get(eventClass);
        if (subscriptions == null) {
            subscriptions = new LinkedHashSet();
            bus.subscribers.put(eventClass, subscriptions);
        }

        subscriptions.add(subscription);

        Identity2 sticky = null;

        // The sticky event is replayed even when the subscription was already in the set, so
        // registering twice delivers it twice.
        Object stickyObj = bus.stickyEvents.get(eventClass);

        if (stickyObj instanceof Identity2) {
            sticky = (Identity2) stickyObj;
        }

        if (sticky != null) {
            dispatch(subscription, sticky);
        }
    }

    public static final void publishEvent(
            Identity2 event,
            boolean sticky,
            EventBus bus
    ) {

        // The lookup uses getClass(), so subscribers registered for a supertype or an interface do
        // not receive subclass events.
        Class<? extends Identity2> eventClass = event.getClass();

        // A new sticky event replaces the previous one for the same class. The event is stored
        // before delivery, so later registrations also see it.
        if (sticky) {
            bus.stickyEvents.put(eventClass, event);
        }

        Set<EventSubscription> subscriptionSet = (Set<EventSubscription>) bus.subscribers.get(
                eventClass);

        if (subscriptionSet != null) {
            for (EventSubscription subscription : subscriptionSet) {
                dispatch(subscription, event);
            }
        }
    }

    public static final void removeSubscriber(
            EventBus bus,
            Class eventClass,
            EventSubscription subscription
    ) {
        Set subscriptions = (Set) bus.subscribers.get(eventClass);
        if (subscriptions != null) {
            subscriptions.remove(subscription);
        }

        // Empty sets are removed, so the map holds only classes with live subscribers. A later
        // register recreates the set.
        if (subscriptions != null) {
            if (subscriptions.isEmpty()) {
                bus.subscribers.remove(eventClass);
            }
        }
    }
}
