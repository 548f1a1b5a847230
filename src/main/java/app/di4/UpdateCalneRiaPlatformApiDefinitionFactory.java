/*
 * Has CallContextModule build the UpdateCalneRiaPlatformApiDefinition from an Environment2 and an
 * ApiClient. UpdateCalneRiaPlatformApiFactory takes a definition of this type, and the abstract
 * class holds no state.
 */
package app.di4;

import com.cydaza.rider.data.calneria.UpdateCalneRiaPlatformApiDefinition;
import com.cydaza.rider.presentation.contact.injector.CallContextModule;

import api.ApiClient;
import app.environment2.Environment2;
import di.c_2;
import di.Preconditions2;

public abstract class UpdateCalneRiaPlatformApiDefinitionFactory implements c_2<UpdateCalneRiaPlatformApiDefinition> {
  public static UpdateCalneRiaPlatformApiDefinition create(CallContextModule instance,
      Environment2 environment, ApiClient client) {
    return Preconditions2.checkProvidesReturn(instance.provideUpdateCalneRiaPlatformApiDefinition(environment, client));
  }
}
