/*
 * An empty class that serves as the parameter type marking the notification builder's public
 * constructor.
 */
package com.cydaza.rider.presentation.notification.injector;

public final class JourneyNotificationBuilderToken {
}
