package com.zenratro.log

import androidx.annotation.Keep

/**
 * Interface in charge of decoupling a concrete logging implementation from a simple way to report information.
 */
@Keep
public interface ILibraryLogger {
    /**
     * Logging function in charge of logging to a given target a given message.
     */
    public fun log(tag: String, message: String)
}
