/*
 * Declares an empty final class that has no members or behaviour.
 */
package com.cydaza.rider.presentation.states.injector;

public final class InjectorHolder {}
