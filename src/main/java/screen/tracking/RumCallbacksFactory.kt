package screen.tracking

import android.app.Activity
import android.app.Application.ActivityLifecycleCallbacks
import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import lifecycle.ActivityLifecycleDefaults

/**
 * Activity callbacks that hand the given fragment callbacks to every FragmentActivity's fragment
 * manager (recursively, so nested fragments are seen too) as the activity is created.
 */
object RumCallbacksFactory {

    /**
     * From Android 10 on: registers in onActivityPreCreated, before the activity's own onCreate
     * restores any fragments.
     */
    fun create(fragmentCallbacks: FragmentManager.FragmentLifecycleCallbacks): ActivityLifecycleCallbacks =
        object : ActivityLifecycleDefaults {
            override fun onActivityPreCreated(activity: Activity, savedInstanceState: Bundle?) {
                register(activity, fragmentCallbacks)
            }
        }

    /**
     * Before Android 10, where there is no pre-create hook: registers in onActivityCreated.
     */
    fun createLegacy(fragmentCallbacks: FragmentManager.FragmentLifecycleCallbacks): ActivityLifecycleCallbacks =
        object : ActivityLifecycleDefaults {
            override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
                register(activity, fragmentCallbacks)
            }
        }

    private fun register(activity: Activity, fragmentCallbacks: FragmentManager.FragmentLifecycleCallbacks) {
        // Activities without a support fragment manager have no fragments to follow.
        if (activity is FragmentActivity) {
            activity.supportFragmentManager.registerFragmentLifecycleCallbacks(fragmentCallbacks, true)
        }
    }
}
