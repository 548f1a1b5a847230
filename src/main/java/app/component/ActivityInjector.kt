/*
 * Contract for a component that injects dependencies into one activity type.
 */
package app.component

import androidx.appcompat.app.AppCompatActivity

interface ActivityInjector<ACTIVITY : AppCompatActivity> {
    fun inject(activity: ACTIVITY)
}
