/*
 * Exposes the module's logger() result, a TaskScope, as an InstanceFactory; get() delegates to the
 * static provideLogger, which reads the module each time.
 */
package app.di5;

import concurrency.TaskScope;

import inject.InstanceFactory;
import di.Preconditions2;

public final class LoggerFactory implements InstanceFactory<TaskScope> {
  public final AccessibilityOptionItem module;

  public LoggerFactory(AccessibilityOptionItem module) {
    this.module = module;
  }

  @Override
  public TaskScope get() {
    return provideLogger(module);
  }

  public static LoggerFactory create(AccessibilityOptionItem module) {
    return new LoggerFactory(module);
  }

  /**
   * The TaskScope from module.logger() goes through Preconditions2.checkNotNull before it is
   * returned.
   */
  public static TaskScope provideLogger(AccessibilityOptionItem module) {
    return Preconditions2.checkNotNull(module.logger());
  }
}
