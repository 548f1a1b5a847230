/*
 * Exposes, through a static method on an abstract class, the AccessibilityAnnouncer that
 * ApplicationModule2.provideNavigationTracker returns.
 */
package app.di12;

import accessibility2.AccessibilityAnnouncer;
import di.Factory;
import di.Preconditions2;

public abstract class ClockProvider implements Factory<AccessibilityAnnouncer> {
    public static AccessibilityAnnouncer provide(ApplicationModule2 applicationModule2) {
        return Preconditions2.checkNotNull(applicationModule2.provideNavigationTracker());
    }
}
