/*
 * Contract for a scanner that reports its state through three flags and runs a scan on a given
 * executor, delivering a Result to a success or an error callback.
 */
package com.alvotia.internal;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public interface ScanController {

    boolean isActive();

    boolean isEnabled();

    void scan(TaskExecutor executor, final Function1<? super kotlin.Result<ResultData>, Unit> success, final Function1<? super kotlin.Result<ResultData>, Unit> error, ArrayList<SignalKind> collectors);

    boolean isReady();
}
