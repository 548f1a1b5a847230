/*
 * Builds the LoggingBootstrap for ComponentFactory from a LoggerForest, four loggers (stream,
 * Logcat, Crashlytics and reporting), the remote settings data source and the build resource.
 */
package app.di7;

import app.bootstrap.LoggingBootstrap;
import app.remotesettings2.RemoteSettingsDataSource;
import flavor.AppBuildResource;
import di.c_2;
import di.Preconditions2;
import logging.CrashlyticsLogger;
import logging.LogcatLogger;
import logging.ReportingLogger;
import logging.StreamLogger;
import logging3.LoggerForest;

public abstract class ValidatorFactory implements c_2<LoggingBootstrap> {
  public static LoggingBootstrap provideValidator(ApplicationBootstrapModule instance,
      LoggerForest loggerForest, StreamLogger streamLogger,
      RemoteSettingsDataSource settingsDataSource, AppBuildResource appEnvironment,
      LogcatLogger logcatLogger, CrashlyticsLogger crashlyticsLogger,
      ReportingLogger reportingLogger) {
    // All seven values are forwarded unchanged and in signature order to provideLoggerBootstrap,
    // and the result is checked before return.
    return Preconditions2.checkProvidesReturn(instance.provideLoggerBootstrap(loggerForest, streamLogger, settingsDataSource, appEnvironment, logcatLogger, crashlyticsLogger, reportingLogger));
  }
}
