package com.telrofen.welcome_sdk.commons.exceptions

import android.graphics.Color
import android.text.TextUtils
import android.view.Gravity
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import androidx.annotation.Keep
import androidx.compose.runtime.internal.StabilityInferred
import com.telrofen.welcome_sdk.CommonConfigBuilder
import com.telrofen.welcome_sdk.IndexHolder
import java.io.IOException
import java.lang.reflect.Method

@Keep
@StabilityInferred(parameters = 0)
class NoConnectivityException : IOException(Companion.buildMessage()) {
	companion object {
		private var keyBytes: ByteArray? = null
		private var marker: Int = 0
		private lateinit var table: CharArray
		private var tableKey: Long = 0L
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
			initTable()
			initCounter = (initToggle + 55) % 128
		}

		// Rebuilds a member name from the key bytes
		private fun decodeName(index: Int, length: Short, seed: Int): String {
			var value = seed + 97
			val bytes = keyBytes
			var position = 4 - index * 4
			val doubled = length * 2
			val out = ByteArray(1 - doubled)
			val last = 0 - doubled
			var i: Int
			if (bytes == null) {
				var next = position
				next++
				value = -position + value
				position = next
				i = 0
			} else {
				i = 0
			}
			while (true) {
				out[i] = value.toByte()
				if (i == last) {
					// Each byte becomes one char with a zero high byte
					return String(CharArray(out.size) { (out[it].toInt() and 0xff).toChar() })
				}
				val b = bytes!![position]
				i++
				position++
				value = -b + value
			}
		}

		private fun buildMessage(): String {
			val key = (10709 - (ViewConfiguration.getMaximumFlingVelocity() shr 16)).toChar()
			val offset = Color.red(0)
			val length = View.getDefaultSize(0, 0) + 47
			val out = arrayOfNulls<Any>(1)
			decode(key, offset, length, out)
			return (out[0] as String).intern()
		}

		@JvmStatic
		fun initTable() {
			table = charArrayOf()
			tableKey = 3726166624387162700L
		}

		private fun decode(key: Char, offset: Int, length: Int, out: Array<Any?>) {
			try {
				val holder = IndexHolder()
				val mixed = LongArray(length)
				val intType = Int::class.javaPrimitiveType
				holder.index = 0
				while (holder.index < length) {
					val position = holder.index
					val ch = table[offset + position]
					val cache = CommonConfigBuilder.methodCache
					var charMapper = cache.get(276083759)
					if (charMapper == null) {
						val cls = CommonConfigBuilder.resolveClass(ExpandableListView.getPackedPositionType(0L) + 48,
								(ViewConfiguration.getLongPressTimeout() shr 16).toChar(),
								(ViewConfiguration.getKeyRepeatTimeout() shr 16) + 2532) as Class<*>
						val b: Byte = 0
						val b1: Byte = b
						charMapper = cls.getMethod(decodeName(b.toInt(), b1.toShort(), b1.toInt()), intType)
						cache.put(276083759, charMapper)
					}
					val mapped = (charMapper as Method).invoke(null, ch.code) as Long

					var mixer = cache.get(-408333954)
					if (mixer == null) {
						val cls = CommonConfigBuilder.resolveClass(50 - Gravity.getAbsoluteGravity(0, 0),
								ExpandableListView.getPackedPositionGroup(0L).toChar(), 3217 - Color.argb(0, 0, 0, 0)) as Class<*>
						val b: Byte = 0
						val b1: Byte = b
						val name = decodeName(b.toInt(), b1.toShort(), (b1 + 2).toByte().toInt())
						val longType = Long::class.javaPrimitiveType
						mixer = cls.getMethod(name, longType, longType, longType, intType)
						cache.put(-408333954, mixer)
					}
					mixed[position] = (mixer as Method).invoke(null, mapped, holder.index.toLong(), tableKey, key.code) as Long

					var advance = cache.get(-889968282)
					if (advance == null) {
						val cls = CommonConfigBuilder.resolveClass(39 - (ViewConfiguration.getMaximumFlingVelocity() shr 16),
								(17520 - ExpandableListView.getPackedPositionGroup(0L)).toChar(),
								TextUtils.indexOf("", '0', 0, 0) + 1994) as Class<*>
						val b: Byte = 0
						advance = cls.getMethod(decodeName(b.toInt(), b.toShort(), (-keyBytes!![1]).toByte().toInt()),
								Any::class.java, Any::class.java)
						cache.put(-889968282, advance)
					}
					(advance as Method).invoke(null, holder, holder)
				}

				val chars = CharArray(length)
				holder.index = 0
				decodeCounter = (decodeToggle + 57) % 128
				while (true) {
					val position = holder.index
					if (position >= length) {
						out[0] = String(chars)
						return
					}
					val step = decodeCounter + 115
					decodeToggle = step % 128
					if (step % 2 == 0) {
						chars[position] = mixed[position].toInt().toChar()
						val cache = CommonConfigBuilder.methodCache
						var advance = cache.get(-889968282)
						if (advance == null) {
							val classIndex = 39 - KeyEvent.getDeadChar(0, 0)
							val globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout()
							val cls = CommonConfigBuilder.resolveClass(classIndex,
									((if (globalActionKeyTimeout < 0L) -1 else if (globalActionKeyTimeout == 0L) 0 else 1) + 17519).toChar(),
									1993 - (ViewConfiguration.getWindowTouchSlop() shr 8)) as Class<*>
							val b: Byte = 0
							advance = cls.getMethod(decodeName(b.toInt(), b.toShort(), (-keyBytes!![1]).toByte().toInt()),
									Any::class.java, Any::class.java)
							cache.put(-889968282, advance)
						}
						(advance as Method).invoke(null, holder, holder)
						throw NullPointerException()
					}
					chars[position] = mixed[position].toInt().toChar()
					val cache = CommonConfigBuilder.methodCache
					var advance = cache.get(-889968282)
					if (advance == null) {
						val globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout()
						val cls = CommonConfigBuilder.resolveClass(
								(if (globalActionKeyTimeout < 0L) -1 else if (globalActionKeyTimeout == 0L) 0 else 1) + 38,
								((ViewConfiguration.getDoubleTapTimeout() shr 16) + 17520).toChar(),
								TextUtils.indexOf("", '0', 0) + 1994) as Class<*>
						val b: Byte = 0
						advance = cls.getMethod(decodeName(b.toInt(), b.toShort(), (-keyBytes!![1]).toByte().toInt()),
								Any::class.java, Any::class.java)
						cache.put(-889968282, advance)
					}
					(advance as Method).invoke(null, holder, holder)
				}
			} catch (e: Throwable) {
				// Reflective failures are rethrown as their underlying cause
				throw e.cause ?: e
			}
		}

		@JvmStatic
		fun initKey() {
			keyBytes = byteArrayOf()
			marker = 139
		}
	}
}
