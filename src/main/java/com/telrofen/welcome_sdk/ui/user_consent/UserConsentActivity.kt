/*
 * Shows a consent screen with a title, a WebView holding the consent text, a checkbox that enables
 * the consent button, and a cancel dialog on back. The companion's start puts the title and
 * content into the launching Intent under keys built at run time by decryptExtraKey. safeOnCreate
 * reads them back under keys built by decryptBlocks and decryptTable, and falls back to string
 * resources when a value is missing or empty. loadConsentContent opens an asset through a
 * reflected call, wraps it with openDecryptedStream, reads it as a template, inserts the content
 * and loads the page. The string helpers share the companion's tables and send some steps through
 * callStatic, which caches reflected Methods by id.
 */
package com.telrofen.welcome_sdk.ui.user_consent

import android.content.Context
import android.content.Intent
import android.content.res.AssetManager
import android.graphics.Color
import android.graphics.ImageFormat
import android.graphics.PointF
import android.graphics.drawable.Drawable
import android.media.AudioTrack
import android.os.Bundle
import android.os.Process
import android.os.SystemClock
import android.telephony.cdma.CdmaCellLocation
import android.text.AndroidCharacter
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.util.TypedValue
import android.view.Gravity
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.webkit.WebView
import android.widget.ExpandableListView
import androidx.appcompat.app.AlertDialog
import com.telrofen.welcome_sdk.NonMarkingInputStream as AssetInputStream
import com.telrofen.welcome_sdk.BlockCipherState
import com.telrofen.welcome_sdk.CharCipherState
import com.telrofen.welcome_sdk.CommonConfigBuilder
import com.telrofen.welcome_sdk.DecryptingInputStream
import com.telrofen.welcome_sdk.IncodeWelcome
import com.telrofen.welcome_sdk.R
import com.telrofen.welcome_sdk.ScreenName
import com.telrofen.welcome_sdk.ByteMasks
import com.telrofen.welcome_sdk.StreamKeyTable
import com.telrofen.welcome_sdk.commons.extensions.preventDoubleClick
import com.telrofen.welcome_sdk.commons.utils.ClickableString
import com.telrofen.welcome_sdk.commons.utils.EventUtils
import com.telrofen.welcome_sdk.databinding.OnboardSdkActivityUserConsentBinding
import com.telrofen.welcome_sdk.modules.Modules
import com.telrofen.welcome_sdk.modules.UserConsent
import com.telrofen.welcome_sdk.ui.BaseActivity
import java.io.InputStream
import java.lang.reflect.Method
import javax.inject.Inject
import kotlin.io.use
import kotlin.jvm.JvmStatic
import kotlin.text.Charsets

/**
 * Activity acting as the View of the user consent contract. The presenter is injected in
 * safeOnCreate and must be set before any click handler or dialog button calls it.
 */
class UserConsentActivity : BaseActivity(), UserConsentContract.View {

    /**
     * Filled by the Dagger component built in safeOnCreate. Reading it before inject runs throws
     * UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var presenter: UserConsentPresenter

    override fun getScreenName(): ScreenName = ScreenName.USER_CONSENT
    override fun getModule(): Modules = Modules.USER_CONSENT

    private lateinit var binding: OnboardSdkActivityUserConsentBinding
    /**
     * title and content are set once in safeOnCreate and passed unchanged to submitUserConsent, so
     * the submitted text matches what was shown, including any fallback resource text.
     */
    lateinit var title: String
    lateinit var content: String

    /**
     * Order matters here. The binding must be inflated and set as content before injection and
     * view setup. Title and content must be resolved before loadConsentContent runs and before any
     * click can submit them.
     */
    override fun safeOnCreate(savedInstanceState: Bundle?) {
        super.safeOnCreate(savedInstanceState)

        binding = OnboardSdkActivityUserConsentBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Builds the component from the repository component held by the IncodeWelcome singleton
        // and a presenter module bound to this view, then injects the presenter field.
        DaggerUserConsentComponent.builder()
            .incodeWelcomeRepositoryComponent(IncodeWelcome.getInstance().incodeWelcomeRepositoryComponent)
            .userConsentPresenterModule(UserConsentPresenterModule(this))
            .build()
            .inject(this)

        // Reads the title extra under a key built by decryptBlocks and then interned. The key must
        // match the one that start writes with decryptExtraKey, or the extra comes back null and
        // the resource fallback is used.
        val titleExtra = intent.getStringExtra(decryptBlocks(intArrayOf(), View.MeasureSpec.getSize(0) + 10).intern())
        // Reads the content extra under a key built by decryptTable. Each of its five arguments is
        // a constant offset by a platform query.
        val contentExtra = intent.getStringExtra(
            decryptTable(
                (ViewConfiguration.getTouchSlop() shr 8) + 785658420,
                ((ViewConfiguration.getMinimumFlingVelocity() shr 16) + 72).toShort(),
                View.resolveSizeAndState(0, 0, 0) - 1709165435,
                TextUtils.lastIndexOf("", '0') - 83,
                (SystemClock.uptimeMillis().compareTo(0L) - 1).toByte()
            ).intern()
        )
        // Missing or empty extras fall back to the default texts
        title = if (titleExtra.isNullOrEmpty()) getString(R.string.onboard_sdk_user_consent_title) else titleExtra
        content = if (contentExtra.isNullOrEmpty()) {
            getString(R.string.onboard_sdk_user_consent_description)
        } else {
            contentExtra
        }

        // Loads the content before the checkbox is wired. Until the first check change, the
        // consent button keeps whatever enabled state the layout gives it.
        binding.consentWebView.loadConsentContent(content)
        setupConsentCheckbox()
        binding.titleText.text = title
        binding.consentButton.setOnClickListener { onConsentClicked() }
    }

    /**
     * Ties the checkbox to the button, makes the label text toggle the checkbox, and turns
     * markdown-style links in the label into tappable spans.
     */
    private fun setupConsentCheckbox() {
        binding.consentCheckbox.setOnCheckedChangeListener { _, isChecked -> onCheckChanged(isChecked) }
        val checkboxText = binding.consentCheckboxText
        // Tapping the label flips the checkbox through onLinkClicked. That fires the checked
        // listener, which updates the button.
        checkboxText.setOnClickListener { onLinkClicked() }
        // ClickableString builds the label from a markdown-style resource string. The
        // LinkMovementMethod set below is what lets its link spans respond to taps.
        checkboxText.text =
            ClickableString.generateWithHyperlinksFromMarkdown(this@UserConsentActivity, getString(R.string.onboard_sdk_user_consent_checkbox))
        checkboxText.movementMethod = LinkMovementMethod.getInstance()
    }

    /**
     * Extension on the consent WebView. It builds an HTML page from a bundled asset template plus
     * the given content, then loads the page as data instead of from a URL.
     */
    private fun WebView.loadConsentContent(content: String) {
        with(settings) {
            // JavaScript is enabled for the template, and blockNetworkLoads stops the page from
            // fetching resources over the network.
            javaScriptEnabled = true
            blockNetworkLoads = true
        }

        val assetManager: AssetManager = this@UserConsentActivity.assets
        // nameTable is asserted non-null here. The asset name and the reflected class and method
        // names are all decoded by decodeName from entries of this table.
        val table = nameTable!!
        val assetName = decodeName(table[6].toShort(), table[46], (table[46].toInt() or 0x28).toByte().toShort())
        val stream: InputStream
        try {
            // The asset is opened by reflection. The class is found by a decoded name, and a
            // method taking one String is invoked with the AssetManager as receiver and the
            // decoded asset name as argument.
            val owner = Class.forName(decodeName(table[9].toShort(), table[9], (table[9].toInt() or 0x18).toByte().toShort()))
            val methodName = decodeName(table[5].toShort(), table[5], table[5].toShort())
            stream = owner.getMethod(methodName, String::class.java).invoke(assetManager, assetName) as InputStream
        } catch (e: Throwable) {
            throw e.cause ?: e
        }
        // The raw asset stream is wrapped by openDecryptedStream. The key index and stream option
        // are constants offset by platform queries.
        val decrypted = openDecryptedStream(
            stream,
            1925815335 - (ViewConfiguration.getMinimumFlingVelocity() shr 16),
            4 - (KeyEvent.getMaxKeyCode() shr 16),
            byteArrayOf()
        )
        // Reads the whole wrapped stream as text using bufferedReader's default UTF-8. Using use
        // closes the reader even if reading throws.
        val template = decrypted.bufferedReader().use { it.readText() }

        // Two replacements run in order on the content, and the second works on the output of the
        // first. Each pattern and each replacement is a string produced at run time. Changing the
        // order can change the result if one replacement produces text the other pattern matches.
        val partialContent = content.replace(
            decryptBlocks(intArrayOf(-1213143431, -1927883955), Process.getElapsedCpuTime().compareTo(0L)).intern(),
            decryptTable(
                785658411 - Drawable.resolveOpacity(0, 0),
                (122 - ((Process.getThreadPriority(0) + 20) shr 6)).toShort(),
                -1709165423 - (ViewConfiguration.getWindowTouchSlop() shr 8),
                -84 - ((Process.getThreadPriority(0) + 20) shr 6),
                Color.green(0).toByte()
            ).intern()
        )
        val preparedContent = partialContent.replace(
            decryptBlocks(intArrayOf(1195940431, -2008202436), -TextUtils.indexOf("", '0', 0)).intern(),
            decryptTable(
                Color.blue(0) + 785658411,
                (-67 - TextUtils.getTrimmedLength("")).toShort(),
                (ViewConfiguration.getTapTimeout() shr 16) - 1709165421,
                -84 - (ViewConfiguration.getTouchSlop() shr 8),
                (1 - ViewConfiguration.getScrollFriction().compareTo(0.0f)).toByte()
            ).intern()
        )
        // One placeholder in the template is replaced by a prefix, the prepared content and a
        // suffix, joined in a StringBuilder. The capacity of 28 is only an initial size, and the
        // builder grows as needed.
        val page = template.replace(
            decryptTable(
                785658417 - Process.getGidForName(""),
                (-46 - KeyEvent.getDeadChar(0, 0)).toShort(),
                Process.getGidForName("") - 1709165418,
                -36 - AndroidCharacter.getMirror('0').code,
                AudioTrack.getMinVolume().compareTo(0.0f).toByte()
            ).intern(),
            StringBuilder(28)
                .append(
                    decryptTable(
                        785658418 - (ViewConfiguration.getTouchSlop() shr 8),
                        (KeyEvent.getDeadChar(0, 0) - 106).toShort(),
                        (ViewConfiguration.getScrollDefaultDelay() shr 16) - 1709165407,
                        View.resolveSize(0, 0) - 84,
                        TypedValue.complexToFloat(0).compareTo(0.0f).toByte()
                    ).intern()
                )
                .append(preparedContent)
                .append(
                    decryptBlocks(intArrayOf(1195940431, -2008202436), (ViewConfiguration.getTapTimeout() shr 16) + 1)
                        .intern()
                )
                .toString()
        )

        // Loads the page as data. The base URL, MIME type and encoding are all computed at run
        // time, and the history URL is null.
        loadDataWithBaseURL(
            decryptTable(
                KeyEvent.getModifierMetaStateMask().toByte() + 785658422,
                (82 - TextUtils.indexOf("", "")).toShort(),
                (ViewConfiguration.getJumpTapTimeout() shr 16) - 1709165396,
                -84 - Color.argb(0, 0, 0, 0),
                (ViewConfiguration.getDoubleTapTimeout() shr 16).toByte()
            ).intern(),
            page,
            decryptBlocks(intArrayOf(), 8 - TextUtils.indexOf("", '0', 0)).intern(),
            decryptTable(
                785658405 - SystemClock.elapsedRealtimeNanos().compareTo(0L),
                (121 - (ViewConfiguration.getKeyRepeatDelay() shr 16)).toShort(),
                TextUtils.lastIndexOf("", '0', 0, 0) - 1709165373,
                -84 - (ViewConfiguration.getFadingEdgeLength() shr 16),
                View.resolveSizeAndState(0, 0, 0).toByte()
            ).intern(),
            null
        )
    }

    /**
     * Copies the key before masking, so the caller's array is left unchanged. It then applies
     * ByteMasks.xorWithMask with the companion's byte and long mask and takes the key set that
     * StreamKeyTable returns for keyIndex. Finally it stacks DecryptingInputStream inside
     * AssetInputStream and passes streamOption straight to DecryptingInputStream.
     */
    private fun openDecryptedStream(stream: InputStream, keyIndex: Int, streamOption: Int, key: ByteArray): InputStream {
        val length = key.size
        val keyCopy = ByteArray(length)
        System.arraycopy(key, 0, keyCopy, 0, length)
        ByteMasks.xorWithMask(keyCopy, streamKeyByte, streamKeyMask)
        val keys = StreamKeyTable.keysFor(keyIndex)
        return AssetInputStream(DecryptingInputStream(stream, streamOption, keyCopy, keys))
    }

    /**
     * Back shows the cancel dialog instead of finishing. super is not called, so pressing back
     * alone does not finish the activity.
     */
    override fun onBackPressed() {
        showCancelDialog()
    }

    /**
     * Sends an exit-prompt event, then offers three outcomes. Each outcome is reported through
     * sendExitConfirmedEvent with its own run-time string argument. The positive button also
     * submits consent with false, while the negative button and cancel only report.
     */
    override fun showCancelDialog() {
        EventUtils.sendExitPromptEvent(repo, screenName.name, module)

        val builder: AlertDialog.Builder = AlertDialog.Builder(this@UserConsentActivity)
        builder.setTitle(R.string.onboard_sdk_user_consent_cancel_dialog_title)
        builder.setMessage(R.string.onboard_sdk_user_consent_cancel_dialog_message)
        // After reporting, the positive button submits the same title and content that
        // safeOnCreate resolved, with consent set to false.
        builder.setPositiveButton(R.string.onboard_sdk_user_consent_cancel_dialog_button_positive) { _, _ ->
            EventUtils.sendExitConfirmedEvent(
                repo,
                screenName.name,
                module,
                decryptBlocks(intArrayOf(1212169439, -716030777), 3 - View.MeasureSpec.getSize(0)).intern()
            )
            presenter.submitUserConsent(title, content, false)
        }
        // The negative button only reports. The dialog closes and the user stays on the consent
        // screen, with the checkbox state unchanged.
        builder.setNegativeButton(R.string.onboard_sdk_user_consent_cancel_dialog_button_negative) { _, _ ->
            EventUtils.sendExitConfirmedEvent(
                repo,
                screenName.name,
                module,
                decryptTable(
                    785658429 - View.combineMeasuredStates(0, 0),
                    (-82 - (Process.myTid() shr 22)).toShort(),
                    -1709165369 - (KeyEvent.getMaxKeyCode() shr 16),
                    (ViewConfiguration.getScrollDefaultDelay() shr 16) - 84,
                    (ViewConfiguration.getTouchSlop() shr 8).toByte()
                ).intern()
            )
        }
        // Cancel covers dismissing the dialog without a button, such as pressing back while it is
        // shown. It reports the exit but submits nothing.
        builder.setOnCancelListener { _ ->
            EventUtils.sendExitConfirmedEvent(
                repo,
                screenName.name,
                module,
                decryptTable(
                    Gravity.getAbsoluteGravity(0, 0) + 785658429,
                    (AndroidCharacter.getMirror('0').code - 130).toShort(),
                    (ViewConfiguration.getTapTimeout() shr 16) - 1709165369,
                    -84 - TextUtils.getOffsetBefore("", 0),
                    (Process.getGidForName("") + 1).toByte()
                ).intern()
            )
        }
        builder.create().show()
    }

    /**
     * The consent button is enabled exactly while the checkbox is checked, so consent cannot be
     * submitted unless the box is ticked.
     */
    private fun onCheckChanged(isChecked: Boolean) {
        binding.consentButton.isEnabled = isChecked
    }

    /**
     * Setting isChecked fires the checked listener, so this path also updates the button through
     * onCheckChanged.
     */
    private fun onLinkClicked() {
        binding.consentCheckbox.isChecked = !binding.consentCheckbox.isChecked
    }

    /**
     * preventDoubleClick runs on the button before the presenter call. Consent is then submitted
     * with true, together with the title and content shown on screen.
     */
    private fun onConsentClicked() {
        binding.consentButton.preventDoubleClick()
        presenter.submitUserConsent(title, content, true)
    }

    /**
     * Holds the tables, seeds and masks shared by the string helpers. Each helper checks its table
     * for null and takes a different starting value when it is null.
     */
    companion object {
        /**
         * Long mask XORed with table entries and with tableBias and indexBias in decryptTable.
         * Only the low bits survive the narrowing to Int, Byte or Short that follows each XOR.
         */
        private const val CIPHER_MASK = 0x8c09094e0b97869L

        private val methodNameTable: ByteArray? = byteArrayOf()
        /**
         * methodNameSeed is masked with 5, 6 or 7, or reduced by 2, to seed decodeMethodName for
         * the different reflected methods.
         */
        private val methodNameSeed = 59
        private val nameTable: ByteArray? = byteArrayOf()
        private val blockKey: IntArray? = intArrayOf()
        private val byteTable: ByteArray? = byteArrayOf()
        private val shortTable: ShortArray? = null
        /**
         * indexBias and tableBias are XORed with CIPHER_MASK in decryptTable to offset table
         * indexes and lengths. They are also passed to the reflected length calls.
         */
        private val indexBias = -2056867054
        private val tableBias = -524715974
        /**
         * Passed to the reflected call that produces the first char in decryptTable.
         */
        private val cipherSeed = 831698520
        /**
         * streamKeyMask and streamKeyByte feed ByteMasks.xorWithMask in openDecryptedStream.
         */
        private val streamKeyMask = -6405054095759492327L
        private val streamKeyByte: Byte = 59

        /**
         * Separate tables, used only by decodeExtraMethodName and decryptExtraKey, which start
         * relies on for the extra keys.
         */
        private val extraNameTable: ByteArray? = byteArrayOf()
        private val extraKeyTable: IntArray? = intArrayOf()

        /**
         * Static entry point. It builds an explicit Intent, stores title and content under keys
         * from decryptExtraKey, and starts the activity from the given context. No Intent flags
         * are added, so the context must be one that can start an activity as it is.
         */
        @JvmStatic
        fun start(context: Context, userConsent: UserConsent) {
            Intent(context, UserConsentActivity::class.java).apply {
                putExtra(
                    decryptExtraKey(intArrayOf(), 10 - (ViewConfiguration.getKeyRepeatTimeout() shr 16)).intern(),
                    userConsent.title
                )
                putExtra(
                    decryptExtraKey(intArrayOf(), 12 - TextUtils.getTrimmedLength("")).intern(),
                    userConsent.content
                )
                context.startActivity(this)
            }
        }

        // Looks the reflected method up once per id and rethrows the cause of invocation failures
        private fun callStatic(id: Int, args: Array<out Any?>, resolve: () -> Method): Any? {
            try {
                val cache = CommonConfigBuilder.methodCache
                var method = cache[id]
                // A null entry means the id has not been resolved yet. resolve runs only in that
                // case, and its Method is stored under the same id for later calls.
                if (method == null) {
                    method = resolve()
                    cache[id] = method
                }
                // Invoking with a null receiver requires the resolved Method to be static. The
                // spread operator passes args as separate parameters.
                return (method as Method).invoke(null, *args)
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
        }

        /**
         * Builds an ISO-8859-1 string of 1 - 3*sizeSeed bytes. The first byte is start + 65, and
         * each later byte adds the next table delta, reading from index 4 - 2*offset. Example: 59
         * and 7 gives 3, so the offset is 3 - 3 = 0 and the size is 1 - 0*3 = 1. The loop then
         * returns after one write without touching the table.
         */
        private fun decodeMethodName(start: Byte, offset: Byte, sizeSeed: Byte): String {
            val size = 1 - sizeSeed * 3
            val table = methodNameTable
            var index = 4 - offset * 2
            var value = start + 65
            val bytes = ByteArray(size)
            var position = 0
            // When the table is null, the starting value comes from index and size instead of
            // start.
            if (table == null) {
                value = index + size
                index++
            }
            while (true) {
                val next = position + 1
                bytes[position] = value.toByte()
                // The end check comes after each write, so exactly size bytes are filled before
                // returning.
                if (next == size) {
                    return String(bytes, Charsets.ISO_8859_1)
                }
                value += table!![index]
                index++
                position = next
            }
        }

        /**
         * Produces 4*blocks + 4 ISO-8859-1 bytes. The value starts at 111 - 2*start, and each next
         * byte adds a table delta minus one. Because index is incremented before each read,
         * reading starts at index 46 - offset. Example: blocks 1 gives size 4 and last 7, so eight
         * bytes are written at positions 0 to 7.
         */
        private fun decodeName(start: Short, blocks: Byte, offset: Short): String {
            val size = blocks * 4
            val table = nameTable
            var index = 45 - offset
            var value = 111 - start * 2
            val bytes = ByteArray(size + 4)
            val last = size + 3
            var position = 0
            // With no table, the starting value is derived from last and index instead of start.
            if (table == null) {
                value = last + index - 1
            }
            while (true) {
                bytes[position] = value.toByte()
                if (position == last) {
                    return String(bytes, Charsets.ISO_8859_1)
                }
                index++
                val delta = table!![index]
                position++
                value = value + delta - 1
            }
        }

        /**
         * Runs a 16-round Feistel-style pass over pairs of Ints. Each pair is split into four
         * chars and joined into left and right words. The words are mixed round by round with
         * roundKey entries, then swapped and finished with roundKey[16] and roundKey[17], and
         * written back as four chars. The first length chars of the output become the result.
         */
        private fun decryptBlocks(data: IntArray, length: Int): String {
            val state = BlockCipherState()
            val block = CharArray(4)
            val chars = CharArray(data.size * 2)
            // Each blockKey word is first passed through a static one-Int method resolved by
            // reflection and cached under id -676345893.
            var keyCopy = blockKey
            if (keyCopy != null) {
                val transformed = IntArray(keyCopy.size)
                for (index in keyCopy.indices) {
                    transformed[index] = callStatic(-676345893, arrayOf<Any?>(keyCopy[index])) {
                        val pointLength = PointF.length(0.0f, 0.0f)
                        val owner = CommonConfigBuilder.resolveClass(
                            pointLength.compareTo(0.0f) + 51,
                            (Color.rgb(0, 0, 0) + 16777216).toChar(),
                            745 - TextUtils.indexOf("", '0', 0)
                        ) as Class<*>
                        val nameSeed = (methodNameSeed and 7).toByte()
                        val nameOffset = (nameSeed - 3).toByte()
                        owner.getMethod(decodeMethodName(nameSeed, nameOffset, nameOffset), Int::class.javaPrimitiveType)
                    } as Int
                }
                keyCopy = transformed
            }
            // roundKey is filled from a second transformed pass over the same blockKey. Both
            // passes use id -676345893, so the second pass reuses the Method cached by the first
            // and its resolve lambda does not run.
            val keyLength = keyCopy!!.size
            val roundKey = IntArray(keyLength)
            var source = blockKey
            if (source != null) {
                val transformed = IntArray(source.size)
                for (index in source.indices) {
                    transformed[index] = callStatic(-676345893, arrayOf<Any?>(source[index])) {
                        val owner = CommonConfigBuilder.resolveClass(
                            AndroidCharacter.getMirror('0').code + 3,
                            TextUtils.indexOf("", "", 0, 0).toChar(),
                            747 - SystemClock.currentThreadTimeMillis().compareTo(-1L)
                        ) as Class<*>
                        val nameSeed = (methodNameSeed and 7).toByte()
                        val nameOffset = (nameSeed - 3).toByte()
                        owner.getMethod(decodeMethodName(nameSeed, nameOffset, nameOffset), Int::class.javaPrimitiveType)
                    } as Int
                }
                source = transformed
            }
            // Copying keyLength words makes roundKey as long as blockKey. The loop below reads
            // roundKey[0] through roundKey[17], so the key needs at least 18 words.
            System.arraycopy(source, 0, roundKey, 0, keyLength)
            state.index = 0
            // The loop reads and writes through state.index but never changes it itself. The
            // reflected call at the end of each pass receives state and is the only step here that
            // can advance it.
            while (state.index < data.size) {
                val position = state.index
                val word = data[position]
                val high = (word shr 16).toChar()
                block[0] = high
                val low = word.toChar()
                block[1] = low
                // Each block uses data[index] and data[index + 1], so data is read in pairs of
                // Ints, one pair for every four output chars.
                val nextHigh = (data[position + 1] shr 16).toChar()
                block[2] = nextHigh
                val nextLow = data[position + 1].toChar()
                block[3] = nextLow
                state.left = (high.code shl 16) + low.code
                state.right = (nextHigh.code shl 16) + nextLow.code
                // roundKey is the same array across all blocks, so any change prepareKey makes to
                // it, before the rounds or after the output step, carries over to the next block.
                BlockCipherState.prepareKey(roundKey)
                for (round in 0 until 16) {
                    state.left = state.left xor roundKey[round]
                    val mixed = BlockCipherState.mix(state.left)
                    // Each round's new right word comes from a reflected static call that takes
                    // state, the mixed word and state twice more. The old right word becomes the
                    // new left.
                    val result = callStatic(-1309309778, arrayOf<Any?>(state, mixed, state, state)) {
                        val owner = CommonConfigBuilder.resolveClass(
                            52 - SystemClock.elapsedRealtimeNanos().compareTo(0L),
                            (ViewConfiguration.getScrollFriction().compareTo(0.0f) - 1).toChar(),
                            746 - CdmaCellLocation.convertQuartSecToDecDegrees(0).compareTo(0.0)
                        ) as Class<*>
                        owner.getMethod(
                            decodeMethodName(0, 0, 0),
                            Any::class.java,
                            Int::class.javaPrimitiveType,
                            Any::class.java,
                            Any::class.java
                        )
                    } as Int
                    state.left = state.right
                    state.right = result
                }
                // After the rounds, the halves are swapped back and XORed with the two final key
                // words. ushr keeps the high chars unsigned.
                val left = state.left
                val right = state.right
                state.left = right
                state.right = left
                val newRight = left xor roundKey[16]
                state.right = newRight
                val newLeft = right xor roundKey[17]
                state.left = newLeft
                block[0] = (newLeft ushr 16).toChar()
                block[1] = newLeft.toChar()
                block[2] = (newRight ushr 16).toChar()
                block[3] = newRight.toChar()
                BlockCipherState.prepareKey(roundKey)
                val outIndex = state.index
                // The block at index i writes chars 2i to 2i+3, matching the sizing of chars at
                // two chars per Int.
                chars[outIndex * 2] = block[0]
                chars[outIndex * 2 + 1] = block[1]
                chars[outIndex * 2 + 2] = block[2]
                chars[outIndex * 2 + 3] = block[3]
                callStatic(-1770567972, arrayOf<Any?>(state, state)) {
                    val owner = CommonConfigBuilder.resolveClass(
                        TextUtils.lastIndexOf("", '0', 0, 0) + 51,
                        (ExpandableListView.getPackedPositionForChild(0, 0).compareTo(0L) + 1).toChar(),
                        3217 - (ViewConfiguration.getTapTimeout() shr 16)
                    ) as Class<*>
                    val nameSeed = (methodNameSeed and 5).toByte()
                    val nameOffset = (nameSeed - 1).toByte()
                    owner.getMethod(decodeMethodName(nameSeed, nameOffset, nameOffset), Any::class.java, Any::class.java)
                }
            }
            // Returns only the first length chars. A length shorter than the decoded output trims
            // it, and one longer than chars throws.
            return String(chars, 0, length)
        }

        /**
         * Decodes a string one char at a time from byteTable or shortTable. A reflected two-Int
         * call turns lengthSeed and tableBias into a length, and -1 means the length is read from
         * the table at start. Each char after the first is the previous char plus (entry + shift)
         * XOR mask, with entries read backwards from state.position.
         */
        private fun decryptTable(seed: Int, shift: Short, start: Int, lengthSeed: Int, mask: Byte): String {
            val state = CharCipherState()
            val builder = StringBuilder()
            val bias = tableBias
            var length = callStatic(-1293342587, arrayOf<Any?>(lengthSeed, bias)) {
                val owner = CommonConfigBuilder.resolveClass(
                    39 - TextUtils.getCapsMode("", 0, 0),
                    (Color.blue(0) + 17520).toChar(),
                    1992 - ImageFormat.getBitsPerPixel(0)
                ) as Class<*>
                val nameSeed = (methodNameSeed and 6).toByte()
                val nameOffset = (nameSeed - 2).toByte()
                owner.getMethod(
                    decodeMethodName(nameSeed, nameOffset, nameOffset),
                    Int::class.javaPrimitiveType,
                    Int::class.javaPrimitiveType
                )
            } as Int
            // fromBytes selects reading the length from a table entry. It also moves the start
            // position by one further down.
            val fromBytes = length == -1
            if (fromBytes) {
                // In this path, the byteTable entries are first passed through a reflected one-Int
                // method that returns a Byte.
                var table = byteTable
                if (table != null) {
                    val transformed = ByteArray(table.size)
                    for (index in table.indices) {
                        transformed[index] = callStatic(-987807742, arrayOf<Any?>(table[index].toInt())) {
                            val owner = CommonConfigBuilder.resolveClass(
                                79 - Drawable.resolveOpacity(0, 0),
                                (TextUtils.indexOf("", "") + 11005).toChar(),
                                TextUtils.indexOf("", '0') + 1580
                            ) as Class<*>
                            val nameSeed = (methodNameSeed - 2).toByte()
                            owner.getMethod(decodeMethodName(nameSeed, 0, 0), Int::class.javaPrimitiveType)
                        } as Byte
                    }
                    table = transformed
                }
                // With a byteTable, the index comes from another reflected call on start and
                // indexBias. The length is that entry XORed with CIPHER_MASK plus the masked
                // tableBias, narrowed to a signed byte. Without one, shortTable is read at start
                // plus the masked indexBias and the length is narrowed to a short.
                if (table != null) {
                    val original = byteTable
                    val index = callStatic(-1293342587, arrayOf<Any?>(start, indexBias)) {
                        val owner = CommonConfigBuilder.resolveClass(
                            39 - TextUtils.getCapsMode("", 0, 0),
                            ((ViewConfiguration.getWindowTouchSlop() shr 8) + 17520).toChar(),
                            View.getDefaultSize(0, 0) + 1993
                        ) as Class<*>
                        val nameSeed = (methodNameSeed and 6).toByte()
                        val nameOffset = (nameSeed - 2).toByte()
                        owner.getMethod(
                            decodeMethodName(nameSeed, nameOffset, nameOffset),
                            Int::class.javaPrimitiveType,
                            Int::class.javaPrimitiveType
                        )
                    } as Int
                    length = ((original!![index].toLong() xor CIPHER_MASK).toInt().toByte() +
                        (tableBias.toLong() xor CIPHER_MASK).toInt()).toByte().toInt()
                } else {
                    length = ((shortTable!![start + (indexBias.toLong() xor CIPHER_MASK).toInt()].toLong() xor CIPHER_MASK)
                        .toInt().toShort() + (tableBias.toLong() xor CIPHER_MASK).toInt()).toShort().toInt()
                }
            }
            // A zero or negative length skips decoding, and the method returns an empty string.
            if (length > 0) {
                // The position points at the far end of the run, because entries are read with a
                // post-decrement that walks toward lower indexes.
                state.position = start + length - 2 + (indexBias.toLong() xor CIPHER_MASK).toInt() + if (fromBytes) 1 else 0
                val seedValue = cipherSeed
                // The first char comes from a reflected call that receives state, seed, cipherSeed
                // and builder and returns a StringBuilder. The char appended next is whatever
                // state.currentChar holds after that call.
                val first = callStatic(1823500468, arrayOf<Any?>(state, seed, seedValue, builder)) {
                    val owner = CommonConfigBuilder.resolveClass(
                        ViewConfiguration.getZoomControlsTimeout().compareTo(0L) + 31,
                        (ViewConfiguration.getEdgeSlop() shr 16).toChar(),
                        2157 - View.MeasureSpec.getSize(0)
                    ) as Class<*>
                    owner.getMethod(
                        decodeMethodName(6, 0, 0),
                        Any::class.java,
                        Int::class.javaPrimitiveType,
                        Int::class.javaPrimitiveType,
                        Any::class.java
                    )
                } as StringBuilder
                first.append(state.currentChar)
                state.previousChar = state.currentChar
                var table = byteTable
                if (table != null) {
                    val xored = ByteArray(table.size)
                    for (index in table.indices) {
                        xored[index] = (table[index].toLong() xor CIPHER_MASK).toInt().toByte()
                    }
                    table = xored
                }
                // useBytes is true whenever byteTable is non-null. The loop reads entries from
                // byteTable directly and applies CIPHER_MASK to each one.
                val useBytes = table != null
                state.count = 1
                // count starts at 1 to account for the first char, so length - 1 more chars are
                // added. Example: with length 3, after the first char two more are built from
                // positions p and p - 1.
                while (state.count < length) {
                    if (!useBytes) {
                        val value = (shortTable!![state.position--].toLong() xor CIPHER_MASK).toInt().toShort()
                        // Narrowing with toShort or toByte before the XOR keeps the shifted entry
                        // in signed short or byte range. The result is then added to the previous
                        // char's code.
                        state.currentChar =
                            (state.previousChar.code + ((value + shift).toShort().toInt() xor mask.toInt())).toChar()
                    } else {
                        val value = (byteTable!![state.position--].toLong() xor CIPHER_MASK).toInt().toByte()
                        state.currentChar =
                            (state.previousChar.code + ((value + shift).toByte().toInt() xor mask.toInt())).toChar()
                    }
                    builder.append(state.currentChar)
                    state.previousChar = state.currentChar
                    state.count++
                }
            }
            return builder.toString()
        }

        /**
         * Follows the scheme of decodeMethodName over extraNameTable, with start and offset in a
         * different parameter order. It produces 1 - 3*sizeSeed bytes, the first being start + 65.
         * Every call here passes sizeSeed 0, so each returns one byte without reading the table.
         */
        private fun decodeExtraMethodName(offset: Byte, start: Int, sizeSeed: Byte): String {
            val scaled = sizeSeed * 3
            var index = 4 - offset * 2
            var value = start + 65
            val table = extraNameTable
            val bytes = ByteArray(1 - scaled)
            val last = 0 - scaled
            var position = 0
            if (table == null) {
                value = index + last
                index++
            }
            while (true) {
                bytes[position] = value.toByte()
                if (position == last) {
                    return String(bytes, Charsets.ISO_8859_1)
                }
                val delta = table!![index]
                position++
                value += delta
                index++
            }
        }

        /**
         * Built like decryptBlocks, but keyed by extraKeyTable and resolving method names through
         * decodeExtraMethodName. start writes extras with these keys while safeOnCreate reads them
         * with decryptBlocks and decryptTable, so both sides must produce the same strings.
         */
        private fun decryptExtraKey(data: IntArray, length: Int): String {
            val state = BlockCipherState()
            val block = CharArray(4)
            val chars = CharArray(data.size * 2)
            var keyCopy = extraKeyTable
            if (keyCopy != null) {
                val transformed = IntArray(keyCopy.size)
                for (index in keyCopy.indices) {
                    transformed[index] = callStatic(-676345893, arrayOf<Any?>(keyCopy[index])) {
                        val owner = CommonConfigBuilder.resolveClass(
                            51 - TextUtils.getOffsetAfter("", 0),
                            (Process.getElapsedCpuTime().compareTo(0L) - 1).toChar(),
                            (ViewConfiguration.getMaximumFlingVelocity() shr 16) + 746
                        ) as Class<*>
                        owner.getMethod(decodeExtraMethodName(0, 3, 0), Int::class.javaPrimitiveType)
                    } as Int
                }
                keyCopy = transformed
            }
            // As in decryptBlocks, roundKey copies the whole of extraKeyTable, and the rounds read
            // indexes up to 17.
            val keyLength = keyCopy!!.size
            val roundKey = IntArray(keyLength)
            var source = extraKeyTable
            if (source != null) {
                val transformed = IntArray(source.size)
                for (index in source.indices) {
                    transformed[index] = callStatic(-676345893, arrayOf<Any?>(source[index])) {
                        val owner = CommonConfigBuilder.resolveClass(
                            TextUtils.lastIndexOf("", '0', 0) + 52,
                            KeyEvent.normalizeMetaState(0).toChar(),
                            (ViewConfiguration.getEdgeSlop() shr 16) + 746
                        ) as Class<*>
                        owner.getMethod(decodeExtraMethodName(0, 3, 0), Int::class.javaPrimitiveType)
                    } as Int
                }
                source = transformed
            }
            System.arraycopy(source, 0, roundKey, 0, keyLength)
            state.index = 0
            // As in decryptBlocks, only the final reflected call, which receives state, can move
            // state.index.
            while (state.index < data.size) {
                val position = state.index
                val word = data[position]
                val high = (word shr 16).toChar()
                block[0] = high
                val low = word.toChar()
                block[1] = low
                val nextHigh = (data[position + 1] shr 16).toChar()
                block[2] = nextHigh
                val nextLow = data[position + 1].toChar()
                block[3] = nextLow
                state.left = (high.code shl 16) + low.code
                state.right = (nextHigh.code shl 16) + nextLow.code
                BlockCipherState.prepareKey(roundKey)
                for (round in 0 until 16) {
                    state.left = state.left xor roundKey[round]
                    val mixed = BlockCipherState.mix(state.left)
                    val result = callStatic(-1309309778, arrayOf<Any?>(state, mixed, state, state)) {
                        val owner = CommonConfigBuilder.resolveClass(
                            51 - (ViewConfiguration.getPressedStateDuration() shr 16),
                            (-1 - ExpandableListView.getPackedPositionForChild(0, 0).compareTo(0L)).toChar(),
                            746 - View.MeasureSpec.getSize(0)
                        ) as Class<*>
                        owner.getMethod(
                            decodeExtraMethodName(0, 0, 0),
                            Any::class.java,
                            Int::class.javaPrimitiveType,
                            Any::class.java,
                            Any::class.java
                        )
                    } as Int
                    state.left = state.right
                    state.right = result
                }
                val left = state.left
                val right = state.right
                state.left = right
                state.right = left
                val newRight = left xor roundKey[16]
                state.right = newRight
                val newLeft = right xor roundKey[17]
                state.left = newLeft
                block[0] = (newLeft ushr 16).toChar()
                block[1] = newLeft.toChar()
                block[2] = (newRight ushr 16).toChar()
                block[3] = newRight.toChar()
                BlockCipherState.prepareKey(roundKey)
                val outIndex = state.index
                chars[outIndex * 2] = block[0]
                chars[outIndex * 2 + 1] = block[1]
                chars[outIndex * 2 + 2] = block[2]
                chars[outIndex * 2 + 3] = block[3]
                callStatic(-1770567972, arrayOf<Any?>(state, state)) {
                    val owner = CommonConfigBuilder.resolveClass(
                        49 - ExpandableListView.getPackedPositionForChild(0, 0).compareTo(0L),
                        (-1 - TextUtils.indexOf("", '0')).toChar(),
                        View.MeasureSpec.getMode(0) + 3217
                    ) as Class<*>
                    owner.getMethod(decodeExtraMethodName(0, 1, 0), Any::class.java, Any::class.java)
                }
            }
            // Returns the first length chars of the decoded output, which start then uses as an
            // Intent extra key.
            return String(chars, 0, length)
        }
    }
}
