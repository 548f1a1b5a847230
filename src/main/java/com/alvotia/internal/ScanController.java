package com.alvotia.internal;

import java.util.ArrayList;

import kotlin.jvm.functions.Function1;

public interface ScanController {

    boolean isActive();

    boolean isEnabled();

    void scan(TaskExecutor executor, final Function1 success, final Function1 error, ArrayList collectors);

    boolean isReady();
}
