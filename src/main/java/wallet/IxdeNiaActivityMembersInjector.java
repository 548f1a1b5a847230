/*
 * Static setters that pass a RiderViewModelFactory and a FragmentObserver to an IxdeNiaActivity
 * through its own setters. The class keeps no state.
 */
package wallet;

import app.observer.FragmentObserver;

import app.viewmodel.RiderViewModelFactory;

import com.cydaza.movo.presentation.ixdenia.IxdeNiaActivity;

public final class IxdeNiaActivityMembersInjector {
  public static void injectModelFactory(IxdeNiaActivity instance,
      RiderViewModelFactory riderViewModelFactory) {
    instance.setRiderViewModelFactory(riderViewModelFactory);
  }

  /**
   * The observer given here becomes the activity's GPay launcher observer.
   */
  public static void injectModel3(IxdeNiaActivity instance, FragmentObserver gPayLauncherObserver) {
    instance.setGPayLauncherObserver(gPayLauncherObserver);
  }
}
