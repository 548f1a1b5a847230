/*
 * Assembles the JSON metadata document attached to captured images. Fluent setters validate and
 * store the agent, artifact class, mime type, width, height, optional MRZ, optional timestamp and
 * the required Integrity. build first checks integrity, then asks the create helpers for the
 * platform, agent, params, payload and artifact parts in that order. It nests them into one
 * top-level object with version, timestamp, rev and salt. Each helper throws
 * IllegalArgumentException for a missing required value, so the first unset field in that order
 * decides which error is thrown, and stored values are never cleared, so build can be called
 * again.
 */
package com.talbetro.metadata

import android.os.Build
import android.util.Base64

import com.talbetro.metadata.entities.Agent
import com.talbetro.metadata.entities.ArtifactClass
import com.talbetro.metadata.entities.Integrity
import com.talbetro.metadata.entities.PayloadClass

import java.text.SimpleDateFormat
import java.util.Date
import java.util.TimeZone
import java.util.regex.Pattern

import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

open class MetadataBuilder {

    private var agent: Agent? = null
    private var artifactClass: ArtifactClass? = null
    private var width: String? = null
    private var height: String? = null
    private var timestamp: Date? = null
    private var mimeType: String? = null
    private var mrz: String? = null
    private lateinit var integrity: Integrity

    /**
     * Requires the whole string to be type/subtype with an optional +suffix. For example,
     * "image/jpeg" and "application/ld+json" pass, while "image" and "image/" fail.
     */
    private val mimeTypePattern = Pattern.compile("""\w+/[-.\w]+(?:\+[-.\w]+)?""")

    /**
     * The Z is a quoted literal, not a zone offset. createUtcDateString sets the zone to UTC
     * before formatting so that the literal is accurate.
     */
    private val dateFormatter = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'")

    /**
     * Appends nothing when no MRZ was set. Otherwise it adds one payload entry whose body is the
     * Base64 of the MRZ's UTF-8 bytes, and with Base64.DEFAULT that text wraps long input and ends
     * in a line break.
     */
    @Throws(JSONException::class)
    fun addMrz(jsonArray: JSONArray) {
        if (mrz != null && mrz!!.isNotEmpty()) {
            val mrzObject = JSONObject()
            mrzObject.put(METADATA_CLASS, PayloadClass.MRZ.className)
            mrzObject.put(METADATA_MIME_TYPE, "application/base64")
            mrzObject.put(METADATA_NAME, MRZ) // mrz
            val body = Base64.encodeToString(mrz!!.toByteArray(Charsets.UTF_8), Base64.DEFAULT)
            mrzObject.put(METADATA_BODY, body)
            jsonArray.put(mrzObject)
        }
    }

    @Throws(JSONException::class)
    fun build(): JSONObject {
        // integrity is lateinit and is checked first, so a missing setIntegrity fails with
        // IllegalArgumentException before any JSON is built, rather than later when
        // createMetaDataObject reads it.
        if (!::integrity.isInitialized) {
            throw IllegalArgumentException("The MRZ can't be empty.")
        }

        // Platform Object
        val platformObject = createPlatformObject()

        // Agent Object
        val agentObject = createAgentObject(agent, platformObject)

        // Params
        val paramsObject = createArtifactParamsObject(width, height)

        // Payload
        val payloadArray = JSONArray()
        // With no MRZ this array stays empty, and createArtifactObject turns that into a JSON null
        // payload.
        addMrz(payloadArray)

        // Artifact
        val artifactObject = createArtifactObject(artifactClass, mimeType, paramsObject, payloadArray)

        return createMetaDataObject(createUtcDateString(timestamp), artifactObject, agentObject)
    }

    /**
     * Takes the agent as a parameter rather than reading the field, but build passes the field, so
     * an unset setAgent surfaces here.
     */
    @Throws(JSONException::class)
    fun createAgentObject(agent: Agent?, platformObject: JSONObject): JSONObject {
        if (agent == null) {
            throw IllegalArgumentException("The agent is not set.")
        }

        val agentObject = JSONObject()

        agentObject.put(METADATA_NAME, agent.agentName)
        agentObject.put(METADATA_CLASS, NATIVE_ANDROID)
        agentObject.put(METADATA_VERSION, "6.3.0")
        agentObject.put(METADATA_PLATFORM, platformObject)
        // JSONObject.NULL keeps the runtime and settings keys present with null values, whereas
        // putting a Kotlin null would drop the key.
        agentObject.put(METADATA_RUNTIME, JSONObject.NULL)
        agentObject.put(METADATA_SETTINGS, JSONObject.NULL)

        return agentObject
    }

    @Throws(JSONException::class)
    fun createArtifactObject(artifactClass: ArtifactClass?, mimeType: String?,
                             paramsObject: JSONObject, payloads: JSONArray): JSONObject {
        if (artifactClass == null) {
            throw IllegalArgumentException("The artifact class is not set.")
        }

        if (mimeType == null) {
            throw IllegalArgumentException("The mime type is not set.")
        }

        val artifactObject = JSONObject()
        artifactObject.put(METADATA_CLASS, artifactClass.className)
        artifactObject.put(METADATA_MIME_TYPE, mimeType)
        artifactObject.put(METADATA_PARAMS, paramsObject)
        // An empty payload list is written as null, not as an empty array.
        if (payloads.length() == 0) {
            artifactObject.put(METADATA_PAYLOAD, JSONObject.NULL)
        } else {
            artifactObject.put(METADATA_PAYLOAD, payloads)
        }

        return artifactObject
    }

    @Throws(JSONException::class)
    fun createArtifactParamsObject(width: String?, height: String?): JSONObject {
        // Height is checked before width, so when both are missing the height message is thrown.
        if (height == null) {
            throw IllegalArgumentException("The value for height is not set.")
        }

        if (width == null) {
            throw IllegalArgumentException("The value for width is not set.")
        }

        val paramsObject = JSONObject()
        paramsObject.put(METADATA_WIDTH, width)
        paramsObject.put(METADATA_HEIGHT, height)
        return paramsObject
    }

    /**
     * Reads the integrity field directly, so calling this before setIntegrity throws because the
     * lateinit property is uninitialized. build guards against that case.
     */
    @Throws(JSONException::class)
    fun createMetaDataObject(timestamp: String, artifactObject: JSONObject, agentObject: JSONObject): JSONObject {
        val metadata = JSONObject()

        metadata.put(METADATA_VERSION, CURRENT_METADATA_VERSION)
        metadata.put(METADATA_TIMESTAMP, timestamp)
        metadata.put(METADATA_ARTIFACT, artifactObject)
        metadata.put(METADATA_AGENT, agentObject)
        metadata.put(METADATA_REV, integrity.version)
        metadata.put(METADATA_SALT, integrity.getEncodedToken())

        return metadata
    }

    @Throws(JSONException::class)
    fun createPlatformObject(): JSONObject {
        val platform = JSONObject()
        platform.put(METADATA_NAME, ANDROID)
        // These values come from the running device, so the platform object differs between
        // devices.
        platform.put(METADATA_VERSION, Build.VERSION.RELEASE)
        platform.put(METADATA_DEVICE, Build.DEVICE)
        platform.put(METADATA_PARAMS, JSONObject.NULL)
        return platform
    }

    fun createUtcDateString(timestamp: Date?): String {
        // The zone is set on every call, and this is the only place that sets it. A null timestamp
        // means the current time when build runs.
        dateFormatter.timeZone = TimeZone.getTimeZone("UTC")
        return if (timestamp == null) {
            dateFormatter.format(Date())
        } else {
            dateFormatter.format(timestamp)
        }
    }

    /**
     * @param agent Required Value.
     */
    fun setAgent(agent: Agent): MetadataBuilder {
        this.agent = agent
        return this
    }

    /**
     * @param artifactClass Required Value.
     */
    fun setArtifactClass(artifactClass: ArtifactClass): MetadataBuilder {
        this.artifactClass = artifactClass
        return this
    }

    /**
     * @param height Specify the height of the image. Required value.
     */
    fun setHeight(height: String): MetadataBuilder {
        // toInt rejects non-integer text such as "12.5" with NumberFormatException. "0" passes and
        // "-1" is refused, and the original string rather than the parsed number is stored, so the
        // JSON holds a string.
        if (height.toInt() < 0) {
            throw IllegalArgumentException("The height can't be a negative value.")
        }
        this.height = height
        return this
    }

    /**
     * @param integrity Specify a Integrity values. This parameter is required.
     */
    fun setIntegrity(integrity: Integrity): MetadataBuilder {
        this.integrity = integrity
        return this
    }

    /**
     * @param mrz Specify the MRZ to be include in the Artifact Payload. Is not a required field.
     */
    fun setMRZ(mrz: String): MetadataBuilder {
        // Empty is refused here, so in practice addMrz skips the payload only when setMRZ was
        // never called.
        if (mrz.isEmpty()) {
            throw IllegalArgumentException("The MRZ can't be empty." )
        }
        this.mrz = mrz
        return this
    }

    fun setMimeType(mimeType: String): MetadataBuilder {
        if (mimeType.isEmpty()) {
            throw IllegalArgumentException("The mimetype can't be empty." )
        }
        // The empty check above gives a clearer message, although an empty string would also fail
        // this pattern.
        if (!mimeTypePattern.matcher(mimeType).matches()) {
            throw IllegalArgumentException("The mimetype is not valid.")
        }
        this.mimeType = mimeType
        return this
    }

    /**
     * @param timestamp Date to be included in the timestamp of the metadata.
     * If it is not set, the current time is used.
     */
    fun setTimestamp(timestamp: Date)  : MetadataBuilder {
        this.timestamp = timestamp
        return this
    }

    /**
     * @param width Specify the width of the image. Required value.
     */
    fun setWidth(width: String): MetadataBuilder {
        // Same rules as setHeight: integer text of zero or more, stored exactly as given.
        if (width.toInt() < 0) {
            throw IllegalArgumentException("The width can't be a negative value.")
        }
        this.width = width
        return this
    }
}

//region Metadata Constants
private const val CURRENT_METADATA_VERSION = "1.0"
private const val NATIVE_ANDROID = "native-android"
private const val METADATA_AGENT = "agent"
private const val METADATA_ARTIFACT = "artifact"
private const val METADATA_VERSION = "version"
private const val METADATA_TIMESTAMP = "timestamp"
private const val METADATA_PLATFORM = "platform"
private const val METADATA_RUNTIME = "runtime"
private const val METADATA_SETTINGS = "settings"
private const val METADATA_MIME_TYPE = "mime-type"
private const val METADATA_PARAMS = "params"
private const val METADATA_PAYLOAD = "payload"
private const val METADATA_WIDTH = "width"
private const val METADATA_HEIGHT = "height"
private const val METADATA_CLASS = "class"
private const val METADATA_NAME = "name"
private const val METADATA_BODY = "body"
/**
 * rev and salt hold the integrity version and encoded token at the top level, next to version and
 * timestamp.
 */
private const val METADATA_REV = "rev"
private const val METADATA_SALT = "salt"
private const val METADATA_DEVICE = "device"
private const val ANDROID = "Android"
private const val MRZ = "mrz"
//endregion
