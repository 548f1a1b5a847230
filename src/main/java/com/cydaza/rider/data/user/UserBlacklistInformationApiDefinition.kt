/*
 * Fetches the user's blacklist information, returned as UserBlacklistInformationApiModel under the
 * local alias BlacklistInformationApiModel.
 */
package com.cydaza.rider.data.user

import app.user.UserBlacklistInformationApiModel as BlacklistInformationApiModel
import io.reactivex.Observable
import retrofit2.http.GET

interface UserBlacklistInformationApiDefinition {

    @GET("/rider/api/user/blacklist_information")
    fun getUserBlacklistInformation(): Observable<BlacklistInformationApiModel>
}
