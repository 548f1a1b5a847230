/*
 * Empty final class; the component Builder takes one as a constructor argument and ignores it.
 */
package com.cydaza.rider.presentation.nationalid.injector;

public final class ComponentPlaceholder {
}
