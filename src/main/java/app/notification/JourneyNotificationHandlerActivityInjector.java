/*
 * Passes a JourneyNotificationPresenter into the handler activity through its setHandlerPresenter
 * setter.
 */
package app.notification;

import com.cydaza.rider.presentation.notification.JourneyNotificationHandlerActivity;
import oz.JourneyNotificationPresenter;

/**
 * Sets the injected members of JourneyNotificationHandlerActivity for DaggerJourneyNotificationHandlerActivityComponent.
 */
public final class JourneyNotificationHandlerActivityInjector {
  /**
   * Only a holder for the static method; nothing creates an instance.
   */
  private JourneyNotificationHandlerActivityInjector() {
  }

  public static void injectPresenter(JourneyNotificationHandlerActivity instance, JourneyNotificationPresenter handlerPresenter) {
    instance.setHandlerPresenter(handlerPresenter);
  }
}
