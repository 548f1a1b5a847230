/*
 * Holds one ResultMapper3 and one ExponentialScale, made per instance.
 */
package com.alvotia.internal;

public final class SharedState {

    public final ResultMapper3 first = new ResultMapper3();

    public final ExponentialScale second = new ExponentialScale();

}
