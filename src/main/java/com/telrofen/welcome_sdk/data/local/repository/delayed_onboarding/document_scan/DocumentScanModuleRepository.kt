/*
 * Persists the document-scan step of a delayed onboarding flow through the DAOs of
 * DelayedOnboardingDatabase, exposing each public operation as an RxJava Single, Maybe or
 * Completable whose chained steps run when the caller subscribes. createEmptyDocumentScanEntry
 * inserts a blank scan row and links it into the flow's module list. markDocumentScanCompleted
 * later walks from flow id to config id to module id to that row, then stores the captured image
 * path, document type and Base64 data. saveDocumentScanResult stores the server's answer as a
 * result row and then updates the scan row again. Result maps use string keys that buildMedicalDoc
 * and buildOcr create at runtime through decryptBytes and decryptChars, which share mutable
 * counters and tables held in the companion object.
 */
package com.telrofen.welcome_sdk.data.local.repository.delayed_onboarding.document_scan

import android.graphics.Color
import android.graphics.ImageFormat
import android.graphics.PointF
import android.graphics.drawable.Drawable
import android.media.AudioTrack
import android.os.SystemClock
import android.telephony.cdma.CdmaCellLocation
import android.text.AndroidCharacter
import android.text.TextUtils
import android.util.TypedValue
import android.view.Gravity
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView

import com.telrofen.welcome_sdk.ByteCipherState
import com.telrofen.welcome_sdk.CharCipherState
import com.telrofen.welcome_sdk.CommonConfigBuilder
import com.telrofen.welcome_sdk.data.local.db.DelayedOnboardingDatabase
import com.telrofen.welcome_sdk.data.local.model.delayed_onboarding.FlowModulesEntity
import com.telrofen.welcome_sdk.data.local.model.delayed_onboarding.ModuleTypeTables
import com.telrofen.welcome_sdk.data.local.model.delayed_onboarding.document_scan.DocumentScanEntity
import com.telrofen.welcome_sdk.data.local.model.delayed_onboarding.document_scan.DocumentScanResultEntity
import com.telrofen.welcome_sdk.data.remote.beans.ResponseMedicalDoc
import com.telrofen.welcome_sdk.data.remote.beans.ResponseOCRData
import com.telrofen.welcome_sdk.data.remote.beans.WrappedResponseDocumentScan
import com.telrofen.welcome_sdk.data.remote.errors.ScanClassificationError
import com.telrofen.welcome_sdk.ui.camera.id_validation.base.DocumentType

import java.io.File
import java.lang.reflect.Method

import javax.inject.Inject

import io.reactivex.Single as a0_2
import io.reactivex.Completable as b_2
import io.reactivex.Maybe as l

/**
 * Holds only the injected database. Every public method returns an Rx type, so the lookups inside
 * the flatMap and zip steps run only once the caller subscribes to the returned stream.
 */
class DocumentScanModuleRepository @Inject constructor(
    internal val db: DelayedOnboardingDatabase,
) {
    /**
     * Finds the scan row in three hops. flowId gives the flow config id, the config id plus the
     * DOCUMENT_SCAN table name gives the module id, and that id loads the DocumentScanEntity. A
     * failing lookup errors the Completable. An empty Maybe at the module or scan step makes it
     * complete without writing anything. The update passes true and false flags and the constant
     * 0x21 to DocumentScanEntity.copy; saveDocumentScanResult passes the opposite false and true
     * pair with 0x1F.
     */
    fun markDocumentScanCompleted(flowId: Long, imageFile: File, docType: DocumentType, base64: String): b_2 {
        // run makes the database the receiver, so the DAO accessors below are called on db without
        // repeating the prefix.
        return db.run {
            // flatMapMaybe turns the Single config id into a Maybe. When no document-scan module
            // is registered for that config, the rest of the chain is skipped rather than failed.
            delayedOnboardingDao().getFlowConfigId(flowId)
                .flatMapMaybe { flowConfigId ->
                    flowModulesDao().getModuleIdByConfigId(flowConfigId, ModuleTypeTables.DOCUMENT_SCAN.tableName)
                }
                .flatMap { moduleId ->
                    documentScanDao().getDocumentScanById(moduleId)
                }
                .flatMapCompletable { documentScan ->
                    documentScanDao().update(
                        DocumentScanEntity.copy(
                            documentScan, 0L,
                            imageFile.absolutePath,
                            docType,
                            base64,
                            true, false, 0x21,
                        )
                    )
                }
        }
    }

    /**
     * Creates a placeholder scan row and registers it as a flow module at moduleIndex. zip waits
     * for three sources: the new row's id, the module type name for the DOCUMENT_SCAN table, and
     * the flow config id looked up with moduleConfigId. If any of them errors, setFlowModules is
     * never called and the Completable errors with that failure.
     */
    fun createEmptyDocumentScanEntry(moduleConfigId: Long, moduleIndex: Int): b_2 {
        // The inserted row has id 0L, three null fields and two false flags. The id the insert
        // Single emits becomes moduleId of the link row built below.
        return a0_2.zip(
                db.documentScanDao().insertDocumentScan(
                    DocumentScanEntity(0L, null, null, null, false, false)
                ),
                getModuleTypeName(ModuleTypeTables.DOCUMENT_SCAN.tableName),
                db.delayedOnboardingDao().getFlowConfigId(moduleConfigId)
            ) { documentScanId, moduleTypeName, flowConfigId ->
                Triple(documentScanId, moduleTypeName, flowConfigId)
            }
            .flatMapCompletable { (documentScanId, moduleTypeName, flowConfigId) ->
                setFlowModules(
                    FlowModulesEntity(
                        id = 0L,
                        flowConfigId = flowConfigId,
                        moduleId = documentScanId,
                        moduleTypeName = moduleTypeName,
                        moduleIndex = moduleIndex,
                    )
                )
            }
    }

    /**
     * Passes the DAO's Maybe straight through. It looks up by scan id directly, without going
     * through the flow and module tables as markDocumentScanCompleted does.
     */
    fun getDocumentScan(id: Long): l<DocumentScanEntity> {
        return db.documentScanDao().getDocumentScanById(id)
    }

    /**
     * Internal so the zip chain above can reuse it. It writes the link row that ties a module id
     * and type name to a flow config at a given index.
     */
    internal fun setFlowModules(entity: FlowModulesEntity): b_2 {
        return db.flowModulesDao().setFlowModules(entity)
    }

    /**
     * Maybe.toSingle turns a missing module type into a NoSuchElementException error instead of an
     * empty result, which in turn makes the zip in createEmptyDocumentScanEntry fail.
     */
    private fun getModuleTypeName(moduleType: String): a0_2<String> {
        return db.moduleTypeDao().getModuleTypeName(moduleType).toSingle()
    }

    /**
     * Builds one DocumentScanResultEntity from the response and inserts it. It then reloads the
     * scan row by documentScanId and updates it through DocumentScanEntity.copy with false and
     * true flags and 0x1F. The entity is built while this method runs, before any subscription. A
     * payload of the wrong type therefore makes the casts below throw from the call itself, not
     * through the returned Completable.
     */
    fun saveDocumentScanResult(documentScanId : Long, doctType : DocumentType?, wrappedData: WrappedResponseDocumentScan): b_2 {
        // When documentScan is present, its status and payload are read. When it is null, the
        // elvis branch below records only the id, the type and the message of
        // wrappedData.findError(), or an empty string if there is no error.
        val l = wrappedData.documentScan?.run {
            // Destructuring takes the first two components of the scan response: the status
            // object, whose isSuccess decides the branch, and the untyped payload.
            val (Success, data) = this
            var scanData: Map<String, String?> = emptyMap()
            var extendedOcrData: Map<String, String> = emptyMap()
            // Declared without a value, so each branch must assign it exactly once. Failure stores
            // the simple name of ScanClassificationError; success stores an empty string.
            val error: String?
            if (!Success.isSuccess) {
                error = ScanClassificationError::class.simpleName
            } else {
                // Only the two types below read the payload. A null doctType, or any other type,
                // falls to else and stores an empty scan map with an empty error; this still
                // counts as success.
                when (doctType) {
                    DocumentType.ADDRESS_STATEMENT -> {
                        // For address statements the payload must be a ResponseOCRData; otherwise
                        // this cast throws ClassCastException synchronously.
                        val ocrData = data as ResponseOCRData
                        // The extra OCR entries go into their own map, separate from the fixed
                        // keys that buildOcr produces.
                        extendedOcrData = extendedOcr(ocrData)
                        scanData = buildOcr(ocrData)
                    }
                    DocumentType.MEDICAL_DOC -> {
                        // Medical documents fill only scanData; extendedOcrData keeps its empty
                        // default.
                        scanData = buildMedicalDoc(data as ResponseMedicalDoc)
                    }
                    else -> scanData = emptyMap()
                }
                error = ""
            }
            // Positional arguments, in order: id 0L, the owning scan id, the success flag, the
            // type, both maps and the error text.
            DocumentScanResultEntity(0L, documentScanId, Success.isSuccess, doctType, scanData, extendedOcrData, error)
        } ?: DocumentScanResultEntity(
            documentScanId = documentScanId,
            documentType = doctType,
            error = wrappedData.findError()?.message ?: "",
        )
        // The value the insert emits is ignored. It only orders the steps, so the scan row is
        // updated after the result row is written. An empty scan lookup completes without
        // updating. An error from either step errors the whole Completable.
        return db.documentScanResultDao().insertDocumentScanResult(l).flatMapCompletable { _ ->
            db.documentScanDao().getDocumentScanById(documentScanId).flatMapCompletable { documentScan ->
                db.documentScanDao().update(DocumentScanEntity.copy(documentScan, 0L, null, null, null, false, true, 0x1F))
            }
        }
    }

    /**
     * Maps the medical-document fields to string keys. Each key comes from a run block that
     * allocates a one-slot array, lets decryptBytes or decryptChars write the text into slot 0,
     * casts it to String and interns it, so equal keys from repeated calls share one instance. The
     * arguments are constants adjusted by Android framework calls on zero or empty input. Values
     * keep their nullability. If two keys ever came out equal, mapOf keeps the later pair.
     */
    private fun buildMedicalDoc(data: ResponseMedicalDoc): Map<String, String?> {
        return mapOf(
            run {
                // Out-parameter holder. The decrypt helpers return Unit and report their text only
                // through key[0].
                val key = arrayOfNulls<Any>(1)
                decryptBytes(
                    (ViewConfiguration.getTapTimeout() shr 16) + 2105946934,
                    Color.blue(0).toByte(),
                    (View.MeasureSpec.getSize(0) + 77).toShort(),
                    -54 - TextUtils.indexOf("", "", 0, 0),
                    -355853505 + AndroidCharacter.getMirror('0').code,
                    key,
                )
                (key[0] as String).intern()
            } to data.rawData,
            run {
                // With false as its third argument, decryptChars skips the reversal pass and
                // applies only the offset, the per-character reflected call and the rotation.
                val key = arrayOfNulls<Any>(1)
                decryptChars(
                    226 - (ViewConfiguration.getJumpTapTimeout() shr 16),
                    SystemClock.elapsedRealtimeNanos().compareTo(0L) + 5,
                    false,
                    AudioTrack.getMinVolume().compareTo(0.0f) + 6,
                    "",
                    key,
                )
                (key[0] as String).intern()
            } to data.member,
            run {
                val key = arrayOfNulls<Any>(1)
                decryptBytes(
                    android.os.Process.getElapsedCpuTime().compareTo(0L) + 2105946928,
                    Drawable.resolveOpacity(0, 0).toByte(),
                    (30 - TextUtils.lastIndexOf("", '0')).toShort(),
                    -53 - Color.alpha(0),
                    -355853451 - KeyEvent.normalizeMetaState(0),
                    key,
                )
                (key[0] as String).intern()
            } to data.memberId,
            run {
                val key = arrayOfNulls<Any>(1)
                decryptBytes(
                    2105946933 - SystemClock.elapsedRealtime().compareTo(0L),
                    TypedValue.complexToFraction(0, 0.0f, 0.0f).compareTo(0.0f).toByte(),
                    (79 - (ViewConfiguration.getFadingEdgeLength() shr 16)).toShort(),
                    -53 - TextUtils.indexOf("", ""),
                    (ViewConfiguration.getScrollBarSize() shr 8) - 355853444,
                    key,
                )
                (key[0] as String).intern()
            } to data.provider,
            run {
                val key = arrayOfNulls<Any>(1)
                decryptChars(
                    TextUtils.lastIndexOf("", '0', 0) + 225,
                    TextUtils.lastIndexOf("", '0', 0, 0) + 3,
                    false,
                    TextUtils.indexOf("", '0', 0) + 8,
                    "",
                    key,
                )
                (key[0] as String).intern()
            } to data.copayEr,
            run {
                val key = arrayOfNulls<Any>(1)
                // With true as its third argument, decryptChars reverses the rotated characters
                // before writing key[0].
                decryptChars(
                    TextUtils.indexOf("", '0', 0, 0) + 227,
                    TextUtils.indexOf("", '0', 0, 0) + 4,
                    true,
                    Color.alpha(0) + 7,
                    "",
                    key,
                )
                (key[0] as String).intern()
            } to data.copayOv,
            run {
                val key = arrayOfNulls<Any>(1)
                // decryptBytes receives a xorKey byte and an addKey short that shape every
                // character after the first, plus seeds for the length and for the starting table
                // position.
                decryptBytes(
                    (KeyEvent.getMaxKeyCode() shr 16) + 2105946934,
                    (ViewConfiguration.getMaximumFlingVelocity() shr 16).toByte(),
                    (-108 - (ViewConfiguration.getTapTimeout() shr 16)).toShort(),
                    -57 - TextUtils.lastIndexOf("", '0', 0, 0),
                    View.MeasureSpec.getMode(0) - 355853437,
                    key,
                )
                (key[0] as String).intern()
            } to data.rxBin,
            run {
                val key = arrayOfNulls<Any>(1)
                decryptChars(
                    AudioTrack.getMaxVolume().compareTo(0.0f) + 224,
                    TextUtils.getTrimmedLength("") + 3,
                    false,
                    6 - SystemClock.currentThreadTimeMillis().compareTo(-1L),
                    "",
                    key,
                )
                (key[0] as String).intern()
            } to data.rxPcn,
        )
    }

    /**
     * Maps the OCR response to string keys in the same way as buildMedicalDoc, with one run block
     * per field. The date and notExtracted values go through toString(), so those entries are
     * never null values. The addressFields and addressFieldsFromStatement values become null when
     * the nested object is missing.
     */
    private fun buildOcr(it: ResponseOCRData): Map<String, String?> {
        return mapOf(
            run {
                val key = arrayOfNulls<Any>(1)
                decryptBytes(
                    2105946917 - TextUtils.indexOf("", '0', 0),
                    (1 - ViewConfiguration.getGlobalActionKeyTimeout().compareTo(0L)).toByte(),
                    (-66 - View.MeasureSpec.getMode(0)).toShort(),
                    -53 - TextUtils.indexOf("", '0', 0),
                    -355853433 - (ViewConfiguration.getLongPressTimeout() shr 16),
                    key,
                )
                (key[0] as String).intern()
            } to it.birthDate,
            run {
                val key = arrayOfNulls<Any>(1)
                decryptChars(
                    223 - TextUtils.getTrimmedLength(""),
                    6 - TextUtils.lastIndexOf("", '0'),
                    true,
                    8 - (ViewConfiguration.getKeyRepeatTimeout() shr 16),
                    "",
                    key,
                )
                (key[0] as String).intern()
            } to it.fullName,
            run {
                val key = arrayOfNulls<Any>(1)
                decryptChars(
                    TextUtils.lastIndexOf("", '0', 0) + 226,
                    2 - KeyEvent.normalizeMetaState(0),
                    false,
                    KeyEvent.keyCodeFromString("") + 9,
                    "",
                    key,
                )
                (key[0] as String).intern()
            } to it.firstName,
            run {
                val key = arrayOfNulls<Any>(1)
                decryptChars(
                    221 - TextUtils.indexOf("", "", 0, 0),
                    Color.red(0) + 5,
                    true,
                    9 - TextUtils.lastIndexOf("", '0', 0),
                    "",
                    key,
                )
                (key[0] as String).intern()
            } to it.middleName,
            run {
                val key = arrayOfNulls<Any>(1)
                decryptBytes(
                    (ViewConfiguration.getMaximumFlingVelocity() shr 16) + 2105946928,
                    KeyEvent.getDeadChar(0, 0).toByte(),
                    (TextUtils.getOffsetAfter("", 0) - 61).toShort(),
                    TextUtils.indexOf("", "", 0, 0) - 53,
                    TextUtils.getOffsetBefore("", 0) - 355853425,
                    key,
                )
                (key[0] as String).intern()
            } to it.lastName,
            run {
                val key = arrayOfNulls<Any>(1)
                decryptChars(
                    SystemClock.currentThreadTimeMillis().compareTo(-1L) + 226,
                    1 - TextUtils.indexOf("", '0', 0),
                    true,
                    TextUtils.getOffsetAfter("", 0) + 7,
                    "",
                    key,
                )
                (key[0] as String).intern()
            } to it.address,
            run {
                val key = arrayOfNulls<Any>(1)
                decryptChars(
                    KeyEvent.keyCodeFromString("") + 225,
                    1 - (android.os.Process.myTid() shr 22),
                    false,
                    ((android.os.Process.getThreadPriority(0) + 20) shr 6) + 6,
                    "",
                    key,
                )
                (key[0] as String).intern()
            } to it.gender,
            run {
                val key = arrayOfNulls<Any>(1)
                decryptChars(
                    227 - ViewConfiguration.getZoomControlsTimeout().compareTo(0L),
                    (ViewConfiguration.getMinimumFlingVelocity() shr 16) + 12,
                    false,
                    15 - ExpandableListView.getPackedPositionForChild(0, 0).compareTo(0L),
                    "",
                    key,
                )
                (key[0] as String).intern()
            } to it.registrationDate.toString(),
            run {
                val key = arrayOfNulls<Any>(1)
                decryptChars(
                    225 - android.os.Process.getElapsedCpuTime().compareTo(0L),
                    (ViewConfiguration.getScrollBarSize() shr 8) + 9,
                    true,
                    9 - Color.argb(0, 0, 0, 0),
                    "",
                    key,
                )
                (key[0] as String).intern()
            } to it.issueDate.toString(),
            run {
                val key = arrayOfNulls<Any>(1)
                decryptChars(
                    225 - TextUtils.lastIndexOf("", '0', 0, 0),
                    TextUtils.lastIndexOf("", '0') + 13,
                    false,
                    14 - (ViewConfiguration.getPressedStateDuration() shr 16),
                    "",
                    key,
                )
                (key[0] as String).intern()
            } to it.expirationDate.toString(),
            run {
                val key = arrayOfNulls<Any>(1)
                decryptChars(
                    SystemClock.elapsedRealtimeNanos().compareTo(0L) + 220,
                    Color.green(0) + 13,
                    false,
                    (ViewConfiguration.getMinimumFlingVelocity() shr 16) + 14,
                    "",
                    key,
                )
                (key[0] as String).intern()
            } to it.claveDeElector,
            run {
                val key = arrayOfNulls<Any>(1)
                decryptChars(
                    231 - Color.red(0),
                    2 - MotionEvent.axisFromString(""),
                    true,
                    Gravity.getAbsoluteGravity(0, 0) + 4,
                    "",
                    key,
                )
                (key[0] as String).intern()
            } to it.curp,
            run {
                val key = arrayOfNulls<Any>(1)
                decryptChars(
                    225 - AudioTrack.getMaxVolume().compareTo(0.0f),
                    -16777194 - Color.rgb(0, 0, 0),
                    true,
                    23 - View.MeasureSpec.getSize(0),
                    "",
                    key,
                )
                (key[0] as String).intern()
            } to it.numeroEmisionCredencial,
            run {
                val key = arrayOfNulls<Any>(1)
                decryptBytes(
                    (ViewConfiguration.getScrollBarSize() shr 8) + 2105946919,
                    (ViewConfiguration.getKeyRepeatTimeout() shr 16).toByte(),
                    (-68 - TypedValue.complexToFraction(0, 0.0f, 0.0f).compareTo(0.0f)).toShort(),
                    KeyEvent.normalizeMetaState(0) - 58,
                    AudioTrack.getMaxVolume().compareTo(0.0f) - 355853419,
                    key,
                )
                (key[0] as String).intern()
            } to it.cic,
            run {
                val key = arrayOfNulls<Any>(1)
                decryptChars(
                    230 - SystemClock.elapsedRealtime().compareTo(0L),
                    (android.os.Process.myTid() shr 22) + 3,
                    true,
                    (ViewConfiguration.getTapTimeout() shr 16) + 3,
                    "",
                    key,
                )
                (key[0] as String).intern()
            } to it.ocr,
            run {
                val key = arrayOfNulls<Any>(1)
                decryptBytes(
                    2105946929 - TextUtils.indexOf("", '0', 0),
                    (ViewConfiguration.getMinimumFlingVelocity() shr 16).toByte(),
                    (120 - TextUtils.indexOf("", '0', 0, 0)).toShort(),
                    -49 - ExpandableListView.getPackedPositionType(0L),
                    -355853416 - View.MeasureSpec.makeMeasureSpec(0, 0),
                    key,
                )
                (key[0] as String).intern()
            } to it.notExtracted.toString(),
            run {
                val key = arrayOfNulls<Any>(1)
                decryptBytes(
                    TextUtils.lastIndexOf("", '0') + 2105946926,
                    (SystemClock.elapsedRealtimeNanos().compareTo(0L) - 1).toByte(),
                    (65 - TextUtils.getCapsMode("", 0, 0)).toShort(),
                    (android.os.Process.myTid() shr 22) - 47,
                    -355853406 - ExpandableListView.getPackedPositionChild(0L),
                    key,
                )
                (key[0] as String).intern()
            } to it.issuingCountry,
            run {
                val key = arrayOfNulls<Any>(1)
                // The address entries read through safe calls. When addressFields is null, these
                // entries are still added, with null values.
                decryptChars(
                    ExpandableListView.getPackedPositionGroup(0L) + 231,
                    6 - View.resolveSizeAndState(0, 0, 0),
                    false,
                    PointF.length(0.0f, 0.0f).compareTo(0.0f) + 6,
                    "",
                    key,
                )
                (key[0] as String).intern()
            } to it.addressFields?.street,
            run {
                val key = arrayOfNulls<Any>(1)
                decryptBytes(
                    2105946920 - SystemClock.elapsedRealtimeNanos().compareTo(0L),
                    (android.os.Process.myPid() shr 22).toByte(),
                    (TextUtils.indexOf("", "", 0) + 2).toShort(),
                    -56 - ExpandableListView.getPackedPositionForChild(0, 0).compareTo(0L),
                    (ViewConfiguration.getScrollBarFadeDuration() shr 16) - 355853392,
                    key,
                )
                (key[0] as String).intern()
            } to it.addressFields?.city,
            run {
                val key = arrayOfNulls<Any>(1)
                decryptBytes(
                    2105946931 - TextUtils.lastIndexOf("", '0', 0),
                    (ViewConfiguration.getTouchSlop() shr 8).toByte(),
                    ((ViewConfiguration.getScrollDefaultDelay() shr 16) + 100).toShort(),
                    TextUtils.indexOf("", "", 0) - 51,
                    -355853387 - (ViewConfiguration.getEdgeSlop() shr 16),
                    key,
                )
                (key[0] as String).intern()
            } to it.addressFields?.state,
            run {
                val key = arrayOfNulls<Any>(1)
                decryptChars(
                    TextUtils.getTrimmedLength("") + 231,
                    3 - TextUtils.getOffsetAfter("", 0),
                    true,
                    4 - TextUtils.getOffsetAfter("", 0),
                    "",
                    key,
                )
                (key[0] as String).intern()
            } to it.addressFields?.postalCode,
            run {
                val key = arrayOfNulls<Any>(1)
                decryptChars(
                    229 - android.os.Process.getGidForName(""),
                    SystemClock.elapsedRealtime().compareTo(0L) + 3,
                    false,
                    android.os.Process.getGidForName("") + 6,
                    "",
                    key,
                )
                (key[0] as String).intern()
            } to it.addressFields?.countryName,
            run {
                val key = arrayOfNulls<Any>(1)
                // This block mirrors the one above but reads addressFieldsFromStatement, so both
                // address sources are stored in the same map.
                decryptChars(
                    TextUtils.getOffsetAfter("", 0) + 227,
                    SystemClock.elapsedRealtime().compareTo(0L) + 4,
                    false,
                    TypedValue.complexToFloat(0).compareTo(0.0f) + 19,
                    "",
                    key,
                )
                (key[0] as String).intern()
            } to it.addressFieldsFromStatement?.street,
            run {
                val key = arrayOfNulls<Any>(1)
                decryptBytes(
                    2105946919 - CdmaCellLocation.convertQuartSecToDecDegrees(0).compareTo(0.0),
                    (ViewConfiguration.getDoubleTapTimeout() shr 16).toByte(),
                    (50 - TextUtils.getOffsetBefore("", 0)).toShort(),
                    -42 - Drawable.resolveOpacity(0, 0),
                    ExpandableListView.getPackedPositionForGroup(0).compareTo(0L) - 355853378,
                    key,
                )
                (key[0] as String).intern()
            } to it.addressFieldsFromStatement?.city,
            run {
                val key = arrayOfNulls<Any>(1)
                decryptBytes(
                    ImageFormat.getBitsPerPixel(0) + 2105946933,
                    (ViewConfiguration.getScrollBarFadeDuration() shr 16).toByte(),
                    (88 - (ViewConfiguration.getMinimumFlingVelocity() shr 16)).toShort(),
                    -37 - ViewConfiguration.getZoomControlsTimeout().compareTo(0L),
                    -355853360 - (ViewConfiguration.getScrollBarSize() shr 8),
                    key,
                )
                (key[0] as String).intern()
            } to it.addressFieldsFromStatement?.state,
            run {
                val key = arrayOfNulls<Any>(1)
                decryptChars(
                    (ViewConfiguration.getMaximumDrawingCacheSize() shr 24) + 226,
                    16 - View.combineMeasuredStates(0, 0),
                    false,
                    CdmaCellLocation.convertQuartSecToDecDegrees(0).compareTo(0.0) + 17,
                    "",
                    key,
                )
                (key[0] as String).intern()
            } to it.addressFieldsFromStatement?.postalCode,
            run {
                val key = arrayOfNulls<Any>(1)
                decryptChars(
                    View.getDefaultSize(0, 0) + 226,
                    5 - TextUtils.lastIndexOf("", '0', 0),
                    true,
                    Color.green(0) + 18,
                    "",
                    key,
                )
                (key[0] as String).intern()
            } to it.addressFieldsFromStatement?.countryName,
        )
    }

    /**
     * Copies extendedOcrJsonData into a String map. Each value is turned into text with
     * toString(), a null value becomes an empty string, and a missing map yields an empty map.
     */
    private fun extendedOcr(it: ResponseOCRData): Map<String, String> {
        return it.extendedOcrJsonData?.entries?.associate { entry ->
            entry.key to (entry.value?.toString() ?: "")
        } ?: emptyMap()
    }

    /**
     * Private static state and helpers that produce the map keys. The counters, keys and tables
     * here are shared by every call of decryptBytes and decryptChars across all repository
     * instances. cipherCounterA and cipherCounterB are rewritten during calls, and the parity of
     * cipherCounterB picks between formulas in decryptBytes, so earlier calls can change which
     * branch a later call takes.
     */
    private companion object {
        /**
         * Byte source for decodeMethodName. It is read only when a requested name is longer than
         * one character.
         */
        private val methodNameData: ByteArray? = byteArrayOf()
        /**
         * Short-valued table that decryptBytes reads instead of cipherBytes when cipherBytes is
         * null.
         */
        private var cipherShorts: ShortArray? = null
        /**
         * Both counters start non-negative, and every update adds a positive constant and reduces
         * modulo 128, so they stay within 0 to 127.
         */
        private var cipherCounterA = 0
        private var cipherCounterB = 1
        /**
         * indexKey, lengthKey and builderKey are passed to the reflected helpers or mixed into
         * table positions in decryptBytes; their values are used as given.
         */
        private var indexKey = -175334152
        private var lengthKey = -524715948
        private var builderKey = 1656796501
        /**
         * Primary table for decryptBytes. When non-null, it is walked backward from state.index,
         * one character per entry.
         */
        private var cipherBytes: ByteArray? = byteArrayOf()
        /**
         * Passed, together with each shifted character, to the reflected per-character method in
         * decryptChars.
         */
        private var charKey = -778713823

        // Rebuilds the name of a reflectively looked-up method from methodNameData.
        private fun decodeMethodName(s: Short, s1: Short, b1: Byte): String {
            var value = b1 + 67
            val data = methodNameData
            val length = s * 3 + 1
            var index = 3 - s1 * 2
            val out = ByteArray(length)
            var position = 0
            // Without a data table, the first byte is index minus length instead of b1 + 67.
            if (data == null) {
                value = index + -length
            }
            // index is advanced before it is read, so the first difference used comes from
            // position 4 - 2 * s1.
            while (true) {
                index++
                val next = position + 1
                out[position] = value.toByte()
                if (next == length) {
                    return java.lang.String(out, 0).toString()
                }
                value += -data!![index]
                position = next
            }
        }

        // Decrypts a string from the byte/short tables and stores it in out[0].
        private fun decryptBytes(seed: Int, xorKey: Byte, addKey: Short, lengthSeed: Int, offsetSeed: Int, out: Array<Any?>) {
            val state = ByteCipherState()
            val builder = StringBuilder()
            val intType = Int::class.javaPrimitiveType
            val key = lengthKey
            // Resolved Method objects are cached in CommonConfigBuilder.methodCache under fixed
            // integer keys. The same key appears in several lookups in this file, so whichever
            // lookup runs first fills the slot for the others.
            val methodCache = CommonConfigBuilder.methodCache
            var length = try {
                var method = methodCache[-1293342587]
                if (method == null) {
                    val cls = CommonConfigBuilder.resolveClass(
                        View.MeasureSpec.makeMeasureSpec(0, 0) + 39,
                        (17520 - View.MeasureSpec.getSize(0)).toChar(),
                        1993 - TextUtils.getOffsetAfter("", 0),
                    ) as Class<*>
                    val nameKey: Byte = 0
                    method = cls.getMethod(decodeMethodName(nameKey.toShort(), nameKey.toShort(), nameKey), intType, intType)
                    methodCache[-1293342587] = method
                }
                (method as Method).invoke(null, lengthSeed, key) as Int
            } catch (e: Throwable) {
                // Method.invoke wraps the callee's exception in InvocationTargetException.
                // Rethrowing its cause lets the original exception reach the caller; an exception
                // without a cause is rethrown as is.
                throw e.cause ?: e
            }
            // -1 is the value that switches the length source to the tables. lengthFromTable also
            // adds one to the start index further down.
            val lengthFromTable = if (length == -1) 1 else 0
            if (lengthFromTable != 0) {
                // When cipherBytes exists, each of its entries is passed through a one-argument
                // reflected method into a new array assigned to bytes; cipherBytes itself is left
                // unchanged.
                var bytes = cipherBytes
                if (bytes != null) {
                    val size = bytes.size
                    val decoded = ByteArray(size)
                    for (k in 0 until size) {
                        val b = bytes[k]
                        decoded[k] = try {
                            var method = methodCache[-987807742]
                            if (method == null) {
                                val cls = CommonConfigBuilder.resolveClass(
                                    ViewConfiguration.getGlobalActionKeyTimeout().compareTo(0L) + 78,
                                    (11005 - AudioTrack.getMinVolume().compareTo(0.0f)).toChar(),
                                    1578 - KeyEvent.getModifierMetaStateMask().toByte(),
                                ) as Class<*>
                                val nameKey: Byte = 0
                                method = cls.getMethod(
                                    decodeMethodName(nameKey.toShort(), nameKey.toShort(), (nameKey.toInt() or 0x37).toByte()),
                                    intType,
                                )
                                methodCache[-987807742] = method
                            }
                            (method as Method).invoke(null, b.toInt()) as Byte
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                    }
                    cipherCounterB = (cipherCounterA + 71) % 128
                    bytes = decoded
                }
                // The parity of cipherCounterB + 107 selects one of two formulas applied to the
                // table entry found through the reflected index method with offsetSeed and
                // indexKey.
                if (bytes != null) {
                    val step = cipherCounterB + 107
                    cipherCounterA = step % 128
                    val shifted: Int
                    if (step % 2 != 0) {
                        val table = cipherBytes
                        val tableKey = indexKey
                        val tableIndex = try {
                            var method = methodCache[-1293342587]
                            if (method == null) {
                                val cls = CommonConfigBuilder.resolveClass(
                                    38 - TextUtils.lastIndexOf("", '0', 0, 0),
                                    (TextUtils.indexOf("", '0') + 17521).toChar(),
                                    (ViewConfiguration.getFadingEdgeLength() shr 16) + 1993,
                                ) as Class<*>
                                val nameKey: Byte = 0
                                method = cls.getMethod(decodeMethodName(nameKey.toShort(), nameKey.toShort(), nameKey), intType, intType)
                                methodCache[-1293342587] = method
                            }
                            (method as Method).invoke(null, offsetSeed, tableKey) as Int
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                        shifted = (table!![tableIndex] + 630662916931680361L).toInt().toByte() /
                            (lengthKey * 630662916931680361L).toInt()
                    } else {
                        val table = cipherBytes
                        val tableKey = indexKey
                        val tableIndex = try {
                            var method = methodCache[-1293342587]
                            if (method == null) {
                                val cls = CommonConfigBuilder.resolveClass(
                                    39 - (ViewConfiguration.getLongPressTimeout() shr 16),
                                    (17520 - (KeyEvent.getMaxKeyCode() shr 16)).toChar(),
                                    Color.blue(0) + 1993,
                                ) as Class<*>
                                val nameKey: Byte = 0
                                method = cls.getMethod(decodeMethodName(nameKey.toShort(), nameKey.toShort(), nameKey), intType, intType)
                                methodCache[-1293342587] = method
                            }
                            (method as Method).invoke(null, offsetSeed, tableKey) as Int
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                        shifted = (table!![tableIndex].toLong() xor 0x8c09094e0b97869L).toInt().toByte() +
                            (lengthKey.toLong() xor 0x8c09094e0b97869L).toInt()
                    }
                    // toByte() limits a table-derived length to -128..127. A result of zero or
                    // below skips the character loop.
                    length = shifted.toByte().toInt()
                } else {
                    // Short-table path. Both the index and the entry are adjusted with the long
                    // constant, and the result is cut to a signed short.
                    length = ((cipherShorts!![offsetSeed + (indexKey.toLong() xor 0x8c09094e0b97869L).toInt()].toLong()
                        xor 0x8c09094e0b97869L).toInt().toShort() + (lengthKey.toLong() xor 0x8c09094e0b97869L).toInt())
                        .toShort().toInt()
                }
            }
            // The parity of cipherCounterB + 63 chooses between two formulas for the start index.
            // Both add one more when the length came from the table, and in that case they also
            // advance cipherCounterB.
            if (length > 0) {
                val step = cipherCounterB + 63
                var counter = step % 128
                cipherCounterA = counter
                val start: Int
                val extra: Int
                if (step % 2 != 0) {
                    start = ((offsetSeed shl length) * 2) shl (indexKey / 630662916931680361L).toInt()
                    if (lengthFromTable == 0) {
                        extra = 0
                    } else {
                        counter += 97
                        cipherCounterB = counter % 128
                        extra = 1
                    }
                } else {
                    start = offsetSeed + length - 2 + (indexKey.toLong() xor 0x8c09094e0b97869L).toInt()
                    if (lengthFromTable == 0) {
                        extra = 0
                    } else {
                        counter += 97
                        cipherCounterB = counter % 128
                        extra = 1
                    }
                }
                // state.index holds the table position of the next entry. The loop below reads it
                // and then decrements it.
                state.index = start + extra
                val stateKey = builderKey
                // The reflected call receives the state, seed, builderKey and builder. The object
                // it returns is treated as a StringBuilder, and state.current is appended to it as
                // the first character.
                val result = try {
                    var method = methodCache[1823500468]
                    if (method == null) {
                        val cls = CommonConfigBuilder.resolveClass(
                            AudioTrack.getMinVolume().compareTo(0.0f) + 32,
                            (ViewConfiguration.getTapTimeout() shr 16).toChar(),
                            View.MeasureSpec.makeMeasureSpec(0, 0) + 2157,
                        ) as Class<*>
                        val nameKey: Byte = 0
                        method = cls.getMethod(
                            decodeMethodName(nameKey.toShort(), nameKey.toShort(), methodNameData!!.size.toByte()),
                            Any::class.java,
                            intType,
                            intType,
                            Any::class.java,
                        )
                        methodCache[1823500468] = method
                    }
                    (method as Method).invoke(null, state, seed, stateKey, builder)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                (result as StringBuilder).append(state.current)
                // previous carries the last character forward, since each new character is
                // computed relative to it.
                state.previous = state.current
                var bytes = cipherBytes
                if (bytes != null) {
                    val size = bytes.size
                    val decoded = ByteArray(size)
                    for (k in 0 until size) {
                        decoded[k] = (bytes[k].toLong() xor 0x8c09094e0b97869L).toInt().toByte()
                    }
                    bytes = decoded
                }
                var position: Int
                val useShorts: Int
                // useShorts is 0 when cipherBytes exists and 1 otherwise. position starts at 1
                // because the first character was already appended.
                if (bytes != null) {
                    position = 1
                    useShorts = 0
                } else {
                    position = 1
                    useShorts = 1
                }
                // Emits characters 2 through length. Each table entry, after the XOR with the long
                // constant, is added to addKey, cut to the table's width, XORed with xorKey and
                // added to the previous character's code. For example, with previous 'A' (65), an
                // entry of 3 after the XOR, addKey 2 and xorKey 1, the step gives (3 + 2) xor 1 =
                // 4, which yields 'E' (69).
                while (true) {
                    state.position = position
                    if (state.position >= length) {
                        break
                    }
                    if (useShorts == 0) {
                        val b = (cipherBytes!![state.index--].toLong() xor 0x8c09094e0b97869L).toInt().toByte()
                        state.current = (state.previous.code + ((b + addKey).toByte().toInt() xor xorKey.toInt())).toChar()
                    } else {
                        val sh = (cipherShorts!![state.index--].toLong() xor 0x8c09094e0b97869L).toInt().toShort()
                        state.current = (state.previous.code + ((sh + addKey).toShort().toInt() xor xorKey.toInt())).toChar()
                        // Only the short-table path updates a counter inside the loop.
                        cipherCounterB = (cipherCounterA + 51) % 128
                    }
                    builder.append(state.current)
                    state.previous = state.current
                    position = state.position + 1
                }
            }
            // out[0] is written on every path that does not throw; it is empty when length was
            // zero or less.
            out[0] = builder.toString()
        }

        // Decrypts a string from its encoded characters (shift, rotation, optional reversal) and stores it in out[0].
        private fun decryptChars(charOffset: Int, rotation: Int, reverse: Boolean, length: Int, encoded: String?, out: Array<Any?>) {
            // These counter updates do not affect this method's output. They change the values
            // decryptBytes later sees when choosing branches.
            cipherCounterB = (cipherCounterA + 5) % 128
            val source: CharArray?
            if (encoded != null) {
                source = encoded.toCharArray()
                cipherCounterB = (cipherCounterA + 75) % 128
            } else {
                source = null
            }
            val state = CharCipherState()
            // result starts as length zero chars, so a length of 0 ends the character loop at once
            // without reading source.
            var result = CharArray(length)
            state.index = 0
            val methodCache = CommonConfigBuilder.methodCache
            while (true) {
                val index = state.index
                if (index >= length) {
                    // Rotates left by rotation places: for length 5 and rotation 2, abcde becomes
                    // cdeab, because the first two characters are copied to the end and the rest
                    // to the front. rotation must not exceed length, or the arraycopy calls throw
                    // IndexOutOfBoundsException.
                    if (rotation > 0) {
                        state.rotation = rotation
                        val copy = CharArray(length)
                        System.arraycopy(result, 0, copy, 0, length)
                        val tail = state.rotation
                        System.arraycopy(copy, 0, result, length - tail, tail)
                        val head = state.rotation
                        System.arraycopy(copy, head, result, 0, length - head)
                    }
                    // Reversal copies result[length - 1 - position] into each position, so cdeab
                    // becomes baedc. The reflected call on state is again what moves state.index
                    // forward.
                    if (reverse) {
                        val reversed = CharArray(length)
                        state.index = 0
                        while (true) {
                            val position = state.index
                            if (position >= length) {
                                result = reversed
                                break
                            }
                            cipherCounterA = (cipherCounterB + 115) % 128
                            reversed[position] = result[length - position - 1]
                            try {
                                var method = methodCache[182075930]
                                if (method == null) {
                                    val cls = CommonConfigBuilder.resolveClass(
                                        View.resolveSize(0, 0) + 48,
                                        (ViewConfiguration.getMinimumFlingVelocity() shr 16).toChar(),
                                        Gravity.getAbsoluteGravity(0, 0) + 2532,
                                    ) as Class<*>
                                    val nameKey: Byte = 0
                                    method = cls.getMethod(
                                        decodeMethodName(nameKey.toShort(), nameKey.toShort(), methodNameData!![3]),
                                        Any::class.java,
                                        Any::class.java,
                                    )
                                    methodCache[182075930] = method
                                }
                                (method as Method).invoke(null, state, state)
                            } catch (e: Throwable) {
                                throw e.cause ?: e
                            }
                        }
                    }
                    out[0] = String(result)
                    return
                }
                // source!! requires encoded to be non-null whenever length is positive. encoded
                // must also hold at least length characters.
                state.source = source!![index]
                // toChar() keeps only the low 16 bits, so the sum of offset and code wraps modulo
                // 65536.
                val c = (charOffset + state.source.code).toChar()
                result[index] = c
                val key = charKey
                val charValue = try {
                    var method = methodCache[597457832]
                    if (method == null) {
                        val cls = CommonConfigBuilder.resolveClass(
                            45 - (ViewConfiguration.getScrollBarSize() shr 8),
                            (9460 - (ViewConfiguration.getWindowTouchSlop() shr 8)).toChar(),
                            2397 - Gravity.getAbsoluteGravity(0, 0),
                        ) as Class<*>
                        val nameKey: Byte = 0
                        method = cls.getMethod(
                            decodeMethodName(nameKey.toShort(), nameKey.toShort(), (nameKey.toInt() or 0x1f).toByte()),
                            Int::class.javaPrimitiveType,
                            Int::class.javaPrimitiveType,
                        )
                        methodCache[597457832] = method
                    }
                    (method as Method).invoke(null, c.code, key) as Char
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                // The reflected result overwrites the shifted character stored just above.
                result[index] = charValue
                try {
                    var method = methodCache[182075930]
                    if (method == null) {
                        val cls = CommonConfigBuilder.resolveClass(
                            48 - (ViewConfiguration.getWindowTouchSlop() shr 8),
                            Gravity.getAbsoluteGravity(0, 0).toChar(),
                            (ViewConfiguration.getScrollBarFadeDuration() shr 16) + 2532,
                        ) as Class<*>
                        val nameKey: Byte = 0
                        method = cls.getMethod(
                            decodeMethodName(nameKey.toShort(), nameKey.toShort(), methodNameData!![3]),
                            Any::class.java,
                            Any::class.java,
                        )
                        methodCache[182075930] = method
                    }
                    (method as Method).invoke(null, state, state)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
        }
    }
}
