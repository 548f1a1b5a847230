/*
 * Writes a ReservationJourneyDetailActivity's presenter map and view model factory into its
 * fields, one static method per field, with no setter in between.
 */
package activityinjection;

import app.presentation.base.BasePresenter2;
import app.ui.base.StatefulView;
import app.viewmodel.RiderViewModelFactory;
import com.cydaza.rider.presentation.belberex.detail.reservation.ReservationJourneyDetailActivity;
import java.util.Map;
import javax.inject.Provider;

/**
 * Assigns ReservationJourneyDetailActivity's injected fields directly for
 * DaggerReservationJourneyDetailActivityComponent: the presenter map and the view model factory.
 */
public final class ActivityInjector_MembersInjector {
  private ActivityInjector_MembersInjector() {
  }

  public static void injectMap(ReservationJourneyDetailActivity instance,
      Map<Class<? extends StatefulView>, Provider<BasePresenter2<?>>> map) {
    // The field is assigned from another package, so presenters has to stay a public field of the
    // activity; the map holds providers, so each presenter is obtained through get() when asked
    // for.
    instance.presenters = map;
  }

  public static void injectFactory(ReservationJourneyDetailActivity instance,
      RiderViewModelFactory factory) {
    instance.viewModelFactory = factory;
  }
}
