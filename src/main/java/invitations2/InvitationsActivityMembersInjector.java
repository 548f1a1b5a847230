/*
 * Static helpers that set two members of an InvitationsActivity through its setters: the view
 * model factory, and the router, which is passed to setNavigator. The private constructor keeps
 * the class from being instantiated.
 */
package invitations2;

import app.viewmodel.RiderViewModelFactory;
import com.cydaza.rider.presentation.invitations.InvitationsActivity;

/**
 * Sets the injected members of InvitationsActivity for DaggerInvitationsActivityComponent.
 */
public final class InvitationsActivityMembersInjector {
  private InvitationsActivityMembersInjector() {
  }

  public static void injectViewModelFactory(InvitationsActivity instance, RiderViewModelFactory riderViewModelFactory) {
    instance.setRiderViewModelFactory(riderViewModelFactory);
  }

  public static void injectRouter(InvitationsActivity instance, InvitationsRouter navigator) {
    instance.setNavigator(navigator);
  }
}
