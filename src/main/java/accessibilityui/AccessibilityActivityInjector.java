/*
 * Hands an AccessibilityActivity its RiderViewModelFactory by calling the activity's own setter;
 * the private constructor leaves the static method as the only way to use the class.
 */
package accessibilityui;

import app.viewmodel.RiderViewModelFactory;
import com.cydaza.rider.presentation.accessibility.AccessibilityActivity;

/**
 * Sets the injected members of AccessibilityActivity for DaggerAccessibilityActivityComponent.
 */
public final class AccessibilityActivityInjector {
  private AccessibilityActivityInjector() {
  }

  public static void injectViewModelFactory(AccessibilityActivity instance, RiderViewModelFactory viewModelFactory) {
    instance.setViewModelFactory(viewModelFactory);
  }
}
