/*
 * Hands an AdminNoAuthActivity its presenter providers and its AdminNavigator through the
 * activity's setters. AdminNavigator is an AdminInteractor, so it too opens the admin list once
 * its view is attached.
 */
package adminbase;

import admin.routing.AdminNavigator;
import app.presentation.base.BasePresenter2;
import app.ui.base.StatefulView;
import com.cydaza.rider.presentation.admin.AdminNoAuthActivity;
import java.util.Map;

/**
 * Sets the injected members of AdminNoAuthActivity for DaggerAdminNoAuthActivityComponent.
 */
public final class AdminActivityInjector {
  private AdminActivityInjector() {
  }

  public static void injectPresenters(AdminNoAuthActivity instance, Map<Class<? extends StatefulView>, javax.inject.Provider<BasePresenter2<?>>> presenters) {
    instance.setPresenters(presenters);
  }

  public static void injectNavigator(AdminNoAuthActivity instance, AdminNavigator noAuthViewModel) {
    instance.setNoAuthViewModel(noAuthViewModel);
  }
}
