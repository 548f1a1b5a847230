package app.sms

import app.util.toOptional
import io.reactivex.Observable as r_2
import java.util.Optional

/**
 * Use case that encapsulates the procedure to fetch codes from SMS inbox messages. Uses an
 * [SmsManager] to start listening to new messages and extract the relevant code.
 *
 * @property smsManager [SmsManager] that stores new SMS messages to be consumed
 */
class SmsCodeFetcher(
    private val smsManager: SmsManager
): OneTimeCodeUseCase {
    companion object {
        /**
         * Matches the first run of six consecutive digits, so "1234567" yields "123456". A message
         * with no match still emits an empty Optional rather than being skipped.
         */
        private const val pattern = "\\d{6}"
    }

    /**
     * Observes new SMS messages using the provided [SmsManager]. If a new incoming SMS contains
     * a match for the [pattern], it emits the match. Otherwise it emits empty.
     */
    override fun execute(): r_2<Optional<String>> =
        smsManager.observeMessages()
            .map { message ->
                Regex(pattern)
                    .find(message.value)?.value
                    .toOptional()
            }
            .doOnDispose { smsManager.unregister() }
}
