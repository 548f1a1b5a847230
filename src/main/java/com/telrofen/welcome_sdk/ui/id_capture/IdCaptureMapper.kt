/*
 * Derives a DocumentType for ID type extraction events and for CaptureInfo from their idType and
 * side. documentTypeOf compares idType with two strings built at run time by decode, which
 * transforms each char through methods found by reflection and cached in
 * CommonConfigBuilder.methodCache. A match on the first string maps the side to the front or back
 * ID, a match on the second gives a passport, and anything else gives NONE.
 */
package com.telrofen.welcome_sdk.ui.id_capture

import android.graphics.Color
import android.graphics.ImageFormat
import android.media.AudioTrack
import android.os.Process
import android.os.SystemClock
import android.text.TextUtils
import android.view.View
import android.view.ViewConfiguration

import com.telrofen.camera.analysis.document.CaptureInfo
import com.telrofen.camera.analysis.document.DocumentAnalysisEvent
import com.telrofen.camera.commons.utils.Side
import com.telrofen.welcome_sdk.CommonConfigBuilder
import com.telrofen.welcome_sdk.DecodeState
import com.telrofen.welcome_sdk.ui.camera.id_validation.base.DocumentType

import java.lang.reflect.Method

// Bytes from which the name of the reflectively called method is built
private val nameBytes: ByteArray? = byteArrayOf()

/**
 * Combined by XOR with a second constant in decode to form the mask applied to every transformed
 * value.
 */
private val cipherSeed = -4293468322423188683L

/**
 * Starts at 105 - first * 3 and subtracts successive nameBytes entries from position 4 - second *
 * 4, producing third * 4 + 1 bytes. With (0, 0, 0), as decode passes, last is 0, so only the
 * starting value is written and nameBytes is never read.
 */
private fun methodName(first: Short, second: Short, third: Short): String {
	val bytes = nameBytes
	var value = 105 - first * 3
	var position = 4 - second * 4
	val last = third * 4
	val result = ByteArray(last + 1)
	var index = 0
	// With no bytes the starting value becomes position - last, and reading begins one byte later.
	if (bytes == null) {
		value = position - last
		position++
	}
	while (true) {
		result[index] = value.toByte()
		if (index == last) {
			// Masking with 0xff reads each byte as unsigned, so values above 127 become chars 128
			// to 255 instead of negative codes.
			return String(CharArray(result.size) { (result[it].toInt() and 0xff).toChar() })
		}
		index++
		value -= bytes!![position]
		position++
	}
}

// Decodes an obfuscated string through reflectively resolved helpers and stores it in out[0]
private fun decode(encoded: String, key: Int, out: Array<Any?>) {
	val chars = encoded.toCharArray()
	val state = DecodeState()
	state.key = key
	val length = chars.size
	val decoded = LongArray(length)
	state.index = 0
	try {
		// The loop never increments state.index itself; the advance method invoked at the end of
		// each pass moves it forward.
		while (state.index < chars.size) {
			val c = chars[state.index]
			val cache = CommonConfigBuilder.methodCache
			// Each reflective method is resolved once and kept in methodCache under a fixed key,
			// so later calls skip resolveClass and getMethod.
			var transform = cache[-889751658]
			if (transform == null) {
				transform = (CommonConfigBuilder.resolveClass(TextUtils.indexOf("", '0', 0) + 72,
						Color.blue(0).toChar(), ViewConfiguration.getFadingEdgeLength() shr 16) as Class<*>)
						.getMethod("", Int::class.java, Any::class.java, Any::class.java)
				cache[-889751658] = transform
			}
			val value = (transform as Method).invoke(null, c.code, state, state) as Long
			// Values stay as Longs until every char is transformed, because the second pass needs
			// the whole array.
			decoded[state.index] = value xor (cipherSeed xor 0x7924f04176545a52L)
			var advance = cache[-693219838]
			if (advance == null) {
				val maxVolume = AudioTrack.getMaxVolume()
				advance = (CommonConfigBuilder.resolveClass(87 - View.MeasureSpec.getSize(0),
						View.resolveSize(0, 0).toChar(),
						956 - (if (maxVolume > 0.0f) 1 else if (maxVolume == 0.0f) 0 else -1)) as Class<*>)
						.getMethod(methodName(0, 0, 0), Any::class.java, Any::class.java)
				cache[-693219838] = advance
			}
			(advance as Method).invoke(null, state, state)
		}
		val result = CharArray(length)
		// The index is reset so the same state and advance method walk the array again, each Long
		// narrowed to its low 16 bits as a char.
		state.index = 0
		while (state.index < chars.size) {
			result[state.index] = decoded[state.index].toInt().toChar()
			val cache = CommonConfigBuilder.methodCache
			var advance = cache[-693219838]
			if (advance == null) {
				advance = (CommonConfigBuilder.resolveClass((Process.myPid() shr 22) + 87,
						(-1 - ImageFormat.getBitsPerPixel(0)).toChar(),
						(ViewConfiguration.getScrollDefaultDelay() shr 16) + 955) as Class<*>)
						.getMethod(methodName(0, 0, 0), Any::class.java, Any::class.java)
				cache[-693219838] = advance
			}
			(advance as Method).invoke(null, state, state)
		}
		out[0] = String(result)
	} catch (e: Throwable) {
		// Reflection wraps exceptions from the invoked method in InvocationTargetException;
		// rethrowing its cause lets callers see the original error.
		throw e.cause ?: e
	}
}

/**
 * Only the first string uses side: FRONT and BACK map to the ID sides, and a null or other side
 * gives NONE. A null idType matches neither string.
 */
private fun documentTypeOf(idType: String?, side: Side?): DocumentType {
	val first = arrayOfNulls<Any>(1)
	decode("", 18899 - (ViewConfiguration.getMaximumFlingVelocity() shr 16), first)
	if (idType == (first[0] as String).intern()) {
		return when (side) {
			Side.FRONT -> DocumentType.FRONT_ID
			Side.BACK -> DocumentType.BACK_ID
			else -> DocumentType.NONE
		}
	}
	val elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos()
	val second = arrayOfNulls<Any>(1)
	// The key adds the sign of elapsedRealtimeNanos (-1, 0 or 1) to the base, so a positive clock
	// reading gives base + 1.
	decode("", (if (elapsedRealtimeNanos < 0L) -1 else if (elapsedRealtimeNanos == 0L) 0 else 1) + 62346, second)
	if (idType == (second[0] as String).intern()) {
		return DocumentType.PASSPORT
	}
	return DocumentType.NONE
}

/**
 * Both extensions share documentTypeOf, so the same idType and side give the same type. Every read
 * decodes the strings again.
 */
val DocumentAnalysisEvent.IdTypeExtracted.documentType: DocumentType
	get() = documentTypeOf(idType, side)

val CaptureInfo.documentType: DocumentType
	get() = documentTypeOf(idType, side)
