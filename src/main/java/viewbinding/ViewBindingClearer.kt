package viewbinding

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.viewbinding.ViewBinding

/** Clears the binding held by [property] when the observed lifecycle is destroyed. */
class ViewBindingClearer<T: ViewBinding>(private val property: FragmentViewBindingProperty<T>) : DefaultLifecycleObserver {

    /**
     * With the binding reset to null, the next read binds the fragment's current view instead of a
     * destroyed one.
     */
    override fun onDestroy(owner: LifecycleOwner) {
        property.setBinding(null)
    }
}
