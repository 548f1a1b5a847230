package app.lifecycle2;

import android.os.Bundle;

/**
 * Implements every LifecycleListener callback as an empty method. A listener passed to
 * BaseActivity2.addListener can then override only the events it needs, as the listeners in the
 * document activities do. Calls reach it in registration order from notifyListeners, so its
 * overrides run after those of listeners added earlier.
 */
public abstract class LifecycleAdapter implements LifecycleListener {
    @Override // app.lifecycle2.LifecycleListener
    public void onConfigured(BaseActivity2 baseActivity2, Bundle bundle) {
    }

    @Override // app.lifecycle2.LifecycleListener
    public void onCreated(BaseActivity2 baseActivity2, Bundle bundle) {
    }

    @Override // app.lifecycle2.LifecycleListener
    public void onDestroyed(BaseActivity2 baseActivity2) {
    }

    @Override // app.lifecycle2.LifecycleListener
    public void onDestroying(BaseActivity2 baseActivity2) {
    }

    @Override // app.lifecycle2.LifecycleListener
    public void onPaused(BaseActivity2 baseActivity2) {
    }

    @Override // app.lifecycle2.LifecycleListener
    public void onResumed(BaseActivity2 baseActivity2) {
    }

    @Override // app.lifecycle2.LifecycleListener
    public void onStarted(BaseActivity2 baseActivity2) {
    }

    @Override // app.lifecycle2.LifecycleListener
    public void onStopped(BaseActivity2 baseActivity2) {
    }

    @Override // app.lifecycle2.LifecycleListener
    public void onStopping(BaseActivity2 baseActivity2) {
    }

    @Override // app.lifecycle2.LifecycleListener
    public void onRestarted(BaseActivity2 baseActivity2) {
    }
}
