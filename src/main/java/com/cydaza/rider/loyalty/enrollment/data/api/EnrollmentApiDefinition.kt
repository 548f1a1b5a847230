/*
 * Declares the Retrofit endpoints for club enrollment: one fetches the EnrollmentFlow as a Single,
 * the other posts the form fields as a Completable.
 */
package com.cydaza.rider.loyalty.enrollment.data.api

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST

import app.marker.MethodMarker as ApiMarker
import unnamed.EnrollmentFlow
import io.reactivex.Completable as ue3
import io.reactivex.Single as zsg

interface EnrollmentApiDefinition {

    @GET("/api/v1/cydaza_club/enrollment/flow")
    @ApiMarker
    fun getEnrollmentFlow(): zsg<EnrollmentFlow>

    @POST("/api/v1/cydaza_club/enrollment/form")
    @ApiMarker
    fun submitForm(@Body formData: Map<String, String>): ue3
}
