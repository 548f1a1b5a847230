// Stand-in for Firebase Performance's Trace (firebase-perf is not served): a named custom trace.
// Nothing uploads traces here, so it only keeps when it was started and stopped.
package com.google.firebase.perf.metrics;

public class Trace {
    private final String name;
    private long startedAt;
    private long stoppedAt;

    public Trace(String name) {
        this.name = name;
    }

    public void start() {
        startedAt = System.nanoTime();
    }

    public void stop() {
        stoppedAt = System.nanoTime();
    }
}
