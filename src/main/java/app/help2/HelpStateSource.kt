package app.help2

import io.reactivex.Observable

/**
 * The help centre URL with the unread ticket and support chat counters.
 */
interface HelpStateSource {
    fun observe(source: RequestSource): Observable<SupportSectionInformation>
}
