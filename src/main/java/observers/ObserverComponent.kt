package observers

import androidx.fragment.app.Fragment

/**
 * Gives a fragment the lifecycle observer its host activity holds (the Google Pay launcher), as
 * app.observer.ObserverComponent does, under the call names the checkout screens use.
 */
class ObserverComponent private constructor(private val component: app.observer.ObserverComponent) {

    fun fragmentObserver(): FragmentObserver = component.getFragmentObserver()

    fun getConfirmPickupFragmentObserver(): FragmentObserver = component.getFragmentObserver()

    companion object {
        fun from(fragment: Fragment): ObserverComponent = ObserverComponent(app.observer.ObserverComponent.from(fragment))
    }
}
