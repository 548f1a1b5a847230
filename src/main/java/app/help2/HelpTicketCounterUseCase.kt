/*
 * Declares a callable that refreshes the help ticket counter and completes when done.
 */
package app.help2

import io.reactivex.Completable

interface HelpTicketCounterUseCase {

    operator fun invoke(): Completable
}
