/*
 * Forwards each capture candidate from a document-analysis flow to the view model's result holder,
 * writing a debug log line first. The log text comes from decodeString, which maps an input string
 * through a character table and a key, using static methods looked up by reflection, and writes
 * the text into a one-element result array. Each resolved Method is stored in
 * CommonConfigBuilder.methodCache under a fixed integer key, so the lookup is skipped when the
 * cache already holds it. The companion's mutable fields are shared by all instances, and its init
 * block fills the name table before any decoding.
 */
package com.telrofen.welcome_sdk.ui.id_capture.viewmodel

import android.graphics.Color
import android.media.AudioTrack
import android.os.Process
import android.text.AndroidCharacter
import android.text.TextUtils
import android.util.TypedValue
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.telrofen.camera.analysis.document.DocumentAnalysisEvent
import com.telrofen.welcome_sdk.CommonConfigBuilder
import com.telrofen.welcome_sdk.DecodeCursor
import java.lang.reflect.Method
import kotlinx.coroutines.flow.FlowCollector
import timber.log.Timber

/**
 * The candidate passed here appears only in the log line, while the emitted value is what reaches
 * the view model.
 */
internal class AutoCaptureCollector(
	private val candidate: DocumentAnalysisEvent.CaptureCandidateGenerated,
	private val viewModel: IdCaptureViewModel
) : FlowCollector<DocumentAnalysisEvent.CaptureCandidateGenerated> {

	override suspend fun emit(value: DocumentAnalysisEvent.CaptureCandidateGenerated)
	{
		val logger = Timber.Forest
		val generated1 = candidate
		val builder = StringBuilder(61)
		val fraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
		// With a zero data word the fraction is 0, so the sign term is 0 and offset is 127.
		val offset = 127 - (if (fraction > 0.0f) 1 else if (fraction == 0.0f) 0 else -1)
		val result = arrayOfNulls<Any>(1)
		decodeString(null, null,
			"",
			offset, result)
		// The cast relies on decodeString storing a String in result[0], which each of its return
		// paths does when no exception escapes.
		logger.d(builder.append((result[0] as String).intern()).append(generated1).toString())
		// The holder decides whether to keep value; this collector applies no check of its own.
		viewModel.captureResultHolder.updateAutoCaptureResultConditionally(value)
	}

	companion object {
		private var nameBytes: ByteArray? = null
		private var nameSeed = 0
		/**
		 * branchState and branchSeed are rewritten during each decodeString call and feed each
		 * other modulo 128, so their values depend on earlier calls.
		 */
		private var branchState = 0
		private var branchSeed = 1
		/**
		 * When non-null, this table is remapped entry by entry before use in each decode.
		 */
		private var cipherTable: CharArray? = charArrayOf()
		/**
		 * Passed through a reflected Int-to-Int method; the result is subtracted from each table
		 * character.
		 */
		private var cipherKey = 1317680297
		/**
		 * These flags pick the decoding path: byte input first, then char input, and the int-array
		 * path only when both are false.
		 */
		private var useCharInput = true
		private var useByteInput = true

		/**
		 * Runs on first use of the companion, so nameBytes is set before buildMethodName reads it.
		 */
		init {
			initNameTable()
		}

		// Builds a reflective method name from the name table.
		private fun buildMethodName(seed: Int, lengthParam: Short, offsetParam: Short): String {
			var position = offsetParam * 4 + 4
			val source = nameBytes
			var current = seed + 119
			// Every caller passes 0 here, so length is 1: the loop stores the first value of
			// current as the only byte and returns before reading source.
			val length = 1 - lengthParam * 4
			val output = ByteArray(length)
			var index: Int
			// When nameBytes is null the start value is replaced by length plus the start
			// position.
			if (source == null) {
				current = length + position
				position++
				index = 0
			} else {
				index = 0
			}
			while (true) {
				val next = index + 1
				output[index] = current.toByte()
				if (next == length) {
					// The deprecated String(byte[], hibyte) constructor puts hibyte in each char's
					// upper eight bits, so with 0 each byte becomes one char in the range 0 to
					// 255.
					@Suppress("DEPRECATION", "PLATFORM_CLASS_MAPPED_TO_KOTLIN")
					return java.lang.String(output, 0).toString()
				}
				current += source!![position]
				position++
				index = next
			}
		}

		// Decodes an obfuscated string through reflectively resolved transforms and stores it in result[0].
		private fun decodeString(charInput: String?, intInput: IntArray?, byteInput: String?, offset: Int, result: Array<Any?>) {
			val bytes: ByteArray?
			if (byteInput != null) {
				val branch = branchSeed + 47
				branchState = branch % 128
				if (branch % 2 != 0) {
					bytes = byteInput.toByteArray(charset("ISO-8859-1"))
					val unreachable = 99 / 0
				} else {
					// ISO-8859-1 maps each char up to 0xFF to one byte, so bytes.size equals the
					// input length.
					bytes = byteInput.toByteArray(charset("ISO-8859-1"))
				}
			} else {
				bytes = null
			}
			val chars = charInput?.toCharArray()
			// The byte and char loops never increment the cursor's index themselves; they finish
			// only once the reflected step call, given the cursor as both arguments, moves
			// cursor.index forward.
			val cursor = DecodeCursor()
			var table = cipherTable
			val intType = Int::class.javaPrimitiveType
			// Entries go through a reflected static method taking an int code and returning Char;
			// the copy replaces table for this call only, leaving cipherTable unchanged.
			if (table != null) {
				val branch = branchSeed + 99
				branchState = branch % 128
				val length: Int
				val decoded: CharArray
				var index: Int
				if (branch % 2 != 0) {
					length = table.size
					decoded = CharArray(length)
					index = 1
				} else {
					length = table.size
					decoded = CharArray(length)
					index = 0
				}
				while (index < length) {
					val original = table[index]
					val mapped = try {
						val args = arrayOf<Any?>(original.code)
						val cache = CommonConfigBuilder.methodCache
						var method = cache.get(74796453)
						if (method == null) {
							val complexToFraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
							val resolved = CommonConfigBuilder.resolveClass(Color.alpha(0) + 41,
								(if (complexToFraction > 0.0f) 1 else if (complexToFraction == 0.0f) 0 else -1).toChar(),
								ExpandableListView.getPackedPositionChild(0L) + 3612) as Class<*>
							val first: Byte = 1
							val second = (first - 1).toByte()
							// With first 1 and second 0, buildMethodName yields a one-character
							// method name.
							method = resolved.getMethod(buildMethodName(first.toInt(), second.toShort(), second.toShort()), intType)
							cache.put(74796453, method)
						}
						(method as Method).invoke(null, *args) as Char
					} catch (failure: Throwable) {
						// Reflection wraps exceptions thrown by the target in
						// InvocationTargetException; rethrowing the cause surfaces the target's
						// own exception.
						throw failure.cause ?: failure
					}
					decoded[index] = mapped
					index++
				}
				table = decoded
			}
			val key = cipherKey
			val keyValue = try {
				val args = arrayOf<Any?>(key)
				val cache = CommonConfigBuilder.methodCache
				var method = cache.get(1504177578)
				if (method == null) {
					val resolved = CommonConfigBuilder.resolveClass(67 - TextUtils.getTrimmedLength(""),
						AndroidCharacter.getMirror('0') - 48,
						(ViewConfiguration.getKeyRepeatTimeout() shr 16) + 1926) as Class<*>
					val first: Byte = 0
					val second = first
					method = resolved.getMethod(buildMethodName(first.toInt(), second.toShort(), second.toShort()), intType)
					cache.put(1504177578, method)
				}
				(method as Method).invoke(null, *args) as Int
			} catch (failure: Throwable) {
				throw failure.cause ?: failure
			}
			if (useByteInput) {
				// The non-null assertion requires byteInput whenever this flag is set; emit passes
				// a string, so that call satisfies it.
				cursor.length = bytes!!.size
				val decoded = CharArray(cursor.length)
				cursor.index = 0
				while (true) {
					val index = cursor.index
					var length = cursor.length
					if (index >= length) {
						result[0] = String(decoded)
						return
					}
					length--
					decoded[index] = (table!![bytes[length - index] + offset].code - keyValue).toChar()
					try {
						val args = arrayOfNulls<Any>(2)
						args[1] = cursor
						args[0] = cursor
						val cache = CommonConfigBuilder.methodCache
						var method = cache.get(-1362111163)
						if (method == null) {
							val minVolume = AudioTrack.getMinVolume()
							val elapsedCpuTime = Process.getElapsedCpuTime()
							val elapsedCpuTime1 = Process.getElapsedCpuTime()
							val resolved = CommonConfigBuilder.resolveClass(34
								- (if (minVolume > 0.0f) 1 else if (minVolume == 0.0f) 0 else -1),
								((if (elapsedCpuTime < 0L) -1 else if (elapsedCpuTime == 0L) 0 else 1) - 1).toChar(),
								2647 - (if (elapsedCpuTime1 < 0L) -1 else if (elapsedCpuTime1 == 0L) 0 else 1)) as Class<*>
							val first: Byte = 2
							val second = (first - 2).toByte()
							method = resolved.getMethod(buildMethodName(first.toInt(), second.toShort(), second.toShort()), Any::class.java, Any::class.java)
							cache.put(-1362111163, method)
						}
						(method as Method).invoke(null, *args)
					} catch (failure: Throwable) {
						throw failure.cause ?: failure
					}
				}
			}
			if (useCharInput) {
				val branch = branchState + 115
				branchSeed = branch % 128
				val decoded: CharArray
				if (branch % 2 == 0) {
					cursor.length = chars!!.size
					decoded = CharArray(cursor.length)
					cursor.index = 1
				} else {
					cursor.length = chars!!.size
					decoded = CharArray(cursor.length)
					cursor.index = 0
				}
				while (true) {
					val index = cursor.index
					var length = cursor.length
					if (index >= length) {
						break
					}
					length--
					decoded[index] = (table!![chars[length - index].code - offset].code - keyValue).toChar()
					try {
						val args = arrayOfNulls<Any>(2)
						args[1] = cursor
						args[0] = cursor
						val cache = CommonConfigBuilder.methodCache
						var method = cache.get(-1362111163)
						if (method == null) {
							val packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0)
							val maxVolume = AudioTrack.getMaxVolume()
							val resolved = CommonConfigBuilder.resolveClass(33
								- (if (packedPositionForChild < 0L) -1 else if (packedPositionForChild == 0L) 0 else 1),
								((if (maxVolume > 0.0f) 1 else if (maxVolume == 0.0f) 0 else -1) - 1).toChar(),
								ExpandableListView.getPackedPositionChild(0L) + 2647) as Class<*>
							val first: Byte = 2
							val second = (first - 2).toByte()
							method = resolved.getMethod(buildMethodName(first.toInt(), second.toShort(), second.toShort()), Any::class.java, Any::class.java)
							cache.put(-1362111163, method)
						}
						(method as Method).invoke(null, *args)
					} catch (failure: Throwable) {
						throw failure.cause ?: failure
					}
					// branchState is recomputed from branchSeed on every iteration.
					branchState = (branchSeed + 47) % 128
				}
				result[0] = String(decoded)
				return
			}
			// Reached only when both flags are false; this loop advances cursor.index itself, so
			// it needs no reflected step.
			cursor.length = intInput!!.size
			val decoded = CharArray(cursor.length)
			cursor.index = 0
			while (true) {
				var index = cursor.index
				var length = cursor.length
				if (index >= length) {
					break
				}
				length--
				decoded[index] = (table!![intInput[length - index] - offset].code - keyValue).toChar()
				index++
				cursor.index = index
			}
			result[0] = String(decoded)
		}

		@JvmStatic
		fun initNameTable() {
			nameBytes = byteArrayOf()
			nameSeed = 116
		}
	}
}
