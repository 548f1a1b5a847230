/*
 * Supplies the CacheItemGsonAdapter that maps String keys to CallContext values, which
 * CallContextModule builds with no inputs. get and the static proxy both end in the module's
 * providesCallContextDataSerializer, whose result goes through Preconditions2.checkProvidesReturn.
 * CallContextCacheFactory takes an adapter of this type.
 */
package app.di4;

import com.cydaza.rider.domain.calneria.CallContext;
import com.cydaza.rider.presentation.contact.injector.CallContextModule;

import com.cydaza.rider.database.repository.CacheItemGsonAdapter;
import di.c_2;
import di.Preconditions2;

public final class CallContextRepositoryFactory implements c_2<CacheItemGsonAdapter<String, CallContext>> {
  public final CallContextModule module;

  public CallContextRepositoryFactory(CallContextModule module) {
    this.module = module;
  }

  @Override
  public CacheItemGsonAdapter<String, CallContext> get() {
    return proxyProvideCallContextRepository(module);
  }

  public static CallContextRepositoryFactory create(CallContextModule module) {
    return new CallContextRepositoryFactory(module);
  }

  public static CacheItemGsonAdapter<String, CallContext> proxyProvideCallContextRepository(
      CallContextModule instance) {
    return Preconditions2.checkProvidesReturn(instance.providesCallContextDataSerializer());
  }
}
