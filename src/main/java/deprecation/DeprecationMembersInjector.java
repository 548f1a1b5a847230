/*
 * Holds no state: its single static method passes the presenter it is given to the activity's
 * setPresenter.
 */
package deprecation;

import com.cydaza.rider.presentation.deprecation.DeprecationActivity;
import ui.deprecation.DeprecationPresenter;

/**
 * Sets the injected members of DeprecationActivity for DaggerDeprecationActivityComponent.
 */
public final class DeprecationMembersInjector {
  /**
   * Private so the class is never instantiated.
   */
  private DeprecationMembersInjector() {
  }

  public static void injectMembers(DeprecationActivity instance, DeprecationPresenter presenter) {
    instance.setPresenter(presenter);
  }
}
