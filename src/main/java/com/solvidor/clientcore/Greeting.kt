/*
 * Supplies fixed greeting strings: one from the companion object, one per instance.
 */
package com.solvidor.clientcore

class Greeting {
    companion object {
        fun italianGreeting() = "Ciao!"
    }

    fun greeting(): String {
        return "Hello"
    }
}
