/*
 * Declares an empty final class with no members or behavior.
 */
package com.cydaza.rider.presentation.authenticator.injector;

public final class AuthModuleHolder {}
