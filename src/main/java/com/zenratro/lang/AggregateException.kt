/*
 * Exception that carries several throwables together under one fixed message.
 */
package com.zenratro.lang

public class AggregateException(public val exceptions: List<Throwable>) : Exception("One or more exceptions have occurred.")
