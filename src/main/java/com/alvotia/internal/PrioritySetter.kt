package com.alvotia.internal

class PrioritySetter(
    private val fieldValue: Int,
) : (ConfigPayloadHolder) -> Unit {

    /**
     * Overwrites any earlier priority on the holder with the fixed value.
     */
    override fun invoke(holder: ConfigPayloadHolder) {
        holder.priority = fieldValue
    }

}
