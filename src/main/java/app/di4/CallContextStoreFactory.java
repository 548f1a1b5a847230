/*
 * Wraps a CacheDataSource of CallContext values in a ReactiveCache by calling the module's
 * provideCallContextRepository; the result has the type of the store argument that
 * CallContextUseCaseFactory takes.
 */
package app.di4;

import com.cydaza.rider.domain.calneria.CallContext;
import com.cydaza.rider.presentation.contact.injector.CallContextModule;

import app.cache.CacheDataSource;
import app.cache.ReactiveCache;
import di.c_2;
import di.Preconditions2;

public abstract class CallContextStoreFactory implements c_2<ReactiveCache<String, CallContext>> {
  public static ReactiveCache<String, CallContext> create(CallContextModule instance,
      CacheDataSource<String, CallContext> cache) {
    return Preconditions2.checkProvidesReturn(instance.provideCallContextRepository(cache));
  }
}
