/*
 * Holds nothing; the My Account builder takes it as a parameter type, and builder() passes null.
 */
package com.cydaza.rider.presentation.personalize.injector;

public final class PersonalizeInjectorPlaceholder {}
