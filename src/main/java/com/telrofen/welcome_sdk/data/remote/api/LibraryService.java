/*
 * Retrofit endpoints: getLibraryFile fetches the raw body at any given URL, and
 * getLibraryDownloadSet posts a body to download-set under the base URL.
 */
package com.telrofen.welcome_sdk.data.remote.api;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Url;

import retrofit2.Call;

public interface LibraryService {
    @GET
    Call<ResponseBody> getLibraryFile(@Url String url);

    @POST("download-set")
    Call<ResponseBody> getLibraryDownloadSet(@Body RequestBody requestBody);
}
