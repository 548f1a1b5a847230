package com.alvotia.internal

internal class DataSourceProvider: Factories<SnapshotData> {
    override val isEnabled: Boolean get() = true
    private val store = IdentityResultProvider()
    /**
     * Absent or JSON-null fields become null. The one exception is the Int at intKey, whose
     * absence throws IllegalArgumentException.
     */
    private val lazyQueue = JsonConverter<SnapshotData>({ it.toJsonObject() }, {
        SnapshotData(
            if (!it.isNull(SnapshotJson.firstLongKey)) it.getLong(SnapshotJson.firstLongKey) else null,
            if (!it.isNull(SnapshotJson.secondLongKey)) it.getLong(SnapshotJson.secondLongKey) else null,
            if (!it.isNull(SnapshotJson.thirdLongKey)) it.getLong(SnapshotJson.thirdLongKey) else null,
            if (!it.isNull(SnapshotJson.firstStringKey)) it.getString(SnapshotJson.firstStringKey) else null,
            if (it.isNull(SnapshotJson.intKey)) {
                throw IllegalArgumentException("Non-nullable field missing in JSON.")
            } else {
                it.getInt(SnapshotJson.intKey)
            },
            if (!it.isNull(SnapshotJson.secondStringKey)) it.getString(SnapshotJson.secondStringKey) else null,
            if (!it.isNull(SnapshotJson.stringListKey)) {
                // Copied into a new ArrayList, keeping the JSON array order.
                ArrayList<String>().also { list ->
                    val array = it.getJSONArray(SnapshotJson.stringListKey)
                    for (index in 0 until array.length()) list.add(array.getString(index))
                }
            } else {
                null
            }
        )
    })

    /**
     * The transport and serializer are created once and the same instances are returned on every
     * call.
     */
    override fun getTransport() = store

    override fun getSerializer() = lazyQueue

    /**
     * A new comparator is created on every call.
     */
    override fun getComparator() = InequalityComparator<SnapshotData>()
}
