package com.telrofen.welcome_sdk.data.remote;

import cm0.o_2;

import okhttp3.ResponseBody;

/**
 * Input must be a ResponseBody, or the cast throws ClassCastException.
 */
public final class ResponseBodyMapper implements o_2 {
  @Override
  public final Object apply(Object obj) {
    return ResponseParser.parseBody((ResponseBody) obj);
  }
}
