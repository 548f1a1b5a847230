/*
 * Log levels, declared from ERROR down to VERBOSE in ordinal order.
 */
package com.cydaza.rider.domain.log

enum class LogLevel {
    ERROR, WARN, INFO, DEBUG, VERBOSE
}
