/*
 * Combines a CallContextApi, the ReactiveCache of CallContext values and a CalneRiaPlatformApi
 * into a CallContextService through the module's provideCallContextResource. Those three inputs
 * match the types returned by CallContextApiFactory, CallContextStoreFactory and
 * UpdateCalneRiaPlatformApiFactory.
 */
package app.di4;

import com.cydaza.rider.domain.calneria.CallContext;
import com.cydaza.rider.presentation.contact.injector.CallContextModule;

import app.cache.ReactiveCache;
import di.c_2;
import di.Preconditions2;
import calneRia.CallContextApi;
import calneRia.CallContextService;
import calneRia.CalneRiaPlatformApi;

public abstract class CallContextUseCaseFactory implements c_2<CallContextService> {
  public static CallContextService create(CallContextModule instance, CallContextApi api,
      ReactiveCache<String, CallContext> store, CalneRiaPlatformApi calneRiaPlatformAPI) {
    return Preconditions2.checkProvidesReturn(instance.provideCallContextResource(api, store, calneRiaPlatformAPI));
  }
}
