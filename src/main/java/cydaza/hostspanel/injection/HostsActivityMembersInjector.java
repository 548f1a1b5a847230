/*
 * Two static setters write dependencies into a HostsActivity's fields: one assigns the
 * HostsDependencies object to hostsViewModel, the other the map from view class to presenter
 * provider.
 */
package cydaza.hostspanel.injection;

import com.cydaza.rider.presentation.admin.hostspanel.activity.HostsActivity;

import app.presentation.base.BasePresenter2;

import app.ui.base.StatefulView;

import dagger.MembersInjector;

import java.util.Map;

import javax.inject.Provider;

public abstract class HostsActivityMembersInjector
    implements MembersInjector<HostsActivity> {
  public static void injectHostsViewModel(HostsActivity instance, HostsDependencies hostsViewModel
      ) {
    instance.hostsViewModel = hostsViewModel;
  }

  /**
   * Injects the presenter providers keyed by view class.
   *
   * @param presenters the View to Presenter mappers
   */
  public static void injectProviders(HostsActivity instance,
      Map<Class<? extends StatefulView>, Provider<BasePresenter2<?>>> presenters
      ) {
    // The map is stored as passed, so later changes the caller makes to it are visible to the
    // activity.
    instance.presenters = presenters;
  }
}
