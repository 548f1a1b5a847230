/*
 * Keeps delayed onboarding records, their configurations and their captured files in a database
 * and on disk, and returns RxJava Single, Completable and Maybe values that callers subscribe to.
 * Creating a record inserts a session config and a flow config and then links both generated ids
 * in a new delayed onboarding row. Later calls mark a record completed, set its sync state, read
 * its configurations back, and delete the files of scans the DAOs report for deletion while
 * clearing their stored paths. File paths are built in a lazily created private directory whose
 * name, like some stored values, comes from two private string decoders that find their helper
 * methods by reflection and keep them in a shared method cache. deleteAll clears every table in
 * turn and then the directory.
 */
package com.telrofen.welcome_sdk.data.local.repository

import android.app.Application
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.os.Process
import android.telephony.cdma.CdmaCellLocation
import android.text.TextUtils
import android.view.Gravity
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import androidx.room.Transaction
import com.telrofen.welcome_sdk.CommonConfigBuilder
import com.telrofen.welcome_sdk.FlowConfig
import com.telrofen.welcome_sdk.PairCipherState
import com.telrofen.welcome_sdk.RotationCipherState
import com.telrofen.welcome_sdk.SessionConfig
import com.telrofen.welcome_sdk.commons.utils.FileUtils
import com.telrofen.welcome_sdk.data.local.db.DelayedOnboardingDatabase
import com.telrofen.welcome_sdk.data.local.model.delayed_onboarding.DelayedOnboardingEntity
import com.telrofen.welcome_sdk.data.local.model.delayed_onboarding.FlowConfigEntity
import com.telrofen.welcome_sdk.data.local.model.delayed_onboarding.FlowModulesEntity
import com.telrofen.welcome_sdk.data.local.model.delayed_onboarding.ModuleTypeEntity
import com.telrofen.welcome_sdk.data.local.model.delayed_onboarding.SessionConfigEntity
import com.telrofen.welcome_sdk.data.local.model.delayed_onboarding.document_scan.DocumentScanEntity
import com.telrofen.welcome_sdk.data.local.model.delayed_onboarding.id_scan.IdScanEntity
import com.telrofen.welcome_sdk.data.local.model.delayed_onboarding.relations.FlowConfigAndDelayedOnboarding
import com.telrofen.welcome_sdk.data.local.model.delayed_onboarding.relations.SessionConfigAndDelayedOnboarding
import com.telrofen.welcome_sdk.data.local.model.delayed_onboarding.selfie_scan.SelfieScanEntity
import java.io.File
import java.lang.reflect.Method
import javax.inject.Inject
import io.reactivex.Single as a0_2
import io.reactivex.Completable as b_2
import io.reactivex.Maybe as l
import io.reactivex.Observable as r_2

/**
 * Gets the database and the application by injection. The application is used only for its
 * filesDir, which holds the delayed onboarding directory.
 */
class DelayedOnboardingRepository @Inject constructor(
    internal val database: DelayedOnboardingDatabase,
    private val applicationContext: Application
) {

    /**
     * Built once, on first use by getFileForName or deleteDelayedOnboardingDirectory. The folder
     * name comes from DirectoryNameDecoder, and the folder is created if it is missing.
     */
    private val delayedOnboardingDirectory: File by lazy {
        val filesDir = applicationContext.filesDir
        // The output length and the character shift for the decoder are worked out at runtime from
        // platform calls instead of being written as literals.
        val length = (ViewConfiguration.getLongPressTimeout() shr 16) + 23
        val packedPosition = ExpandableListView.getPackedPositionForGroup(0)
        val shift = (37 - java.lang.Long.signum(packedPosition)).toByte()
        val result = arrayOfNulls<Any>(1)
        DirectoryNameDecoder.decode(length, "", shift, result)
        // The decoder writes its string into the one-slot result array. The name is read from that
        // slot and interned.
        val directory = File(filesDir, (result[0] as String).intern())
        // mkdirs also creates any missing parent folders. Its boolean result is not checked.
        if (!directory.exists()) {
            directory.mkdirs()
        }
        directory
    }

    fun getCompletedUnsyncedOnboardings(): a0_2<List<DelayedOnboardingEntity>> =
        database.delayedOnboardingDao().getCompletedUnsyncedOnboardings()

    /**
     * Returns a File object only and creates nothing on disk. The name is the given name, then a
     * decoded separator, then the current time in milliseconds. For example, name "selfie" at time
     * 1000 gives "selfie", the separator, then "1000". Two calls with the same name in the same
     * millisecond get the same path.
     */
    fun getFileForName(name: String): File {
        val directory = delayedOnboardingDirectory
        val timestamp = System.currentTimeMillis()
        // The rotation, length and offset for the companion decoder all come from platform calls,
        // and the result is reversed because true is passed.
        val rotation = -MotionEvent.axisFromString("")
        val length = (ViewConfiguration.getDoubleTapTimeout() shr 16) + 1
        val degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
        val offset = (if (degrees > 0.0) 1 else if (degrees == 0.0) 0 else -1) + 188
        val result = arrayOfNulls<Any>(1)
        decode(true, rotation, length, offset, "", result)
        val separator = (result[0] as String).intern()
        return File(directory, "${name}${separator}${timestamp}")
    }

    /**
     * The Single returns the result of the final delayed onboarding insert. If either config
     * insert fails, zip fails, and the linking row is never inserted.
     */
    @Transaction
    fun setDelayedOnboarding(flowConfig: FlowConfig, sessionConfig: SessionConfig): a0_2<Long> {
        // Both new entities are passed 0L as their id. The ids that the config inserts return are
        // the ones linked in the delayed onboarding row.
        val flowConfigEntity = FlowConfigEntity(0L, flowConfig.flowTag)
        val sessionConfigEntity = SessionConfigEntity(
            0L,
            sessionConfig.interviewId,
            sessionConfig.configurationId,
            sessionConfig.validationModuleList,
            null,
            sessionConfig.queueName,
            sessionConfig.externalId,
            sessionConfig.externalCustomerId,
            sessionConfig.externalToken,
            ""
        )

        val sessionConfigInsert = database.sessionConfigDao().insert(sessionConfigEntity)
        val flowConfigInsert = database.flowConfigDao().insert(flowConfigEntity)
        // zip waits for both inserts to succeed and pairs their ids in argument order: session
        // config first, then flow config.
        return a0_2.zip(sessionConfigInsert, flowConfigInsert) { sessionConfigId: Long, flowConfigId: Long ->
            Pair(sessionConfigId, flowConfigId)
        }.map { (sessionConfigId, flowConfigId) ->
            DelayedOnboardingEntity(sessionConfigId = sessionConfigId, flowConfigId = flowConfigId)
        }.flatMap(database.delayedOnboardingDao()::insert)
    }

    /**
     * Sets delayedOnboardingId on the caller's entity itself, not on a copy, before handing it to
     * the DAO update. The caller's object keeps the new id afterwards.
     */
    fun updateSessionConfig(delayedOnboardingId: String, updatedSessionConfig: SessionConfigEntity): b_2 =
        database.sessionConfigDao().updateSessionConfig(
            updatedSessionConfig.also {
                it.delayedOnboardingId = delayedOnboardingId
            }
        )

    /**
     * Loads the record by id and runs DelayedOnboardingEntity.dispatch on it. The update then
     * writes whatever state dispatch leaves on the entity.
     */
    fun markDelayedOnboardingCompleted(delayedOnboardingId: Long): b_2 =
        database.delayedOnboardingDao().getDelayedOnboardingById(delayedOnboardingId)
            .flatMapCompletable { delayedOnboarding ->
                database.delayedOnboardingDao().updateDelayedOnboarding(
                    delayedOnboarding.also {
                        // dispatch gets the entity in a one-element array, two fixed integers and
                        // the entity's identity hash code.
                        DelayedOnboardingEntity.dispatch(
                            arrayOf<Any?>(it), 959331260, -959331259, System.identityHashCode(it)
                        )
                    }
                )
            }

    /**
     * Each selfie's image file is deleted before its path is cleared in the database.
     * Observable.flatMapCompletable merges the inner Completables, so entities are handled
     * concurrently and the first error ends the whole Completable. An empty list completes at
     * once.
     */
    private fun deleteSelfieScanImagesAndRemovePathFromDb(selfieScans: List<SelfieScanEntity>): b_2 =
        r_2.fromIterable(selfieScans).flatMapCompletable { selfieScanEntity ->
            a0_2.fromCallable {
                // fromCallable defers the deletion until subscription. deleteFile skips null or
                // empty paths and ignores failed deletes, so the path is still cleared when the
                // file is already gone.
                deleteFile(selfieScanEntity.imagePath)
                selfieScanEntity
            }.flatMapCompletable { database.selfieScanDao().removeImagePath(it) }
        }

    /**
     * Works like the selfie helper but reads each path through getDocumentPath and clears it
     * through the document scan DAO.
     */
    private fun deleteDocumentsRemovePathFromDb(documentScans: List<DocumentScanEntity>): b_2 =
        r_2.fromIterable(documentScans).flatMapCompletable { documentScanEntity ->
            a0_2.fromCallable {
                deleteFile(documentScanEntity.getDocumentPath())
                documentScanEntity
            }.flatMapCompletable { database.documentScanDao().removeImagePath(it) }
        }

    /**
     * Works like the selfie helper, except each ID scan has two files, front and back, and both
     * are deleted before removeImagePath runs.
     */
    private fun deleteIdScanImagesAndRemovePathFromDb(idScans: List<IdScanEntity>): b_2 =
        r_2.fromIterable(idScans).flatMapCompletable { idScanEntity ->
            a0_2.fromCallable {
                deleteFile(idScanEntity.imageIdFront)
                deleteFile(idScanEntity.imageIdBack)
                idScanEntity
            }.flatMapCompletable { database.idScanDao().removeImagePath(it) }
        }

    /**
     * The flow config is looked up by onboardingId and the session config by onboardingConfigId.
     * Maybe.zip emits the pair only when both lookups emit. If either completes empty, the result
     * is empty.
     */
    fun getConfigurationsByOnboardingId(
        onboardingId: Long,
        onboardingConfigId: Long
    ): l<Pair<FlowConfigAndDelayedOnboarding, SessionConfigAndDelayedOnboarding>> {
        val flowConfigAndDelayedOnboardingMaybe = database.flowConfigDao().getFlowConfigById(onboardingId)
        val sessionConfigAndDelayedOnboardingMaybe =
            database.sessionConfigDao().getSessionConfigById(onboardingConfigId)
        return l.zip(
            flowConfigAndDelayedOnboardingMaybe,
            sessionConfigAndDelayedOnboardingMaybe
        ) { t1, t2 ->
            Pair(t1, t2)
        }
    }

    /**
     * Runs in strict order: selfies, then ID scans, then documents. andThen subscribes the next
     * stage only after the previous one completes, so an error in one stage stops the later ones
     * from running.
     */
    fun cleanupSyncedFiles(): b_2 = database.selfieScanDao().getFilesForDeletion()
        .flatMapCompletable { listOfSelfies ->
            deleteSelfieScanImagesAndRemovePathFromDb(listOfSelfies)
        }
        .andThen(
            database.idScanDao().getFilesForDeletion().flatMapCompletable { listOfIds ->
                deleteIdScanImagesAndRemovePathFromDb(listOfIds)
            }
        )
        .andThen(
            database.documentScanDao().getFilesForDeletion().flatMapCompletable { listOfDocuments ->
                deleteDocumentsRemovePathFromDb(listOfDocuments)
            }
        )

    /**
     * Changes the given entity as soon as it is called, not on subscription. It clears the sync
     * state, then sets it to a decoded string, and returns the DAO update as a Completable that
     * writes the entity when subscribed.
     */
    fun getDelayedOnboardingFileName(delayedOnboardingEntity: DelayedOnboardingEntity): b_2 {
        val dao = database.delayedOnboardingDao()
        delayedOnboardingEntity.resetSyncState()
        // These values are worked out from platform calls and passed as rotation, length and
        // offset. Passing false means the decoded string is not reversed.
        val rotation = 7 - TextUtils.indexOf("", "")
        val length = Color.rgb(0, 0, 0) + 16777223
        val offset = 218 - Process.getGidForName("")
        val result = arrayOfNulls<Any>(1)
        decode(false, rotation, length, offset, "", result)
        delayedOnboardingEntity.updateSyncState((result[0] as String).intern())
        return dao.updateDelayedOnboarding(delayedOnboardingEntity)
    }

    /**
     * concatArray subscribes each Completable only after the one before it completes. The first
     * error skips all later steps, so the directory is removed only if every table was cleared.
     */
    fun deleteAll(): b_2 = b_2.concatArray(
        database.delayedOnboardingDao().deleteAll(),
        database.sessionConfigDao().deleteAll(),
        database.flowConfigDao().deleteAll(),
        database.flowModulesDao().deleteAll(),
        database.idScanDao().deleteAll(),
        database.idScanResultDao().deleteAll(),
        database.processIdDao().deleteAll(),
        database.processIdResultDao().deleteAll(),
        database.selfieScanDao().deleteAll(),
        database.selfieScanResultDao().deleteAll(),
        database.documentScanDao().deleteAll(),
        database.documentScanResultDao().deleteAll(),
        database.faceMatchDao().deleteAll(),
        database.faceMatchResultDao().deleteAll(),
        database.combinedConsentDao().deleteAll(),
        database.combinedConsentResultDao().deleteAll(),
        deleteDelayedOnboardingDirectory()
    )

    /**
     * The lazy directory is read at subscription. If it was never used before, it is created here
     * and then deleted at once.
     */
    private fun deleteDelayedOnboardingDirectory(): b_2 = b_2.fromCallable {
        FileUtils.deleteRecursively(delayedOnboardingDirectory)
    }

    /**
     * Calls the DAO directly on the caller's thread and returns nothing, unlike the Rx-returning
     * methods around it.
     */
    fun insertModuleTypes(typesEntity: Array<ModuleTypeEntity>) {
        database.moduleTypeDao().insertAll(*typesEntity)
    }

    /**
     * Returns the DAO's Maybe for the modules of the given session configuration id, unchanged.
     */
    fun getFlowModulesByConfigId(sessionConfigurationId: Long): l<List<FlowModulesEntity>> =
        database.flowModulesDao().getFlowModulesByConfigId(sessionConfigurationId)

    /**
     * Decodes the name of the delayed onboarding directory with a digraph substitution cipher
     * whose helper methods are resolved by reflection.
     */
    private object DirectoryNameDecoder {
        // nameData is the byte table that decodeName reads. The lowest bit of nameSeed becomes the
        // flag argument. alphabet is the table that is remapped one char at a time. keySeed is
        // mapped to give the grid width.
        private var nameData: ByteArray? = null
        private var nameSeed = 0
        private var alphabet: CharArray? = null
        private var keySeed = '\u0000'

        // initNameData runs after nameSeed is cleared, so nameSeed ends up with the value set
        // there.
        init {
            nameSeed = 0
            initNameData()
            alphabet = charArrayOf()
            keySeed = '\u599f'
        }

        // Sets the byte table and the seed together, because decodeName reads the table and decode
        // reads the seed's low bit.
        fun initNameData() {
            nameData = byteArrayOf()
            nameSeed = 103
        }

        // Builds a reflective member name from the byte table.
        private fun decodeName(base: Int, start: Short, count: Int): String {
            // Output length is count * 3 + 1. With count 0, only the first byte is written and the
            // method returns at once.
            val length = count * 3 + 1
            val data = nameData
            var value = base * 2 + 102
            var position = start * 2 + 4
            val out = ByteArray(length)
            var step: Int
            var index: Int
            // With no table, the step is the output length. Each byte is then the previous value
            // minus that length, starting from index 0.
            if (data == null) {
                step = length
                index = 0
            } else {
                out[0] = value.toByte()
                index = 1
                // A length of 1 returns here, before any table entry is read.
                if (index == length) {
                    return String(out, Charsets.ISO_8859_1)
                }
                step = data[position].toInt()
            }
            while (true) {
                // Each later byte is the previous value minus the current table entry, so the
                // table holds differences between bytes.
                value -= step
                position++
                out[index++] = value.toByte()
                if (index == length) {
                    break
                }
                step = data!![position].toInt()
            }
            return String(out, Charsets.ISO_8859_1)
        }

        fun decode(length: Int, encoded: String?, shift: Byte, result: Array<Any?>) {
            // Reflective calls wrap failures in InvocationTargetException. The catch rethrows the
            // cause, so callers see the underlying exception.
            try {
                val source = encoded?.toCharArray()
                val state = PairCipherState()
                var table = alphabet
                val intType = Int::class.javaPrimitiveType
                // When an alphabet is present, each of its chars is passed through a reflected
                // static method, and the mapped copy replaces the table for this call.
                if (table != null) {
                    val decodedTable = CharArray(table.size)
                    for (position in table.indices) {
                        val cache = CommonConfigBuilder.methodCache
                        // The method is resolved once, stored in the shared cache under a fixed
                        // key, and reused by every later lookup.
                        var charMapper = cache.get(136519697)
                        if (charMapper == null) {
                            val owner = CommonConfigBuilder.loadClass(
                                TextUtils.indexOf("", '0', 0) + 48,
                                (ViewConfiguration.getTouchSlop() shr 8).toChar(),
                                2718 - TextUtils.getOffsetBefore("", 0)
                            ) as Class<*>
                            // The low bit of nameSeed and that bit minus one are passed to
                            // decodeName, so the seed's parity decides which member name is looked
                            // up.
                            val flag = (nameSeed and 1).toByte()
                            val previous = (flag - 1).toByte()
                            charMapper = owner.getMethod(
                                decodeName(flag.toInt(), previous.toShort(), previous.toInt()), intType
                            )
                            cache.put(136519697, charMapper)
                        }
                        decodedTable[position] = (charMapper as Method).invoke(null, table[position].code) as Char
                    }
                    table = decodedTable
                }

                // This uses the same cache key as the alphabet mapper, so once that lookup has
                // run, the same method is reused here.
                var keyMapper = CommonConfigBuilder.methodCache.get(136519697)
                if (keyMapper == null) {
                    val owner = CommonConfigBuilder.loadClass(
                        47 - (ViewConfiguration.getMaximumFlingVelocity() shr 16),
                        ((Process.getThreadPriority(0) + 20) shr 6).toChar(),
                        2718 - Color.alpha(0)
                    ) as Class<*>
                    val flag = (nameSeed and 1).toByte()
                    val previous = (flag - 1).toByte()
                    keyMapper = owner.getMethod(
                        decodeName(flag.toInt(), previous.toShort(), previous.toInt()), intType
                    )
                    CommonConfigBuilder.methodCache.put(136519697, keyMapper)
                }
                // The mapped keySeed is used as keySize, the row width of the table. Cells are
                // found at row * keySize + column.
                val keySize = ((keyMapper as Method).invoke(null, keySeed.code) as Char).code

                val out = CharArray(length)
                val limit: Int
                // With an odd length, the last char is decoded on its own by subtracting the
                // shift, and pairs stop just before it. For example, length 5 gives limit 4 and
                // pairs (0,1) and (2,3).
                if (length % 2 != 0) {
                    limit = length - 1
                    out[limit] = (source!![limit].code - shift).toChar()
                } else {
                    limit = length
                }
                if (limit > 1) {
                    state.index = 0
                    while (state.index < limit) {
                        val index = state.index
                        val first = source!![index]
                        state.first = first
                        val second = source[index + 1]
                        state.second = second
                        // A pair of equal chars skips the grid lookup. Each char just has the
                        // shift subtracted.
                        if (first == second) {
                            out[index] = (first.code - shift).toChar()
                            out[index + 1] = (second.code - shift).toChar()
                        } else {
                            val cache = CommonConfigBuilder.methodCache
                            var locate = cache.get(-249127856)
                            if (locate == null) {
                                val scrollFriction = ViewConfiguration.getScrollFriction()
                                val owner = CommonConfigBuilder.loadClass(
                                    Gravity.getAbsoluteGravity(0, 0) + 50,
                                    View.getDefaultSize(0, 0).toChar(),
                                    (if (scrollFriction > 0.0f) 1 else if (scrollFriction == 0.0f) 0 else -1) + 3216
                                ) as Class<*>
                                locate = owner.getMethod(
                                    decodeName(0, 0, 0),
                                    Any::class.java, Any::class.java, intType,
                                    Any::class.java, Any::class.java, intType,
                                    Any::class.java, Any::class.java, intType,
                                    Any::class.java, Any::class.java, intType,
                                    Any::class.java
                                )
                                cache.put(-249127856, locate)
                            }
                            // The reflected call receives the shared state object and keySize
                            // several times and returns the first char's column. The lines after
                            // it read the other coordinates from state.
                            val firstColumn = (locate as Method).invoke(
                                null,
                                state, state, keySize,
                                state, state, keySize,
                                state, state, keySize,
                                state, state, keySize,
                                state
                            ) as Int
                            val secondColumn = state.secondColumn
                            // If both chars share a column, a second reflected method gives the
                            // first output index. The second index is computed directly from the
                            // second char's row and column.
                            if (firstColumn == secondColumn) {
                                var shiftDown = cache.get(348145677)
                                if (shiftDown == null) {
                                    val packedPosition = ExpandableListView.getPackedPositionForChild(0, 0)
                                    val owner = CommonConfigBuilder.loadClass(
                                        73 - ExpandableListView.getPackedPositionChild(0L),
                                        (ViewConfiguration.getMinimumFlingVelocity() shr 16).toChar(),
                                        144 - java.lang.Long.signum(packedPosition)
                                    ) as Class<*>
                                    shiftDown = owner.getMethod(
                                        "",
                                        Any::class.java, Any::class.java, intType, intType,
                                        Any::class.java, Any::class.java, intType, intType,
                                        Any::class.java, intType, Any::class.java
                                    )
                                    cache.put(348145677, shiftDown)
                                }
                                val firstIndex = (shiftDown as Method).invoke(
                                    null,
                                    state, state, keySize, keySize,
                                    state, state, keySize, keySize,
                                    state, keySize, state
                                ) as Int
                                val secondIndex = state.secondRow * keySize + state.secondColumn
                                val target = state.index
                                out[target] = table!![firstIndex]
                                out[target + 1] = table[secondIndex]
                            } else {
                                // If both chars share a row, each column moves one step left and
                                // wraps around. For example, with keySize 5, column 0 becomes 4.
                                // The new columns are also written back into state.
                                val firstRow = state.firstRow
                                val secondRow = state.secondRow
                                if (firstRow == secondRow) {
                                    state.firstColumn = (state.firstColumn + keySize - 1) % keySize
                                    val newFirstColumn = state.firstColumn
                                    state.secondColumn = (secondColumn + keySize - 1) % keySize
                                    val newSecondColumn = state.secondColumn
                                    val target = state.index
                                    out[target] = table!![firstRow * keySize + newFirstColumn]
                                    out[target + 1] = table[secondRow * keySize + newSecondColumn]
                                } else {
                                    val secondIndex = secondRow * keySize + state.firstColumn
                                    val target = state.index
                                    out[target] = table!![firstRow * keySize + secondColumn]
                                    out[target + 1] = table[secondIndex]
                                }
                            }
                        }
                        // Moves ahead by two characters so that the next pair is handled.
                        state.index += 2
                    }
                }
                // Every output char is XORed with the same mask, including a leftover char at an
                // odd position.
                for (position in 0 until length) {
                    out[position] = (out[position].code xor 0x359a).toChar()
                }
                result[0] = String(out)
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
        }
    }

    companion object {
        /**
         * nameData and nameSeed are the companion's own copies, separate from
         * DirectoryNameDecoder's. cipherKey is passed as the second argument to the per-char
         * transform in decode.
         */
        private var nameData: ByteArray? = null
        private var nameSeed = 0
        private var cipherKey = 0

        /**
         * Both initialisers run when the companion is first used, before decode reads cipherKey.
         */
        init {
            initNameData()
            initCipherKey()
        }

        @JvmStatic
        fun initNameData() {
            nameData = byteArrayOf()
            nameSeed = 109
        }

        @JvmStatic
        fun initCipherKey() {
            cipherKey = -778713641
        }

        /**
         * A null or empty path is ignored. The boolean from File.delete is dropped, so a missing
         * file or a failed delete passes silently.
         */
        internal fun deleteFile(path: String?) {
            if (!path.isNullOrEmpty()) {
                File(path).delete()
            }
        }

        // Builds a reflective member name from the byte table.
        private fun decodeName(offset: Int, count: Int, seed: Byte): String {
            // Output length is count * 3 + 1. The first byte starts at 101 - seed * 3, and each
            // later byte adds the next table entry. Both callers here pass count 0, so one byte is
            // written, and seeds 1 and 0 give different one-character names.
            var position = offset + 4
            val length = count * 3 + 1
            var value = 101 - seed * 3
            val data = nameData
            val out = ByteArray(length)
            // With no table, the start value is moved by the starting position. Because the length
            // is 1 in these calls, the table is never read.
            if (data == null) {
                value += position
            }
            var index = 0
            while (true) {
                out[index++] = value.toByte()
                if (index == length) {
                    return String(out, Charsets.ISO_8859_1)
                }
                position++
                value += data!![position]
            }
        }

        /**
         * Decodes a string by shifting and mapping each char, then rotating the result and,
         * if [reverse] is set, reversing it. The mapping helpers are resolved by reflection.
         */
        private fun decode(
            reverse: Boolean,
            rotation: Int,
            length: Int,
            offset: Int,
            encoded: String?,
            result: Array<Any?>
        ) {
            // Failures from the reflected helpers have their cause rethrown, so callers do not see
            // the reflection wrapper.
            try {
                val source = encoded?.toCharArray()
                val state = RotationCipherState()
                var chars = CharArray(length)
                val intType = Int::class.javaPrimitiveType
                // state.index is not changed in the loop body. The loop relies on the reflected
                // advance call at its end to move the index forward.
                state.index = 0
                while (state.index < length) {
                    val index = state.index
                    state.current = source!![index]
                    // Each source char is first shifted by offset and then replaced by the
                    // transform's result, which uses the shifted code and cipherKey.
                    val shifted = (offset + state.current.code).toChar()
                    chars[index] = shifted
                    val key = cipherKey
                    var transform = CommonConfigBuilder.methodCache.get(597457832)
                    if (transform == null) {
                        val owner = CommonConfigBuilder.loadClass(
                            (KeyEvent.getMaxKeyCode() shr 16) + 45,
                            (View.resolveSize(0, 0) + 9460).toChar(),
                            View.MeasureSpec.getSize(0) + 2397
                        ) as Class<*>
                        val first: Byte = -1
                        val second = (first + 1).toByte()
                        transform = owner.getMethod(
                            decodeName(first.toInt(), second.toInt(), (second + 1).toByte()), intType, intType
                        )
                        CommonConfigBuilder.methodCache.put(597457832, transform)
                    }
                    chars[index] = (transform as Method).invoke(null, shifted.code, key) as Char

                    // The advance method is cached under the same key that the reverse loop below
                    // uses. After one pass of this loop, the lookup there finds it already
                    // resolved.
                    var advance = CommonConfigBuilder.methodCache.get(182075930)
                    if (advance == null) {
                        val owner = CommonConfigBuilder.loadClass(
                            48 - (Process.myTid() shr 22),
                            Drawable.resolveOpacity(0, 0).toChar(),
                            2532 - View.getDefaultSize(0, 0)
                        ) as Class<*>
                        val first: Byte = -1
                        val second = (first + 1).toByte()
                        advance = owner.getMethod(
                            decodeName(first.toInt(), second.toInt(), second), Any::class.java, Any::class.java
                        )
                        CommonConfigBuilder.methodCache.put(182075930, advance)
                    }
                    (advance as Method).invoke(null, state, state)
                }
                // Rotates left by rotation. The first rotation chars move to the end. For example,
                // length 5, rotation 2 turns "abcde" into "cdeab".
                if (rotation > 0) {
                    state.rotation = rotation
                    val copy = CharArray(length)
                    System.arraycopy(chars, 0, copy, 0, length)
                    System.arraycopy(copy, 0, chars, length - state.rotation, state.rotation)
                    System.arraycopy(copy, state.rotation, chars, 0, length - state.rotation)
                }
                // Reverses after rotating, writing reversed[i] = chars[length - 1 - i]. As in the
                // first loop, the index moves only through the reflected advance call.
                if (reverse) {
                    val reversed = CharArray(length)
                    state.index = 0
                    while (state.index < length) {
                        val index = state.index
                        reversed[index] = chars[length - index - 1]
                        var advance = CommonConfigBuilder.methodCache.get(182075930)
                        if (advance == null) {
                            val packedPosition = ExpandableListView.getPackedPositionForChild(0, 0)
                            val owner = CommonConfigBuilder.loadClass(
                                Color.alpha(0) + 48,
                                (-1 - TextUtils.indexOf("", '0')).toChar(),
                                java.lang.Long.signum(packedPosition) + 2533
                            ) as Class<*>
                            val first: Byte = -1
                            val second = (first + 1).toByte()
                            advance = owner.getMethod(
                                decodeName(first.toInt(), second.toInt(), second), Any::class.java, Any::class.java
                            )
                            CommonConfigBuilder.methodCache.put(182075930, advance)
                        }
                        (advance as Method).invoke(null, state, state)
                    }
                    chars = reversed
                }
                // The decoded text goes into slot 0 of the caller's array, and the caller then
                // reads and interns it.
                result[0] = String(chars)
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
        }
    }
}
