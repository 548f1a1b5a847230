/*
 * Contract for requesting a GCM token and reporting the token or a failure through Callback.
 */
package com.cydaza.rider.domain.interactors;

public interface RegisterGcm {

    void execute(Callback callback);

    interface Callback {
        void onGcmTokenRegistered(String gcmToken);

        void onGcmTokenRegisterError();
    }
}
