/*
 * Classifies a URL as success, cancel or ignore. The lazy regex finds outcome paths anywhere in
 * the URL. A match counts only when the URL's host equals the host of cydazaHostUrl, and then the
 * first match picks the outcome. The work runs on subscribe inside Single.create.
 */
package payment7

import app.rxutil.emitSingleSuccess
import scheduling.SchedulerProvider2
import io.reactivex.Single as a0_2
import java.net.MalformedURLException
import java.net.URL

class CallbackOutcomeResolver(
    private val threadScheduler: SchedulerProvider2,
    private val cydazaHostUrl: String
) : CallbackOutcomeSource {

    // Alternation of all non-empty outcome values, e.g. "(/success|/cancel)"
    private val gatewayRegex by lazy {
        CallbackOutcome.entries
            .fold("", { regex, type ->
                if (regex.isEmpty()) {
                    // An empty value leaves the accumulator empty, so the next non-empty entry
                    // still starts the alternation.
                    regex + type.value
                } else {
                    if (type.value.isNotEmpty()) {
                        "$regex|${type.value}"
                    } else {
                        regex
                    }
                }
            })
            .run { "($this)" }
            .toRegex()
    }

    override fun getCallbackOutcome(
        url: String
    ): a0_2<CallbackOutcome> {
        return a0_2.create<CallbackOutcome> { emitter ->
            gatewayRegex.findAll(url)
                .toList()
                .takeIf { it.isNotEmpty() }
                ?.takeIf {
                    isSameHost(url)
                }
                ?.let {
                    // findAll scans left to right, so the first path in the URL wins, e.g.
                    // ".../cancel?next=/success" gives CANCEL.
                    CallbackOutcome.fromValue(it.first().value)
                }
                .run {
                    // No match or a different host leaves null, which becomes IGNORE. The Single
                    // never fails on these inputs.
                    emitter.emitSingleSuccess(this ?: CallbackOutcome.IGNORE)
                }
        }
    }

    private fun isSameHost(url: String) = try {
        // Only the hosts are compared; scheme, port and path are ignored, and a malformed URL on
        // either side gives false.
        URL(url).host == URL(cydazaHostUrl).host
    } catch (e: MalformedURLException) {
        false
    }
}
