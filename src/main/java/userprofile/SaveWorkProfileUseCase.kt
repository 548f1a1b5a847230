/*
 * Contract that saves work profile field values and emits a Boolean result.
 */
package userprofile

import io.reactivex.Observable

interface SaveWorkProfileUseCase {

    fun saveWorkProfile(values: Map<String, String>): Observable<Boolean>

}
