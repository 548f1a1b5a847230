/*
 * Contract for saving one user's form values as string pairs.
 */
package app.company2

import io.reactivex.Completable as b_2

interface UserDataFormSubmitContract {
    fun updateUserData(userId: String, dataForm: Map<String, String>): b_2
}
