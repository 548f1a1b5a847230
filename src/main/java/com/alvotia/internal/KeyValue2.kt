/*
 * Pair of a nullable key and value. Its toString prints only the class name and hash code.
 */
package com.alvotia.internal

data class KeyValue2(val key: String?, val value: String?) {
    override fun toString(): String = super.toString()
}
