/*
 * Describes how DeviceDetails values are handled through the Factories contract. It reports itself
 * enabled and builds a DeviceSettingsReporter from its three constructor arguments as the
 * transport. It hands out an InequalityComparator and pairs two JSON mapping functions into a
 * JsonConverter as the serializer. Encoding goes through PayloadMapper.toJson, and decoding reads
 * back the keys declared on PayloadMapper, so both directions share one set of key names.
 */
package com.alvotia.internal

import org.json.JSONObject

class ConfigSpec(
    connector: EmptyHolder2,
    preferences: SettingsReader,
    envInfo: CallStateHandler,
) : Factories<DeviceDetails> {

    /**
     * Fixed at true; nothing in this class turns it off.
     */
    override val isEnabled: Boolean = true

    /**
     * Built once when ConfigSpec is constructed and kept for its lifetime, unlike the comparator
     * below.
     */
    override val transport: Callbacks<DeviceDetails> =
        DeviceSettingsReporter(connector, preferences, envInfo)

    // A new comparator is handed out on every access.
    override val comparator: EqualityChecker<DeviceDetails>
        get() = InequalityComparator()

    /**
     * Created once; JsonConverter gets the encoder first and the decoder second.
     */
    override val serializer: StringCodec<DeviceDetails> =
        JsonConverter(ConfigToJson, JsonToConfig)

    private object ConfigToJson : Function1<DeviceDetails, JSONObject> {
        override fun invoke(it: DeviceDetails): JSONObject =
            PayloadMapper.toJson(it)
    }

    private object JsonToConfig : Function1<JSONObject, DeviceDetails> {
        /**
         * Each key is checked with isNull first, which in org.json is true both when the key is
         * missing and when it holds JSONObject.NULL, so either case becomes a null argument rather
         * than an exception.
         */
        override fun invoke(i: JSONObject): DeviceDetails =
            i.run {
                // Arguments are positional and must follow the DeviceDetails constructor order:
                // field A, then the integer COUNT_A second, then fields B through T, 21 in all.
                // getInt still throws if COUNT_A holds something that cannot be converted to an
                // int.
                DeviceDetails(
                    if (isNull(PayloadMapper.KEY_FIELD_A)) null else getString(PayloadMapper.KEY_FIELD_A),
                    if (isNull(PayloadMapper.KEY_COUNT_A)) null else getInt(PayloadMapper.KEY_COUNT_A),
                    if (isNull(PayloadMapper.KEY_FIELD_B)) null else getString(PayloadMapper.KEY_FIELD_B),
                    if (isNull(PayloadMapper.KEY_FIELD_C)) null else getString(PayloadMapper.KEY_FIELD_C),
                    if (isNull(PayloadMapper.KEY_FIELD_D)) null else getString(PayloadMapper.KEY_FIELD_D),
                    if (isNull(PayloadMapper.KEY_FIELD_E)) null else getString(PayloadMapper.KEY_FIELD_E),
                    if (isNull(PayloadMapper.KEY_FIELD_F)) null else getString(PayloadMapper.KEY_FIELD_F),
                    if (isNull(PayloadMapper.KEY_FIELD_G)) null else getString(PayloadMapper.KEY_FIELD_G),
                    if (isNull(PayloadMapper.KEY_FIELD_H)) null else getString(PayloadMapper.KEY_FIELD_H),
                    if (isNull(PayloadMapper.KEY_FIELD_I)) null else getString(PayloadMapper.KEY_FIELD_I),
                    if (isNull(PayloadMapper.KEY_FIELD_J)) null else getString(PayloadMapper.KEY_FIELD_J),
                    if (isNull(PayloadMapper.KEY_FIELD_K)) null else getString(PayloadMapper.KEY_FIELD_K),
                    if (isNull(PayloadMapper.KEY_FIELD_L)) null else getString(PayloadMapper.KEY_FIELD_L),
                    if (isNull(PayloadMapper.KEY_FIELD_M)) null else getString(PayloadMapper.KEY_FIELD_M),
                    if (isNull(PayloadMapper.KEY_FIELD_N)) null else getString(PayloadMapper.KEY_FIELD_N),
                    if (isNull(PayloadMapper.KEY_FIELD_O)) null else getString(PayloadMapper.KEY_FIELD_O),
                    if (isNull(PayloadMapper.KEY_FIELD_P)) null else getString(PayloadMapper.KEY_FIELD_P),
                    if (isNull(PayloadMapper.KEY_FIELD_Q)) null else getString(PayloadMapper.KEY_FIELD_Q),
                    if (isNull(PayloadMapper.KEY_FIELD_R)) null else getString(PayloadMapper.KEY_FIELD_R),
                    if (isNull(PayloadMapper.KEY_FIELD_S)) null else getString(PayloadMapper.KEY_FIELD_S),
                    if (isNull(PayloadMapper.KEY_FIELD_T)) null else getString(
                        PayloadMapper.KEY_FIELD_T
                    ),
                )
            }
    }
}
