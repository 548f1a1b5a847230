/*
 * Assigns injected dependencies directly onto QrScanActivity fields through three static setters:
 * the fragment observer, the permission presenter, and the map from StatefulView classes to
 * presenter providers. injectMembers throws UnsupportedOperationException, so the static setters
 * are the route shown for filling these fields.
 */
package app.members.qrscan;

import com.cydaza.movo.presentation.qrscan.QrScanActivity;

import dagger.MembersInjector;

import java.util.Map;

import javax.inject.Provider;

import app.ui.base.StatefulView;

import app.observer.FragmentObserver;

import app.presentation.base.BasePresenter2;

public final class QrScanActivityInjector implements MembersInjector<QrScanActivity> {
  public static void injectStore(QrScanActivity instance, FragmentObserver gPayLauncherObserver) {
    instance.gPayLauncherObserver = gPayLauncherObserver;
  }

  public static void injectTracker(QrScanActivity instance, PermissionPresenter presenter) {
    instance.presenter = presenter;
  }

  /**
   * The map is assigned as given, not copied. Its values are Provider objects rather than
   * presenters, so getting a presenter for a view class takes a get() call on that entry.
   */
  public static void injectInjectorMap(QrScanActivity instance,
      Map<Class<? extends StatefulView>, Provider<BasePresenter2<?>>> presenters) {
    instance.presenters = presenters;
  }

  @Override
  public void injectMembers(QrScanActivity instance) {
    throw new UnsupportedOperationException();
  }
}
