/*
 * Empty type taken by the ID verification builder's public constructor; builder() passes null.
 */
package com.cydaza.rider.presentation.idverification.injector;

public final class IdVerificationPlaceholder {
}
