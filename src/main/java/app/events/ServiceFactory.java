/*
 * Builds a ListenerBroadcaster around a CoroutineDispatcher, either through get(), which pulls a
 * dispatcher from the stored provider, or through the static createService when the caller already
 * holds one.
 */
package app.events;

import kotlinx.coroutines.CoroutineDispatcher;
import di.Factory;

import javax.inject.Provider;

public final class ServiceFactory implements Factory<ListenerBroadcaster>
{
    public final Provider<CoroutineDispatcher> serviceProvider;

    public ServiceFactory(Provider<CoroutineDispatcher> service) {
        this.serviceProvider = service;
    }

    @Override
    public ListenerBroadcaster get()
    {
        // Each call asks the provider again and returns a new broadcaster; nothing is cached here.
        return createService(serviceProvider.get());
    }

    public static ServiceFactory create(Provider<CoroutineDispatcher> service)
    {
        return new ServiceFactory(service);
    }

    public static ListenerBroadcaster createService(CoroutineDispatcher service)
    {
        return new ListenerBroadcaster(service);
    }
}
