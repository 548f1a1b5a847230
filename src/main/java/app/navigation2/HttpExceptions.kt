/*
 * True only for a Retrofit HttpException whose status code is 413.
 */
package app.navigation2

import retrofit2.HttpException

val Throwable.isPayloadTooLarge get() = this is HttpException && code() == 413
