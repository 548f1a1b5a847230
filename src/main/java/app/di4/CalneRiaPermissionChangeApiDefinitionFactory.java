/*
 * Has CalneRiaPermissionChangeModule build the CalneRiaPermissionChangeApiDefinition from an
 * Environment2 and an ApiClient. CalneRiaPermissionChangeApiFactory takes a definition of this
 * type, and the stateless abstract class is used only through its static create.
 */
package app.di4;

import com.cydaza.rider.data.calneria.CalneRiaPermissionChangeApiDefinition;
import com.cydaza.rider.presentation.contact.injector.CalneRiaPermissionChangeModule;

import api.ApiClient;
import app.environment2.Environment2;
import di.c_2;
import di.Preconditions2;

public abstract class CalneRiaPermissionChangeApiDefinitionFactory implements c_2<CalneRiaPermissionChangeApiDefinition> {
  public static CalneRiaPermissionChangeApiDefinition create(
      CalneRiaPermissionChangeModule instance, Environment2 environment, ApiClient client) {
    return Preconditions2.checkProvidesReturn(instance.provideCalneRiaPermissionChangeApiDefinition(environment, client));
  }
}
