/*
 * Holds an app's identity fields. toString uses Any's default, so no field values are printed.
 */
package com.alvotia.internal

data class IdentityRecord(
    val appId: String?,
    val sdkVersion: String?,
    val packageName: String,
    val signature: String
) {
    override fun toString(): String = super.toString()
}
