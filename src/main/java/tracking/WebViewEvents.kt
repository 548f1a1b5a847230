package tracking

import analytics2.AnalyticsEvent

/**
 * A web page opened from a journey screen and closed again; the web view sends them as it opens
 * and closes.
 */
sealed class WebViewEvents(name: String) : AnalyticsEvent(name) {
    class Opened : WebViewEvents("app-web_view_open")

    class Closed : WebViewEvents("app-web_view_close")
}
