/*
 * Hands the password change presenter to ChangePasswordActivity through its setter; with no state
 * and a private constructor, only the static call is used.
 */
package passwordchange;

import app.password.PasswordChangePresenter;
import com.cydaza.rider.presentation.profile.changepassword.ChangePasswordActivity;

/**
 * Sets the injected members of ChangePasswordActivity for DaggerChangePasswordActivityComponent.
 */
public final class PasswordChangeMembersInjector {
  private PasswordChangeMembersInjector() {
  }

  public static void injectMembers(ChangePasswordActivity instance, PasswordChangePresenter presenter) {
    instance.setPresenter(presenter);
  }
}
