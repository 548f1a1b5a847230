package actions2

import actions.ActionRequestedOption
import actions.ButtonStyle

internal fun List<ActionOptionApiModel>.mapOptions(): List<ActionRequestedOption> = map { it.toDomainOption() }
/**
 * The nullable style string goes through ButtonStyle.fromKey; other fields copy across
 * unchanged.
 */
internal fun ActionOptionApiModel.toDomainOption(): ActionRequestedOption = ActionRequestedOption(
    actionId = actionId,
    deeplink = deeplink,
    trackId = trackId,
    text = text,
    style = ButtonStyle.fromKey(style),
)
