package app.help2

/**
 * Who opens the help centre: the app itself (the page hides its header) or an outside entry.
 */
sealed class RequestSource {
    object AppRequestSource : RequestSource()

    object ExternalRequestSource : RequestSource()
}
