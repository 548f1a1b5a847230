/*
 * Module-internal exception that carries only a message.
 */
package com.cydaza.hermes.evdavel.core

internal class SolvidorSessionException(message: String) : Exception(message)
