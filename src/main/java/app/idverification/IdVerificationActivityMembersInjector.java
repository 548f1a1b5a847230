/*
 * Sets an IdVerificationActivity's presenter field from the given presenter; the abstract class
 * offers only this static helper.
 */
package app.idverification;

import com.cydaza.rider.presentation.idverification.IdVerificationActivity;

import dagger.MembersInjector;

public abstract class IdVerificationActivityMembersInjector implements MembersInjector<IdVerificationActivity> {
  public static void injectPresenter(IdVerificationActivity instance, IdVerificationPresenter presenter) {
    instance.presenter = presenter;
  }
}
