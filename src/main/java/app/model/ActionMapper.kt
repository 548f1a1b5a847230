/*
 * Maps a dto Action to the matching Action2 subtype chosen by its type string, or returns null
 * when ActionType.fromValue does not recognise that string. Each branch copies id unchanged and
 * fills nullable fields with defaults: an empty map for metadata, empty strings for text, uri,
 * payload, fallback and currency, false for flags, and 0 for amount.
 */
package app.model

import app.dto.Action
import java.util.Locale

@Suppress("ReturnCount")
fun Action.toAction(): Action2? {
    val actionType = ActionType.fromValue(type)

    // An unrecognised type makes the whole mapping yield null instead of throwing, so callers must
    // handle a missing action.
    if (actionType == null) {
        return null
    }

    when (actionType) {
        ActionType.LINK -> {
            val id = id
            val metadata = metadata ?: emptyMap()
            val title = text ?: ""
            val uri = uri ?: ""
            val inNewWindow = inNewWindow ?: false
            return Action2.LinkAction(id, metadata, title, uri, inNewWindow)
        }
        ActionType.POSTBACK -> {
            val id = id
            val metadata = metadata ?: emptyMap()
            val title = text ?: ""
            val payload = payload ?: ""
            // The last argument is always false here, while LINK reads its inNewWindow flag from
            // the dto.
            return Action2.PostbackAction(id, metadata, title, payload, false)
        }
        ActionType.SHARE -> {
            val id = id
            val metadata = metadata ?: emptyMap()
            return Action2.ShareAction(id, metadata)
        }
        ActionType.LOCATION_REQUEST -> {
            val id = id
            val metadata = metadata ?: emptyMap()
            val title = text ?: ""
            return Action2.LocationRequestAction(id, metadata, title)
        }
        ActionType.REPLY -> {
            val id = id
            val metadata = metadata ?: emptyMap()
            val title = text ?: ""
            val iconUrl = iconUrl
            val payload = payload ?: ""
            return Action2.QuickReplyOption(id, metadata, title, iconUrl, payload)
        }
        ActionType.BUY -> {
            val id = id
            val metadata = metadata ?: emptyMap()
            val text = text ?: ""
            // BuyAction receives the dto's uri field as its locale argument.
            val locale = uri ?: ""
            val amount = amount ?: 0L
            val currency = currency ?: ""
            // Only the exact string "paid" gives PAID; null, other casing such as "Paid", or any
            // other value gives OFFERED.
            val state =
                if (state == "paid") {
                    MessageActionBuyState.PAID
                } else {
                    MessageActionBuyState.OFFERED
                }
            return Action2.BuyAction(id, metadata, text, locale, amount, currency, state)
        }
        ActionType.WEBVIEW -> {
            val id = id
            val metadata = metadata ?: emptyMap()
            val title = text ?: ""
            val uri = uri ?: ""
            val fallback = fallback ?: ""
            val inNewWindow = inNewWindow ?: false
            val hideInput = hideInput ?: false
            // A null size defaults to FULL. Otherwise the size is upper-cased with Locale.ROOT so
            // lower-case input can match the constant names, and WebViewSize.valueOf throws
            // IllegalArgumentException if the result names no constant.
            val size = size?.toUpperCase(Locale.ROOT) ?: WebViewSize.FULL.toString()
            return Action2.Reaction(
                id,
                metadata,
                title,
                uri,
                fallback,
                inNewWindow,
                hideInput,
                WebViewSize.valueOf(size),
            )
        }
    }
}
