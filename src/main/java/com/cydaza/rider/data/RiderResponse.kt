/*
 * Lets data-layer code name the http response wrapper as RiderResponse here.
 */
package com.cydaza.rider.data

typealias RiderResponse<T> = http.response.RiderResponse<T>
