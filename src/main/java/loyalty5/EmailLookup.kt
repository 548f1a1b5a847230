/*
 * Contract for an email-based request that completes without a value.
 */
package loyalty5

import io.reactivex.Completable as b_2

interface EmailLookup {
  fun findByEmail(email: String): b_2
}
