/*
 * Has CallContextModule.provideCallContextUseCase build a CallContextLoader from a
 * CallContextService and a UseCase; PlatformControllerFactory takes a CallContextLoader among its
 * inputs.
 */
package app.di4;

import com.cydaza.rider.presentation.contact.injector.CallContextModule;

import device2.UseCase;
import di.c_2;
import di.Preconditions2;
import calneRia.CallContextLoader;
import calneRia.CallContextService;

public abstract class CallContextSessionFactory implements c_2<CallContextLoader> {
  public static CallContextLoader create(CallContextModule instance, CallContextService service,
      UseCase activity) {
    return Preconditions2.checkProvidesReturn(instance.provideCallContextUseCase(service, activity));
  }
}
