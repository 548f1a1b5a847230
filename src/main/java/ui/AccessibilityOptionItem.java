/*
 * Assigns the given RiderViewModelFactory to the activity's viewModelFactory field, which must be
 * set before the activity reads it.
 */
package ui;

import app.viewmodel.RiderViewModelFactory;
import com.cydaza.rider.presentation.meetingpoint.MeetingPointActivity;

/**
 * Sets the injected members of MeetingPointActivity for DaggerMeetingPointInstructionsActivityComponent.
 */
public final class AccessibilityOptionItem {
  /**
   * Not instantiable; only the static inject is used.
   */
  private AccessibilityOptionItem() {
  }

  public static void inject(MeetingPointActivity instance, RiderViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
