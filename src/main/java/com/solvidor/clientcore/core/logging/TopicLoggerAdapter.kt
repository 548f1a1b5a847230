/*
 * Binds one Topic to a LoggerAdapter so call sites can log without repeating the topic. Every
 * ILoggerAdapter override passes its arguments unchanged to the wrapped LoggerAdapter. The short
 * overloads at the end fill in the bound topic and then call those overrides. The class keeps no
 * state besides its two constructor values.
 */
package com.solvidor.clientcore.core.logging

import com.solvidor.clientcore.core.api.LoggingLevel

class TopicLoggerAdapter(private val topic: Topic, private val loggerAdapter: LoggerAdapter) : ILoggerAdapter {
    /**
     * Delegates to the wrapped adapter, so LoggerAdapter builds the result; it is not derived from
     * this instance or its bound topic.
     */
    override fun withTopic(topic: Topic): TopicLoggerAdapter = loggerAdapter.withTopic(topic)

    /**
     * The explicit-topic overloads use the topic argument and ignore the bound one, so passing a
     * different topic here logs under that topic.
     */
    override fun a(topic: Topic, message: String, throwable: Throwable?) = loggerAdapter.a(topic, message, throwable)

    /** @see LoggerAdapter.d */
    override fun d(topic: Topic, message: String, throwable: Throwable?) = loggerAdapter.d(topic, message, throwable)

    /** @see LoggerAdapter.e */
    override fun e(topic: Topic, message: String, throwable: Throwable?) = loggerAdapter.e(topic, message, throwable)

    /** @see LoggerAdapter.i */
    override fun i(topic: Topic, message: String, throwable: Throwable?) = loggerAdapter.i(topic, message, throwable)

    /** @see LoggerAdapter.log */
    override fun log(logLevel: LoggingLevel, topic: Topic, message: String, throwable: Throwable?) = loggerAdapter.log(logLevel, topic, message, throwable)

    /** @see LoggerAdapter.v */
    override fun v(topic: Topic, message: String, throwable: Throwable?) = loggerAdapter.v(topic, message, throwable)

    /** @see LoggerAdapter.w */
    override fun w(topic: Topic, message: String, throwable: Throwable?) = loggerAdapter.w(topic, message, throwable)

    /**
     * The lambda overloads pass the message supplier through without calling it; LoggerAdapter
     * decides whether and when it runs.
     */
    override fun a(topic: Topic, throwable: Throwable?, message: () -> String) = loggerAdapter.a(topic, throwable, message)

    override fun d(topic: Topic, throwable: Throwable?, message: () -> String) = loggerAdapter.d(topic, throwable, message)

    override fun e(topic: Topic, throwable: Throwable?, message: () -> String) = loggerAdapter.e(topic, throwable, message)

    override fun i(topic: Topic, throwable: Throwable?, message: () -> String) = loggerAdapter.i(topic, throwable, message)

    override fun log(logLevel: LoggingLevel, topic: Topic, throwable: Throwable?, message: () -> String) = loggerAdapter.log(logLevel, topic, throwable, message)

    override fun v(topic: Topic, throwable: Throwable?, message: () -> String) = loggerAdapter.v(topic, throwable, message)

    override fun w(topic: Topic, throwable: Throwable?, message: () -> String) = loggerAdapter.w(topic, throwable, message)
    /**
     * Each short overload supplies the bound topic and defaults throwable to null; for example,
     * d("sent") becomes d(topic, "sent", null), which then reaches loggerAdapter.d.
     */
    fun a(message: String, throwable: Throwable? = null) = a(topic, message, throwable)
    fun v(message: String, throwable: Throwable? = null) = v(topic, message, throwable)
    fun d(message: String, throwable: Throwable? = null) = d(topic, message, throwable)
    fun i(message: String, throwable: Throwable? = null) = i(topic, message, throwable)
    fun w(message: String, throwable: Throwable? = null) = w(topic, message, throwable)
    fun e(message: String, throwable: Throwable? = null) = e(topic, message, throwable)
    /**
     * Because message is the last parameter, these can be called with a trailing lambda, as in w {
     * "retry $n" }, which forwards to w(topic, null, message).
     */
    fun a(throwable: Throwable? = null, message: () -> String) = a(topic, throwable, message)
    fun v(throwable: Throwable? = null, message: () -> String) = v(topic, throwable, message)
    fun d(throwable: Throwable? = null, message: () -> String) = d(topic, throwable, message)
    fun i(throwable: Throwable? = null, message: () -> String) = i(topic, throwable, message)
    fun w(throwable: Throwable? = null, message: () -> String) = w(topic, throwable, message)
    fun e(throwable: Throwable? = null, message: () -> String) = e(topic, throwable, message)


}
