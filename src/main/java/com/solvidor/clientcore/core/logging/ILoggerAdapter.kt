/*
 * Declares the logging contract that the adapters implement. Only the two log overloads and
 * withTopic are abstract. Every shorthand is a default method that fixes the level and forwards to
 * one of the log overloads: i maps to Info, e to Error, d to Debug, w to Warn, v to Verbose and a
 * to Assert.
 */
package com.solvidor.clientcore.core.logging

import com.solvidor.clientcore.core.api.LoggingLevel

internal interface ILoggerAdapter {

    fun log(
        logLevel: LoggingLevel,
        topic: Topic,
        message: String,
        throwable: Throwable?,
    )

    /**
     * Takes the message as a lambda so the implementation decides when to build the text. The
     * throwable comes before the lambda so callers can use trailing-lambda syntax.
     */
    fun log(
        logLevel: LoggingLevel,
        topic: Topic,
        throwable: Throwable?,
        message: () -> String,
    )

    fun i(topic: Topic, message: String, throwable: Throwable? = null) =
        log(LoggingLevel.Info, topic, message, throwable)

    fun i(topic: Topic, throwable: Throwable? = null, message: () -> String) =
        log(LoggingLevel.Info, topic, throwable, message)

    fun e(topic: Topic, message: String, throwable: Throwable? = null) =
        log(LoggingLevel.Error, topic, message, throwable)

    fun e(topic: Topic, throwable: Throwable? = null, message: () -> String) =
        log(LoggingLevel.Error, topic, throwable, message)

    fun d(topic: Topic, message: String, throwable: Throwable? = null) =
        log(LoggingLevel.Debug, topic, message, throwable)

    fun d(topic: Topic, throwable: Throwable? = null, message: () -> String) =
        log(LoggingLevel.Debug, topic, throwable, message)

    fun w(topic: Topic, message: String, throwable: Throwable? = null) =
        log(LoggingLevel.Warn, topic, message, throwable)

    fun w(topic: Topic, throwable: Throwable? = null, message: () -> String) =
        log(LoggingLevel.Warn, topic, throwable, message)

    fun v(topic: Topic, message: String, throwable: Throwable? = null) =
        log(LoggingLevel.Verbose, topic, message, throwable)

    fun v(topic: Topic, throwable: Throwable? = null, message: () -> String) =
        log(LoggingLevel.Verbose, topic, throwable, message)

    fun a(topic: Topic, message: String, throwable: Throwable? = null) =
        log(LoggingLevel.Assert, topic, message, throwable)

    fun a(topic: Topic, throwable: Throwable? = null, message: () -> String) =
        log(LoggingLevel.Assert, topic, throwable, message)

    /**
     * Returns an adapter bound to one topic. The API and HTTP logging wrappers use it so their
     * calls need no topic argument.
     */
    fun withTopic(topic: Topic): TopicLoggerAdapter
}
