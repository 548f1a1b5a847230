/*
 * Offers a static helper that assigns the given RiderViewModelFactory to the activity's
 * viewModelFactory field; injectSettings sets nothing else.
 */
package app.web;

import com.cydaza.rider.web.WebActivity;

import dagger.MembersInjector;

import app.viewmodel.RiderViewModelFactory;

public abstract class WebActivityMembersInjector implements MembersInjector<WebActivity> {

  public static void injectSettings(WebActivity webActivity, RiderViewModelFactory riderViewModelFactory) {
    webActivity.viewModelFactory = riderViewModelFactory;
  }
}
