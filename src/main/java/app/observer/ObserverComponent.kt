package app.observer

import androidx.fragment.app.Fragment
import gpay.GPayLauncherOwner

/**
 * Gives a journey screen the lifecycle observer its host activity keeps for Google Pay results.
 * Throws if the fragment is detached or its activity keeps none.
 */
class ObserverComponent private constructor(private val owner: GPayLauncherOwner) {

    val fragmentObserver: FragmentObserver
        @JvmName("fragmentObserverValue") get() = owner.gPayLauncherObserver

    fun getFragmentObserver(): FragmentObserver = fragmentObserver

    companion object {
        fun from(fragment: Fragment): ObserverComponent =
            ObserverComponent(fragment.requireActivity() as GPayLauncherOwner)

        fun of(fragment: Fragment): ObserverComponent = from(fragment)
    }
}
