package com.alvotia.internal

internal class CellTowerRecord (

	@JvmField val source: ValueType,

	@JvmField val mcc: Int,

	@JvmField val mnc: Int,

	@JvmField val signal: Int,

	@JvmField val timestamp: Long,

	@JvmField val cellId: String?,

	@JvmField val areaCode: String?

) {
	/**
	 * Zero and Int.MAX_VALUE count as unset for mcc and mnc, and signal must be -150 to -1. A
	 * numeric cellId or areaCode must be 1..999. A non-numeric string passes, and null fails.
	 */
	fun isValid() = mcc != Int.MAX_VALUE && mcc != 0
		&& mnc != Int.MAX_VALUE && mnc != 0
		&& signal in -150..-1
		&& cellId != null && (cellId.toIntOrNull()?.let{ it in 1..999 } ?: true )
		&& areaCode != null && (areaCode.toIntOrNull()?.let{ it in 1..999 } ?: true)

	override fun toString(): String {
		return super.toString()
	}

	/**
	 * Uses exactly the fields equals compares, so the two must change together.
	 */
	override fun hashCode(): Int {
		var result = source.hashCode()
		result = 31 * result + mcc
		result = 31 * result + mnc
		result = 31 * result + signal
		result = 31 * result + timestamp.hashCode()
		result = 31 * result + (cellId?.hashCode() ?: 0)
		result = 31 * result + (areaCode?.hashCode() ?: 0)
		return result
	}

	override fun equals(other: Any?): Boolean {
		if (this === other) return true
		if (other !is CellTowerRecord) return false

		if (source != other.source) return false
		if (mcc != other.mcc) return false
		if (mnc != other.mnc) return false
		if (signal != other.signal) return false
		if (timestamp != other.timestamp) return false
		if (cellId != other.cellId) return false
		if (areaCode != other.areaCode) return false

		return true
	}
}
