/*
 * Stateless abstract holder for one static method that calls provideCalneRiaPermissionChangeApi on
 * the module and passes the returned PermissionUpdater through Preconditions2.checkProvidesReturn.
 * The definition argument has the type that CalneRiaPermissionChangeApiDefinitionFactory returns.
 */
package app.di4;

import com.cydaza.rider.data.calneria.CalneRiaPermissionChangeApiDefinition;
import com.cydaza.rider.presentation.contact.injector.CalneRiaPermissionChangeModule;

import di.c_2;
import di.Preconditions2;
import calneRia.PermissionUpdater;

public abstract class CalneRiaPermissionChangeApiFactory implements c_2<PermissionUpdater> {
  /**
   * Turns the API definition into the permission updater that
   * CalneRiaPermissionChangeUseCaseFactory consumes.
   */
  public static PermissionUpdater create(CalneRiaPermissionChangeModule instance,
      CalneRiaPermissionChangeApiDefinition definition) {
    return Preconditions2.checkProvidesReturn(instance.provideCalneRiaPermissionChangeApi(definition));
  }
}
