/*
 * Draws a consent checkbox row whose label comes from markdown and whose links open through an
 * Intent, plus the private helpers that produce the strings its click handler needs.
 * MarkdownCheckbox renders from CheckboxState and reports toggles to the caller; a tap on the text
 * calls decryptLambdaChars twice, first for the annotation tag, then for the Intent action.
 * decryptLambdaChars maps the shared lambdaCharKeys table through reflectively resolved static
 * methods, slices it, then optionally chains, rotates, reverses and shifts the characters.
 * lambdaMethodName builds method names from the deltas in lambdaKeyByte, and resolved Method
 * objects stay in CommonConfigBuilder.methodCache so each lookup runs once per cache key.
 */
package com.telrofen.welcome_sdk.ui.combined_consent.view.components

import android.content.Intent
import android.net.Uri
import android.os.SystemClock
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.ClickableText
import androidx.compose.material3.Checkbox
import androidx.compose.material3.CheckboxDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import com.telrofen.welcome_sdk.CipherCursor
import com.telrofen.welcome_sdk.CommonConfigBuilder
import com.telrofen.welcome_sdk.commons.theme.IncodeTextStyles
import com.telrofen.welcome_sdk.commons.theme.IncodeTheme
import com.telrofen.welcome_sdk.commons.theme.LegacyColors
import com.telrofen.welcome_sdk.commons.utils.ClickableString
import com.telrofen.welcome_sdk.ui.combined_consent.CheckboxState
import java.lang.reflect.Method

@Composable
fun MarkdownCheckbox(
    state: CheckboxState,
    onCheckedChange: (Boolean) -> Unit,
) {
    val context = LocalContext.current
    // Rebuilt on every recomposition from state.text; each link annotation carries its target as a
    // string item, which onClick parses as a URI.
    val annotatedString = ClickableString.annotatedStringFromMarkdown(state.text)
    // The 20dp padding comes before background, so the tinted rounded panel is inset from the
    // sides, while the trailing 12dp padding spaces content inside the panel.
    Box(
        modifier = Modifier
            .padding(start = 20.dp, end = 20.dp)
            .background(
                color = LegacyColors.navyAlpha5(),
                shape = RoundedCornerShape(16.dp)
            )
            .fillMaxWidth()
            .padding(12.dp),
        contentAlignment = Alignment.TopStart
    ) {
        Row(
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            // This 24dp box draws the visible state: blue fill and border when checked, white with
            // a grey border otherwise; the Checkbox inside has transparent box colors so this
            // shows through, and clip keeps it within the 8dp corners.
            Box(
                modifier =
                Modifier
                    .size(24.dp) // Puedes ajustar el tamaño según tus necesidades
                    .background(
                        color = if (state.isChecked) LegacyColors.blue() else Color.White,
                        shape = RoundedCornerShape(8.dp),
                    )
                    .border(
                        width = 1.dp,
                        color = if (state.isChecked) LegacyColors.blue() else LegacyColors.grayD9(),
                        shape = RoundedCornerShape(8.dp),
                    )
                    .clip(RoundedCornerShape(8.dp)),

                ) {
                // Toggles are only forwarded; isChecked changes only when the caller updates
                // state.
                Checkbox(
                    checked = state.isChecked,
                    onCheckedChange = onCheckedChange,
                    modifier = Modifier.fillMaxSize(),
                    colors =
                    CheckboxDefaults.colors(
                        checkedColor = Color.Transparent,
                        uncheckedColor = Color.Transparent, // Color cuando no está marcado
                    ),
                )
            }
            Spacer(modifier = Modifier.width(12.dp))
            // A tap takes the first string annotation spanning the tapped offset under the decoded
            // tag; a tap outside any such span does nothing. Results come back through one-element
            // arrays because decryptLambdaChars returns nothing.
            ClickableText(
                text = annotatedString,
                style = IncodeTheme.textStyles().paragraphSmall,
                onClick = { offset ->
                    val tagOutput = arrayOfNulls<Any>(1)
                    decryptLambdaChars("", intArrayOf(), true, tagOutput)
                    annotatedString.getStringAnnotations(
                        (tagOutput[0] as String).intern(), offset, offset
                    )
                        .firstOrNull()?.let { annotation ->
                            val actionOutput = arrayOfNulls<Any>(1)
                            // The second decoded string becomes the Intent action, the annotation
                            // item is parsed as its data URI, and the activity is started from the
                            // composition's context.
                            decryptLambdaChars(null, intArrayOf(), true, actionOutput)
                            context.startActivity(
                                Intent((actionOutput[0] as String).intern(), Uri.parse(annotation.item))
                            )
                        }
                },
            )
        }
    }
}

/**
 * Shared by both helpers: lambdaKeyByte supplies the deltas lambdaMethodName adds, and its size
 * also seeds one method-name lookup.
 */
private var lambdaKeyByte: ByteArray? = byteArrayOf()
/**
 * Character table that decryptLambdaChars maps and then slices by offset and length.
 */
private var lambdaCharKeys: CharArray? = charArrayOf()

// Reconstruye un nombre de método a partir de diferencias de bytes
private fun lambdaMethodName(halfLength: Byte, baseOffset: Byte, keyIndex: Short): String {
    // Each output byte is the previous one plus the next key delta, starting from 111 -
    // baseOffset; with keyIndex 0 reading starts at bytes[4], and each unit of keyIndex moves the
    // start back by three.
    var index = 4 - keyIndex * 3
    var current = 111 - baseOffset
    val bytes = lambdaKeyByte
    val last = halfLength * 2
    val result = ByteArray(last + 1)
    var position = -1
    // With a null table the index is folded into the start value, and only a zero halfLength can
    // return, because any later step dereferences the table.
    if (bytes == null) {
        current += index++
    }
    while (true) {
        position++
        result[position] = current.toByte()
        // The result holds halfLength * 2 + 1 bytes; for example halfLength 2 gives five bytes
        // built from four deltas.
        if (position == last) {
            return String(result, Charsets.ISO_8859_1)
        }
        val delta = bytes!![index]
        index++
        current += delta
    }
}

// Decodifica una cadena ofuscada usando la tabla de caracteres y la clave
private fun decryptLambdaChars(
    s: String?,
    ints: IntArray,
    reverse: Boolean,
    outputArray: Array<Any?>
) {
    // Convertir clave a bytes
    val keyBytes = (s as java.lang.String?)?.getBytes("")

    // cursor.index drives the key loop, and only the reflective call at the end of each pass moves
    // it.
    val cursor = CipherCursor()
    // Obtener datos iniciales
    val offset = ints[0]
    var length = ints[1]
    val rotationFactor = ints[2]
    val seedShift = ints[3]

    var charKeys = lambdaCharKeys
    // Every table char is passed through one static int-to-char method; results go into a new
    // array, so lambdaCharKeys itself is not rewritten.
    if (charKeys != null) {
        val converted = CharArray(charKeys.size)
        for (i in charKeys.indices) {
            val keyChar = charKeys[i]
            converted[i] = try {
                val cache = CommonConfigBuilder.methodCache
                // A fixed key marks each lookup, so resolveClass and getMethod run only on the
                // first miss.
                var method = cache[-988135443]
                if (method == null) {
                    val owner = CommonConfigBuilder.resolveClass(
                        KeyEvent.getModifierMetaStateMask().toByte() + 80,
                        (11005 - View.MeasureSpec.getSize(0)).toChar(),
                        1579 - TextUtils.getCapsMode("", 0, 0)
                    ) as Class<*>
                    method = owner.getMethod(lambdaMethodName(0, 0, 0), Int::class.javaPrimitiveType)
                    cache[-988135443] = method
                }
                (method as Method).invoke(null, keyChar.code) as Char
            } catch (e: Throwable) {
                // Method.invoke wraps thrown exceptions in InvocationTargetException, so
                // rethrowing the cause surfaces the invoked method's own exception.
                throw e.cause ?: e
            }
        }
        charKeys = converted
    }

    // Copiar datos desde el array global
    var result = CharArray(length)
    // offset plus length must lie within the mapped table, or arraycopy throws.
    System.arraycopy(charKeys, offset, result, 0, length)

    // Aplicar la clave carácter por carácter
    if (keyBytes != null) {
        // keyBytes must be at least length long; a byte of 1 picks the first method, any other
        // value the second.
        val xorResult = CharArray(length)
        cursor.index = 0
        // Each output char is fed back as previous for the next one, so every char depends on the
        // char produced before it, starting from code 0.
        var previous = '\u0000'
        while (cursor.index < length) {
            val i = cursor.index
            val current = result[i]
            if (keyBytes[i].toInt() == 1) {
                xorResult[i] = try {
                    val cache = CommonConfigBuilder.methodCache
                    var method = cache[-1513621233]
                    if (method == null) {
                        val millis = SystemClock.currentThreadTimeMillis()
                        val owner = CommonConfigBuilder.resolveClass(
                            75 - (if (millis < -1L) -1 else if (millis == -1L) 0 else 1),
                            ((ViewConfiguration.getScrollDefaultDelay() shr 16) + 30965).toChar(),
                            ExpandableListView.getPackedPositionType(0L) + 371
                        ) as Class<*>
                        method = owner.getMethod("", Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
                        cache[-1513621233] = method
                    }
                    (method as Method).invoke(null, current.code, previous.code) as Char
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            } else {
                xorResult[i] = try {
                    val cache = CommonConfigBuilder.methodCache
                    var method = cache[-152933715]
                    if (method == null) {
                        val owner = CommonConfigBuilder.resolveClass(
                            (ViewConfiguration.getMinimumFlingVelocity() shr 16) + 39,
                            (TextUtils.indexOf("", '0', 0, 0) + 17521).toChar(),
                            (ViewConfiguration.getLongPressTimeout() shr 16) + 1993
                        ) as Class<*>
                        // The method name for this lookup uses the key array's size as baseOffset
                        // and that size minus 4 as keyIndex.
                        val keyLength = lambdaKeyByte!!.size.toByte()
                        method = owner.getMethod(
                            lambdaMethodName(0, keyLength, (keyLength - 4).toByte().toShort()),
                            Int::class.javaPrimitiveType,
                            Int::class.javaPrimitiveType
                        )
                        cache[-152933715] = method
                    }
                    (method as Method).invoke(null, current.code, previous.code) as Char
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            previous = xorResult[cursor.index]
            // Avanzar el cursor
            try {
                val cache = CommonConfigBuilder.methodCache
                var method = cache[656832001]
                if (method == null) {
                    val friction = ViewConfiguration.getScrollFriction()
                    val owner = CommonConfigBuilder.resolveClass(
                        (if (friction > 0.0f) 1 else if (friction == 0.0f) 0 else -1) + 42,
                        (TextUtils.indexOf("", '0', 0, 0) + 48505).toChar(),
                        TextUtils.lastIndexOf("", '0', 0, 0) + 2073
                    ) as Class<*>
                    method = owner.getMethod(lambdaMethodName(0, 1, 0), Any::class.java, Any::class.java)
                    cache[656832001] = method
                }
                (method as Method).invoke(null, cursor, cursor)
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
        }
        result = xorResult
    }

    // Rotación (Shifting)
    if (seedShift > 0) {
        val shiftedResult = CharArray(length)
        System.arraycopy(result, 0, shiftedResult, 0, length)

        // Reordenar con rotación
        val splitPoint = length - seedShift
        System.arraycopy(shiftedResult, 0, result, splitPoint, seedShift)
        System.arraycopy(shiftedResult, seedShift, result, 0, splitPoint)
    }

    // Invertir carácteres si reverse es true
    if (reverse) {
        // With length 3, result[2] goes to index 0 and result[0] to index 2.
        val reversedResult = CharArray(length)
        for (i in 0 until length) {
            reversedResult[i] = result[length - i - 1]
        }
        result = reversedResult
    }

    // Restar el factor si es mayor que 0
    if (rotationFactor > 0) {
        // Every char code drops by rotationFactor: code 70 with factor 3 becomes 67.
        for (i in 0 until length) {
            result[i] = (result[i].code - rotationFactor).toChar()
        }
    }

    // Convertir a String y devolver el resultado
    outputArray[0] = String(result)
}
