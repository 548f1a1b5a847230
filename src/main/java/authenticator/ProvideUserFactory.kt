package authenticator

import android.view.View

/**
 * A screen of the authenticator flow that hands views to the next screen as shared elements. A
 * null list means no shared-element transition.
 */
interface ProvideUserFactory {
    fun sharedElements(): List<SharedElement>?

    /**
     * A view and the transition name the next screen knows it by.
     */
    interface SharedElement {
        fun view(): View

        fun transitionName(): String
    }
}
