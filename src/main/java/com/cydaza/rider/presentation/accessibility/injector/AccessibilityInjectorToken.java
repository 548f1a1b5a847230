/*
 * Empty final type with no members, carrying no data or behaviour.
 */
package com.cydaza.rider.presentation.accessibility.injector;

public final class AccessibilityInjectorToken {
}
