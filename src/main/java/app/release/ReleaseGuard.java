/*
 * Tracks a released flag and lets callers fail fast with IllegalStateException once it is set.
 * setReleased(false) clears the flag again.
 */
package app.release;

import androidx.annotation.NonNull;

public abstract class ReleaseGuard {
    @NonNull
    public static ReleaseGuard create() {
        // Returns a new, unreleased guard on each call.
        return new ReleaseGuardImpl();
    }

    /**
     * Private, so only classes nested in ReleaseGuard can extend it directly.
     */
    private ReleaseGuard() {
    }

    public abstract void setReleased(boolean released);

    public abstract void checkNotReleased();

    public static class ReleaseGuardImpl extends ReleaseGuard {
        /**
         * Volatile, so a flag set on one thread is seen by checkNotReleased on another.
         */
        public volatile boolean released;

        public ReleaseGuardImpl() {
        }

        @Override
        public void setReleased(boolean released) {
            this.released = released;
        }

        @Override
        public void checkNotReleased() {
            if (this.released) {
                throw new IllegalStateException("Already released");
            }
        }
    }
}
