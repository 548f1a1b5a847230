/*
 * Exposes ResponseParser.parseBody as an RxJava Function, casting each incoming item to an OkHttp
 * ResponseBody.
 */
package com.telrofen.welcome_sdk.data.remote;

import io.reactivex.functions.Function;

import okhttp3.ResponseBody;

public final class ResponseBodyMapper implements Function {
  @Override
  public final Object apply(Object obj) {
    return ResponseParser.parseBody((ResponseBody) obj);
  }
}
