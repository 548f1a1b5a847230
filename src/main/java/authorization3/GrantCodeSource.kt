/*
 * Declares a source that yields a grant code string as an RxJava Single.
 */
package authorization3

import io.reactivex.Single as a0_2

interface GrantCodeSource {
    val grantCode: a0_2<String>
}
