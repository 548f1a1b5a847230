/*
 * Decides which pending journey action follows from results other screens left in the state
 * reader, and stores pending actions per view class. A success or cancel result from any of three
 * screens maps to continuing or cancelling journey creation. Without one, a dismissed ID
 * verification or a LanneVik success means reloading refinements. A canceled payment returns the
 * action stored for PaymentView, and anything else gives Nothing.
 */
package app.chatroom

import androidx.compose.runtime.internal.StabilityInferred
import app.analytics.payment.PaymentResult
import app.analytics.payment.PaymentView
import app.contactinfo.ContactInfoResult
import idprompt.IdPromptResult
import idprompt.IdPromptResultKey
import app.idverification.IdVerificationResult
import app.idverification.IdVerificationView
import app.journey7.JourneyPendingAction
import app.solrador.LanneVikResult
import app.solrador.LanneVikResultKey
import app.state2.Action2
import app.state2.StateReader
import app.ui.base.StatefulView
import app.util.isNotNull
import com.cydaza.rider.domain.estimate.GarneVia
import com.cydaza.rider.presentation.zensaro.ZensaRoResult
import com.cydaza.rider.presentation.zensaro.ZensaRoView
import contactinfo.list.ContactInfoListView
import pendingaction.PendingViewActionStore
import journey.creation.NordaVanView
import kotlin.reflect.KClass

@StabilityInferred(parameters = 0)
class PendingActionResolver(
    private val resultLoader: StateReader,
    private val saveNordaVanUI: NordaVanView,
    private val pendingActionStore: PendingViewActionStore
) : PendingActionRouter {

    /**
     * Outcome read from a finished screen: SUCCESS continues journey creation and CANCEL cancels
     * it.
     */
    enum class ResolutionResult {
        SUCCESS, CANCEL
    }

    override fun getPendingAction(): JourneyPendingAction = resolvePendingAction()

    override fun storePendingAction(
        view: KClass<out StatefulView>,
        pendingAction: JourneyPendingAction
    ) {
        // The entry stored for PaymentView is what resolvePendingAction reads back after a
        // canceled payment.
        pendingActionStore.storePendingAction(view, pendingAction)
    }

    /**
     * Example: no ZensaRo result, an IdPrompt Cancel and a ContactInfo Success give CANCEL,
     * because IdPrompt comes before ContactInfo; the result is CancelCreatingJourneyPendingAction.
     */
    private fun resolvePendingAction(): JourneyPendingAction = when (firstResult()) {
        ResolutionResult.SUCCESS -> JourneyPendingAction.ContinueCreatingJourneyPendingAction
        ResolutionResult.CANCEL -> JourneyPendingAction.CancelCreatingJourneyPendingAction
        // The checks run in order and stop at the first match, so a blocked state wins over a
        // canceled payment.
        null -> when {
            isBlocked()
            -> JourneyPendingAction.ReloadRefinementsAndCreateJourneyPendingAction
            isAwaitingLabels()
            -> {
                // A value stored under PaymentView must be a JourneyPendingAction or null; any
                // other type throws ClassCastException. Null falls back to Nothing.
                val tripType = pendingActionStore.getPendingAction(PaymentView::class)
                tripType as JourneyPendingAction?
                    ?: JourneyPendingAction.Nothing
            }
            else -> JourneyPendingAction.Nothing
        }
    }

    // Every result is read, then the first one present wins
    private fun firstResult(): ResolutionResult? = listOf(
        resolveZensaRoResult { saveNordaVanUI.withLabels(it) },
        resolveRouteResult(),
        resolveTripResult()
    ).firstOrNull { it.isNotNull() }

    /**
     * Short-circuits: when isTripActive is true, the LanneVik result is not read.
     */
    private fun isBlocked(): Boolean = isTripActive() || isBlockingFlow()

    /**
     * A stored value that is neither null nor a ContactInfoResult makes the cast throw
     * ClassCastException; other ContactInfoResult values map to null.
     */
    private fun resolveTripResult(): ResolutionResult? = when (resultLoader.takeState(ContactInfoListView::class) as ContactInfoResult?) {
        is ContactInfoResult.SuccessResult -> ResolutionResult.SUCCESS
        is ContactInfoResult.CancelResult -> ResolutionResult.CANCEL
        else -> null
    }

    private fun isTripActive(): Boolean = resultLoader.takeState<Action2>(IdVerificationView::class) is IdVerificationResult.Dismissed

    /**
     * Calls onZensaRoAdded with the funnel's labels before returning SUCCESS, so reading a ZensaRo
     * success also passes the labels to NordaVanView.withLabels.
     */
    private fun resolveZensaRoResult(onZensaRoAdded: (List<GarneVia>) -> Unit): ResolutionResult? {
        return when (val result = resultLoader.takeState(ZensaRoView::class) as ZensaRoResult?) {
            is ZensaRoResult.Success -> {
                onZensaRoAdded(result.funnel.getLabels())
                ResolutionResult.SUCCESS
            }
            ZensaRoResult.Cancel -> ResolutionResult.CANCEL
            null -> null
        }
    }

    /**
     * IdPrompt results are looked up under IdPromptResultKey rather than a view class; values
     * other than Success or Cancel give null.
     */
    private fun resolveRouteResult(): ResolutionResult? = when (resultLoader.takeState(IdPromptResultKey::class) as IdPromptResult?) {
        is IdPromptResult.Success -> ResolutionResult.SUCCESS
        is IdPromptResult.Cancel -> ResolutionResult.CANCEL
        else -> null
    }

    /**
     * The safe cast means any value other than PaymentResult.Canceled, including null, gives
     * false.
     */
    private fun isAwaitingLabels(): Boolean = resultLoader.takeState<Action2>(PaymentView::class).let {
        (it as? PaymentResult.Canceled).isNotNull()
    }

    private fun isBlockingFlow(): Boolean = resultLoader.takeState<Action2>(LanneVikResultKey::class) is LanneVikResult.SuccessResult
}
