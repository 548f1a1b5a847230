/*
 * Defines a clock abstraction returning the current date and epoch milliseconds.
 */
package app.injection

import java.util.Date

interface Clock2 {
    fun currentDate(): Date

    fun currentTimeMillis(): Long
}
