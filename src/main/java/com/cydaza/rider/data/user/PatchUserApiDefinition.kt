/*
 * Two PATCH calls on one user path: an update that returns the user, and a password change.
 */
package com.cydaza.rider.data.user

import app.user.ChangePasswordDataApiModel
import app.user.UserResponse
import app.user.UserUpdateApiModel
import io.reactivex.Completable
import io.reactivex.Observable
import retrofit2.http.Body
import retrofit2.http.PATCH

interface PatchUserApiDefinition {

    @PATCH("rider/api/user")
    fun update(@Body updateRequest: UserUpdateApiModel): Observable<UserResponse>

    /**
     * Same URL as update; only the body type differs, and nothing is returned.
     */
    @PATCH("rider/api/user")
    fun changePassword(@Body changePasswordData: ChangePasswordDataApiModel): Completable
}
