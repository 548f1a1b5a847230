/*
 * Injects the vehicle popup by building its presenter directly on each inject call, not from
 * stored providers. It pulls the notifier, analytics, router and a presenter dependency from the
 * concrete application component. The module builds a context from analytics, the router and the
 * stored activity. The presenter is then built from the notifier, that context and the dependency,
 * and assigned to the activity.
 */
package com.cydaza.rider.presentation.states.checkout.features.popup_vehicle.injector;

import androidx.appcompat.app.AppCompatActivity;

import com.cydaza.rider.presentation.states.checkout.features.popup_vehicle.PopupVehicleActivity;

import unnamed.ApplicationComponent;
import unnamed.PopupVehiclePresenter;
import unnamed.AnalyticsService;
import unnamed.PopupVehicleContext;
import unnamed.ApplicationComponentImpl;
import unnamed.PopupVehicleModule;
import unnamed.Notifier;
import unnamed.NullChecks;
import unnamed.VehicleSelectionRouter;

final class DaggerPopupVehicleActivityComponent$PopupVehicleActivityComponentImpl implements PopupVehicleActivityComponent {
  public final PopupVehicleModule component;

  public final ApplicationComponent parentComponent;

  public final PopupVehicleActivity activity;

  public DaggerPopupVehicleActivityComponent$PopupVehicleActivityComponentImpl(
      PopupVehicleModule component,
      ApplicationComponent parentComponent,
      PopupVehicleActivity activity) {
    this.component = component;
    this.parentComponent = parentComponent;
    this.activity = activity;
  }

  public void inject(PopupVehicleActivity activity) {
    // Requires the parent to be an ApplicationComponentImpl; any other implementation fails here
    // with ClassCastException.
    ApplicationComponentImpl app = (ApplicationComponentImpl) this.parentComponent;
    Notifier notifier = app.notifier();
    AnalyticsService analytics = app.analyticsService();
    VehicleSelectionRouter vehicleSelectionRouter = app.vehicleSelectionRouter();
    // The context is built from the constructor's activity, not from the parameter, which only
    // receives the presenter.
    PopupVehicleActivity activity2 = this.activity;
    PopupVehicleModule component1 = this.component;
    PopupVehicleContext context = component1.provideContext(analytics, vehicleSelectionRouter, activity2);
    NullChecks.checkNotNull(context);
    PopupVehiclePresenter presenter = component1.providePresenter(notifier, context, app.presenterDependency());
    NullChecks.checkNotNull(presenter);
    activity.presenter = presenter;
  }

  @Override
  public void inject(AppCompatActivity activity) {
    inject((PopupVehicleActivity) activity);
  }
}
