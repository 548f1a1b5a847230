package com.alvotia.internal;

public interface EventListener2 {
    void onEvent(ErrorInfo errorInfo);

    void onFlag(String flagName, boolean flagActive);
}
