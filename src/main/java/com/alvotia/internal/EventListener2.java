package com.alvotia.internal;

public interface EventListener2 {
    void onEvent(SensorReading errorInfo);

    void onFlag(String flagName, boolean flagActive);
}
