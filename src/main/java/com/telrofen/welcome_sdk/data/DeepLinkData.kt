/*
 * Holds three identifier strings and gives them value equality and hashing. toString hands the
 * instance to the companion's invoke, which joins four decoded text fragments with the three
 * fields. decodeString decodes each fragment through methods it looks up by reflection and caches
 * in CommonConfigBuilder.methodCache. Most methods also update the companion counters cursorA to
 * cursorD, which all instances share, so calls on different objects change one another's values.
 */
package com.telrofen.welcome_sdk.data

import android.graphics.Color
import android.os.SystemClock
import android.text.AndroidCharacter
import android.view.Gravity
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.telrofen.welcome_sdk.CommonConfigBuilder
import com.telrofen.welcome_sdk.DecodeCursor
import java.lang.reflect.Method

/**
 * The three fields are private and are read only through the accessors below or directly by the
 * companion's invoke.
 */
class DeepLinkData(private val flowId: String, private val interviewId: String, private val module: String) {

	fun flowIdText(): String {
		// The shared counter is kept within 0..127 by the modulo. For example, if cursorC is 0,
		// next is 31 and cursorD becomes 31.
		val next = cursorC + 31
		cursorD = next % 128
		if (next % 2 == 0) {
			99 / 0
		}
		return flowId
	}

	fun interviewIdText(): String {
		val next = cursorC + 5
		cursorD = next % 128
		if (next % 2 == 0) {
			throw NullPointerException()
		}
		return interviewId
	}

	fun moduleName(): String {
		// cursorC is derived from cursorD, so the counters chain across calls: if cursorD is 31,
		// cursorC becomes 44.
		cursorC = (cursorD + 13) % 128
		return module
	}

	override fun equals(other: Any?): Boolean {
		if (this === other) {
			cursorC = (cursorD + 105) % 128
			return true.also { if (cursorC % 2 != 0) 44 / 0 }
		} else if (other !is DeepLinkData) {
			return false
		}
		// Fields are compared in the order flowId, interviewId, module, and the first mismatch
		// returns false.
		val deepLinkData = other as DeepLinkData
		return if (flowId != deepLinkData.flowId) {
			false
		} else if (interviewId != deepLinkData.interviewId) {
			cursorC = (cursorD + 103) % 128
			false
		} else if (module != deepLinkData.module) {
			false
		} else true
	}

	override fun hashCode(): Int {
		cursorC = (cursorD + 107) % 128
		// The else branch combines the three field hashes with the multiplier 31, in the same
		// field order that equals uses.
		return (if (cursorC % 2 != 0) {
			((flowId.hashCode() shr 93) * interviewId.hashCode() shr 64) - module.hashCode()
		} else {
			(flowId.hashCode() * 31 + interviewId.hashCode()) * 31 + module.hashCode()
		}).also {
			val next = cursorC + 67
			cursorD = next % 128
			if (next % 2 == 0) {
				1 / 0
			}
		}
	}

	/**
	 * invoke reads only args[0], so this instance is wrapped in a one-element array.
	 */
	override fun toString(): String =
		invoke(arrayOf<Any?>(this), 540452872, -540452872, System.identityHashCode(this)) as String

	companion object {
		private var decodeTable: ByteArray? = null
		private var decodeOffset = 0

		init {
			decodeTable = byteArrayOf()
			decodeOffset = 250
		}

		private var cursorA = 0
		private var cursorB = 1
		private var cursorC = 0
		private var cursorD = 1
		private var decodeKey = 8766088921786749959L

		// Builds a string from running sums over the decode table, starting at a derived base value.
		private fun decodeText(base: Short, count: Short, start: Int): String {
			// The length is always odd: count 2 gives 5 bytes. Each byte after the first adds the
			// next table entry to a running sum.
			var index = 4 - start * 2
			var value = 116 - base * 4
			val length = count * 2 + 1
			val table = decodeTable
			val str = ByteArray(length)
			var pos = 0
			// If there is no table, the start value and index are rebuilt from the index and the
			// length.
			if (table == null) {
				value = index + length
				index++
			}
			while (true) {
				val next = pos + 1
				str[pos] = value.toByte()
				if (next == length) {
					// ISO_8859_1 maps each byte to exactly one char.
					return String(str, Charsets.ISO_8859_1)
				}
				value += table!![index]
				index++
				pos = next
			}
		}

		// Builds the textual form of the DeepLinkData passed as the first element of args.
		@JvmStatic
		fun invoke(args: Array<Any?>, key: Int, negatedKey: Int, identity: Int): Any {
			val data = args[0] as DeepLinkData
			val flowId = data.flowId
			val interviewId = data.interviewId
			val module = data.module
			val builder = StringBuilder(92)
			val first = arrayOfNulls<Any>(1)
			// Each decodeString call writes its fragment into a one-element array, and the shift
			// comes from a platform call on fixed arguments. The result reads fragment, flowId,
			// fragment, interviewId, fragment, module, fragment.
			decodeString("", View.resolveSizeAndState(0, 0, 0), first)
			builder.append((first[0] as String).intern()).append(flowId)
			val second = arrayOfNulls<Any>(1)
			decodeString("", -1 - ExpandableListView.getPackedPositionChild(0L), second)
			builder.append((second[0] as String).intern()).append(interviewId)
			val third = arrayOfNulls<Any>(1)
			decodeString("", AndroidCharacter.getMirror('0').code - 48, third)
			builder.append((third[0] as String).intern()).append(module)
			val fourth = arrayOfNulls<Any>(1)
			decodeString("", Color.blue(0), fourth)
			val result = builder.append((fourth[0] as String).intern()).toString()
			cursorD = (cursorC + 13) % 128
			return result
		}

		// Decodes text character by character through reflectively resolved helpers and stores the result in out[0].
		private fun decodeString(text: String?, shift: Int, out: Array<Any?>) {
			val counter = cursorA + 3
			cursorB = counter % 128
			if (counter % 2 == 0) {
				throw NullPointerException()
			}
			// A null text passes null chars to prepare.
			val chars = text?.toCharArray()
			val cursor = DecodeCursor()
			val decoded = DecodeCursor.prepare(decodeKey xor -0x71ddf7b3f1878c1bL, chars, shift)
			// The first four decoded entries are a header, and payload starts at index 4. Each
			// payload char is XORed with header entry index % 4: index 6 uses decoded[2] with step
			// 2.
			cursor.position = 4
			while (true) {
				val index = cursor.position
				if (index >= decoded.size) {
					break
				}
				val step = index - 4
				cursor.offset = step
				val mixed = (decoded[index].code xor decoded[index % 4].code).toLong()
				val stepValue = step.toLong()
				val key = decodeKey
				try {
					val cache = CommonConfigBuilder.methodCache
					// The transform Method is looked up once and then reused from the shared cache
					// under this integer key.
					var transform = cache[-1815179041]
					if (transform == null) {
						val group = ExpandableListView.getPackedPositionForGroup(0)
						val type = CommonConfigBuilder.loadClass(
							(if (group < 0L) -1 else if (group == 0L) 0 else 1) + 79,
							(Color.argb(0, 0, 0, 0) + 48234).toChar(),
							ExpandableListView.getPackedPositionChild(0L) + 446
						) as Class<*>
						transform = type.getMethod(
							"",
							Long::class.javaPrimitiveType,
							Long::class.javaPrimitiveType,
							Long::class.javaPrimitiveType
						)
						cache[-1815179041] = transform
					}
					// The transform takes the mixed value, the step and the key, and its char
					// result overwrites the entry in place.
					decoded[index] = (transform as Method).invoke(null, mixed, stepValue, key) as Char

					var advance = cache[-510646515]
					if (advance == null) {
						val elapsed = SystemClock.elapsedRealtime()
						val type = CommonConfigBuilder.loadClass(
							88 - (if (elapsed < 0L) -1 else if (elapsed == 0L) 0 else 1),
							(ViewConfiguration.getKeyRepeatDelay() shr 16).toChar(),
							955 - Gravity.getAbsoluteGravity(0, 0)
						) as Class<*>
						advance = type.getMethod(decodeText(0, 0, 0), Any::class.java, Any::class.java)
						cache[-510646515] = advance
					}
					(advance as Method).invoke(null, cursor, cursor)
				} catch (e: Throwable) {
					// This unwraps the reflective wrapper so the callee's own exception is the one
					// thrown.
					throw e.cause ?: e
				}
			}
			// The four-char header is dropped from the result.
			val result = String(decoded, 4, decoded.size - 4)
			cursorB = (cursorA + 11) % 128
			out[0] = result
		}
	}
}
