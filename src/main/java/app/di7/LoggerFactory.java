/*
 * Obtains the ZendeskBootstrap for ComponentFactory from provideZendeskMessagingBootstrap, which
 * needs no input other than the module.
 */
package app.di7;

import app.bootstrap.ZendeskBootstrap;
import di.c_2;
import di.Preconditions2;

public abstract class LoggerFactory implements c_2<ZendeskBootstrap> {
  public static ZendeskBootstrap provideLogger(ApplicationBootstrapModule instance) {
    return Preconditions2.checkProvidesReturn(instance.provideZendeskMessagingBootstrap());
  }
}
