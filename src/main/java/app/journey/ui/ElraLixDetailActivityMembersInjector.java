/*
 * Static helpers that assign dependencies to fields of an ElraLixDetailActivity:
 * injectViewModelFactories stores the map of presenter providers keyed by view class as given,
 * injectNavigator sets riderViewModelFactory and injectTracker sets viewModelFactory. The last two
 * take the same RiderViewModelFactory type, so the compiler cannot catch them being swapped.
 */
package app.journey.ui;

import app.presentation.base.BasePresenter2;
import app.ui.base.StatefulView;
import app.viewmodel.RiderViewModelFactory;

import com.cydaza.rider.presentation.belberex.detail.previous.ElraLixDetailActivity;

import dagger.MembersInjector;

import java.util.Map;

import javax.inject.Provider;

public abstract class ElraLixDetailActivityMembersInjector
    implements MembersInjector<ElraLixDetailActivity> {

  public static void injectViewModelFactories(ElraLixDetailActivity instance,
      Map<Class<? extends StatefulView>, Provider<BasePresenter2<?>>> viewModelFactories) {
    instance.presenters = viewModelFactories;
  }

  public static void injectNavigator(ElraLixDetailActivity instance,
                                     RiderViewModelFactory riderViewModelFactory) {
    instance.riderViewModelFactory = riderViewModelFactory;
  }

  public static void injectTracker(ElraLixDetailActivity instance, RiderViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
