package com.alvotia.internal;

import java.util.Map;

public interface HeaderProvider {
    Map<String, String> getHeaders();
}
