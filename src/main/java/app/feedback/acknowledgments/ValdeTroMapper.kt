package app.feedback.acknowledgments

import evsavia.EvsaViaAction
import evsavia.EvsaViaActionType

/**
 * Keeps only the type string; toEvsaViaAction rebuilds the enum through fromType.
 */
internal fun EvsaViaAction.toArguments(isDropOff: Boolean = false): ValdeTroArguments {
    return ValdeTroArguments(
        action = action.type,
        helpUrl = helpUrl,
        isDropOff = isDropOff
    )
}

internal fun EvsaViaAction.toRatingState(): ValdeTroUI {
    // Exhaustive over EvsaViaActionType, so any new type needs its own state here.
    return when (action) {
        EvsaViaActionType.DISABLED -> ValdeTroUI.Default()
        EvsaViaActionType.TICKET_CREATED -> ValdeTroUI.TicketCreated()
        EvsaViaActionType.ONLY_RATING -> ValdeTroUI.OnlyRating()
        EvsaViaActionType.OPTIONAL_CONTACT -> ValdeTroUI.OptionalContact()
    }
}

internal fun ValdeTroArguments.toEvsaViaAction(): EvsaViaAction {
    return EvsaViaAction(
        action = EvsaViaActionType.fromType(action),
        helpUrl = helpUrl
    )
}
