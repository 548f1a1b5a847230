/*
 * Uploads the stored front and back images of one delayed ID scan entity and saves the server
 * responses locally. syncFunction picks which sides to upload from the entity's idType and
 * scanMode and emits a Pair of front and back responses, with null for a skipped side.
 * saveFunction receives that pair back as Any and stores each non-null response through
 * entityRepo, front before back. Both uploads go through uploadIdScan, which fails with
 * MissingFileException when the image file is absent. The companion object builds the strings
 * compared in syncFunction by calling helper methods that are looked up reflectively and cached in
 * CommonConfigBuilder.methodCache.
 */
package com.telrofen.welcome_sdk.data.local.model.delayed_onboarding.id_scan

import com.telrofen.welcome_sdk.BlockDecodeState
import com.telrofen.welcome_sdk.CharDecodeState
import com.telrofen.welcome_sdk.CommonConfigBuilder
import com.telrofen.welcome_sdk.IdCategory
import com.telrofen.welcome_sdk.commons.exceptions.MissingFileException
import com.telrofen.welcome_sdk.data.IncodeWelcomeRepository
import com.telrofen.welcome_sdk.data.local.model.delayed_onboarding.EntitySynchronizer
import com.telrofen.welcome_sdk.data.local.repository.delayed_onboarding.id_scan.IdScanModuleRepository
import com.telrofen.welcome_sdk.data.remote.beans.ResponseIdScan
import com.telrofen.welcome_sdk.data.remote.beans.UploadIdScanRequest
import com.telrofen.welcome_sdk.data.remote.errors.ScanFacesNotFoundServerError
import com.telrofen.welcome_sdk.modules.IdScan
import java.io.File
import java.lang.reflect.Method
import io.reactivex.Single as a0_2
import io.reactivex.Completable as b_2

class IdScanSynchronizer(
    private val welcomeRepo: IncodeWelcomeRepository,
    private val entityRepo: IdScanModuleRepository,
    private val entity: IdScanEntity,
) : EntitySynchronizer {

    /**
     * Read once when the synchronizer is built, so a later change to entity.sync is not reflected
     * here.
     */
    override val isSynced = entity.sync

    /**
     * Deferred so the string decoding and the choice of upload happen at subscription time, not
     * when syncFunction is called.
     */
    override fun syncFunction(): a0_2<Pair<ResponseIdScan?, ResponseIdScan?>> = a0_2.defer {
        // When idType matches the decoded string, only the front is uploaded, whatever scanMode
        // says.
        if (entity.idType == decodeChars(57111.toChar(), 0, 8)) {
            frontIdSingle().map { front -> Pair<ResponseIdScan?, ResponseIdScan?>(front, null) }
        } else {
            when (entity.scanMode) {
                // A scanMode equal to the first decoded value uploads only the front, and the back
                // slot stays null.
                decodeBlocks(intArrayOf(), 5) ->
                    frontIdSingle().map { front -> Pair<ResponseIdScan?, ResponseIdScan?>(front, null) }

                // A scanMode equal to the second decoded value uploads only the back, and the
                // front slot is null.
                decodeChars(36469.toChar(), 8, 4) ->
                    backIdSingle().map { back -> Pair<ResponseIdScan?, ResponseIdScan?>(null, back) }

                else -> frontIdSingle().v(::pairWithBack)
            }
        }
    }

    /**
     * The cast assumes arg is the pair emitted by syncFunction; any other type fails here with
     * ClassCastException.
     */
    @Suppress("UNCHECKED_CAST")
    override fun saveFunction(arg: Any): b_2 =
        responsesCompletable(arg as Pair<ResponseIdScan?, ResponseIdScan?>)

    private fun responsesCompletable(pair: Pair<ResponseIdScan?, ResponseIdScan?>): b_2 = b_2.defer {
        // concatArray subscribes in order, so the front save finishes before the back save starts,
        // and a front failure skips the back save.
        b_2.concatArray(
            responseCompletable(pair.first, IdScan.ScanStep.FRONT),
            responseCompletable(pair.second, IdScan.ScanStep.BACK),
        )
    }

    /**
     * A null response means that side was not uploaded, so it completes at once without touching
     * the repository.
     */
    private fun responseCompletable(response: ResponseIdScan?, step: IdScan.ScanStep): b_2 = response?.let { idScan ->
        entityRepo.saveScan(
            idScan = idScan,
            transactionId = entity.scanId,
            step = step,
        )
    } ?: b_2.complete()

    /**
     * Keeps the front response and adds a back upload only when backPath is neither null nor
     * empty. Otherwise the pair is (front, null).
     */
    private fun pairWithBack(response: ResponseIdScan): a0_2<Pair<ResponseIdScan?, ResponseIdScan?>> = when {
        entity.backPath.isNullOrEmpty().not() ->
            backIdSingle().map { back -> Pair<ResponseIdScan?, ResponseIdScan?>(response, back) }

        else -> a0_2.just(Pair<ResponseIdScan?, ResponseIdScan?>(response, null))
    }

    private fun frontIdSingle(): a0_2<ResponseIdScan> = a0_2.defer {
        // firstOrError takes the first emission of the repository stream and errors if it
        // completes empty.
        uploadIdScan(entity.frontPath) { repo, request ->
            repo.sendFrontIdScan(request)
                .firstOrError()
                .onErrorResumeNext(::recoverFront)
        }
    }

    private fun backIdSingle(): a0_2<ResponseIdScan> = a0_2.defer {
        // Unlike the front, there is no recovery step, so any server error here fails the whole
        // sync.
        uploadIdScan(entity.backPath) { repo, request ->
            repo.sendBackIdScan(request)
                .firstOrError()
        }
    }

    /**
     * A ScanFacesNotFoundServerError becomes a successful response built from the error and the
     * entity's idType, so the front step still yields a result to save. Every other error is
     * passed on unchanged.
     */
    private fun recoverFront(throwable: Throwable): a0_2<ResponseIdScan> = when (throwable) {
        is ScanFacesNotFoundServerError -> a0_2.just(ResponseIdScan(throwable, entity.idType))
        else -> a0_2.error(throwable)
    }

    private fun uploadIdScan(
        path: String?,
        action: (IncodeWelcomeRepository, UploadIdScanRequest) -> a0_2<ResponseIdScan>,
    ): a0_2<ResponseIdScan> = when {
        // Both a non-null path and an existing file are required. A missing file becomes an error
        // Single rather than an exception thrown from the call.
        path != null && File(path).exists() -> {
            // The order field depends only on entity.isBack, not on which side is being sent, so
            // both uploads of one entity get the same order. cropType is always 0.
            action(
                welcomeRepo,
                UploadIdScanRequest(
                    file = File(path),
                    order = if (entity.isBack.not()) IdCategory.FIRST else IdCategory.SECOND,
                    scanType = entity.scanType,
                    cropType = 0,
                ),
            )
        }

        else -> a0_2.error(MissingFileException())
    }

    /**
     * Holds the tables and key used to build the constant strings compared in syncFunction.
     */
    private companion object {
        private val nameBytes: ByteArray? = byteArrayOf()
        private val nameSeed = 228
        /**
         * Indexed by decodeChars as offset plus position, so offset plus length must stay within
         * its size.
         */
        private val cipherChars = charArrayOf()
        private val cipherKey = 6569309840505143476L
        /**
         * Passed through transformKeys before use; decodeBlocks reads indices 0 to 17 of the
         * result.
         */
        private val blockKeys = intArrayOf()

        // Builds the name of a cipher helper method from the name table.
        private fun methodName(first: Int, count: Int, start: Int): String {
            // Each output byte is a running sum that starts at 100 - first and adds nameBytes
            // entries from start * 3 + 4 onward. For count 0, last is 0 and the loop returns at
            // once with a one-character name whose code is 100 - first. For first 3, that code is
            // 97.
            val bytes = nameBytes
            var value = 100 - first
            var index = start * 3 + 4
            val last = count * 2
            val out = ByteArray(last + 1)
            var position = -1
            // When the table is null, the start value is shifted by the index. Any count above 0
            // would then throw at the bytes!! read.
            if (bytes == null) {
                value += index
                index++
            }
            while (true) {
                position++
                out[position] = value.toByte()
                if (position == last) {
                    // Each byte is masked to 0..255 before it becomes a char, so negative bytes
                    // map to high Latin-1 codes instead of negative values.
                    return String(CharArray(out.size) { (out[it].toInt() and 0xff).toChar() })
                }
                value += bytes!![index]
                index++
            }
        }

        // Resolves a cipher helper method once, caches it and invokes it, rethrowing the underlying cause.
        private fun invokeCached(cacheKey: Int, lookup: () -> Method, vararg args: Any?): Any? {
            try {
                // Shared by every cache key used in this companion object. The lookup lambda runs
                // only on the first call for a key.
                val cache = CommonConfigBuilder.methodCache
                var method = cache[cacheKey]
                if (method == null) {
                    method = lookup()
                    cache[cacheKey] = method
                }
                // The target is invoked as a static method, with a null receiver.
                return (method as Method).invoke(null, *args)
            } catch (e: Throwable) {
                // Reflection wraps failures of the target in an exception whose cause is the real
                // error, so the cause is thrown when one exists.
                throw e.cause ?: e
            }
        }

        /**
         * Both arguments are the same state object. The loops in decodeChars depend on this call
         * to move state.position, because their bodies never change it.
         */
        private fun advance(state: CharDecodeState) {
            invokeCached(-889968282, {
                (CommonConfigBuilder.loadClass(39, 17520.toChar(), 1993) as Class<*>)
                    .getMethod(methodName(0, 0, 0), Any::class.java, Any::class.java)
            }, state, state)
        }

        // Decodes [length] characters of the character table starting at [offset].
        private fun decodeChars(key: Char, offset: Int, length: Int): String {
            // Works in two passes. The first turns each table char into a Long through two helper
            // calls, mixing in position, cipherKey and key. The second narrows each Long to a
            // char.
            val state = CharDecodeState()
            val decoded = LongArray(length)
            state.position = 0
            while (state.position < length) {
                val index = state.position
                val symbol = invokeCached(276083759, {
                    (CommonConfigBuilder.loadClass(48, 0.toChar(), 2532) as Class<*>)
                        .getMethod(methodName(3, 0, 0), Int::class.java)
                }, cipherChars[offset + index].code) as Long
                decoded[index] = invokeCached(-408333954, {
                    (CommonConfigBuilder.loadClass(50, 0.toChar(), 3217) as Class<*>).getMethod(
                        methodName(1, 0, 0),
                        Long::class.java,
                        Long::class.java,
                        Long::class.java,
                        Int::class.java,
                    )
                }, symbol, state.position.toLong(), cipherKey, key.code) as Long
                advance(state)
            }
            val chars = CharArray(length)
            state.position = 0
            while (state.position < length) {
                // toInt().toChar() keeps only the low 16 bits of each decoded Long.
                chars[state.position] = decoded[state.position].toInt().toChar()
                advance(state)
            }
            return String(chars)
        }

        private fun transformKeys(keys: IntArray): IntArray = IntArray(keys.size) { index ->
            invokeCached(-676345893, {
                (CommonConfigBuilder.loadClass(51, 0.toChar(), 746) as Class<*>)
                    .getMethod(methodName(nameSeed and 0x38, 0, 0), Int::class.java)
            }, keys[index]) as Int
        }

        // Decodes pairs of ints with the 16-round block cipher and keeps the first [length] characters.
        private fun decodeBlocks(data: IntArray, length: Int): String {
            val state = BlockDecodeState()
            val quad = CharArray(4)
            val out = CharArray(data.size * 2)
            // transformKeys runs twice, once for the size and once for the copied contents, so
            // each key goes through the helper two times.
            val keyCount = transformKeys(blockKeys).size
            val keys = IntArray(keyCount)
            System.arraycopy(transformKeys(blockKeys), 0, keys, 0, keyCount)
            state.position = 0
            while (state.position < data.size) {
                val index = state.position
                // Splitting each int into 16-bit chars and joining them again restores the int.
                // For example, 0x00410042 gives chars 0x0041 and 0x0042, and left becomes
                // 0x00410042 again.
                quad[0] = (data[index] shr 16).toChar()
                quad[1] = data[index].toChar()
                quad[2] = (data[index + 1] shr 16).toChar()
                quad[3] = data[index + 1].toChar()
                state.left = (quad[0].code shl 16) + quad[1].code
                state.right = (quad[2].code shl 16) + quad[3].code
                // flipKeys is called once before the rounds and again after the output keys are
                // used, bracketing each block.
                BlockDecodeState.flipKeys(keys)
                for (round in 0 until 16) {
                    state.left = state.left xor keys[round]
                    val mixed = BlockDecodeState.roundFunction(state.left)
                    // The helper returns the new right half from the round value and the state.
                    // The old right half then becomes the left half.
                    val next = invokeCached(-1309309778, {
                        (CommonConfigBuilder.loadClass(51, 0.toChar(), 746) as Class<*>).getMethod(
                            methodName(35, 0, 0),
                            Any::class.java,
                            Int::class.java,
                            Any::class.java,
                            Any::class.java,
                        )
                    }, state, mixed, state, state) as Int
                    state.left = state.right
                    state.right = next
                }
                // After the rounds the halves are swapped, then keys[16] and keys[17] are XORed
                // into the new right and left.
                val previousLeft = state.left
                val previousRight = state.right
                state.left = previousRight
                state.right = previousLeft
                val right = previousLeft xor keys[16]
                state.right = right
                val left = previousRight xor keys[17]
                state.left = left
                quad[0] = (left ushr 16).toChar()
                quad[1] = left.toChar()
                quad[2] = (right ushr 16).toChar()
                quad[3] = right.toChar()
                BlockDecodeState.flipKeys(keys)
                val position = state.position
                // Four chars are written at position * 2 per block while two ints are read at
                // position, so the helper called next must advance position by 2 for the reads and
                // writes to line up.
                out[position * 2] = quad[0]
                out[position * 2 + 1] = quad[1]
                out[position * 2 + 2] = quad[2]
                out[position * 2 + 3] = quad[3]
                invokeCached(-1770567972, {
                    (CommonConfigBuilder.loadClass(50, 0.toChar(), 3217) as Class<*>)
                        .getMethod(methodName(34, 0, 0), Any::class.java, Any::class.java)
                }, state, state)
            }
            // Only the first length chars are returned, which drops any padding in the final
            // block.
            return String(out, 0, length)
        }
    }
}
