package com.telrofen.welcome_sdk.commons.exceptions

import android.text.TextUtils
import android.util.TypedValue
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import androidx.annotation.Keep
import androidx.compose.runtime.internal.StabilityInferred
import com.telrofen.welcome_sdk.CommonConfigBuilder
import com.telrofen.welcome_sdk.DecodeState
import java.lang.reflect.Method

@Keep
@StabilityInferred(parameters = 0)
class PermissionDeniedException : Exception(Companion.buildMessage()) {
	companion object {
		private var keyBytes: ByteArray? = null
		private var marker: Int = 0
		private var gridKey: Char = '\u0000'
		private var grid: CharArray? = null
		private var decodeCounter: Int = 0
		private var decodeToggle: Int = 0
		private var initCounter: Int = 0
		private var initToggle: Int = 0

		init {
			initKey()
			decodeCounter = 0
			decodeToggle = 1
			initCounter = 0
			initToggle = 1
			initGrid()
			val step = initToggle + 93
			initCounter = step % 128
			if (step % 2 != 0) {
				throw NullPointerException()
			}
		}

		// Rebuilds a member name from the key bytes
		private fun decodeName(index: Byte, offset: Short, seed: Short): String {
			var value = seed * 2 + 102
			val tripled = index * 3
			val bytes = keyBytes
			var position = offset + 4
			val out = ByteArray(1 - tripled)
			val last = 0 - tripled
			var i: Int
			if (bytes == null) {
				value = -position + value
				i = 0
			} else {
				i = 0
			}
			while (true) {
				position++
				out[i] = value.toByte()
				if (i == last) {
					// Each byte becomes one char with a zero high byte
					return String(CharArray(out.size) { (out[it].toInt() and 0xff).toChar() })
				}
				i++
				value = -bytes!![position] + value
			}
		}

		private fun buildMessage(): String {
			val length = 50 - ExpandableListView.getPackedPositionChild(0L)
			val key = (13 - (ViewConfiguration.getKeyRepeatDelay() shr 16)).toByte()
			val out = arrayOfNulls<Any>(1)
			decode(length, "", key, out)
			return (out[0] as String).intern()
		}

		@JvmStatic
		fun initGrid() {
			grid = charArrayOf()
			gridKey = '\u599e'
		}

		private fun decode(length: Int, source: String?, key: Byte, out: Array<Any?>) {
			try {
				val step = decodeToggle + 33
				var next = step % 128
				decodeCounter = next
				if (step % 2 != 0) {
					throw NullPointerException()
				}
				val chars: Any?
				if (source != null) {
					next += 85
					decodeToggle = next % 128
					chars = source.toCharArray()
				} else {
					chars = source
				}
				val input = chars as CharArray?
				val state = DecodeState()
				var table = grid
				val intType = Int::class.javaPrimitiveType
				if (table != null) {
					val size = table.size
					val mappedTable = CharArray(size)
					for (i in 0 until size) {
						val c = table[i]
						val cache = CommonConfigBuilder.methodCache
						var mapper = cache.get(136519697)
						if (mapper == null) {
							val cls = CommonConfigBuilder.resolveClass(TextUtils.indexOf("", '0', 0, 0) + 48,
									(TextUtils.lastIndexOf("", '0', 0) + 1).toChar(),
									2717 - MotionEvent.axisFromString("")) as Class<*>
							val b1: Byte = 0
							val b2 = (b1 - 1).toByte()
							mapper = cls.getMethod(decodeName(b1, b2.toShort(), (-b2).toByte().toShort()), intType)
							cache.put(136519697, mapper)
						}
						mappedTable[i] = (mapper as Method).invoke(null, c.code) as Char
					}
					table = mappedTable
				}

				var mapper = CommonConfigBuilder.methodCache.get(136519697)
				if (mapper == null) {
					val cls = CommonConfigBuilder.resolveClass(46 - android.os.Process.getGidForName(""),
							KeyEvent.normalizeMetaState(0).toChar(), (ViewConfiguration.getTouchSlop() shr 8) + 2718) as Class<*>
					val b1: Byte = 0
					val b2 = (b1 - 1).toByte()
					mapper = cls.getMethod(decodeName(b1, b2.toShort(), (-b2).toByte().toShort()), intType)
					CommonConfigBuilder.methodCache.put(136519697, mapper)
				}
				val width = (mapper as Method).invoke(null, gridKey.code) as Char

				val result = CharArray(length)
				val pairEnd: Int
				if (length % 2 != 0) {
					pairEnd = length - 1
					result[pairEnd] = (input!![pairEnd].code - key).toChar()
				} else {
					pairEnd = length
				}
				// Characters are decoded in pairs through the grid
				if (pairEnd > 1) {
					state.index = 0
					while (true) {
						var position = state.index
						if (position >= pairEnd) {
							break
						}
						val first = input!![position]
						state.first = first
						val second = input[position + 1]
						state.second = second
						if (first == second) {
							val parity = decodeCounter + 85
							decodeToggle = parity % 128
							if (parity % 2 == 0) {
								result[position] = (first.code / key).toChar()
								result[position ushr 1] = (second.code shr key.toInt()).toChar()
							} else {
								result[position] = (first.code - key).toChar()
								position++
								result[position] = (second.code - key).toChar()
							}
						} else {
							var locator = CommonConfigBuilder.methodCache.get(-249127856)
							if (locator == null) {
								val globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout()
								val zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout()
								val cls = CommonConfigBuilder.resolveClass(
										51 - (if (globalActionKeyTimeout < 0L) -1 else if (globalActionKeyTimeout == 0L) 0 else 1),
										((if (zoomControlsTimeout < 0L) -1 else if (zoomControlsTimeout == 0L) 0 else 1) - 1).toChar(),
										3217 - (ViewConfiguration.getEdgeSlop() shr 16)) as Class<*>
								val b1: Byte = 0
								val b2 = (b1 - 1).toByte()
								val name = decodeName(b1, b2.toShort(), (b2 + 1).toByte().toShort())
								val objType = Any::class.java
								locator = cls.getMethod(name, objType, objType, intType, objType, objType, intType,
										objType, objType, intType, objType, objType, intType, objType)
								CommonConfigBuilder.methodCache.put(-249127856, locator)
							}
							val located = (locator as Method).invoke(null, state, state, width.code, state, state,
									width.code, state, state, width.code, state, state, width.code, state) as Int
							val secondColumn = state.secondColumn
							if (located == secondColumn) {
								var pairLocator = CommonConfigBuilder.methodCache.get(348145677)
								if (pairLocator == null) {
									val classIndex = View.getDefaultSize(0, 0) + 74
									val classKey = (ViewConfiguration.getEdgeSlop() shr 16).toChar()
									val fraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
									val cls = CommonConfigBuilder.resolveClass(classIndex, classKey,
											145 - (if (fraction > 0.0f) 1 else if (fraction == 0.0f) 0 else -1)) as Class<*>
									val objType = Any::class.java
									pairLocator = cls.getMethod("", objType, objType, intType, intType, objType, objType,
											intType, intType, objType, intType, objType)
									CommonConfigBuilder.methodCache.put(348145677, pairLocator)
								}
								val firstIndex = (pairLocator as Method).invoke(null, state, state, width.code, width.code,
										state, state, width.code, width.code, state, width.code, state) as Int
								val secondIndex = state.secondRow * width.code + state.secondColumn
								val index = state.index
								result[index] = table!![firstIndex]
								result[index + 1] = table[secondIndex]
							} else {
								val firstRow = state.firstRow
								val secondRow = state.secondRow
								if (firstRow == secondRow) {
									val firstColumn = (state.firstColumn + width.code - 1) % width.code
									state.firstColumn = firstColumn
									val shiftedSecondColumn = (secondColumn + width.code - 1) % width.code
									state.secondColumn = shiftedSecondColumn
									val index = state.index
									result[index] = table!![firstRow * width.code + firstColumn]
									result[index + 1] = table[secondRow * width.code + shiftedSecondColumn]
								} else {
									val secondIndex = secondRow * width.code + state.firstColumn
									val index = state.index
									result[index] = table!![firstRow * width.code + secondColumn]
									result[index + 1] = table[secondIndex]
								}
							}
						}
						state.index += 2
					}
				}
				for (i in 0 until length) {
					decodeToggle = (decodeCounter + 39) % 128
					result[i] = (result[i].code xor 0x359a).toChar()
				}
				out[0] = String(result)
			} catch (e: Throwable) {
				// Reflective failures are rethrown as their underlying cause
				throw e.cause ?: e
			}
		}

		@JvmStatic
		fun initKey() {
			keyBytes = byteArrayOf()
			marker = 254
		}
	}
}
