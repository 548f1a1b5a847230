/*
 * Three fixed network states with integer codes 0, 1 and 2.
 */
package com.alvotia.internal

sealed class NetworkStatus(val code: Int) {
    companion object {

        /**
         * Listed in ascending code order and built on first access.
         */
        val all: List<NetworkStatus> by lazy {
            listOf(
                Unavailable,
                Pending,
                Connected
            )
        }

    }

    object Connected : NetworkStatus(2)
    object Unavailable : NetworkStatus(0)
    object Pending : NetworkStatus(1)
}
