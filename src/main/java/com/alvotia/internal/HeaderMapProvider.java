package com.alvotia.internal;

import java.util.Map;

import kotlin.TuplesKt;

import collections.MapUtils;

public final class HeaderMapProvider implements HeaderProvider {
    @Override
    final public Map<String, String> getHeaders() {
        return headers;
    }

    public final Map<String, String> headers;

    public HeaderMapProvider() {
        this.headers = MapUtils.mapOf(
            TuplesKt.to(LazyStringCatalog.headerName(), LazyStringCatalog.headerValue())
        );
    }
}
