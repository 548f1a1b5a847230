/*
 * Lets Dagger obtain a QrHandler. get() and the static helpers all end in a single call on the
 * module, and that result passes through Preconditions2.checkProvidesReturn.
 */
package app.valmetor;

import di.c_2;
import di.Preconditions2;
import dagger.internal.Provider;

/**
 * Builds a QrHandler through CompositeActionModule.provideActionHandler.
 * Each get() asks the providers again, so nothing is held here.
 */
public final class QrHandlerFactory implements c_2<app.qrScan.QrHandler> {
  /**
   * The module that every get() calls.
   */
  public final app.valmetor.CompositeActionModule module;

  public QrHandlerFactory(app.valmetor.CompositeActionModule module) {
    this.module = module;
  }

  @Override
  public app.qrScan.QrHandler get() {
    return provideActionHandler(module);
  }

  public static QrHandlerFactory create(app.valmetor.CompositeActionModule module) {
    return new QrHandlerFactory(module);
  }

  /**
   * Static, so the module can be called without first building a factory; get() also goes through
   * here.
   */
  public static app.qrScan.QrHandler provideActionHandler(app.valmetor.CompositeActionModule instance) {
    return Preconditions2.checkProvidesReturn(instance.provideActionHandler());
  }
}

