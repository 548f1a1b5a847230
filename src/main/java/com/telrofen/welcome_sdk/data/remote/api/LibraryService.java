package com.telrofen.welcome_sdk.data.remote.api;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Url;

import async.PendingResult;

public interface LibraryService {
    @GET
    PendingResult<ResponseBody> getLibraryFile(@Url String url);

    @POST("download-set")
    PendingResult<ResponseBody> getLibraryDownloadSet(@Body RequestBody requestBody);
}
