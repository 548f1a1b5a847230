package app.lifecycle2;

import android.os.Bundle;

/**
 * Callbacks that BaseActivity2 sends for each lifecycle step. onConfigured and onCreated get
 * onCreate's saved-state Bundle, with onConfigured sent first; onStopping and onDestroying come
 * before their platform step.
 */
public interface LifecycleListener {
    void onConfigured(BaseActivity2 baseActivity2, Bundle bundle);

    void onCreated(BaseActivity2 baseActivity2, Bundle bundle);

    void onDestroyed(BaseActivity2 baseActivity2);

    void onDestroying(BaseActivity2 baseActivity2);

    void onPaused(BaseActivity2 baseActivity2);

    void onResumed(BaseActivity2 baseActivity2);

    void onStarted(BaseActivity2 baseActivity2);

    void onStopped(BaseActivity2 baseActivity2);

    void onStopping(BaseActivity2 baseActivity2);

    void onRestarted(BaseActivity2 baseActivity2);
}
