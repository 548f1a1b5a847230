/*
 * Builds the toolbar presenter for dependency injection from a ToolbarModule and five providers.
 * The constructor and create only store them. get() takes one value from each provider, in the
 * order the fields are declared, and hands them with the module to the static
 * provideToolbarPresenter. That method forwards to the module's own provideToolbarPresenter and
 * returns its result through Preconditions2.checkProvidesReturn.
 */
package toolbarinjection;

import di.c_2;
import di.Preconditions2;
import dagger.internal.Provider;

/**
 * Builds a ToolbarPresenter through ToolbarModule.provideToolbarPresenter.
 * Each get() asks the providers again, so nothing is held here.
 */
public final class ToolbarModule_ProvideToolbarPresenterFactory implements c_2<com.cydaza.rider.presentation.toolbar.ToolbarPresenter> {
  /**
   * The module instance whose provideToolbarPresenter builds the presenter; it is the receiver of
   * the static call.
   */
  public final app.toolbar.di.ToolbarModule module;

  /**
   * Values are matched by position, not by field name: this provider yields the
   * CurrentUserRepository, the first argument the module takes.
   */
  public final Provider<account.CurrentUserRepository> getCurrentUserUseCaseProvider;

  public final Provider<menu3.MainMenuItemsSupplier> getMenuUseCaseProvider;

  public final Provider<account.AccountListProvider> getAccountRolesSummaryUseCaseProvider;

  public final Provider<scheduling.SchedulerProvider2> threadSchedulerProvider;

  public final Provider<app.chatroom.AppBuildChecker> isDevelopmentModeEnabledUseCaseProvider;

  /**
   * Only stores the references; no provider is called until get().
   */
  public ToolbarModule_ProvideToolbarPresenterFactory(app.toolbar.di.ToolbarModule module, Provider<account.CurrentUserRepository> getCurrentUserUseCaseProvider, Provider<menu3.MainMenuItemsSupplier> getMenuUseCaseProvider, Provider<account.AccountListProvider> getAccountRolesSummaryUseCaseProvider, Provider<scheduling.SchedulerProvider2> threadSchedulerProvider, Provider<app.chatroom.AppBuildChecker> isDevelopmentModeEnabledUseCaseProvider) {
    this.module = module;
    this.getCurrentUserUseCaseProvider = getCurrentUserUseCaseProvider;
    this.getMenuUseCaseProvider = getMenuUseCaseProvider;
    this.getAccountRolesSummaryUseCaseProvider = getAccountRolesSummaryUseCaseProvider;
    this.threadSchedulerProvider = threadSchedulerProvider;
    this.isDevelopmentModeEnabledUseCaseProvider = isDevelopmentModeEnabledUseCaseProvider;
  }

  @Override
  public com.cydaza.rider.presentation.toolbar.ToolbarPresenter get() {
    // Each provider's get() runs once per call, so whether two calls yield the same presenter
    // depends on those providers and on the module.
    return provideToolbarPresenter(module, getCurrentUserUseCaseProvider.get(), getMenuUseCaseProvider.get(), getAccountRolesSummaryUseCaseProvider.get(), threadSchedulerProvider.get(), isDevelopmentModeEnabledUseCaseProvider.get());
  }

  /**
   * A static route to the constructor, with the same six arguments in the same order.
   */
  public static ToolbarModule_ProvideToolbarPresenterFactory create(app.toolbar.di.ToolbarModule module, Provider<account.CurrentUserRepository> getCurrentUserUseCaseProvider, Provider<menu3.MainMenuItemsSupplier> getMenuUseCaseProvider, Provider<account.AccountListProvider> getAccountRolesSummaryUseCaseProvider, Provider<scheduling.SchedulerProvider2> threadSchedulerProvider, Provider<app.chatroom.AppBuildChecker> isDevelopmentModeEnabledUseCaseProvider) {
    return new ToolbarModule_ProvideToolbarPresenterFactory(module, getCurrentUserUseCaseProvider, getMenuUseCaseProvider, getAccountRolesSummaryUseCaseProvider, threadSchedulerProvider, isDevelopmentModeEnabledUseCaseProvider);
  }

  /**
   * Static, so a caller holding plain values rather than providers can build the presenter without
   * a factory instance.
   */
  public static com.cydaza.rider.presentation.toolbar.ToolbarPresenter provideToolbarPresenter(app.toolbar.di.ToolbarModule instance, account.CurrentUserRepository getCurrentUserUseCase, menu3.MainMenuItemsSupplier getMenuUseCase, account.AccountListProvider getAccountRolesSummaryUseCase, scheduling.SchedulerProvider2 threadScheduler, app.chatroom.AppBuildChecker isDevelopmentModeEnabledUseCase) {
    return Preconditions2.checkProvidesReturn(instance.provideToolbarPresenter(getCurrentUserUseCase, getMenuUseCase, getAccountRolesSummaryUseCase, threadScheduler, isDevelopmentModeEnabledUseCase));
  }
}
