/*
 * Exception stating that the system did not permit an outgoing call.
 */
package com.cydaza.hermes.evdavel.telecom

internal class OutgoingCallsNotPermittedBySystemException : Exception("Outgoing Call Not Permitted by System")
