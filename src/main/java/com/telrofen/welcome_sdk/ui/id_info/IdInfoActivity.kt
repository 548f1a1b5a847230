/*
 * Shows the identity-document fields read by OCR, lets the user correct them when editing is
 * allowed, and passes the outcome to IdInfoPresenter. start packs a model, an editable flag and an
 * id category into an Intent, and safeOnCreate reads them back to fill the form. In read-only mode
 * the inputs are disabled; otherwise listeners enable Continue only while a sex is chosen and
 * every text field is filled. Dates are kept in the model as epoch-millisecond strings and shown
 * as text through a formatter whose pattern and time zone are decoded at runtime by the companion
 * helpers. On save, editable mode stores parsed values in repo and calls addOcrData, while
 * read-only mode publishes an IdInfoResult built from the displayed text.
 */
package com.telrofen.welcome_sdk.ui.id_info

import android.app.DatePickerDialog
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Color
import android.graphics.ImageFormat
import android.graphics.PointF
import android.media.AudioTrack
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.telephony.cdma.CdmaCellLocation
import android.text.AndroidCharacter
import android.text.TextUtils
import android.util.TypedValue
import android.view.Gravity
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.DatePicker
import android.widget.EditText
import android.widget.ExpandableListView
import android.widget.Toast
import androidx.core.widget.doAfterTextChanged
import androidx.core.widget.doOnTextChanged
import com.telrofen.welcome_sdk.CharCipher
import com.telrofen.welcome_sdk.CharCursor
import com.telrofen.welcome_sdk.CharPairState
import com.telrofen.welcome_sdk.CommonConfigBuilder
import com.telrofen.welcome_sdk.IdCategory
import com.telrofen.welcome_sdk.ScreenName
import com.telrofen.welcome_sdk.commons.extensions.isNotEmpty
import com.telrofen.welcome_sdk.commons.utils.BitmapUtils
import com.telrofen.welcome_sdk.data.local.IdInfoSex
import com.telrofen.welcome_sdk.databinding.OnboardSdkActivityIdInfoBinding
import com.telrofen.welcome_sdk.modules.Modules
import com.telrofen.welcome_sdk.results.IdInfoResult
import com.telrofen.welcome_sdk.results.ResultCode
import com.telrofen.welcome_sdk.ui.BaseActivity
import java.io.File
import java.lang.reflect.Method
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import kotlin.Lazy
import kotlin.jvm.JvmStatic

class IdInfoActivity : BaseActivity(), IdInfoContract.View {
    private val screenName = ScreenName.ID_INFO
    private val module = Modules.ID_OCR

    /**
     * Set once in safeOnCreate and then replaced by copies whenever a date is picked, so it holds
     * picked millisecond values while the date fields hold formatted text.
     */
    private lateinit var idInfoModel: IdInfoModel
    private lateinit var binding: OnboardSdkActivityIdInfoBinding

    /**
     * Decoded once per instance and shared by parseMillisecondsToDate and parseDate, so displayed
     * and parsed dates always use the same pattern.
     */
    private val dateFormatPattern = decryptChars("", 49 - AndroidCharacter.getMirror('0').code).intern()

    /**
     * Lazy so the presenter is built on first use through .value, after the activity and repo
     * exist; publishUserCancelled may be the first caller.
     */
    private val presenter: Lazy<IdInfoPresenter> = lazy { IdInfoPresenter(this, repo) }

    companion object {
        /**
         * Encoded bytes read by methodName; each output byte after the first subtracts one of
         * these from the running value.
         */
        private val methodNameBytes: ByteArray? = byteArrayOf()
        /**
         * Passed raw to the reflected per-character method in decryptChars and, XORed with a
         * second constant, to CharCipher.decode.
         */
        private val charKey = 9201690729982141768L
        /**
         * Substitution table for decryptTable; when non-null each entry is first passed through a
         * reflected int-to-char method before lookups.
         */
        private val alphabet: CharArray? = charArrayOf()
        private val alphabetShift = 1317680327
        /**
         * Both flags are true, so decryptTable always takes its byte path and its char and int
         * paths are never run.
         */
        private val useCharInput = true
        private val useByteInput = true

        /**
         * Encoded bytes read by pairMethodName in the same running-subtraction way methodName
         * reads methodNameBytes.
         */
        private val pairMethodNameBytes: ByteArray? = byteArrayOf()
        private val pairGrid: CharArray? = charArrayOf()
        /**
         * Its char code goes through a reflected method in decryptPairs to yield the grid width
         * used to turn row and column into an index.
         */
        private val pairGridWidth = '\u599e'

        /**
         * Entry point for callers outside the activity. Each extra key is decoded at this call
         * site, while safeOnCreate, isOcrEditable and isSecondIdCategory decode their keys with
         * other helpers, so both sides must decode to the same strings or the extras are not
         * found.
         */
        @JvmStatic
        fun start(
            context: Context,
            model: IdInfoModel,
            editableOcr: Boolean,
            idCategory: IdCategory
        ) {
            val intent = Intent(context, IdInfoActivity::class.java)
            intent.run {
                // Packed position for group 0, child 0; only its comparison with 0 feeds the
                // length argument of the key below.
                val childPosition = ExpandableListView.getPackedPositionForChild(0, 0)
                // The model travels as a Parcelable and is read back with getParcelableExtra in
                // safeOnCreate.
                putExtra(
                    decryptPairs(
                        14 - KeyEvent.normalizeMetaState(0),
                        "",
                        (childPosition.compareTo(0L) + 41).toByte()
                    ).intern(),
                    model
                )
                // Read by isOcrEditable with a default of false, so a missing flag means read-only
                // mode.
                putExtra(
                    decryptPairs(
                        TextUtils.indexOf("", '0') + 15,
                        "",
                        (42 - (ViewConfiguration.getTapTimeout() shr 16)).toByte()
                    ).intern(),
                    editableOcr
                )
                // Required: isSecondIdCategory casts the serializable extra to IdCategory without
                // a null check.
                putExtra(
                    decryptPairs(
                        12 - ExpandableListView.getPackedPositionChild(0L),
                        "",
                        (Gravity.getAbsoluteGravity(0, 0) + 50).toByte()
                    ).intern(),
                    idCategory
                )
            }
            context.startActivity(intent)
        }

        // Builds a reflected method name from the encoded name bytes.
        private fun methodName(first: Byte, second: Short, third: Byte): String {
            // Output length is 1 - 3 * first, so first = 0 gives a single byte and the loop
            // returns before reading source. The first byte is second + 116, and each later byte
            // is the previous one minus the next source byte, read from position 3 - 2 * third
            // onward.
            val start = first * 3
            var position = 3 - third * 2
            var value = second + 116
            val source = methodNameBytes
            val result = ByteArray(1 - start)
            val last = 0 - start
            var index = 0
            // With no table the starting byte comes from position and length instead of second.
            if (source == null) {
                value = position + -last
            }
            while (true) {
                position++
                result[index] = value.toByte()
                if (index == last) {
                    return String(result, Charsets.ISO_8859_1)
                }
                // Only reached for names longer than one byte, so a null table matters only there.
                val next = source!![position]
                index++
                value += -next
            }
        }

        // Builds a reflected method name from the encoded name bytes used by the pair decoder.
        private fun pairMethodName(first: Int, second: Short, third: Byte): String {
            // Same scheme as methodName: length 1 - 3 * third, first byte 104 - 2 * first, and
            // each next byte subtracts pairMethodNameBytes[position] starting at 4 * second + 4.
            var position = second * 4 + 4
            var value = 104 - first * 2
            val size = 1 - third * 3
            val source = pairMethodNameBytes
            val result = ByteArray(size)
            var index = 0
            if (source == null) {
                value += -position
                position++
            }
            while (true) {
                result[index] = value.toByte()
                if (++index == size) {
                    return String(result, Charsets.ISO_8859_1)
                }
                value += -source!![position]
                position++
            }
        }

        // Decodes an obfuscated string constant with a keyed character cipher.
        private fun decryptChars(data: String?, shift: Int): String {
            try {
                val chars = data?.toCharArray()
                val state = CharCipher()
                // The first four decoded characters act as a seed window; each later character is
                // mixed with the seed character at index % 4.
                val out = CharCipher.decode(charKey xor 0x8e22084c0e7873e5uL.toLong(), chars, shift)
                // Processing starts after the seed, and offset counts from 0 for the first payload
                // character.
                state.position = 4
                while (state.position < out.size) {
                    val index = state.position
                    state.offset = index - 4
                    // Example: at index 6 the character is XORed with out[2], and offset is 2.
                    val mixed = (out[index].code xor out[index % 4].code).toLong()
                    val offset = state.offset.toLong()

                    val cache = CommonConfigBuilder.methodCache
                    // Reflected methods are looked up once and kept in
                    // CommonConfigBuilder.methodCache under a fixed int key, so later calls skip
                    // resolveClass and getMethod.
                    var method = cache[-1815179041]
                    if (method == null) {
                        val owner = CommonConfigBuilder.resolveClass(
                            Color.argb(0, 0, 0, 0) + 79,
                            (48234 - View.MeasureSpec.getSize(0)).toChar(),
                            (KeyEvent.getMaxKeyCode() shr 16) + 445
                        ) as Class<*>
                        method = owner.getMethod(
                            "",
                            Long::class.javaPrimitiveType,
                            Long::class.javaPrimitiveType,
                            Long::class.javaPrimitiveType
                        )
                        cache[-1815179041] = method
                    }
                    // Static call (null receiver) taking the mixed value, the offset and charKey,
                    // and returning the output character.
                    out[index] = (method as Method).invoke(null, mixed, offset, charKey) as Char

                    var advance = cache[-510646515]
                    if (advance == null) {
                        val owner = CommonConfigBuilder.resolveClass(
                            (android.os.Process.myPid() shr 22) + 87,
                            KeyEvent.keyCodeFromString("").toChar(),
                            TextUtils.indexOf("", "", 0) + 955
                        ) as Class<*>
                        advance = owner.getMethod(methodName(0, 0, 0), Any::class.java, Any::class.java)
                        cache[-510646515] = advance
                    }
                    (advance as Method).invoke(null, state, state)
                }
                // Drops the four seed characters; a decoded array of 10 yields a 6-character
                // string.
                return String(out, 4, out.size - 4)
            } catch (e: Throwable) {
                // Method.invoke wraps thrown exceptions in InvocationTargetException, so the cause
                // is rethrown to surface the original error.
                throw e.cause ?: e
            }
        }

        // Decodes an obfuscated string constant through a substitution table.
        private fun decryptTable(data: String?, charData: String?, codes: IntArray?, shift: Int): String {
            try {
                val chars = charData?.toCharArray()
                val bytes = data?.toByteArray(charset(""))
                val cursor = CharCursor()
                // The mapped copy replaces the local reference only; the shared alphabet array is
                // left unchanged for later calls.
                var table = alphabet
                if (table != null) {
                    val mapped = CharArray(table.size)
                    for (position in table.indices) {
                        val cache = CommonConfigBuilder.methodCache
                        var method = cache[74796453]
                        if (method == null) {
                            val fraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
                            val owner = CommonConfigBuilder.resolveClass(
                                KeyEvent.getDeadChar(0, 0) + 41,
                                Color.green(0).toChar(),
                                3611 - (if (fraction > 0.0f) 1 else if (fraction == 0.0f) 0 else -1)
                            ) as Class<*>
                            // The method name is built from the table length, so changing
                            // methodNameBytes changes which method is resolved here.
                            val nameLength = methodNameBytes!!.size.toByte()
                            method = owner.getMethod(
                                methodName(0, nameLength.toShort(), (nameLength - 4).toByte()),
                                Int::class.javaPrimitiveType
                            )
                            cache[74796453] = method
                        }
                        mapped[position] = (method as Method).invoke(null, table[position].code) as Char
                    }
                    table = mapped
                }

                val cache = CommonConfigBuilder.methodCache
                var shiftMethod = cache[1504177578]
                if (shiftMethod == null) {
                    val owner = CommonConfigBuilder.resolveClass(
                        67 - (ViewConfiguration.getWindowTouchSlop() shr 8),
                        (ImageFormat.getBitsPerPixel(0) + 1).toChar(),
                        KeyEvent.normalizeMetaState(0) + 1926
                    ) as Class<*>
                    shiftMethod = owner.getMethod(methodName(0, 3, 0), Int::class.javaPrimitiveType)
                    cache[1504177578] = shiftMethod
                }
                // One offset per call, subtracted from every looked-up character below.
                val offset = (shiftMethod as Method).invoke(null, alphabetShift) as Int

                // All three paths read their input in reverse: output position i takes input
                // element length - 1 - i, so for length 3 position 0 reads the last element.
                if (!useByteInput) {
                    if (useCharInput) {
                        cursor.length = chars!!.size
                        val result = CharArray(cursor.length)
                        cursor.index = 0
                        while (cursor.index < cursor.length) {
                            result[cursor.index] =
                                table!![chars[cursor.length - 1 - cursor.index].code - shift] - offset
                            val advanceCache = CommonConfigBuilder.methodCache
                            var advance = advanceCache[-1362111163]
                            if (advance == null) {
                                val cpuTime = android.os.Process.getElapsedCpuTime()
                                val owner = CommonConfigBuilder.resolveClass(
                                    TextUtils.indexOf("", '0') + 35,
                                    (-1 - TextUtils.indexOf("", '0', 0)).toChar(),
                                    cpuTime.compareTo(0L) + 2645
                                ) as Class<*>
                                advance = owner.getMethod(methodName(0, 5, 0), Any::class.java, Any::class.java)
                                advanceCache[-1362111163] = advance
                            }
                            (advance as Method).invoke(null, cursor, cursor)
                        }
                        return String(result)
                    }
                    cursor.length = codes!!.size
                    val result = CharArray(cursor.length)
                    cursor.index = 0
                    while (cursor.index < cursor.length) {
                        result[cursor.index] = table!![codes[cursor.length - 1 - cursor.index] - shift] - offset
                        // The int path advances its cursor directly, while the char and byte paths
                        // rely on the reflected advance call.
                        cursor.index++
                    }
                    return String(result)
                }

                cursor.length = bytes!!.size
                val result = CharArray(cursor.length)
                cursor.index = 0
                while (cursor.index < cursor.length) {
                    // A byte can be negative, so shift must bring every byte plus shift into the
                    // table's index range.
                    result[cursor.index] = table!![bytes[cursor.length - 1 - cursor.index] + shift] - offset
                    val advanceCache = CommonConfigBuilder.methodCache
                    var advance = advanceCache[-1362111163]
                    if (advance == null) {
                        val childPosition = ExpandableListView.getPackedPositionForChild(0, 0)
                        val owner = CommonConfigBuilder.resolveClass(
                            34 - (ViewConfiguration.getEdgeSlop() shr 16),
                            (android.os.Process.getGidForName("") + 1).toChar(),
                            2645 - childPosition.compareTo(0L)
                        ) as Class<*>
                        advance = owner.getMethod(methodName(0, 5, 0), Any::class.java, Any::class.java)
                        advanceCache[-1362111163] = advance
                    }
                    (advance as Method).invoke(null, cursor, cursor)
                }
                return String(result)
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
        }

        // Decodes an obfuscated string constant by character pairs over a lookup grid.
        private fun decryptPairs(length: Int, data: String?, shift: Byte): String {
            try {
                val chars = data?.toCharArray()
                val state = CharPairState()
                // As in decryptTable, the grid is remapped into a local copy and the shared
                // pairGrid stays as declared.
                var grid = pairGrid
                if (grid != null) {
                    val mapped = CharArray(grid.size)
                    for (position in grid.indices) {
                        val cache = CommonConfigBuilder.methodCache
                        var method = cache[136519697]
                        if (method == null) {
                            val pointLength = PointF.length(0.0f, 0.0f)
                            val owner = CommonConfigBuilder.resolveClass(
                                47 - Color.red(0),
                                (if (pointLength > 0.0f) 1 else if (pointLength == 0.0f) 0 else -1).toChar(),
                                2717 - ImageFormat.getBitsPerPixel(0)
                            ) as Class<*>
                            method = owner.getMethod(pairMethodName(0, 0, 0), Int::class.javaPrimitiveType)
                            cache[136519697] = method
                        }
                        mapped[position] = (method as Method).invoke(null, grid[position].code) as Char
                    }
                    grid = mapped
                }

                val cache = CommonConfigBuilder.methodCache
                // Uses the same cache key and method name as the grid mapping above, so when the
                // grid was remapped this lookup reuses that cached method.
                var widthMethod = cache[136519697]
                if (widthMethod == null) {
                    val owner = CommonConfigBuilder.resolveClass(
                        47 - Gravity.getAbsoluteGravity(0, 0),
                        (ViewConfiguration.getScrollBarFadeDuration() shr 16).toChar(),
                        2718 - ExpandableListView.getPackedPositionGroup(0L)
                    ) as Class<*>
                    widthMethod = owner.getMethod(pairMethodName(0, 0, 0), Int::class.javaPrimitiveType)
                    cache[136519697] = widthMethod
                }
                val width = ((widthMethod as Method).invoke(null, pairGridWidth.code) as Char).code

                // Characters are decoded two at a time; for an odd length the last character is
                // just shifted. Example: length 5 gives pairs at 0–1 and 2–3, with index 4 handled
                // here.
                val result = CharArray(length)
                val end: Int
                if (length % 2 != 0) {
                    end = length - 1
                    result[end] = chars!![end] - shift.toInt()
                } else {
                    end = length
                }
                if (end > 1) {
                    var next = 0
                    while (true) {
                        state.index = next
                        val index = state.index
                        if (index >= end) {
                            break
                        }
                        state.first = chars!![index]
                        state.second = chars[index + 1]
                        // A pair of identical characters is only shifted and never looked up in
                        // the grid.
                        if (state.first == state.second) {
                            result[index] = state.first - shift.toInt()
                            result[index + 1] = state.second - shift.toInt()
                        } else {
                            val pairCache = CommonConfigBuilder.methodCache
                            var columnMethod = pairCache[-249127856]
                            if (columnMethod == null) {
                                val owner = CommonConfigBuilder.resolveClass(
                                    50 - (ViewConfiguration.getMinimumFlingVelocity() shr 16),
                                    (ViewConfiguration.getTouchSlop() shr 8).toChar(),
                                    3217 - TextUtils.indexOf("", "", 0)
                                ) as Class<*>
                                val intType = Int::class.javaPrimitiveType
                                columnMethod = owner.getMethod(
                                    pairMethodName(1, 0, 0),
                                    Any::class.java, Any::class.java, intType,
                                    Any::class.java, Any::class.java, intType,
                                    Any::class.java, Any::class.java, intType,
                                    Any::class.java, Any::class.java, intType,
                                    Any::class.java
                                )
                                pairCache[-249127856] = columnMethod
                            }
                            // The returned column is compared with state.secondColumn; the
                            // branches below pick a rule from the row and column values held in
                            // state.
                            val column = (columnMethod as Method).invoke(
                                null,
                                state, state, width,
                                state, state, width,
                                state, state, width,
                                state, state, width,
                                state
                            ) as Int
                            val secondColumn = state.secondColumn
                            // Same-column case: both characters come from grid cells, the second
                            // at secondRow * width + secondColumn; with width 5, row 2 and column
                            // 3 that is index 13.
                            if (column == secondColumn) {
                                var cellMethod = pairCache[348145677]
                                if (cellMethod == null) {
                                    val owner = CommonConfigBuilder.resolveClass(
                                        View.combineMeasuredStates(0, 0) + 74,
                                        (ViewConfiguration.getScrollDefaultDelay() shr 16).toChar(),
                                        145 - (ViewConfiguration.getScrollBarSize() shr 8)
                                    ) as Class<*>
                                    val intType = Int::class.javaPrimitiveType
                                    cellMethod = owner.getMethod(
                                        "",
                                        Any::class.java, Any::class.java, intType, intType,
                                        Any::class.java, Any::class.java, intType, intType,
                                        Any::class.java, intType, Any::class.java
                                    )
                                    pairCache[348145677] = cellMethod
                                }
                                val firstCell = (cellMethod as Method).invoke(
                                    null,
                                    state, state, width, width,
                                    state, state, width, width,
                                    state, width, state
                                ) as Int
                                val secondCell = state.secondRow * width + state.secondColumn
                                result[state.index] = grid!![firstCell]
                                result[state.index + 1] = grid[secondCell]
                            } else {
                                val firstRow = state.firstRow
                                val secondRow = state.secondRow
                                // Same-row case: each column moves one step left with wraparound,
                                // so column 0 with width 5 becomes 4.
                                if (firstRow == secondRow) {
                                    state.firstColumn = (state.firstColumn + width - 1) % width
                                    state.secondColumn = (secondColumn + width - 1) % width
                                    result[state.index] = grid!![firstRow * width + state.firstColumn]
                                    result[state.index + 1] = grid[secondRow * width + state.secondColumn]
                                } else {
                                    val secondCell = secondRow * width + state.firstColumn
                                    result[state.index] = grid!![firstRow * width + secondColumn]
                                    result[state.index + 1] = grid[secondCell]
                                }
                            }
                        }
                        // Advances by two from state.index, so the loop stops once index reaches
                        // the even end.
                        next = state.index + 2
                    }
                }
                // A final XOR with a fixed mask is applied to every character, including shifted
                // pairs and the odd last character.
                for (position in 0 until length) {
                    result[position] = (result[position].code xor 0x359a).toChar()
                }
                return String(result)
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
        }
    }

    override fun getModule() = module
    override fun getScreenName() = screenName

    /**
     * Calls super first, then publishes a USER_CANCELLED result through the presenter, creating
     * the presenter here if it was not used yet.
     */
    override fun publishUserCancelled() {
        super.publishUserCancelled()
        presenter.value.publishResult(IdInfoResult(ResultCode.USER_CANCELLED))
    }

    override fun safeOnCreate(savedInstanceState: Bundle?) {
        super.safeOnCreate(savedInstanceState)
        // Inflated before anything reads binding; every view access below depends on it.
        binding = OnboardSdkActivityIdInfoBinding.inflate(layoutInflater)
        // Must decode to the same key start used for the model extra.
        val modelKey = decryptTable("", null, null, 127 - (ViewConfiguration.getKeyRepeatDelay() shr 16)).intern()
        // API 33 and later use the typed getParcelableExtra; older versions use the deprecated
        // overload with a safe cast, so an extra of the wrong type becomes null.
        idInfoModel = if (Build.VERSION.SDK_INT >= 33) {
            intent.getParcelableExtra(modelKey, IdInfoModel::class.java)
        } else {
            @Suppress("DEPRECATION")
            intent.getParcelableExtra<Parcelable>(modelKey) as? IdInfoModel
        } ?: IdInfoModel("", "", "", "", "", "")
        binding.apply {
            setContentView(root)
            btnContinue.setOnClickListener { onSaveClicked() }
            dateOfBirth.setOnClickListener { onDateOfBirthClicked() }
            expiryDate.setOnClickListener { onExpiryClicked() }
            // Fields are filled before the mode check so read-only mode still shows the OCR
            // values.
            fillFields(idInfoModel)
            // Read-only mode returns before any validation, so validation never changes
            // btnContinue's enabled state there.
            if (!isOcrEditable()) {
                hideFieldsAndDisable()
                return
            }
            // Runs once for the initial state, since the listeners only fire on later changes.
            validateFields(this)
            setValidationListeners()
        }
    }

    /**
     * Reached through IdInfoContract.View; shows the SDK's fixed error string for a long toast.
     */
    override fun showError() {
        Toast.makeText(this, com.telrofen.welcome_sdk.R.string.onboard_sdk_id_info_error_message, Toast.LENGTH_LONG)
            .show()
    }

    /**
     * btnContinue is left enabled. A disabled view delivers no clicks, so the date pickers also
     * cannot open.
     */
    private fun OnboardSdkActivityIdInfoBinding.hideFieldsAndDisable() {
        documentNumber.isEnabled = false
        fullName.isEnabled = false
        address.isEnabled = false
        dateOfBirth.isEnabled = false
        maleRadio.isEnabled = false
        femaleRadio.isEnabled = false
        expiryDate.isEnabled = false
    }

    private fun OnboardSdkActivityIdInfoBinding.setValidationListeners() {
        // Each text field re-runs the full validation after every edit, not just a check of
        // itself.
        val validateAfterText: (EditText) -> Unit = { editText ->
            editText.doAfterTextChanged {
                validateFields(this@setValidationListeners)
            }
        }
        validateAfterText(fullName)
        validateAfterText(address)
        validateAfterText(documentNumber)
        // The date fields are filled by setText from the picker rather than by typing, and
        // doOnTextChanged catches those programmatic updates.
        dateOfBirth.doOnTextChanged { _, _, _, _ ->
            validateFields(this@setValidationListeners)
        }
        expiryDate.doOnTextChanged { _, _, _, _ ->
            validateFields(this@setValidationListeners)
        }
        // Choosing or changing the sex also re-runs validation, since a sex choice is required.
        rgSex.setOnCheckedChangeListener { _, _ ->
            validateFields(this@setValidationListeners)
        }
    }

    /**
     * Reads the extra on every call with a default of false; both safeOnCreate and onSaveClicked
     * depend on it.
     */
    private fun isOcrEditable(): Boolean {
        val minVolume = AudioTrack.getMinVolume()
        val keyShift = 1 - (if (minVolume > 0.0f) 1 else if (minVolume == 0.0f) 0 else -1)
        return intent.getBooleanExtra(decryptChars("", keyShift).intern(), false)
    }

    /**
     * Decodes the key and reads the extra on each call, and onSaveClicked calls it four times. A
     * missing extra fails at the cast.
     */
    private fun isSecondIdCategory(): Boolean {
        val timeout = ViewConfiguration.getGlobalActionKeyTimeout()
        val key = decryptChars("", timeout.compareTo(0L)).intern()
        return (intent.getSerializableExtra(key) as IdCategory) == IdCategory.SECOND
    }

    /**
     * The face photo path depends on the id category. Model dates are epoch-millisecond strings,
     * and a non-numeric value makes toLong throw NumberFormatException.
     */
    private fun OnboardSdkActivityIdInfoBinding.fillFields(idInfoModel: IdInfoModel) {
        idPhoto.setImageBitmap(
            BitmapUtils.getBitmapFromFile(
                File(
                    if (isSecondIdCategory()) {
                        repo.frontSecondIdFaceCropPath
                    } else {
                        repo.frontIdFaceCropPath
                    }
                )
            )
        )

        documentNumber.setText(idInfoModel.documentNumber)
        fullName.setText(idInfoModel.fullName)
        address.setText(idInfoModel.address)
        expiryDate.setText(
            if (idInfoModel.expiryDate.isNotEmpty()) {
                parseMillisecondsToDate(idInfoModel.expiryDate.toLong())
            } else {
                ""
            }
        )
        dateOfBirth.setText(
            if (idInfoModel.dateOfBirth.isNotEmpty()) {
                parseMillisecondsToDate(idInfoModel.dateOfBirth.toLong())
            } else {
                ""
            }
        )
        // Uppercased with Locale.ROOT so the match does not depend on the device locale; a value
        // matching neither IdInfoSex entry leaves both radios unchecked, which keeps Continue
        // disabled.
        val sex = idInfoModel.sex.uppercase(Locale.ROOT)
        maleRadio.isChecked = sex == IdInfoSex.MALE.value
        femaleRadio.isChecked = sex == IdInfoSex.FEMALE.value
    }

    /**
     * Male wins if both are checked; with neither checked it returns an empty string.
     */
    private fun OnboardSdkActivityIdInfoBinding.getSelectedSex(): String = when {
        maleRadio.isChecked -> IdInfoSex.MALE.value
        femaleRadio.isChecked -> IdInfoSex.FEMALE.value
        else -> ""
    }

    private fun validateFields(binding: OnboardSdkActivityIdInfoBinding) {
        with(binding) {
            // Continue is enabled only when a sex is chosen and all five text fields are
            // non-empty. Example: sex checked and address empty gives false, and the checks after
            // address are skipped.
            var enable = (maleRadio.isChecked || femaleRadio.isChecked)
            if (binding.maleRadio.isChecked || binding.femaleRadio.isChecked) {
                enable = if (enable) { fullName.isNotEmpty() } else { false }

                enable = if (enable) { address.isNotEmpty() } else { false }
                enable = if (enable) { dateOfBirth.text.isNotEmpty() } else { false }

                enable = if (enable) { documentNumber.isNotEmpty() } else { false }
                enable = if (enable) { expiryDate.text.isNotEmpty() } else { false }
            }
            btnContinue.isEnabled = enable
        }
    }

    @Suppress("SameParameterValue")
    private fun parseMillisecondsToDate(millis: Long): String {
        val sdf = SimpleDateFormat(dateFormatPattern, Locale.US)
        sdf.timeZone = TimeZone.getTimeZone(decryptChars("", -TextUtils.indexOf("", '0', 0)).intern())
        return sdf.format(Date(millis))
    }

    @Suppress("SameParameterValue")
    private fun parseDate(date: String): Long? {
        val sdf = SimpleDateFormat(dateFormatPattern, Locale.US)
        val degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
        val keyShift = (if (degrees > 0.0) 1 else if (degrees == 0.0) 0 else -1) + 1
        sdf.timeZone = TimeZone.getTimeZone(decryptChars("", keyShift).intern())
        return sdf.parse(date)?.time
    }

    /**
     * Editable mode re-parses the displayed date text rather than using the millis stored in
     * idInfoModel by the picker. A null parse result becomes an empty string. Values go to repo
     * fields chosen by category, then addOcrData receives a model copy.
     */
    private fun OnboardSdkActivityIdInfoBinding.onSaveClicked() {
        if (isOcrEditable()) {
            val birthDate = (parseDate(dateOfBirth.text.toString()) ?: "").toString()
            if (isSecondIdCategory()) {
                repo.birthDateSecondId = birthDate
            } else {
                repo.birthDate = birthDate
            }
            val documentNumber = this.documentNumber.text.toString()
            if (isSecondIdCategory()) {
                repo.documentNumberSecondId = documentNumber
            } else {
                repo.documentNumber = documentNumber
            }
            val expireAt = (parseDate(expiryDate.text.toString()) ?: "").toString()
            if (isSecondIdCategory()) {
                repo.expireAtSecondId = expireAt
            } else {
                repo.expireAt = expireAt
            }
            presenter.value.addOcrData(
                idInfoModel.copy(
                    fullName = fullName.text.toString(),
                    dateOfBirth = birthDate,
                    sex = getSelectedSex(),
                    address = address.text.toString(),
                    documentNumber = documentNumber,
                    expiryDate = expireAt
                ),
                isSecondIdCategory()
            )
            return
        }
        // Read-only mode publishes the shown text as is, so its dates are formatted strings, while
        // the editable path passes millisecond strings.
        presenter.value.publishResult(
            IdInfoResult(
                fullName = fullName.text.toString(),
                dateOfBirth = dateOfBirth.text.toString(),
                sex = getSelectedSex(),
                address = address.text.toString(),
                documentNumber = documentNumber.text.toString(),
                expiryDate = expiryDate.text.toString()
            )
        )
    }

    /**
     * The picker opens at the current model date; the callback updates the text, which triggers
     * validation in editable mode, and stores the millis in the model.
     */
    private fun OnboardSdkActivityIdInfoBinding.onDateOfBirthClicked() {
        showDatePicker(idInfoModel.dateOfBirth) { date ->
            dateOfBirth.setText(parseMillisecondsToDate(date))
            idInfoModel = idInfoModel.copy(dateOfBirth = date.toString())
        }
    }

    private fun OnboardSdkActivityIdInfoBinding.onExpiryClicked() {
        showDatePicker(idInfoModel.expiryDate) { date ->
            expiryDate.setText(parseMillisecondsToDate(date))
            idInfoModel = idInfoModel.copy(expiryDate = date.toString())
        }
    }

    /**
     * The calendar uses a decoded time zone. A blank initial date opens at the current time, and a
     * non-numeric one throws NumberFormatException.
     */
    private fun showDatePicker(initialDate: String, callback: (Long) -> Unit) {
        val cal = Calendar.getInstance()
        cal.timeZone = TimeZone.getTimeZone(decryptChars("", -MotionEvent.axisFromString("")).intern())
        if (initialDate.isNotBlank()) {
            cal.timeInMillis = initialDate.toLong()
        }

        val datePickerDialog = DatePickerDialog(
            this,
            { v, year, monthOfYear, dayOfMonth ->
                onDateSet(cal, callback, v, year, monthOfYear, dayOfMonth)
            },
            cal.get(Calendar.YEAR),
            cal.get(Calendar.MONTH),
            cal.get(Calendar.DAY_OF_MONTH)
        )

        datePickerDialog.show()

        // The dismiss listener is set after show; it only runs on a later dismissal, so the order
        // still works.
        datePickerDialog.setOnDismissListener {
            dismissDialog(it)
        }
    }

    /**
     * Changes only year, month and day on the shared calendar, so the time of day from the initial
     * value or the current time is kept. monthOfYear is 0-based as DatePicker reports it, so March
     * arrives as 2.
     */
    private fun onDateSet(
        cal: Calendar,
        callback: (Long) -> Unit,
        v: DatePicker,
        year: Int,
        monthOfYear: Int,
        dayOfMonth: Int
    ): Unit {
        cal.set(Calendar.YEAR, year)
        cal.set(Calendar.MONTH, monthOfYear)
        cal.set(Calendar.DATE, dayOfMonth)
        callback.invoke(cal.timeInMillis)
    }

    private fun dismissDialog(dialog: DialogInterface) {
        dialog.dismiss()
    }
}
