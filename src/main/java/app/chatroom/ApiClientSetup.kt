/*
 * Declares an ApiSetup that holds an OTP verification flow, a ConfigureAppForUser and a scheduler
 * provider.
 */
package app.chatroom

import scheduling.SchedulerProvider2
import verification.OtpVerificationFlow

class ApiClientSetup(
    private val api: OtpVerificationFlow,
    private val configureAppForUser: ConfigureAppForUser,
    private val threadScheduler: SchedulerProvider2
) : ApiSetup
