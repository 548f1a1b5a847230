package app.sydevio

import com.talbetro.vddocumentcapture.document.DocumentFace
import document.resources.DocumentSide
import kotlin.jvm.JvmField

/**
 * This enum represents the states of the document capture process.
 *
 * Each state is built from a set of flags telling whether it is an initial state, a searching state,
 * which document face it belongs to, whether a capture is possible and whether the flash is used.
 */
enum class SydeVioState(flags: Int = 0) {
    /**
     * The flag 1 equals INITIAL, so only isInitial is true. Entries without flags get 0, so every
     * property is false and both faces are null.
     */
    CALCULATING_AWAITING(1),
    AWAIT_DOCUMENT(INITIAL or SEARCHING),
    CALCULATING_FPS(INITIAL or SEARCHING or SEARCHING_OBVERSE),
    SEARCHING_PASSPORT_WITHOUT_FLASH(SEARCHING or SEARCHING_DOCUMENT or SEARCHING_OBVERSE),
    /**
     * These flags equal those of SEARCHING_PASSPORT_WITHOUT_FLASH (2|4|8 = 14), so the two entries
     * differ only by identity.
     */
    SEARCHING_OBVERSE_WITHOUT_FLASH(SEARCHING or SEARCHING_OBVERSE or SEARCHING_DOCUMENT),
    ANALYZING_OBVERSE_WITHOUT_FLASH(SEARCHING_OBVERSE or CAPTURE_POSSIBLE),
    ANALYZING_OBVERSE_WITH_FLASH(SEARCHING_OBVERSE or CAPTURE_POSSIBLE or WITH_FLASH),
    SEARCHING_REVERSE_WITHOUT_FLASH(SEARCHING or SEARCHING_DOCUMENT or SEARCHING_REVERSE),
    ANALYZING_REVERSE_WITHOUT_FLASH(SEARCHING_REVERSE or CAPTURE_POSSIBLE),
    ANALYZING_REVERSE_WITH_FLASH(SEARCHING_REVERSE or CAPTURE_POSSIBLE or WITH_FLASH),
    SAVING_FRAME_WITH_FLASH,
    FRAME_SAVED;

    @JvmField
    val isInitial: Boolean = flags and INITIAL != 0
    @JvmField
    val isSearching: Boolean = flags and SEARCHING != 0
    @JvmField
    val isSearchingDocument: Boolean = flags and SEARCHING_DOCUMENT != 0
    @JvmField
    val isObverseFace: Boolean = flags and SEARCHING_OBVERSE != 0
    @JvmField
    val isReverseFace: Boolean = flags and SEARCHING_REVERSE != 0
    @JvmField
    val isCapturePossible: Boolean = flags and CAPTURE_POSSIBLE != 0
    @JvmField
    val isWithFlash: Boolean = flags and WITH_FLASH != 0

    @JvmField
    val isSearchingObverse: Boolean = isSearching && isObverseFace

    /**
     * This must be declared after the face flags it reads, or it would see them as false.
     */
    @JvmField
    val captureFace: DocumentSide? = when {
        isObverseFace -> DocumentSide.OBVERSE
        isReverseFace -> DocumentSide.REVERSE
        else -> null
    }

    @JvmField
    val documentFace: DocumentFace? = when {
        isObverseFace -> DocumentFace.OBVERSE
        isReverseFace -> DocumentFace.REVERSE
        else -> null
    }
}

/**
 * These must stay const and be distinct powers of two. Non-const values may
 * still be 0 while the entries are built, and shared bits would make the checks overlap. For
 * example, 8|32|64 = 104 is ANALYZING_OBVERSE_WITH_FLASH.
 */
private const val INITIAL = 1
private const val SEARCHING = 2
private const val SEARCHING_DOCUMENT = 4
private const val SEARCHING_OBVERSE = 8
private const val SEARCHING_REVERSE = 16
private const val CAPTURE_POSSIBLE = 32
private const val WITH_FLASH = 64
