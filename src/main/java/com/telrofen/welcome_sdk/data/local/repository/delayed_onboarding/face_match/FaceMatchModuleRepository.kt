/*
 * Stores and updates the face-match step of a delayed onboarding flow in the local database,
 * returning RxJava Completable, Single and Maybe values. Creating a step inserts an empty
 * face-match row and links it to the flow's configuration through a flow-modules row. Completion
 * and result saving look the row up again and write it back. Result codes for saved results are
 * produced by the companion's decode routine, which rebuilds text from character tables using
 * methods looked up by reflection and cached in a shared method cache.
 */
package com.telrofen.welcome_sdk.data.local.repository.delayed_onboarding.face_match

import android.graphics.PointF
import android.os.Process
import android.os.SystemClock
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import androidx.room.Transaction
import com.telrofen.welcome_sdk.CipherState
import com.telrofen.welcome_sdk.CommonConfigBuilder
import com.telrofen.welcome_sdk.data.local.db.DelayedOnboardingDatabase
import com.telrofen.welcome_sdk.data.local.model.delayed_onboarding.FlowModulesEntity
import com.telrofen.welcome_sdk.data.local.model.delayed_onboarding.ModuleTypeTables
import com.telrofen.welcome_sdk.data.local.model.delayed_onboarding.face_match.FaceMatchEntity
import com.telrofen.welcome_sdk.data.local.model.delayed_onboarding.face_match.FaceMatchResultEntity
import com.telrofen.welcome_sdk.data.remote.beans.WrappedResponseProcessFace
import java.lang.reflect.Method
import javax.inject.Inject
import io.reactivex.Single as a0_2
import io.reactivex.Completable as b_2
import io.reactivex.Maybe as l

/**
 * Holds no state of its own; every read and write goes through DAOs obtained from the single
 * injected database.
 */
class FaceMatchModuleRepository @Inject constructor(
    private val db: DelayedOnboardingDatabase
) {

    /**
     * Resolves flow id to config id, config id to the face-match module id, and module id to the
     * entity, then saves it as completed. If the module id or the entity is not found, the Maybe
     * is empty and the Completable completes without writing anything.
     */
    @Transaction
    fun markFaceMatchCompleted(flowId: Long): b_2 {
        return db.delayedOnboardingDao()
            .getFlowConfigId(flowId)
            .flatMapMaybe { configId ->
                db.flowModulesDao()
                    .getModuleIdByConfigId(
                        configId,
                        ModuleTypeTables.FACE_MATCH.tableName
                    )
            }
            .flatMap { db.faceMatchDao().getFaceMatchById(it) }
            .flatMapCompletable { faceMatch ->
                faceMatch.markCompleted()
                // markCompleted changes the loaded entity itself, so the same object is what
                // updateFaceMatch persists.
                db.faceMatchDao()
                    .updateFaceMatch(faceMatch)
            }
    }

    /**
     * Inserts a blank face-match row, then records it in the flow's module list at the given
     * sequence number, together with the module type name and the flow's config id.
     */
    @Transaction
    fun createEmptyFaceMatchEntry(
        flowId: Long,
        sequenceNumber: Int
    ): b_2 {

        // The three sources are combined only when each yields a value; if any of them errors, the
        // zip fails and setFlowModules is never reached.
        return a0_2.zip(
            db.faceMatchDao().insertFaceMatch(FaceMatchEntity()),
            getModuleTypeName(ModuleTypeTables.FACE_MATCH.tableName),
            db.delayedOnboardingDao().getFlowConfigId(flowId)
        ) { faceMatchId: Long, moduleType: String, configId: Long ->
            Triple(faceMatchId, moduleType, configId)
        }
            .flatMapCompletable { (faceMatchId, moduleType, configId) ->
                setFlowModules(
                    FlowModulesEntity(
                        0L,
                        configId,
                        moduleType,
                        faceMatchId,
                        sequenceNumber
                    )
                )
            }
    }

    /**
     * Passes the Maybe straight through, so callers see an empty result when no row has this id.
     */
    fun getFaceMatchById(moduleId: Long): l<FaceMatchEntity> {
        return db.faceMatchDao().getFaceMatchById(moduleId)
    }

    /**
     * Builds one result row from the response, inserts it, then reloads the face-match entity and
     * writes back the copy made by FaceMatchEntity.withResults. If the entity is missing after the
     * insert, the update step is skipped and the Completable still completes.
     */
    fun saveFaceMatchResults(
        response: WrappedResponseProcessFace,
        moduleId: Long
    ): b_2 {
        // A non-null process-face payload gives a full result row; a null payload falls through to
        // the run block, which builds an error-only row. A confidence of exactly 0.6 counts as a
        // match; 0.59 does not.
        return (response
            .getResponseProcessFace()
            ?.let { processFace ->
                FaceMatchResultEntity(
                    0L,
                    moduleId,
                    processFace.confidence,
                    processFace.confidence >= 0.6f,
                    processFace.isExistingUser,
                    processFace.existingInterviewId,
                    processFace.isNameMatched,
                    if (processFace.confidence >= 0.6f) {
                        // The match branch asks decode for its result code and interns the text it
                        // leaves in result[0].
                        val result = arrayOfNulls<Any>(1)
                        decode(
                            7 - Gravity.getAbsoluteGravity(0, 0),
                            "",
                            (40 - View.MeasureSpec.getMode(0)).toByte(),
                            result
                        )
                        (result[0] as String).intern()
                    } else {
                        // In the no-match branch, the sign of the process CPU time, taken as -1, 0
                        // or 1, is added to the length passed to decode.
                        val elapsedCpuTime = Process.getElapsedCpuTime()
                        val result = arrayOfNulls<Any>(1)
                        decode(
                            (if (elapsedCpuTime < 0L) -1 else if (elapsedCpuTime == 0L) 0 else 1) + 4,
                            "",
                            (View.getDefaultSize(0, 0) + 16).toByte(),
                            result
                        )
                        (result[0] as String).intern()
                    },
                    ""
                )
            }
            ?: run {
                // A missing error object or missing message becomes an empty error string rather
                // than null.
                val message = response.getError()?.message ?: ""
                val globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout()
                val result = arrayOfNulls<Any>(1)
                decode(
                    5 - (ViewConfiguration.getTouchSlop() shr 8),
                    "",
                    (17 - (if (globalActionKeyTimeout < 0L) -1 else if (globalActionKeyTimeout == 0L) 0 else 1)).toByte(),
                    result
                )
                // Only the module id, the decoded code and the error text are given here; every
                // other column takes the entity's default values.
                FaceMatchResultEntity(
                    faceMatchId = moduleId,
                    resultCode = (result[0] as String).intern(),
                    error = message
                )
            })
            .let { faceMatchResult ->
                db.faceMatchResultDao()
                    .insertFaceMatchResult(faceMatchResult)
                    .flatMapCompletable { _ ->
                        db.faceMatchDao()
                            .getFaceMatchById(moduleId)
                            .flatMapCompletable {
                                // The entity is read after the result insert has finished, so
                                // withResults works from the row as it is stored at that point.
                                db.faceMatchDao()
                                    .updateFaceMatch(FaceMatchEntity.withResults(it))
                            }
                    }
            }
    }

    /**
     * Saves one module link row through the flow-modules DAO.
     */
    private fun setFlowModules(flowModules: FlowModulesEntity): b_2 {
        return db.flowModulesDao().setFlowModules(flowModules)
    }

    /**
     * Turns the Maybe into a Single, so an unknown module type code makes the Single fail with
     * NoSuchElementException instead of completing empty.
     */
    private fun getModuleTypeName(moduleTypeCode: String) : a0_2<String> {
        return db.moduleTypeDao().getModuleTypeName(moduleTypeCode).toSingle()
    }

    companion object {
        /**
         * Supplies the successive differences that decodeName subtracts to produce each byte of a
         * method name.
         */
        private val nameBytes: ByteArray? = byteArrayOf()
        /**
         * Only its low bits are used: it is masked with 5 to form the seed for one of the method
         * names.
         */
        private val nameKey: Int = 19
        /**
         * When non-null, every entry is remapped through a reflected method before decode uses it
         * as the lookup grid.
         */
        private val cipherTable: CharArray? = charArrayOf()
        /**
         * Passed through the same reflected method as the table entries; the code of the returned
         * character is the grid width.
         */
        private const val cipherKey: Char = '\u5998'

        // Rebuilds a reflective method name from nameBytes.
        private fun decodeName(first: Short, second: Byte, third: Byte): String {
            // The output holds third * 3 + 1 bytes, the first byte is 104 - 2 * first, and reading
            // of nameBytes starts at index second * 4 + 4. For example, third = 2 gives a
            // seven-byte name.
            val last = third * 3
            var value = 104 - first * 2
            var offset = second * 4 + 4
            val bytes = nameBytes
            val output = ByteArray(last + 1)
            var index = 0
            // With no byte table, the start offset moves on by one and the first value is
            // reflected around last.
            if (bytes == null) {
                offset++
                value = -value + last
            }
            // The first byte is written before any delta is read, and the loop stops as soon as
            // index reaches last, so a length-one name reads nothing from nameBytes.
            while (true) {
                output[index] = value.toByte()
                val next = index + 1
                if (index == last) {
                    // Masking with 0xff turns each byte into a character from U+0000 to U+00FF, so
                    // negative bytes do not become negative codes.
                    return String(CharArray(output.size) { (output[it].toInt() and 0xff).toChar() })
                }
                val delta = bytes!![offset]
                offset++
                value = -delta + value
                index = next
            }
        }

        // Decodes an encoded string constant with a digraph table cipher; the text is stored in result[0].
        private fun decode(length: Int, encoded: String, key: Byte, result: Array<Any?>) {
            // state carries the current pair position, its two characters, and the rows and
            // columns for the pair between the reflected calls and the code below.
            val encodedChars = encoded.toCharArray()
            val state = CipherState()
            var table = cipherTable
            val intType = Int::class.javaPrimitiveType
            if (table != null) {
                val decodedTable = CharArray(table.size)
                for (index in table.indices) {
                    val tableChar = table[index]
                    decodedTable[index] = try {
                        val methodCache = CommonConfigBuilder.methodCache
                        // The reflected Method is resolved once and stored in the shared cache
                        // under a fixed key; later calls here and elsewhere reuse it.
                        var method = methodCache[136519697]
                        if (method == null) {
                            val elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos()
                            val type = CommonConfigBuilder.resolveClass(
                                (if (elapsedRealtimeNanos < 0L) -1 else if (elapsedRealtimeNanos == 0L) 0 else 1) + 46,
                                TextUtils.indexOf("", "", 0).toChar(),
                                TextUtils.indexOf("", "") + 2718
                            ) as Class<*>
                            val nameSeed = 0.toByte()
                            method = type.getMethod(decodeName(nameSeed.toShort(), nameSeed, nameSeed), intType)
                            methodCache[136519697] = method
                        }
                        (method as Method).invoke(null, tableChar.code) as Char
                    } catch (e: Throwable) {
                        // Reflection wraps errors from the invoked method, so the cause is
                        // rethrown when there is one, leaving callers with the underlying
                        // exception.
                        throw e.cause ?: e
                    }
                }
                table = decodedTable
            }
            // Uses the same cache key and method as the table remapping, so the table entries and
            // the width are computed the same way.
            val width: Int = try {
                val methodCache = CommonConfigBuilder.methodCache
                var method = methodCache[136519697]
                if (method == null) {
                    val type = CommonConfigBuilder.resolveClass(
                        46 - Process.getGidForName(""),
                        (ViewConfiguration.getTouchSlop() shr 8).toChar(),
                        ExpandableListView.getPackedPositionType(0L) + 2718
                    ) as Class<*>
                    val nameSeed = 0.toByte()
                    method = type.getMethod(decodeName(nameSeed.toShort(), nameSeed, nameSeed), intType)
                    methodCache[136519697] = method
                }
                ((method as Method).invoke(null, cipherKey.code) as Char).code
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
            val output = CharArray(length)
            val pairLength: Int
            // An odd length leaves the last character out of the pairs; it is decoded by
            // subtracting key alone. For example, length 5 decodes pairs at 0 and 2 and the single
            // character at 4.
            if (length % 2 != 0) {
                pairLength = length - 1
                output[pairLength] = (encodedChars[pairLength].code - key).toChar()
            } else {
                pairLength = length
            }
            // Each loop pass handles the two characters at state.position and state.position + 1,
            // stopping once position reaches pairLength.
            if (pairLength > 1) {
                state.position = 0
                while (true) {
                    val position = state.position
                    if (position >= pairLength) {
                        break
                    }
                    val first = encodedChars[position]
                    state.first = first
                    val second = encodedChars[position + 1]
                    state.second = second
                    // Two equal characters are not looked up in the grid; each one simply has key
                    // subtracted.
                    if (first == second) {
                        output[position] = (first.code - key).toChar()
                        output[position + 1] = (second.code - key).toChar()
                    } else {
                        val methodCache = CommonConfigBuilder.methodCache
                        // The thirteen-argument reflected method receives state and width and
                        // returns the first character's column.
                        val firstColumn: Int = try {
                            var method = methodCache[-249127856]
                            if (method == null) {
                                val pointLength = PointF.length(0.0f, 0.0f)
                                val type = CommonConfigBuilder.resolveClass(
                                    TextUtils.getOffsetBefore("", 0) + 50,
                                    (if (pointLength > 0.0f) 1 else if (pointLength == 0.0f) 0 else -1).toChar(),
                                    (ViewConfiguration.getMaximumDrawingCacheSize() shr 24) + 3217
                                ) as Class<*>
                                val nameSeed = (nameKey and 5).toByte()
                                val nameOffset = (nameSeed - 1).toByte()
                                method = type.getMethod(
                                    decodeName(nameSeed.toShort(), nameOffset, nameOffset),
                                    Any::class.java,
                                    Any::class.java,
                                    intType,
                                    Any::class.java,
                                    Any::class.java,
                                    intType,
                                    Any::class.java,
                                    Any::class.java,
                                    intType,
                                    Any::class.java,
                                    Any::class.java,
                                    intType,
                                    Any::class.java
                                )
                                methodCache[-249127856] = method
                            }
                            (method as Method).invoke(
                                null,
                                state, state, width, state, state, width, state,
                                state, width, state, state, width, state
                            ) as Int
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                        // secondColumn, firstRow and secondRow are read from state after the
                        // reflected call; nothing in this method assigns them before that point.
                        val secondColumn = state.secondColumn
                        if (firstColumn == secondColumn) {
                            // When both characters share a column, the first output index comes
                            // from another reflected method. The second output is read at the
                            // second character's own row and column.
                            val shiftedIndex: Int = try {
                                var method = methodCache[348145677]
                                if (method == null) {
                                    val type = CommonConfigBuilder.resolveClass(
                                        74 - View.MeasureSpec.getMode(0),
                                        (ViewConfiguration.getMinimumFlingVelocity() shr 16).toChar(),
                                        145 - TextUtils.indexOf("", "", 0)
                                    ) as Class<*>
                                    method = type.getMethod(
                                        "",
                                        Any::class.java,
                                        Any::class.java,
                                        intType,
                                        intType,
                                        Any::class.java,
                                        Any::class.java,
                                        intType,
                                        intType,
                                        Any::class.java,
                                        intType,
                                        Any::class.java
                                    )
                                    methodCache[348145677] = method
                                }
                                (method as Method).invoke(
                                    null,
                                    state, state, width, width, state, state,
                                    width, width, state, width, state
                                ) as Int
                            } catch (e: Throwable) {
                                throw e.cause ?: e
                            }
                            val secondIndex = state.secondRow * width + state.secondColumn
                            val current = state.position
                            output[current] = table!![shiftedIndex]
                            output[current + 1] = table[secondIndex]
                        } else {
                            val firstRow = state.firstRow
                            val secondRow = state.secondRow
                            if (firstRow == secondRow) {
                                // In the same row, each column moves one place left and wraps
                                // around. With width 5, column 0 becomes 4 and column 3 becomes 2;
                                // adding width before the modulo keeps the result from going
                                // negative.
                                val newFirstColumn = (state.firstColumn + width - 1) % width
                                state.firstColumn = newFirstColumn
                                val newSecondColumn = (secondColumn + width - 1) % width
                                state.secondColumn = newSecondColumn
                                val current = state.position
                                output[current] = table!![firstRow * width + newFirstColumn]
                                output[current + 1] = table[secondRow * width + newSecondColumn]
                            } else {
                                // Characters in different rows and columns swap columns: the first
                                // keeps its row and takes the second's column, and the second does
                                // the reverse.
                                val secondIndex = secondRow * width + state.firstColumn
                                val current = state.position
                                output[current] = table!![firstRow * width + secondColumn]
                                output[current + 1] = table[secondIndex]
                            }
                        }
                    }
                    // Position moves by two only after both output slots of the pair are filled,
                    // whichever case handled the pair.
                    state.position += 2
                }
            }
            // Every output character, including an unpaired last one, is XORed with 0x359a as the
            // final step; for example, code 0x0041 becomes 0x35db.
            for (index in 0 until length) {
                output[index] = (output[index].code xor 0x359a).toChar()
            }
            result[0] = String(output)
        }
    }
}
