/*
 * Builds the PermissionChangeRepository from the reactive permission cache and a PermissionUpdater
 * through the module's provideCalneRiaPermissionChangeRepository. The store matches the type
 * CalneRiaPermissionStoreFactory returns, and the updater matches the type
 * CalneRiaPermissionChangeApiFactory returns.
 */
package app.di4;

import com.cydaza.rider.data.calneria.CalneRiaPermissionsData;
import com.cydaza.rider.presentation.contact.injector.CalneRiaPermissionChangeModule;

import app.cache.ReactiveCache;
import di.c_2;
import di.Preconditions2;
import calneRia.PermissionChangeRepository;
import calneRia.PermissionUpdater;

public abstract class CalneRiaPermissionChangeUseCaseFactory implements c_2<PermissionChangeRepository> {
  public static PermissionChangeRepository create(CalneRiaPermissionChangeModule instance,
      ReactiveCache<String, CalneRiaPermissionsData> store, PermissionUpdater changePermissionApi) {
    return Preconditions2.checkProvidesReturn(instance.provideCalneRiaPermissionChangeRepository(store, changePermissionApi));
  }
}
