/*
 * Empty type that DaggerJourneyMapActivityComponent's builder constructor takes and ignores.
 */
package com.cydaza.rider.presentation.belberex.detail.injector;

public final class DetailInjectorHolder {
}
