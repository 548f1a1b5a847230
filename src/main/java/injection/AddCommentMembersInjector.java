/*
 * Stores the view model factory on an AddCommentActivity.
 */
package injection;

import app.viewmodel.RiderViewModelFactory;
import com.cydaza.rider.presentation.addcomment.AddCommentActivity;

/**
 * Sets the injected members of AddCommentActivity for DaggerAddCommentActivityComponent.
 */
public final class AddCommentMembersInjector {
  private AddCommentMembersInjector() {
  }

  public static void injectMembers(AddCommentActivity instance, RiderViewModelFactory viewModelFactory) {
    // The factory is the only member that gets set, through its setter.
    instance.setViewModelFactory(viewModelFactory);
  }
}
