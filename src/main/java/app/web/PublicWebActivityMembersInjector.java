/*
 * Offers a static helper that stores the given PublicWebPresenter in the activity's presenter
 * field; injectTracker sets nothing else.
 */
package app.web;

import com.cydaza.rider.web.PublicWebActivity;

import dagger.MembersInjector;

public abstract class PublicWebActivityMembersInjector implements MembersInjector<PublicWebActivity> {

  public static void injectTracker(PublicWebActivity publicWebActivity, PublicWebPresenter publicWebPresenter) {
    publicWebActivity.presenter = publicWebPresenter;
  }
}
