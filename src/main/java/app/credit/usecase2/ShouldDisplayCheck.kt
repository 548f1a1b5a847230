/*
 * Answers asynchronously whether credit should be shown to the user.
 */
package app.credit.usecase2

import io.reactivex.Single

interface ShouldDisplayCheck {
    fun execute(): Single<Boolean>
}
