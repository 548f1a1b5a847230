package com.telrofen.welcome_sdk;

import okhttp3.ResponseBody;

import retrofit2.http.GET;
import retrofit2.http.Header;

import wl0.r_2;

/**
 * The health GET carries the client id in the x-api-key header.
 */
public interface QueueService {
    @GET("health")
    r_2<ResponseBody> validateClientId(@Header("x-api-key") String clientId, @Header("api-version") String apiVersion);
}
