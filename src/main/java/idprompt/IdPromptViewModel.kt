/*
 * Once its view attaches, it shows the national ID screen through the navigator; cancel ends the
 * flow with a Cancel result.
 */
package idprompt

import androidx.compose.runtime.internal.StabilityInferred
import app.presentation.base.BasePresenter2 as BasePresenter

@StabilityInferred(parameters = 0)
class IdPromptViewModel(
    private val navigator: IdPromptNavigator,
) : BasePresenter<IdPromptResultKey>() {
    override fun onViewAttached() {
        super.onViewAttached()
        navigator.showResultScreen()
    }

    fun cancel() {
        navigator.finishWithCancel()
    }
}
