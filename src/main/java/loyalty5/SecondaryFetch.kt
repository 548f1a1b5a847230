/*
 * Contract for a parameterless action that signals only completion or failure.
 */
package loyalty5

import io.reactivex.Completable as b_2

interface SecondaryFetch {
  fun execute(): b_2
}
