/*
 * Dagger module that supplies the LoggerRoot object as the LoggerForest. Each unscoped provider
 * returns a new instance of its logger tree on every injection.
 */
package logging

import dagger.Module
import dagger.Provides
import logging3.LoggerForest
import logging3.LoggerRoot

@Module
class LoggingModule {

  @Provides
  fun provideLogger(): LoggerForest = LoggerRoot

  @Provides
  fun provideLogcatLogger() = LogcatLogger()

  @Provides
  fun provideCrashlyticsLogger() = CrashlyticsLogger()

  @Provides
  fun provideReportingLogger() = ReportingLogger()
}
