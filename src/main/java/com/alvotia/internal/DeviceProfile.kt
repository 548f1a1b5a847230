/*
 * Describes a device by SDK level, brand, model and manufacturer. Every field is optional and
 * defaults to null, and equality covers all four fields.
 */
package com.alvotia.internal

internal class DeviceProfile(
    val sdkVersion: Int? = null,
    val brand: String? = null,
    val model: String? = null,
    val manufacturer: String? = null
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is DeviceProfile) return false

        if (brand != other.brand) return false
        if (model != other.model) return false
        if (manufacturer != other.manufacturer) return false
        if (sdkVersion != other.sdkVersion) return false

        return true
    }

    /**
     * Each null counts as 0. A profile with no fields set therefore hashes to 0 and equals any
     * other empty profile.
     */
    override fun hashCode(): Int {
        var result = brand?.hashCode() ?: 0
        result = 31 * result + (model?.hashCode() ?: 0)
        result = 31 * result + (manufacturer?.hashCode() ?: 0)
        result = 31 * result + (sdkVersion?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return super.toString()
    }
}
