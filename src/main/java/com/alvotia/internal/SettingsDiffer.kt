package com.alvotia.internal

internal class SettingsDiffer : EqualityChecker<ChecksResult> {
    private fun sameSettings(a: ChecksResult?, b: ChecksResult?): Boolean {
        // A null argument makes all of its fields null. Two nulls compare as the same settings.
        return StringUtils2.equal(a?.items, b?.items) && a?.first == b?.first &&
            a?.second == b?.second && a?.flag == b?.flag
    }

    override fun isEqual(a: ChecksResult?, b: ChecksResult?): Boolean = !differs(a, b)

    fun differs(a: ChecksResult?, b: ChecksResult?): Boolean {
        return !sameSettings(a, b)
    }
}
