/*
 * Retrofit definition for enrollment: an Authenticated GET reads the EnrollmentFlow, and an
 * Authenticated POST submits the form.
 */
package com.cydaza.rider.loyalty.data.api

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import io.reactivex.Completable as ApiCompletable
import io.reactivex.Single as ApiCall
import app.marker.MethodMarker as Authenticated
import unnamed.EnrollmentFlow

interface EnrollmentApiDefinition {
    @Authenticated
    @GET("/api/v1/cydaza_club/enrollment/flow")
    fun getEnrollmentFlow(): ApiCall<EnrollmentFlow>

    /**
     * The map is serialized as the request body by the configured converter, and the Completable
     * reports only success or error.
     */
    @Authenticated
    @POST("/api/v1/cydaza_club/enrollment/form")
    fun submitForm(@Body formData: Map<String, String?>): ApiCompletable
}
