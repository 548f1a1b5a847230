/*
 * Exception with a fixed message that carries no cause or extra data.
 */
package com.cydaza.rider.presentation.interfaces.nordavan

class UnknownJourneyIdVerificationError : Exception("Unknown Journey Id Verification Error from Governance")
