/*
 * Turns a text name into one of the two flow kinds, FLOW or WORKFLOW, by upper-casing it and
 * looking it up among the enum constants; fromName just delegates to parse.
 */
package com.telrofen.welcome_sdk.data

import androidx.annotation.Keep
import java.util.Locale

@Keep
enum class FlowType {FLOW, WORKFLOW;
companion object{
    @JvmStatic
    fun fromName(name: String):FlowType
    {
        var uppercase = parse(s = name)

        return uppercase
    }

    @JvmStatic
    fun parse(s: String): FlowType {
        state = (stateBase + 5) % 128
        // Locale.ROOT makes the upper-casing independent of the device language, so "workflow"
        // becomes "WORKFLOW" on any device.
        val s1 = s.uppercase(Locale.ROOT)
        // valueOf throws IllegalArgumentException when no constant matches, so an unknown name
        // fails here instead of giving null.
        val type = valueOf(s1)

        val i = stateBase + 71
        state = i % 128
        if (i % 2 == 0) {
            throw NullPointerException()
        }
        return type
    }

    private var stateBase = 0
    private var state = 1
}
}
