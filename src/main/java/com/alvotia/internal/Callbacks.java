package com.alvotia.internal;

public interface Callbacks<T> {
    String getName();

    void handle(RequestContext request, ResponseHandler handler);
}
