/*
 * Builds a crossfade from the target's current drawable to a result's drawable, then hands it to
 * the target as a success or an error. The nested Factory chooses one transition per result. Only
 * MyAccountStateView results that were not served from the memory cache get a crossfade. Every
 * other result goes to the NONE factory, which applies the drawable directly.
 */
package image.transition

import request.AccessibilityOptionItem
import request.ButtonType
import request.MyAccountStateView
import source.DataSource
import drawable.CrossfadeParams

class CrossfadeTransition(
    private val target: Target2,
    private val result: AccessibilityOptionItem,
    private val durationMillis: Int,
    private val preferExactIntrinsicSize: Boolean
) : Transition2 {

    init {
        require(durationMillis > 0) { "durationMillis must be > 0." }
    }

    override fun transition() {
        // fadeStart is false only for a sampled MyAccountStateView. For example, an unsampled
        // success or any other result type gives true.
        val params = CrossfadeParams(
            start = target.drawable(),
            end = result.drawable,
            size = result.request.size,
            durationMillis = durationMillis,
            fadeStart = result !is MyAccountStateView || !result.isSampled,
            preferExactIntrinsicSize = preferExactIntrinsicSize
        )

        // Results of any other type reach neither callback, so the transition does nothing for
        // them.
        when (result) {
            is MyAccountStateView -> target.onSuccess(params)
            is ButtonType -> target.onError(params)
        }
    }

    data class Factory @JvmOverloads constructor(
        private val durationMillis: Int = 100,
        private val preferExactIntrinsicSize: Boolean = false
    ) : Transition2.Factory {

        init {
            require(durationMillis > 0) { "durationMillis must be > 0." }
        }

        override fun create(target: Target2, result: AccessibilityOptionItem): Transition2 {
            if (result !is MyAccountStateView) {
                return Transition2.Factory.NONE.create(target, result)
            }

            if (result.dataSource == DataSource.MEMORY_CACHE) {
                return Transition2.Factory.NONE.create(target, result)
            }

            return CrossfadeTransition(target, result, durationMillis, preferExactIntrinsicSize)
        }
    }
}
