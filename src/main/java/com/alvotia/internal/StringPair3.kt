/*
 * Pair of a nullable string key and value. Its toString prints only the class name and hash code.
 */
package com.alvotia.internal

data class StringPair3(val key: String?, val value: String?) {
    override fun toString(): String = super.toString()
}
