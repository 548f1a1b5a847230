/*
 * Turns the user component's String-keyed InMemoryCache of DomainUserProfile into a ReactiveCache
 * through ProfileModule.provideProfileCacheRepository, pulling the cache from its provider on each
 * get().
 */
package com.cydaza.rider.presentation.profile.injector;

import app.cache.ReactiveCache;
import app.cache2.InMemoryCache;

import com.cydaza.rider.domain.profile.DomainUserProfile;

/**
 * Wraps the user component's in-memory profile cache as a ReactiveCache keyed by String. In the
 * component, this provider itself passes through DoubleCheck.provider before use.
 */
public final class ProfileCacheProvider implements di.c_2<ReactiveCache<String, DomainUserProfile>> {
  public final ProfileModule module;

  public final dagger.internal.Provider<InMemoryCache<String, DomainUserProfile>> inMemoryCacheProvider;

  public ProfileCacheProvider(ProfileModule module,
      dagger.internal.Provider<InMemoryCache<String, DomainUserProfile>> inMemoryCacheProvider) {
    this.module = module;
    this.inMemoryCacheProvider = inMemoryCacheProvider;
  }

  @Override
  public ReactiveCache<String, DomainUserProfile> get() {
    // In the component the in-memory cache comes from ProfileCacheSourceProvider, so each call
    // here also calls getUserProfileCache on the user component.
    return provideProfileCache(module, inMemoryCacheProvider.get());
  }

  public static ProfileCacheProvider create(ProfileModule module,
      dagger.internal.Provider<InMemoryCache<String, DomainUserProfile>> inMemoryCacheProvider) {
    return new ProfileCacheProvider(module, inMemoryCacheProvider);
  }

  public static ReactiveCache<String, DomainUserProfile> provideProfileCache(ProfileModule instance,
      InMemoryCache<String, DomainUserProfile> inMemoryCache) {
    // Callable directly with a cache already obtained, bypassing the provider; the module's result
    // goes through Preconditions2.checkProvidesReturn.
    return di.Preconditions2.checkProvidesReturn(instance.provideProfileCacheRepository(inMemoryCache));
  }
}
