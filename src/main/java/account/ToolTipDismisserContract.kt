/*
 * Contract for dismissing a tooltip type as a deferred Completable.
 */
package account

import app.user3.TooltipType
import io.reactivex.Completable as b_2

interface ToolTipDismisserContract {
    fun dismiss(toolTip: TooltipType): b_2
}
