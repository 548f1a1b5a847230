/*
 * Hands an AdminAuthActivity its presenter providers and its AdminInteractor through the
 * activity's setters. The interactor is the one that opens the admin list once its view is
 * attached.
 */
package adminauth;

import admin.routing.AdminInteractor;
import app.presentation.base.BasePresenter2;
import app.ui.base.StatefulView;
import com.cydaza.rider.presentation.admin.AdminAuthActivity;
import java.util.Map;

/**
 * Sets the injected members of AdminAuthActivity for DaggerAdminAuthActivityComponent.
 */
public final class AdminActivityMembersInjector {
  private AdminActivityMembersInjector() {
  }

  public static void injectProviders(AdminAuthActivity instance, Map<Class<? extends StatefulView>, javax.inject.Provider<BasePresenter2<?>>> presenters) {
    instance.setPresenters(presenters);
  }

  public static void injectInteractor(AdminAuthActivity instance, AdminInteractor authViewModel) {
    instance.setAuthViewModel(authViewModel);
  }
}
