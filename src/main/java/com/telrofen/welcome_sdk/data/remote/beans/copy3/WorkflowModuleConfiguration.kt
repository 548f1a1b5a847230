/*
 * Keeps one Boolean setting per instance and a character table with its seed in the companion,
 * shared by every instance; initCharTable() assigns the table and then the seed.
 */
package com.telrofen.welcome_sdk.data.remote.beans.copy3

import androidx.compose.runtime.internal.StabilityInferred
import java.nio.ByteBuffer

@StabilityInferred(parameters = 0)
class WorkflowModuleConfiguration(
    private val setLocalizationLanguage: Boolean,
) {
    companion object {
        private var charTableSeed: Long = 0L
        /**
         * Stays null and the seed stays 0 until initCharTable() runs.
         */
        private var charTable: CharArray? = null

        // Loads the character table from its ISO-8859-1 encoded form and sets its seed value.
        @JvmStatic
        fun initCharTable() {
            val chars =
                CharArray(1495)
            ByteBuffer.wrap("".toByteArray(Charsets.ISO_8859_1)).asCharBuffer().get(chars, 0, chars.size)
            charTable = chars
            charTableSeed = -2009252862721204564L
        }
    }

}
