/*
 * Exception whose message reports that the MANAGE_OWN_CALLS permission is not granted.
 */
package com.cydaza.hermes.evdavel.telecom

internal class SolvidorOwnCallNotPermittedException : Exception("MANAGE_OWN_CALLS Permission Not granted")
