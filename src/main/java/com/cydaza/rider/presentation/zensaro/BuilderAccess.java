/*
 * Empty type that DaggerZensaRoActivityComponent.Builder's public constructor takes as its
 * parameter.
 */
package com.cydaza.rider.presentation.zensaro;

public final class BuilderAccess {}
