/*
 * Creates CachedTaskRunner instances that share one ConfigFlags and one Clock2. createTask uses
 * the cache key directly and also to build the runner's ServiceNames.
 */
package com.alvotia.internal;

public final class RequestFactory {
  public final ConfigFlags transportFactory;
  public final Clock2 scheduler;

  public RequestFactory(ConfigFlags transportFactory, Clock2 scheduler) {
    this.transportFactory = transportFactory;
    this.scheduler = scheduler;
  }

  public final <T> CachedTaskRunner<T> createTask(String cacheKey, EqualityChecker<T> comparator, StringCodec<T> serializer) {
    return new CachedTaskRunner<>(cacheKey, comparator, serializer, transportFactory, scheduler, new ServiceNames(cacheKey));
  }
}
