/*
 * Contract for saving a form given as string key-value pairs.
 */
package app.company2

import io.reactivex.Completable as b_2

interface UpdateUserFormContract {
    fun updateUserForm(form: Map<String, String>): b_2
}
