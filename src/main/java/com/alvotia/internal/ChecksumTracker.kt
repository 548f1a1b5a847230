/*
 * Computes a CRC32 checksum and the byte length of a file named by the cached package info, and
 * stores both with the package's last update time. It then hands the stored pair to a forwarder.
 * checksumAsync posts this work through tryPost on this gate, and the stored pair is reused until
 * the update time changes. The phase in policy is moved by start, stop and setState, and getState
 * exposes the executor.
 */
package com.alvotia.internal

import java.io.File
import java.util.zip.CRC32

internal class ChecksumTracker (
     private val executor : HandlerExecutor ,
     private val packageInfo : PackageInfoProvider
) : ActionGate {
    /**
     * Current phase; only this class assigns it, through start, stop and setState.
     */
    override var policy : Phase = Phase.Idle
        private set
    override fun start ( ) {
        policy = Phase.Paused
    }
    override fun stop ( ) {
        policy = Phase.Ready
    }
    override fun runGuarded ( block : ( ) -> Unit ) {
        super.runGuarded ( block )
    }
    override fun getState ( ) : TaskExecutor = executor

    override fun setState ( phase : Phase ) {
        policy = phase
    }
    /**
     * When tryPost returns false, the forwarder gets a failure carrying SdkStoppedException with
     * the checksum key instead.
     */
    fun checksumAsync ( forwarder : ResultForwarder ) {
        if ( ! tryPost ( this ) { computeChecksum ( this , forwarder ) } )
             forwarder ( Result.failure ( DataException.SdkStoppedException ( checksumKey ) ) )
    }
    companion object {
        private val checksumKey : String = LazyStringCatalog.checksumKey.value
        private val timestampKey : String = LazyStringCatalog.timestampKey.value
        private fun computeChecksum (
             tracker : ChecksumTracker ,
              function : ( Result < LongPair > ) -> Unit
        ) {
             val info = tracker.packageInfo.getCachedPackage ( )
             // A null package leaves the stored values untouched, and only the read-back at the
             // end runs.
             val lastUpdateTime = info?.lastUpdateTime
             // The checksum is recomputed only when the package update time changed
             if ( info != null && ( PreferenceStore.readLong ( timestampKey ) == null || PreferenceStore.readLong (
                           timestampKey ) != lastUpdateTime ) ) {
                 val sharedUserId = info.sharedUserId
                 // sharedUserId is used as a file path; a null id or a failed File construction
                 // makes both checksum and size null.
                 val dataDir: File? = sharedUserId?.let { path ->
                     runCatching { File(path) }.getOrNull()
                 }
                 val checksum: Long? = dataDir?.let { dir ->
                     runCatching {
                         // Reads in 8 KB chunks until read returns -1. Any I/O failure, such as
                         // the path naming a directory, makes the checksum null.
                         dir.inputStream().use { input ->
                             val crc = CRC32()
                             val buffer = ByteArray(8192)
                             var count: Int
                             do {
                                 count = input.read(buffer)
                                 if (count > 0) {
                                     crc.update(buffer, 0, count)
                                 }
                             } while (count != -1)
                             // CRC32.value is the unsigned 32-bit checksum held in a Long, from 0
                             // to 4294967295.
                             crc.value
                         }
                     }.getOrNull()
                 }
                 // File.length gives 0 for a missing path rather than null, so the size can be 0
                 // while the checksum is null.
                 val dirSize: Long? = dataDir?.length()
                 val pair = LongPair ( checksum, dirSize )
                 val secureData = pair
                 PreferenceStore.writeSecureMapped ( key = checksumKey ,
                                                    value = secureData ,
                                                    customSerializer = JsonLongEncoder )
                 // The update time is written after the pair, so if storing the pair throws, the
                 // old timestamp stays and a later call recomputes.
                 PreferenceStore.writeSecure ( key = timestampKey ,
                                              value = lastUpdateTime )
             }
             // Always answers with what is stored, so an unchanged package gets the pair saved by
             // an earlier run.
             function ( Result.success ( PreferenceStore.readSecureWith ( customDeserializer =
                                             LongPairJsonParser ,
                                         key = checksumKey ) ) )
        }
    }
}
