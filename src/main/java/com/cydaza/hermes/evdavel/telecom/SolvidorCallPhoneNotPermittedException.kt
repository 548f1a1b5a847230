/*
 * Exception whose message reports that the CALL_PHONE permission is not granted.
 */
package com.cydaza.hermes.evdavel.telecom

internal class SolvidorCallPhoneNotPermittedException : Exception("CALL_PHONE Permission Not granted")
