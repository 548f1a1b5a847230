/*
 * Static helper that has CallContextModule build a CallContextApiDefinition from an Environment2
 * and an ApiClient; the class is abstract and holds no state, so callers use create directly.
 */
package app.di4;

import com.cydaza.rider.data.calneria.CallContextApiDefinition;
import com.cydaza.rider.presentation.contact.injector.CallContextModule;

import api.ApiClient;
import app.environment2.Environment2;
import di.c_2;
import di.Preconditions2;

public abstract class CallContextApiDefinitionFactory implements c_2<CallContextApiDefinition> {
  public static CallContextApiDefinition create(CallContextModule instance, Environment2 environment,
      ApiClient client) {
    return Preconditions2.checkProvidesReturn(instance.provideCallContextApiDefinition(environment, client));
  }
}
