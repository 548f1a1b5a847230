/*
 * Retrofit call: GET health with the client id as x-api-key and an api-version header, emitting
 * the raw body.
 */
package com.telrofen.welcome_sdk;

import okhttp3.ResponseBody;

import retrofit2.http.GET;
import retrofit2.http.Header;

import io.reactivex.Observable;

public interface QueueService {
    @GET("health")
    Observable<ResponseBody> validateClientId(@Header("x-api-key") String clientId, @Header("api-version") String apiVersion);
}
