/*
 * Retrofit endpoints that read and save user preferences and list the available options. Paths
 * begin with a slash, so they resolve from the host root.
 */
package com.cydaza.rider.data.preferences

import app.preferences.PreferencesApiModel
import app.preferences.PreferencesOptionsApiModel
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import io.reactivex.Observable as r_2

interface PreferencesApiDefinition {
    @GET("/api/user/preferences")
    fun getUserPreferences(): r_2<PreferencesApiModel>

    /**
     * Posts the full preferences model and emits the server's version.
     */
    @POST("/api/user/preferences")
    fun saveUserPreferences(@Body preferences: PreferencesApiModel): r_2<PreferencesApiModel>

    @GET("/api/user/preferences/options")
    fun getUserPreferencesOptions(): r_2<List<PreferencesOptionsApiModel>>
}
