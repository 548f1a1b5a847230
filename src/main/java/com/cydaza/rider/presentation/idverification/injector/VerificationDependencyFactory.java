/*
 * Turns the module's provideIdVerificationUrlAction result into the UrlResolver that the component
 * hands to the presenter factory.
 */
package com.cydaza.rider.presentation.idverification.injector;

import app.webview.UrlResolver;

import di.Factory;
import di.Preconditions;

public abstract class VerificationDependencyFactory implements Factory<UrlResolver> {
  public static UrlResolver create(IdVerificationModule module) {
    return Preconditions.e(module.provideIdVerificationUrlAction());
  }
}
