/*
 * Declares Retrofit endpoints that mirror the onboarding service's four shapes for the
 * video-conference calls. Because the path segment is marked encoded, a call name such as a/b
 * reaches the server as two path segments. Each method returns a stream of the raw body, and
 * parsing happens elsewhere.
 */
package com.telrofen.welcome_sdk.data.remote.api;

import java.util.Map;

import io.reactivex.Observable;
import io.reactivex.Single;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;
import retrofit2.http.Body;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.QueryMap;

/**
 * The video conference API (interview queue, OpenTok sessions and recordings, interview events),
 * called like SmileToOnboardService: a post to omni/ plus the call's name, raw bodies back.
 */
public interface VideoConferenceService {
    /**
     * Cold Observable: a new request is sent on each subscription, so subscribing twice posts
     * twice.
     */
    @POST("omni/{call}")
    Observable<ResponseBody> post(@Header("X-Incode-Hardware-Id") String token,
                                  @Path(value = "call", encoded = true) String call,
                                  @Body RequestBody body);

    /**
     * Single variant of post, which emits one body or fails.
     */
    @POST("omni/{call}")
    Single<ResponseBody> postSingle(@Header("X-Incode-Hardware-Id") String token,
                                    @Path(value = "call", encoded = true) String call,
                                    @Body RequestBody body);

    /**
     * The query map and the file body travel in the same request, and a null map entry makes
     * Retrofit throw.
     */
    @POST("omni/{call}")
    Observable<ResponseBody> upload(@Header("X-Incode-Hardware-Id") String token,
                                    @Path(value = "call", encoded = true) String call,
                                    @QueryMap Map<String, String> query,
                                    @Body RequestBody file);

    /**
     * Same as upload, wrapped in a Single.
     */
    @POST("omni/{call}")
    Single<ResponseBody> uploadSingle(@Header("X-Incode-Hardware-Id") String token,
                                      @Path(value = "call", encoded = true) String call,
                                      @QueryMap Map<String, String> query,
                                      @Body RequestBody file);
}
