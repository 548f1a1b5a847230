/*
 * Turns an UpdateCalneRiaPlatformApiDefinition into a CalneRiaPlatformApi through
 * CallContextModule.provideUpdateCalneRiaPlatformApi; CallContextUseCaseFactory takes a
 * CalneRiaPlatformApi among its inputs.
 */
package app.di4;

import com.cydaza.rider.data.calneria.UpdateCalneRiaPlatformApiDefinition;
import com.cydaza.rider.presentation.contact.injector.CallContextModule;

import di.c_2;
import di.Preconditions2;
import calneRia.CalneRiaPlatformApi;

public abstract class UpdateCalneRiaPlatformApiFactory implements c_2<CalneRiaPlatformApi> {
  public static CalneRiaPlatformApi create(CallContextModule instance,
      UpdateCalneRiaPlatformApiDefinition api) {
    return Preconditions2.checkProvidesReturn(instance.provideUpdateCalneRiaPlatformApi(api));
  }
}
