package com.telrofen.welcome_sdk.listeners;

import androidx.annotation.Keep;

/**
 * Callbacks every listener of the SDK has: the operation failed, or the user left it.
 */
@Keep
public interface BaseListener {

    void onError(Throwable error);

    void onUserCancelled();
}
