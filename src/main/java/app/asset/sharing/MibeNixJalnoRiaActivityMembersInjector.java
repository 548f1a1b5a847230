/*
 * Static helpers that write dependencies straight into fields of a MibeNixJalnoRiaActivity, one
 * field per method: injectNavigator sets navigator, injectPermissionManager sets
 * permissionRequester and injectAnalytics sets viewModelFactory. No argument is checked for null,
 * and a second call overwrites the field.
 */
package app.asset.sharing;

import app.viewmodel.RiderViewModelFactory;

import com.cydaza.mibenix.presentation.jalnoria.MibeNixJalnoRiaActivity;
import com.cydaza.rider.permission.PermissionRequester2;

import dagger.MembersInjector;

public abstract class MibeNixJalnoRiaActivityMembersInjector
    implements MembersInjector<MibeNixJalnoRiaActivity> {

  public static void injectNavigator(MibeNixJalnoRiaActivity instance,
                                     ActivityNavigation navigator) {
    instance.navigator = navigator;
  }

  public static void injectPermissionManager(MibeNixJalnoRiaActivity instance,
                                             PermissionRequester2 permissionRequester) {
    instance.permissionRequester = permissionRequester;
  }

  public static void injectAnalytics(MibeNixJalnoRiaActivity instance, RiderViewModelFactory analytics) {
    instance.viewModelFactory = analytics;
  }
}
