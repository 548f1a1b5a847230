package app.viewbinding

import android.app.Activity
import android.view.LayoutInflater
import androidx.viewbinding.ViewBinding
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

/**
 * Kotlin delegate that inflates an activity's view binding on first access and caches it.
 */
class ActivityViewBindingDelegate<T : ViewBinding>(
    private val viewBinding: (LayoutInflater) -> T
) : ReadOnlyProperty<Activity, T> {

    private var cachedBinding: T? = null

    override fun getValue(thisRef: Activity, property: KProperty<*>): T {
        // Later reads return the same cached instance, so the activity always sees one binding.
        cachedBinding?.let {
            return it
        }

        // Only the first read inflates, using the activity's inflater; the result is kept for this
        // delegate's lifetime.
        val binding = viewBinding(thisRef.layoutInflater)
        return binding.also {
            cachedBinding = binding
        }
    }

}
