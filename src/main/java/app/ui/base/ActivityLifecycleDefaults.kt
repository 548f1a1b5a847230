package app.ui.base

import android.app.Activity
import android.app.Application
import android.os.Bundle

/**
 * A partial default implementation of [Application.ActivityLifecycleCallbacks].
 *
 * Every callback except [Application.ActivityLifecycleCallbacks.onActivityResumed] does nothing by default,
 * so only that one has to be implemented.
 *
 */
interface ActivityLifecycleDefaults : Application.ActivityLifecycleCallbacks {
  /**
   * Empty bodies let an implementer override only onActivityResumed; any other callback it needs
   * has to be overridden on purpose.
   */
  override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
  }

  override fun onActivityStarted(activity: Activity) {
  }

  override fun onActivityPaused(activity: Activity) {
  }

  override fun onActivityStopped(activity: Activity) {
  }

  override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
  }

  override fun onActivityDestroyed(activity: Activity) {
  }
}
