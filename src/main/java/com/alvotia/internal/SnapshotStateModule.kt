/*
 * Supplies Factories parts for SnapshotState: the given LatestValueSource as transport, an
 * AlwaysEqualChecker comparator, and a JSON converter. The converter's serializer calls
 * model.toJson, and its parser rebuilds the state from keys declared on JsonPayloadBuilder. The
 * parser treats every top-level section as optional, so an absent or JSON-null key leaves that
 * field null. Inside a section that is present, some fields are required. A missing one throws
 * IllegalArgumentException, which ends the whole parse, so no partial snapshot is returned.
 */
package com.alvotia.internal

import org.json.JSONObject

internal class SnapshotStateModule(storage: LatestValueSource): Factories<SnapshotState> {
    override val isEnabled: Boolean
        get() = true
    /**
     * The converter and comparator are created once per module instance and shared by every read
     * of these properties.
     */
    override val serializer = JsonConverter(SnapshotStateJsonSerializer, SnapshotStateJsonParser)
    /**
     * transport is the same LatestValueSource the constructor received, not a wrapper around it.
     */
    override val transport = storage
    override val comparator = AlwaysEqualChecker<SnapshotState>()

    private object SnapshotStateJsonSerializer : (SnapshotState) -> JSONObject {

        override fun invoke(model: SnapshotState): JSONObject = model.toJson()

    }

    private object SnapshotStateJsonParser : (JSONObject) -> SnapshotState {

        /**
         * Every field uses the same check: isNull is true both for a missing key and for an
         * explicit JSON null, and only a false result leads to the typed getter.
         */
        override fun invoke(json: JSONObject): SnapshotState {
            return SnapshotState(
                system = if (!json.isNull(JsonPayloadBuilder.KEY_DEVICE_INFO)) {
                    // Nested parsing is delegated to ProfileJsonConverter.fromJson; a non-object
                    // value under the key makes getJSONObject throw JSONException.
                    ProfileJsonConverter.fromJson(json.getJSONObject(JsonPayloadBuilder.KEY_DEVICE_INFO))
                } else {
                    null
                },
                meta = if (!json.isNull(JsonPayloadBuilder.KEY_SESSION)) {
                    val sessionJObj = json.getJSONObject(JsonPayloadBuilder.KEY_SESSION)
                    // Arguments are positional and must follow SessionMeta's constructor order.
                    // The two required doubles share a type, so swapping them would still compile.
                    // A session object holding only the two doubles parses with a null time.
                    SessionMeta(
                        if (!sessionJObj.isNull(SessionMetaJSON.primaryValueKey)) {
                            sessionJObj.getDouble(SessionMetaJSON.primaryValueKey)
                        } else {
                            throw IllegalArgumentException("Non-nullable field missing in JSON.")
                        },
                        if (!sessionJObj.isNull(SessionMetaJSON.secondaryValueKey)) {
                            sessionJObj.getDouble(SessionMetaJSON.secondaryValueKey)
                        } else {
                            throw IllegalArgumentException("Non-nullable field missing in JSON.")
                        },
                        if (!sessionJObj.isNull(SessionMetaJSON.timeKey)) {
                            sessionJObj.getLong(SessionMetaJSON.timeKey)
                        } else {
                            null
                        }
                    )
                } else {
                    null
                },
                counts = if (!json.isNull(JsonPayloadBuilder.KEY_EVENTS)) {
                    // An empty events array gives an empty list; null counts means the key was
                    // absent or null.
                    val counts = ArrayList<NamedValue2>()

                    val eventsJAry = json.getJSONArray(JsonPayloadBuilder.KEY_EVENTS)
                    val eventsJAryLen = eventsJAry.length()
                    // Elements are parsed in array order, and the list keeps that order.
                    for (i in 0 until eventsJAryLen) {
                        val eventJObj = eventsJAry.getJSONObject(i)
                        counts.add(
                            NamedValue2(
                                key = if (!eventJObj.isNull(ObfuscatedStringsA.primaryText)) {
                                    eventJObj.getString(ObfuscatedStringsA.primaryText)
                                } else {
                                    throw IllegalArgumentException("Non-nullable field missing in JSON.")
                                },
                                value = if (!eventJObj.isNull(ObfuscatedStringsA.secondaryText)) {
                                    JsonConverter3.fromJson(eventJObj.getJSONObject(ObfuscatedStringsA.secondaryText))
                                } else {
                                    throw IllegalArgumentException("Non-nullable field missing in JSON.")
                                }
                            )
                        )
                    }

                    counts
                } else {
                    null
                },
                errors = if (!json.isNull(JsonPayloadBuilder.KEY_ERRORS)) {
                    val errorsJObj = json.getJSONObject(JsonPayloadBuilder.KEY_ERRORS)
                    // Positional like SessionMeta: a required double, then an optional string, int
                    // and double. An errors object holding only valueKey 2.5 gives
                    // ErrorDetails(2.5, null, null, null).
                    ErrorDetails(
                        if (!errorsJObj.isNull(ErrorDetailsJsonHandler.valueKey)) {
                            errorsJObj.getDouble(ErrorDetailsJsonHandler.valueKey)
                        } else {
                            throw IllegalArgumentException("Non-nullable field missing in JSON.")
                        },
                        if (!errorsJObj.isNull(ErrorDetailsJsonHandler.labelKey)) {
                            errorsJObj.getString(ErrorDetailsJsonHandler.labelKey)
                        } else {
                            null
                        },
                        if (!errorsJObj.isNull(ErrorDetailsJsonHandler.countKey)) {
                            errorsJObj.getInt(ErrorDetailsJsonHandler.countKey)
                        } else {
                            null
                        },
                        if (!errorsJObj.isNull(ErrorDetailsJsonHandler.extraValueKey)) {
                            errorsJObj.getDouble(ErrorDetailsJsonHandler.extraValueKey)
                        } else {
                            null
                        }
                    )
                } else {
                    null
                },
                capture = if (!json.isNull(JsonPayloadBuilder.KEY_LOCATIONS)) {
                    val capture = ArrayList<EventRecord2>()

                    // Each element must be an object with a required id. sensor and motion are
                    // nested objects passed to JsonFieldsParser.parse, while origin and source are
                    // plain strings.
                    val locationsJAry = json.getJSONArray(JsonPayloadBuilder.KEY_LOCATIONS)
                    val locationsJAryLen = locationsJAry.length()
                    for (i in 0 until locationsJAryLen) {
                        val locationJObj = locationsJAry.getJSONObject(i)
                        capture.add(
                            EventRecord2(
                                id = if (!locationJObj.isNull(ConfigKeys2.labelKey)) {
                                    locationJObj.getString(ConfigKeys2.labelKey)
                                } else {
                                    throw IllegalArgumentException("Non-nullable field missing in JSON.")
                                },
                                sensor = if (!locationJObj.isNull(ConfigKeys2.primaryKey)) {
                                    JsonFieldsParser.parse(locationJObj.getJSONObject(ConfigKeys2.primaryKey))
                                } else {
                                    null
                                },
                                motion = if (!locationJObj.isNull(ConfigKeys2.secondaryKey)) {
                                    JsonFieldsParser.parse(locationJObj.getJSONObject(ConfigKeys2.secondaryKey))
                                } else {
                                    null
                                },
                                origin = if (!locationJObj.isNull(ConfigKeys2.categoryKey)) {
                                    locationJObj.getString(ConfigKeys2.categoryKey)
                                } else {
                                    null
                                },
                                source = if (!locationJObj.isNull(ConfigKeys2.descriptionKey)) {
                                    locationJObj.getString(ConfigKeys2.descriptionKey)
                                } else {
                                    null
                                }
                            )
                        )
                    }

                    capture
                } else {
                    null
                },
                context = if (!json.isNull(JsonPayloadBuilder.KEY_SENSORS)) {
                    // The sensors object is looked up again for every check and every read, and
                    // each lookup returns the object stored under the same key. Only source is
                    // required.
                    LocationInfo(
                        source = if  (!json.getJSONObject(JsonPayloadBuilder.KEY_SENSORS).isNull(KeyConstants2.constantOne)) {
                            json.getJSONObject(JsonPayloadBuilder.KEY_SENSORS).getString(KeyConstants2.constantOne)
                        } else {
                            throw IllegalArgumentException("Non-nullable field missing in JSON.")
                        },
                        latitude = if (!json.getJSONObject(JsonPayloadBuilder.KEY_SENSORS).isNull(KeyConstants2.constantTwo)) {
                            json.getJSONObject(JsonPayloadBuilder.KEY_SENSORS).getDouble(KeyConstants2.constantTwo)
                        } else {
                            null
                        },
                        longitude = if (!json.getJSONObject(JsonPayloadBuilder.KEY_SENSORS).isNull(KeyConstants2.constantThree)) {
                            json.getJSONObject(JsonPayloadBuilder.KEY_SENSORS).getDouble(KeyConstants2.constantThree)
                        } else {
                            null
                        },
                        altitude = if (!json.getJSONObject(JsonPayloadBuilder.KEY_SENSORS).isNull(KeyConstants2.constantFour)) {
                            json.getJSONObject(JsonPayloadBuilder.KEY_SENSORS).getString(KeyConstants2.constantFour)
                        } else {
                            null
                        },
                        accuracy = if (!json.getJSONObject(JsonPayloadBuilder.KEY_SENSORS).isNull(KeyConstants2.constantFive)) {
                            json.getJSONObject(JsonPayloadBuilder.KEY_SENSORS).getString(KeyConstants2.constantFive)
                        } else {
                            null
                        }
                    )
                } else {
                    null
                },
                trace = if (!json.isNull(JsonPayloadBuilder.KEY_TRACE_ID)) {
                    json.getString(JsonPayloadBuilder.KEY_TRACE_ID)
                } else {
                    null
                }
            )
        }

    }
}
