/*
 * Has the module's provideCalneRiaPermissionUseCase turn a PermissionChangeResource, the type
 * CalneRiaPermissionChangePresenterFactory returns, into a PermissionRequester.
 */
package app.di4;

import com.cydaza.rider.presentation.contact.injector.CalneRiaPermissionChangeModule;

import di.c_2;
import di.Preconditions2;
import calneRia.PermissionChangeResource;
import calneRia.PermissionRequester;

public abstract class CalneRiaPermissionChangeViewFactory implements c_2<PermissionRequester> {
  public static PermissionRequester create(CalneRiaPermissionChangeModule instance,
      PermissionChangeResource changePermissionUseCase) {
    return Preconditions2.checkProvidesReturn(instance.provideCalneRiaPermissionUseCase(changePermissionUseCase));
  }
}
