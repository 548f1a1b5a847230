package com.alvotia.internal

/**
 * Any text other than "true", in any letter case, decodes to false.
 */
internal object StringToBooleanFunc : (String?) -> Boolean? {
    override fun invoke(p1: String?): Boolean? {
        return p1?.toBoolean()
    }
}
