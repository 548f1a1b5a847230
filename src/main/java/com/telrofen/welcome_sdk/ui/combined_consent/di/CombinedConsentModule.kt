/*
 * Registers a Koin factory that builds a CombinedConsentViewModel from two dependencies resolved
 * in the scope and three parameters supplied by the caller, together with private helpers that
 * build its error text. When a parameter is absent, requireParameter builds the exception message
 * through decodeString. decodeString maps a character table and derives a key by calling static
 * helpers through invokeCached, which takes method names from decodeMethodName. invokeCached keeps
 * each resolved Method in CommonConfigBuilder.methodCache under its cache key, so only the first
 * lookup for a key uses reflection.
 */
package com.telrofen.welcome_sdk.ui.combined_consent.di

import com.telrofen.welcome_sdk.CommonConfigBuilder
import com.telrofen.welcome_sdk.DecodeCursor
import com.telrofen.welcome_sdk.commons.ActivityActionsHandler
import com.telrofen.welcome_sdk.commons.ScreenNameHolder
import com.telrofen.welcome_sdk.commons.utils.MarkdownHtmlHelper
import com.telrofen.welcome_sdk.data.IncodeWelcomeRepository
import com.telrofen.welcome_sdk.modules.CombinedConsent
import com.telrofen.welcome_sdk.ui.combined_consent.CombinedConsentViewModel
import java.lang.reflect.Method
import kotlin.reflect.KClass
import org.koin.core.error.DefinitionParameterException
import org.koin.core.module.Module
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import org.koin.dsl.module
import org.koin.ext.getFullName

/**
 * Read only by decodeMethodName; when it is null, the start position and the running value are
 * shifted before the loop.
 */
private var methodNameData: ByteArray? = byteArrayOf()
private var charTable: CharArray? = charArrayOf()
private const val DECODE_KEY = 1317680368
/**
 * These flags choose which input decodeString reads: bytes if decodeFromBytes is set, otherwise
 * ints when decodeFromChars is false, otherwise chars.
 */
private var decodeFromChars = true
private var decodeFromBytes = true

fun combinedConsentModule(): Module = module(false) {
    // Creates a new view model on each request. The three caller parameters are looked up by type,
    // not by position, so the order in which the caller passes them does not matter.
    factory<CombinedConsentViewModel> { parameters: ParametersHolder ->
        val scope: Scope = this
        val repository = scope.get<IncodeWelcomeRepository>(IncodeWelcomeRepository::class, null, null)
        val consent = requireParameter(parameters, CombinedConsent::class)
        val screenNameHolder = requireParameter(parameters, ScreenNameHolder::class)
        val activityActionsHandler = requireParameter(parameters, ActivityActionsHandler::class)
        val markdownHtmlHelper = scope.get<MarkdownHtmlHelper>(MarkdownHtmlHelper::class, null, null)
        CombinedConsentViewModel(consent, screenNameHolder, activityActionsHandler, repository, markdownHtmlHelper)
    }
}

/**
 * Returns the parameter of the given type, or throws when the caller did not supply it.
 */
private fun <T : Any> requireParameter(parameters: ParametersHolder, type: KClass<T>): T =
    parameters.getOrNull<T>(type) ?: throw DefinitionParameterException(
        (decodeString(null, null, "", 127) as java.lang.String).intern() + type.getFullName() + '\''
    )

/**
 * Builds the name of a reflected helper method from the encoded byte table.
 */
private fun decodeMethodName(start: Short, length: Short, seed: Short): String {
    // The output holds last + 1 bytes. Each step stores the running value and then subtracts the
    // next table byte from it. With length 0 the loop returns after storing only the starting
    // value, before any table read.
    val last = length * 2
    val source = methodNameData
    var value = seed + 119
    var position = start * 2 + 4
    val out = ByteArray(last + 1)
    var index = 0
    if (source == null) {
        value += -last
        position++
    }
    while (true) {
        out[index] = value.toByte()
        if (index == last) {
            return String(out, Charsets.ISO_8859_1)
        }
        index++
        value += -source!![position]
        position++
    }
}

/**
 * Looks up a static helper method through the shared cache and invokes it,
 * rethrowing the underlying cause of a failed call.
 */
private fun invokeCached(
    cacheKey: Int,
    classId: Int,
    classTag: Char,
    classIndex: Int,
    methodName: String,
    parameterTypes: Array<Class<*>>,
    arguments: Array<Any?>,
): Any? {
    try {
        val methodCache = CommonConfigBuilder.methodCache
        var method = methodCache[cacheKey]
        // On a cache miss, the class is resolved from its id, tag and index, and the public method
        // is looked up by name and parameter types. The result is stored so that later calls with
        // the same key reuse it.
        if (method == null) {
            val target = CommonConfigBuilder.resolveClass(classId, classTag, classIndex) as Class<*>
            method = target.getMethod(methodName, *parameterTypes)
            methodCache[cacheKey] = method
        }
        // The receiver is null, so the target method must be static.
        return (method as Method).invoke(null, *arguments)
    } catch (e: Throwable) {
        // Reflection wraps failures in InvocationTargetException, so throwing its cause surfaces
        // the helper's own exception. A throwable with no cause is rethrown as it is.
        throw e.cause ?: e
    }
}

// The reflected helper moves the cursor forward by one position.
private fun advanceCursor(cursor: DecodeCursor) {
    invokeCached(
        -1362111163, 34, 0.toChar(), 2646, decodeMethodName(0, 0, 2),
        arrayOf<Class<*>>(Any::class.java, Any::class.java), arrayOf<Any?>(cursor, cursor),
    )
}

/**
 * Decodes an obfuscated string from one of the encoded inputs using the character table.
 */
private fun decodeString(encodedChars: String?, encodedInts: IntArray?, encodedBytes: String?, offset: Int): String {
    val bytes: ByteArray? = if (encodedBytes != null) (encodedBytes as java.lang.String).getBytes("") else null
    val chars: CharArray? = encodedChars?.toCharArray()
    val cursor = DecodeCursor()
    var table = charTable
    // Each table character goes through a reflected helper and is written into a fresh array, so
    // charTable itself is never modified.
    if (table != null) {
        val mapped = CharArray(table.size)
        for (position in table.indices) {
            mapped[position] = invokeCached(
                74796453, 41, 0.toChar(), 3611, decodeMethodName(0, 0, 1),
                arrayOf<Class<*>>(Int::class.javaPrimitiveType!!), arrayOf<Any?>(table[position].code),
            ) as Char
        }
        table = mapped
    }
    // The key that is subtracted comes from a reflected helper applied to DECODE_KEY, not from the
    // constant directly.
    val key = invokeCached(
        1504177578, 67, 0.toChar(), 1926, decodeMethodName(0, 0, 0),
        arrayOf<Class<*>>(Int::class.javaPrimitiveType!!), arrayOf<Any?>(DECODE_KEY),
    ) as Int

    if (decodeFromBytes) {
        cursor.length = bytes!!.size
        val result = CharArray(cursor.length)
        cursor.index = 0
        while (cursor.index < cursor.length) {
            val index = cursor.index
            val length = cursor.length
            // The input is read back to front. Output position i takes input element length-1-i,
            // adds offset to index the table, then subtracts the key. For example, with length 3,
            // result[0] uses bytes[2].
            result[index] = (table!![bytes[length - 1 - index] + offset].code - key).toChar()
            // The reflected helper advances cursor.index, and the loop depends on that to end.
            advanceCursor(cursor)
        }
        return String(result)
    }

    if (!decodeFromChars) {
        cursor.length = encodedInts!!.size
        val result = CharArray(cursor.length)
        cursor.index = 0
        while (cursor.index < cursor.length) {
            val index = cursor.index
            val length = cursor.length
            result[index] = (table!![encodedInts[length - 1 - index] - offset].code - key).toChar()
            // This branch increments the index directly instead of calling advanceCursor.
            cursor.index = index + 1
        }
        return String(result)
    }

    cursor.length = chars!!.size
    val result = CharArray(cursor.length)
    cursor.index = 0
    while (cursor.index < cursor.length) {
        val index = cursor.index
        val length = cursor.length
        // Uses the same reversed mapping as the byte branch, but subtracts offset from the char
        // code instead of adding it.
        result[index] = (table!![chars[length - 1 - index].code - offset].code - key).toChar()
        advanceCursor(cursor)
    }
    return String(result)
}
