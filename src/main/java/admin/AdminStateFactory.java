/*
 * Supplies an admin.panel.AdminListSource made by AdminModule.provideAdminItemsUseCase from three
 * dependencies: the admin panel store, the app build resource and a scheduler provider. The
 * constructor and create() only keep the module and the three providers. get() resolves them and
 * passes the results to the static provide(), which wraps the module call in
 * Preconditions2.checkProvidesReturn.
 */
package admin;

import di.c_2;
import di.Preconditions2;
import dagger.internal.Provider;

/**
 * Builds a AdminListSource through AdminModule.provideAdminItemsUseCase.
 * Each get() asks the providers again, so nothing is held here.
 */
public final class AdminStateFactory implements c_2<admin.panel.AdminListSource> {
  public final admin.AdminModule module;

  public final Provider<admin2.AdminPanelStore> adminResourceProvider;

  public final Provider<flavor.AppBuildResource> appBuildResourceInterfaceProvider;

  public final Provider<scheduling.SchedulerProvider2> threadSchedulerProvider;

  public AdminStateFactory(admin.AdminModule module, Provider<admin2.AdminPanelStore> adminResourceProvider, Provider<flavor.AppBuildResource> appBuildResourceInterfaceProvider, Provider<scheduling.SchedulerProvider2> threadSchedulerProvider) {
    this.module = module;
    this.adminResourceProvider = adminResourceProvider;
    this.appBuildResourceInterfaceProvider = appBuildResourceInterfaceProvider;
    this.threadSchedulerProvider = threadSchedulerProvider;
  }

  @Override
  public admin.panel.AdminListSource get() {
    // Java evaluates arguments left to right, so the panel store is obtained first, then the build
    // resource, then the scheduler. The module is called only after all three providers have
    // returned, so a provider that throws stops the list source from being made.
    return provide(module, adminResourceProvider.get(), appBuildResourceInterfaceProvider.get(), threadSchedulerProvider.get());
  }

  public static AdminStateFactory create(admin.AdminModule module, Provider<admin2.AdminPanelStore> adminResourceProvider, Provider<flavor.AppBuildResource> appBuildResourceInterfaceProvider, Provider<scheduling.SchedulerProvider2> threadSchedulerProvider) {
    return new AdminStateFactory(module, adminResourceProvider, appBuildResourceInterfaceProvider, threadSchedulerProvider);
  }

  public static admin.panel.AdminListSource provide(admin.AdminModule instance, admin2.AdminPanelStore adminResource, flavor.AppBuildResource appBuildResourceInterface, scheduling.SchedulerProvider2 threadScheduler) {
    return Preconditions2.checkProvidesReturn(instance.provideAdminItemsUseCase(adminResource, appBuildResourceInterface, threadScheduler));
  }
}
