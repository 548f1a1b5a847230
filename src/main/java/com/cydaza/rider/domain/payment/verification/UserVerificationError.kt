/*
 * Throwable carrying only an integer errorCode and no message.
 */
package com.cydaza.rider.domain.payment.verification

class UserVerificationError(val errorCode: Int) : Throwable()
