package com.telrofen.welcome_sdk.commons.utils;

import android.view.accessibility.AccessibilityEvent;

/**
 * Factory that creates {@link AccessibilityEvent} instances
 */
public final class AccessibilityEventFactory {

    /**
     * Method that generates {@link AccessibilityEvent}
     *
     * @return a new instance of {@link AccessibilityEvent}
     */
    public static AccessibilityEvent createAccessibilityEvent() {
        return new AccessibilityEvent();
    }

}
