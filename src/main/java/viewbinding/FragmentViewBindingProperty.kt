package viewbinding

import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import androidx.viewbinding.ViewBinding
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

/**
 * Property delegate that lazily binds the view of [fragment] using [viewBinding] and clears the binding when that view is destroyed
 */
class FragmentViewBindingProperty<T: ViewBinding>(
		private val fragment: Fragment,
		private val viewBinding: (View) -> T
) : ReadOnlyProperty<Fragment, T> {

	/**
	 * Each new fragment view gets its own clearer, so a recreated view is rebound rather than
	 * reusing the old binding.
	 */
	init {
		fragment.lifecycle.addObserver(object : DefaultLifecycleObserver {
			override fun onCreate(owner: LifecycleOwner) {
				/* Each time the fragment gets a view lifecycle owner, the binding is cleared once that
				   view lifecycle is destroyed */
				fragment.viewLifecycleOwnerLiveData.observe(fragment, Observer { owner ->
					owner.lifecycle.addObserver(ViewBindingClearer(this@FragmentViewBindingProperty))
				})
			}
		})
	}

	private var binding: T? = null

	fun setBinding(binding: T?) {
		this.binding = binding
	}

	override fun getValue(thisRef: Fragment, property: KProperty<*>): T {

		val binding = this.binding
		if (binding != null) {
			return binding
		}

		// The view lifecycle owner must already exist here, so reading the binding before the view
		// is created fails.
		val lifecycle = fragment.viewLifecycleOwner.lifecycle

		// This is false only in the DESTROYED state, so reads after the view is torn down throw
		// instead of binding a dead view.
		if (lifecycle.currentState.isAtLeast(Lifecycle.State.INITIALIZED).not()) {
			throw IllegalStateException("Cannot access view bindings. View lifecycle is ${lifecycle.currentState}!")
		}

		// Kept until ViewBindingClearer resets it when this view lifecycle ends.
		return viewBinding(thisRef.requireView())
				.also { this.binding = it }
	}
}
