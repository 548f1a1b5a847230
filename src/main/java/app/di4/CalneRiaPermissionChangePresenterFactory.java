/*
 * Stateless abstract holder for a static create that calls the module's
 * provideCalneRiaPermissionResource and passes the returned PermissionChangeResource through
 * Preconditions2.checkProvidesReturn. Its repository input has the type that
 * CalneRiaPermissionChangeUseCaseFactory returns.
 */
package app.di4;

import com.cydaza.rider.presentation.contact.injector.CalneRiaPermissionChangeModule;

import di.c_2;
import di.Preconditions2;
import calneRia.PermissionChangeRepository;
import calneRia.PermissionChangeResource;

public abstract class CalneRiaPermissionChangePresenterFactory implements c_2<PermissionChangeResource> {
  /**
   * Wraps the permission change repository in a resource that CalneRiaPermissionChangeViewFactory
   * then consumes.
   */
  public static PermissionChangeResource create(CalneRiaPermissionChangeModule instance,
      PermissionChangeRepository repository) {
    return Preconditions2.checkProvidesReturn(instance.provideCalneRiaPermissionResource(repository));
  }
}
