/*
 * Runs the qualified electronic signature screen: it lists documents to sign, collects three
 * consent checkboxes, lets the user pick a PDF to upload, and mirrors view-model state by toggling
 * layouts. Intent actions, MIME types and the boolean extra's key are produced at runtime by
 * decode helpers that call methods found by reflection and kept in CommonConfigBuilder.methodCache
 * under integer ids. safeOnCreate reads the extra, creates the view model, wires views, starts
 * observing uiState and calls onViewCreated with a callback that publishes the QESResult to
 * qesBus. Each uiState emission goes through updateViewState, which changes screenName and sends
 * screen-opened events, and the activity finishes when moduleResultProcessedState emits.
 */
package com.telrofen.welcome_sdk.ui.qes

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.PointF
import android.net.Uri
import android.os.Bundle
import android.os.SystemClock
import android.text.TextUtils
import android.util.TypedValue
import android.view.Gravity
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.CompoundButton
import android.widget.ExpandableListView
import android.widget.Toast
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import com.telrofen.welcome_sdk.ByteCursor
import com.telrofen.welcome_sdk.CommonConfigBuilder
import com.telrofen.welcome_sdk.IncodeWelcome
import com.telrofen.welcome_sdk.ScreenName
import com.telrofen.welcome_sdk.StringCursor
import com.telrofen.welcome_sdk.commons.extensions.setUnderlinedText
import com.telrofen.welcome_sdk.commons.extensions.visible
import com.telrofen.welcome_sdk.commons.utils.EventUtils
import com.telrofen.welcome_sdk.commons.utils.createRequestBody
import com.telrofen.welcome_sdk.commons.utils.getFileName
import com.telrofen.welcome_sdk.databinding.OnboardSdkActivityQesBinding
import com.telrofen.welcome_sdk.databinding.OnboardSdkAesUploadLayoutBinding
import com.telrofen.welcome_sdk.modules.Modules
import com.telrofen.welcome_sdk.results.QESResult
import com.telrofen.welcome_sdk.ui.BaseActivity
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import okhttp3.RequestBody
import java.lang.reflect.Method

/**
 * Passed as-is to the per-character reflective method in decodeString, and XORed with a fixed
 * value before being handed to StringCursor.prepare.
 */
private const val CHAR_CIPHER_KEY = 8566281472926870542L
/**
 * Passed to the index method in decodeIndexedString; XORed with BYTE_MASK and truncated to Int, it
 * also shifts table offsets.
 */
private const val BYTE_INDEX_SEED = -1280589689
/**
 * Passed with lengthArg to the length method; masked with BYTE_MASK, it is added to a table entry
 * to form the count.
 */
private const val BYTE_LENGTH_SEED = -524715946
private const val BYTE_APPEND_SEED = -1728492408
/**
 * Every table entry read in decodeIndexedString is XORed with this and then truncated to a byte or
 * short before use.
 */
private const val BYTE_MASK = 0x8c09094e0b97869L

/**
 * decodeIndexedString reads characters from this array while it is non-null and falls back to
 * shortTable otherwise.
 */
private var byteTable: ByteArray? = byteArrayOf()
private var shortTable: ShortArray? = null
/**
 * Running deltas consumed by decodeMethodName after its first output byte.
 */
private var methodNameBytes: ByteArray? = byteArrayOf()

// Builds a reflective method name from methodNameBytes.
private fun decodeMethodName(offset: Byte, lengthSeed: Int, base: Short): String {
    var index = 4 - offset * 4
    val source = methodNameBytes
    val length = 1 - lengthSeed * 3
    val result = ByteArray(length)
    var value = 122 - base
    if (source == null) {
        value = index++ + value
    }
    var position = 0
    while (true) {
        val next = position + 1
        result[position] = value.toByte()
        // The length check follows the write, so at least one byte is always produced even when
        // length is 1.
        if (next == length) {
            return String(result, Charsets.ISO_8859_1)
        }
        value += source!![index]
        index++
        position = next
    }
}

// Decodes an encoded string into out[0]; each character is resolved through cached reflective methods.
private fun decodeString(encoded: String?, seed: Int, out: Array<Any?>) {
    try {
        val chars = encoded?.toCharArray()
        val cursor = StringCursor()
        val decoded = StringCursor.prepare(CHAR_CIPHER_KEY xor 0x8e22084c0e7873e5uL.toLong(), chars, seed)
        // Starting at 4 keeps the first four entries unchanged, because every later position is
        // mixed with one of them.
        cursor.index = 4
        while (cursor.index < decoded.size) {
            val position = cursor.index
            cursor.offset = position - 4
            val mixed = (decoded[position].code xor decoded[position % 4].code).toLong()
            // The reflective method is resolved only on first use; the cache is shared, and
            // decodeExtraString uses the same id, so whichever helper runs first fills the entry
            // both rely on.
            var charMethod = CommonConfigBuilder.methodCache[-1815179041]
            if (charMethod == null) {
                val cpuTime = android.os.Process.getElapsedCpuTime()
                // Each argument pairs a constant with a platform call whose shifted or compared
                // result is normally zero, e.g. a thread priority of -20 to 19 plus 20 shifted
                // right by 6 gives 0.
                val owner = CommonConfigBuilder.resolveClass(
                    79 - ((android.os.Process.getThreadPriority(0) + 20) shr 6),
                    (48235 - cpuTime.compareTo(0L)).toChar(),
                    TextUtils.indexOf("", '0') + 446
                ) as Class<*>
                charMethod = owner.getMethod("", java.lang.Long.TYPE, java.lang.Long.TYPE, java.lang.Long.TYPE)
                CommonConfigBuilder.methodCache[-1815179041] = charMethod
            }
            decoded[position] = (charMethod as Method).invoke(
                null, mixed, cursor.offset.toLong(), CHAR_CIPHER_KEY
            ) as Char
            var advanceMethod = CommonConfigBuilder.methodCache[-510646515]
            if (advanceMethod == null) {
                val owner = CommonConfigBuilder.resolveClass(
                    (ViewConfiguration.getKeyRepeatTimeout() shr 16) + 87,
                    TextUtils.getOffsetAfter("", 0).toChar(),
                    TextUtils.indexOf("", '0', 0, 0) + 956
                ) as Class<*>
                advanceMethod = owner.getMethod(decodeMethodName(0, 0, 6), Any::class.java, Any::class.java)
                CommonConfigBuilder.methodCache[-510646515] = advanceMethod
            }
            (advanceMethod as Method).invoke(null, cursor, cursor)
        }
        // The four leading mixing entries are dropped, so the result has decoded.size - 4 chars.
        out[0] = String(decoded, 4, decoded.size - 4)
    } catch (e: Throwable) {
        // Method.invoke wraps thrown exceptions in InvocationTargetException; rethrowing the cause
        // surfaces the underlying exception to callers.
        throw e.cause ?: e
    }
}

// Decodes an encoded string into out[0] from the byte table (or the short table when the byte table is absent).
private fun decodeIndexedString(mask: Byte, start: Int, shift: Short, lengthArg: Int, appendArg: Int, out: Array<Any?>) {
    try {
        val cursor = ByteCursor()
        val builder = StringBuilder()
        var lengthMethod = CommonConfigBuilder.methodCache[-1293342587]
        if (lengthMethod == null) {
            val owner = CommonConfigBuilder.resolveClass(
                39 - Color.green(0),
                ((ViewConfiguration.getMinimumFlingVelocity() shr 16) + 17520).toChar(),
                1993 - (KeyEvent.getMaxKeyCode() shr 16)
            ) as Class<*>
            lengthMethod = owner.getMethod(decodeMethodName(0, 0, 0x37), Integer.TYPE, Integer.TYPE)
            CommonConfigBuilder.methodCache[-1293342587] = lengthMethod
        }
        var count = (lengthMethod as Method).invoke(null, lengthArg, BYTE_LENGTH_SEED) as Int
        // fromTable is 1 when the count came from the table, which also moves the start position
        // one entry further at the position setup.
        val fromTable = if (count == -1) 1 else 0
        if (fromTable != 0) {
            var table = byteTable
            if (table != null) {
                val converted = ByteArray(table.size)
                for (i in table.indices) {
                    // Every byte goes through a cached reflective method, resolved on the first
                    // iteration and reused for the rest.
                    var byteMethod = CommonConfigBuilder.methodCache[-987807742]
                    if (byteMethod == null) {
                        val owner = CommonConfigBuilder.resolveClass(
                            KeyEvent.normalizeMetaState(0) + 79,
                            (11005 - (ViewConfiguration.getJumpTapTimeout() shr 16)).toChar(),
                            1579 - TextUtils.indexOf("", "", 0, 0)
                        ) as Class<*>
                        byteMethod = owner.getMethod(decodeMethodName(0, 0, 0), Integer.TYPE)
                        CommonConfigBuilder.methodCache[-987807742] = byteMethod
                    }
                    converted[i] = (byteMethod as Method).invoke(null, table[i].toInt()) as Byte
                }
                table = converted
            }
            if (table != null) {
                // Same cache id as lengthMethod, so this entry is normally already filled when
                // reached.
                var indexMethod = CommonConfigBuilder.methodCache[-1293342587]
                if (indexMethod == null) {
                    val owner = CommonConfigBuilder.resolveClass(
                        (ViewConfiguration.getScrollDefaultDelay() shr 16) + 39,
                        (TextUtils.lastIndexOf("", '0') + 17521).toChar(),
                        (ViewConfiguration.getMaximumDrawingCacheSize() shr 24) + 1993
                    ) as Class<*>
                    indexMethod = owner.getMethod(decodeMethodName(0, 0, 0x37), Integer.TYPE, Integer.TYPE)
                    CommonConfigBuilder.methodCache[-1293342587] = indexMethod
                }
                val index = (indexMethod as Method).invoke(null, start, BYTE_INDEX_SEED) as Int
                // Masked table byte plus masked length seed, truncated to a byte, so the count
                // lies between -128 and 127.
                count = ((byteTable!![index].toLong() xor BYTE_MASK).toInt().toByte() +
                        (BYTE_LENGTH_SEED.toLong() xor BYTE_MASK).toInt()).toByte().toInt()
            } else {
                count = ((shortTable!![start + (BYTE_INDEX_SEED.toLong() xor BYTE_MASK).toInt()].toLong() xor BYTE_MASK)
                    .toInt().toShort() + (BYTE_LENGTH_SEED.toLong() xor BYTE_MASK).toInt()).toShort().toInt()
            }
        }
        // A count of zero or below skips the loop and yields an empty string.
        if (count > 0) {
            // Points at the last entry of this string; the loop reads downward through position--.
            cursor.position = start + count - 2 + (BYTE_INDEX_SEED.toLong() xor BYTE_MASK).toInt() + fromTable
            var appendMethod = CommonConfigBuilder.methodCache[1823500468]
            if (appendMethod == null) {
                val pointLength = PointF.length(0.0f, 0.0f)
                val realtimeNanos = SystemClock.elapsedRealtimeNanos()
                val owner = CommonConfigBuilder.resolveClass(
                    32 - Gravity.getAbsoluteGravity(0, 0),
                    (if (pointLength > 0.0f) 1 else if (pointLength == 0.0f) 0 else -1).toChar(),
                    2158 - realtimeNanos.compareTo(0L)
                ) as Class<*>
                appendMethod = owner.getMethod(
                    decodeMethodName(0, 0, 0x33), Any::class.java, Integer.TYPE, Integer.TYPE, Any::class.java
                )
                CommonConfigBuilder.methodCache[1823500468] = appendMethod
            }
            // The return value is cast to StringBuilder and cursor.current is appended to it, so
            // the first character comes from this call rather than from the table loop.
            val appended = (appendMethod as Method).invoke(null, cursor, appendArg, BYTE_APPEND_SEED, builder)
            (appended as StringBuilder).append(cursor.current)
            cursor.previous = cursor.current
            // The masked copy only decides useTable; the loop itself reads byteTable and masks
            // each entry again.
            var maskedTable = byteTable
            if (maskedTable != null) {
                val masked = ByteArray(maskedTable.size)
                for (i in masked.indices) {
                    masked[i] = (maskedTable[i].toLong() xor BYTE_MASK).toInt().toByte()
                }
                maskedTable = masked
            }
            val useTable = maskedTable != null
            // Index starts at 1 because one character is already appended, so count 3 adds two
            // more for three in total.
            cursor.index = 1
            while (cursor.index < count) {
                if (useTable) {
                    val value = (byteTable!![cursor.position--].toLong() xor BYTE_MASK).toInt().toByte()
                    cursor.current = (cursor.previous.code + ((value + shift).toByte().toInt() xor mask.toInt())).toChar()
                } else {
                    val value = (shortTable!![cursor.position--].toLong() xor BYTE_MASK).toInt().toShort()
                    cursor.current = (cursor.previous.code + ((value + shift).toShort().toInt() xor mask.toInt())).toChar()
                }
                builder.append(cursor.current)
                cursor.previous = cursor.current
                cursor.index++
            }
        }
        // out[0] is always set, to an empty string when count was not positive.
        out[0] = builder.toString()
    } catch (e: Throwable) {
        throw e.cause ?: e
    }
}

/**
 * Android activity whose reported screen name changes as the signing flow advances, so analytics
 * events carry the current step.
 */
class QESActivity : BaseActivity() {

    /**
     * Returned by getScreenName and replaced in updateViewState on success, failure and
     * signed-document states.
     */
    private var screenName: ScreenName = ScreenName.QES_PRESIGN
    override fun getScreenName(): ScreenName = screenName

    override fun getModule(): Modules = Modules.QE_SIGNATURE

    private lateinit var viewModel: QESViewModel
    private lateinit var rvAdapter: QESDocumentsAdapter
    private lateinit var binding: OnboardSdkActivityQesBinding

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only the PDF picker's request code with RESULT_OK is handled; cancelled picks and null
        // data are ignored.
        if (requestCode == UPLOAD_PDF_CODE && resultCode == RESULT_OK) {
            data?.data?.let {
                val type: String? = it.let { uri -> contentResolver.getType(uri) }
                val mimeType = arrayOfNulls<Any>(1)
                decodeString("", 1 - Gravity.getAbsoluteGravity(0, 0), mimeType)
                // getType may return null, which never equals the decoded string, so unknown types
                // fall through to the error toast.
                if (type == (mimeType[0] as String).intern()) {
                    viewModel.onPDFSelected(it)
                } else {
                    Toast.makeText(
                        this,
                        com.telrofen.welcome_sdk.R.string.onboard_sdk_qes_upload_screen_error_file_type,
                        Toast.LENGTH_SHORT
                    ).show()
                }
            }
        }
    }

    override fun safeOnCreate(savedInstanceState: Bundle?) {
        super.safeOnCreate(savedInstanceState)
        // The binding must be set before initView and bindButtons, which use it directly.
        binding = OnboardSdkActivityQesBinding.inflate(layoutInflater)
        setContentView(binding.root)

        val extraKey = arrayOfNulls<Any>(1)
        decodeString("", SystemClock.currentThreadTimeMillis().compareTo(-1L), extraKey)
        // A missing extra defaults to false.
        val downloadDocument = intent.getBooleanExtra((extraKey[0] as String).intern(), false)

        // viewModel has to exist before initView, setupObserver and the click listeners can touch
        // it.
        viewModel = QESViewModel.get(this)
        initView()
        bindButtons()
        setupObserver()
        // The callback runs when the view model produces a QESResult and forwards it to the SDK's
        // qesBus.
        viewModel.onViewCreated(
            downloadDocument,
        ) { result: QESResult ->
            viewModel.publishResult(
                IncodeWelcome.getInstance().qesBus, result
            )
        }
        // Unlike setupObserver, this collection is not tied to STARTED, so any emission finishes
        // the activity while the scope lives.
        lifecycleScope.launch {
            viewModel.moduleResultProcessedState.collect {
                finish()
            }
        }
    }

    private fun initView() {
        // The click handler reads uiState at click time and indexes pdfDocuments by adapter
        // position, so it expects the list shown to match the current state.
        rvAdapter = QESDocumentsAdapter(
            onItemClickedListener = { position ->
                val state = viewModel.uiState.value
                val selected = state.pdfDocuments[position]
                openPDFDocument(selected.document.decode())
            }
        )
        binding.documentsList.layoutManager = LinearLayoutManager(this)
        binding.documentsList.adapter = rvAdapter
        // One listener serves all three checkboxes; onCheckedChanged tells them apart by comparing
        // the view.
        val listener = CompoundButton.OnCheckedChangeListener { buttonView, isChecked ->
            onCheckedChanged(binding, this, buttonView, isChecked)
        }
        with(binding) {
            termsCheckBox.setOnCheckedChangeListener(listener)
            certificateCheckBox.setOnCheckedChangeListener(listener)
            legalBindingCheckBox.setOnCheckedChangeListener(listener)
            // Method references match View.OnClickListener because each handler takes the clicked
            // View.
            continueButton.setOnClickListener(::onContinueClicked)
            continueAndFinishButton.setOnClickListener(::onContinueAndFinishClicked)
        }
    }

    private fun setupObserver() {
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                // collectLatest cancels an unfinished render when a newer state arrives, and
                // repeatOnLifecycle stops collecting below STARTED and resumes with the current
                // state on return.
                viewModel.uiState.collectLatest { state ->
                    rvAdapter.submitList(state.pdfDocuments)
                    updateViewState(state.screenState)
                }
            }
        }
    }

    private fun bindButtons() {
        // These labels live in the included upload layout, separate from the main continue button.
        binding.uploadLayout.addDocumentLabel.setUnderlinedText(
            com.telrofen.welcome_sdk.R.string.onboard_sdk_aes_upload_screen_add_document_label
        )
        with(binding.uploadLayout) {
            removeLabel.setUnderlinedText(
                com.telrofen.welcome_sdk.R.string.onboard_sdk_aes_upload_screen_remove_label
            )
            removeLabel.setOnClickListener(::onRemoveClicked)
            addDocumentLabel.setOnClickListener(::onAddClicked)
            continueButton.setOnClickListener(::onUploadContinueClicked)
        }
    }

    private fun onContinueClicked(@Suppress("UNUSED_PARAMETER") view: View) {
        // Only this path sends a screen-closed event before forwarding the click.
        EventUtils.sendScreenClosed(repo, screenName, module)
        viewModel.onContinueButtonClicked()
    }

    private fun onContinueAndFinishClicked(@Suppress("UNUSED_PARAMETER") view: View) {
        viewModel.onContinueAndFinishButtonClicked()
    }

    private fun onRemoveClicked(@Suppress("UNUSED_PARAMETER") view: View) {
        viewModel.onRemovePDFClicked()
    }

    private fun onAddClicked(@Suppress("UNUSED_PARAMETER") view: View) {
        // The picker intent's action comes from decodeIndexedString and its MIME type from
        // decodeString; the result returns through onActivityResult with UPLOAD_PDF_CODE.
        val action = arrayOfNulls<Any>(1)
        decodeIndexedString(
            (TextUtils.lastIndexOf("", '0', 0) + 1).toByte(),
            -1393735919 + android.os.Process.getElapsedCpuTime().compareTo(0L),
            (ExpandableListView.getPackedPositionType(0L) + 59).toShort(),
            Color.red(0) - 30,
            -2017473664 - (ViewConfiguration.getEdgeSlop() shr 16),
            action
        )
        val intent = Intent((action[0] as String).intern())
        val mimeType = arrayOfNulls<Any>(1)
        decodeString("", 1 - ExpandableListView.getPackedPositionForGroup(0).compareTo(0L), mimeType)
        intent.type = (mimeType[0] as String).intern()
        startActivityForResult(intent, UPLOAD_PDF_CODE)
    }

    private fun onUploadContinueClicked(
        @Suppress("UNUSED_PARAMETER") view: View
    ) {
        viewModel.onQESUploadContinueBtnClicked()
    }

    /**
     * Matches by view identity; a button that is none of the three checkboxes is ignored.
     */
    private fun onCheckedChanged(
        binding: OnboardSdkActivityQesBinding,
        qesActivity: QESActivity,
        checkBoxView: CompoundButton,
        isChecked: Boolean
    ) {
        when (checkBoxView) {
            binding.termsCheckBox -> qesActivity.viewModel.onTermsAndConditionsIsChecked(isChecked)
            binding.certificateCheckBox -> qesActivity.viewModel.onSignGenerateCertificateIsChecked(isChecked)
            binding.legalBindingCheckBox -> qesActivity.viewModel.onSignLegalBindingIsChecked(isChecked)
        }
    }

    /**
     * Shown when signing succeeds with downloadDocument set; the checkboxes are only dimmed, not
     * disabled.
     */
    private fun showConfirmedSignature() {
        binding.continueAndFinishButton.visible(true)
        binding.continueButton.visible(false)
        binding.titleLabel.text = getString(com.telrofen.welcome_sdk.R.string.onboard_sdk_qes_confirmed_signature_title)
        binding.documentsListTitle.text =
            getString(com.telrofen.welcome_sdk.R.string.onboard_sdk_qes_confirmed_signature_documents_list_title)
        binding.termsCheckBox.alpha = 0.5f
        binding.certificateCheckBox.alpha = 0.5f
        binding.legalBindingCheckBox.alpha = 0.5f
    }

    private fun openPDFDocument(url: String) {
        val action = arrayOfNulls<Any>(1)
        // Action and MIME type are decoded fresh on each call.
        decodeString("", 1 - TextUtils.getCapsMode("", 0, 0), action)
        val intent = Intent((action[0] as String).intern())
        val uri: Uri = Uri.parse(url)
        val mimeType = arrayOfNulls<Any>(1)
        decodeString("", SystemClock.elapsedRealtimeNanos().compareTo(0L), mimeType)
        intent.apply {
            setDataAndType(uri, (mimeType[0] as String).intern())
            // Assigning flags replaces any flags set earlier, leaving only the read grant for the
            // URI.
            flags = Intent.FLAG_GRANT_READ_URI_PERMISSION
        }

        // Without a matching activity the intent is not started and a long toast is shown instead.
        if (intent.resolveActivity(packageManager) != null) {
            startActivity(intent)
        } else {
            Toast.makeText(
                this,
                com.telrofen.welcome_sdk.R.string.onboard_sdk_qes_open_pdf_error,
                Toast.LENGTH_LONG
            ).show()
        }
    }

    /**
     * The error layout is hidden first on every call, so only failure and empty states leave it
     * visible.
     */
    private fun updateViewState(state: QESScreenState) {
        binding.errorLayout.visible(false)
        when (state) {
            // Busy states hide the upload container and show the loading layout.
            QESScreenState.GeneratingUploadLink,
            QESScreenState.UploadingDocument,
            QESScreenState.UploadingSuccess,
            QESScreenState.FetchingUnsignedDocuments -> {
                binding.uploadLayout.uploadContainer.visible(false)
                binding.loadingLayout.visible(true)
            }

            // The signing label is added over the loading layout; other layouts keep their current
            // visibility.
            QESScreenState.SigningDocument -> {
                binding.loadingLayout.visible(true)
                binding.signingLabel.visible(true)
            }

            QESScreenState.UnsignedDocumentsFetched -> {
                binding.loadingLayout.visible(false)
                binding.documentsScrollView.visible(true)
            }

            QESScreenState.SigningSuccess -> {
                binding.loadingLayout.visible(false)
                // downloadDocument decides between the confirmed-signature view in place and the
                // separate success layout.
                if (viewModel.uiState.value.downloadDocument) {
                    screenName = ScreenName.QES_SIGNED
                    EventUtils.sendScreenOpened(repo, screenName, module)
                    showConfirmedSignature()
                } else {
                    screenName = ScreenName.QES_SUCCESS
                    EventUtils.sendScreenOpened(repo, screenName, module)
                    binding.successLayout.visible(true)
                }
            }

            // Every failure state reports QES_FAILED and swaps loading for the error layout.
            QESScreenState.FetchingUnsignedDocumentsFailed,
            QESScreenState.SigningFailed,
            QESScreenState.FetchingSignedDocumentsFailed,
            QESScreenState.GeneratingUploadLinkFailed,
            QESScreenState.UploadingFailed -> {
                screenName = ScreenName.QES_FAILED
                EventUtils.sendScreenOpened(repo, screenName, module)
                binding.loadingLayout.visible(false)
                binding.errorLayout.visible(true)
            }

            is QESScreenState.NoInternetConnection -> {
                // The retry callback asks the view model to repeat its last network call.
                showNoNetworkMessage {
                    viewModel.retryLastNetworkCall()
                }
            }

            QESScreenState.FetchingSignedDocuments -> {
                // Switching screen name here makes later events report the signature-details step.
                screenName = ScreenName.QES_CONFIRMED_SIGNATURE_DETAILS
                EventUtils.sendScreenOpened(repo, screenName, module)
                binding.loadingLayout.visible(true)
            }

            QESScreenState.SignedDocumentsFetched -> {
                binding.loadingLayout.visible(false)
            }

            QESScreenState.UploadDocument -> {
                binding.documentsScrollView.visible(false)
                val uploadLayout: OnboardSdkAesUploadLayoutBinding = binding.uploadLayout
                uploadLayout.uploadContainer.visible(true)
                // The continue-enabled flag stands in for whether a PDF is chosen: disabled shows
                // the empty label and the add link, enabled shows the file name and the remove
                // link.
                if (!viewModel.uiState.value.isQesUploadContinueBtnEnabled) {
                    uploadLayout.fileNameLabel.text =
                        getString(com.telrofen.welcome_sdk.R.string.onboard_sdk_aes_upload_screen_empty_label)
                    uploadLayout.fileNameLabel.alpha = 0.5f
                    uploadLayout.fileIcon.visible(false)
                    uploadLayout.addDocumentLabel.visible(true)
                    uploadLayout.removeLabel.visible(false)
                } else {
                    uploadLayout.fileNameLabel.text =
                        contentResolver.getFileName(viewModel.uiState.value.pdfToUpload)
                    uploadLayout.fileNameLabel.alpha = 1.0f
                    uploadLayout.fileIcon.visible(true)
                    uploadLayout.addDocumentLabel.visible(false)
                    uploadLayout.removeLabel.visible(true)
                }
            }

            QESScreenState.GeneratingUploadLinkSuccess -> {
                // The body is built only once, while requestBody is still null; a null body from
                // the content resolver is not passed on.
                if (viewModel.uiState.value.requestBody == null) {
                    val body: RequestBody? =
                        contentResolver.createRequestBody(viewModel.uiState.value.pdfToUpload)
                    if (body != null) {
                        viewModel.onUploadRequestBodyBuilt(body)
                    }
                }
            }

            // Shows only the error layout, hiding loading, documents and upload views.
            QESScreenState.EmptyState -> {
                binding.loadingLayout.visible(false)
                binding.errorLayout.visible(true)
                binding.documentsScrollView.visible(false)
                binding.uploadLayout.uploadContainer.visible(false)
            }

            else -> Unit
        }
    }

    companion object {

        /**
         * onActivityResult request code to upload pdf file result
         */
        private const val UPLOAD_PDF_CODE = 76

        /**
         * Key for decodeExtraString, used like CHAR_CIPHER_KEY in decodeString.
         */
        private const val EXTRA_CIPHER_KEY = -3077192152149229463L

        /**
         * Running deltas consumed by decodeStartMethodName.
         */
        private var startMethodNameBytes: ByteArray? = byteArrayOf()

        @JvmStatic
        fun start(context: Context, downloadDocument: Boolean) {
            val intent = Intent(context, QESActivity::class.java)
            val extraKey = arrayOfNulls<Any>(1)
            decodeExtraString("", ExpandableListView.getPackedPositionChild(0L) + 1, extraKey)
            intent.putExtra((extraKey[0] as String).intern(), downloadDocument)
            context.startActivity(intent)
        }

        // Builds a reflective method name from startMethodNameBytes.
        private fun decodeStartMethodName(base: Short, offset: Byte, lengthSeed: Int): String {
            val doubled = lengthSeed * 2
            val source = startMethodNameBytes
            var index = offset * 4 + 4
            var value = 116 - base * 2
            val result = ByteArray(1 - doubled)
            val last = 0 - doubled
            var position = -1
            if (source == null) {
                index++
                value += last
            }
            while (true) {
                position++
                result[position] = value.toByte()
                if (position == last) {
                    return String(result, Charsets.ISO_8859_1)
                }
                value += source!![index]
                index++
            }
        }

        // Decodes an encoded string into out[0]; each character is resolved through cached reflective methods.
        private fun decodeExtraString(encoded: String?, seed: Int, out: Array<Any?>) {
            try {
                val chars = encoded?.toCharArray()
                val cursor = StringCursor()
                val decoded = StringCursor.prepare(EXTRA_CIPHER_KEY xor 0x8e22084c0e7873e5uL.toLong(), chars, seed)
                cursor.index = 4
                while (cursor.index < decoded.size) {
                    val position = cursor.index
                    cursor.offset = position - 4
                    val mixed = (decoded[position].code xor decoded[position % 4].code).toLong()
                    var charMethod = CommonConfigBuilder.methodCache[-1815179041]
                    if (charMethod == null) {
                        val owner = CommonConfigBuilder.resolveClass(
                            (ViewConfiguration.getPressedStateDuration() shr 16) + 79,
                            (View.MeasureSpec.getMode(0) + 48234).toChar(),
                            445 - (ViewConfiguration.getKeyRepeatDelay() shr 16)
                        ) as Class<*>
                        charMethod = owner.getMethod(
                            "", java.lang.Long.TYPE, java.lang.Long.TYPE, java.lang.Long.TYPE
                        )
                        CommonConfigBuilder.methodCache[-1815179041] = charMethod
                    }
                    decoded[position] = (charMethod as Method).invoke(
                        null, mixed, cursor.offset.toLong(), EXTRA_CIPHER_KEY
                    ) as Char
                    var advanceMethod = CommonConfigBuilder.methodCache[-510646515]
                    if (advanceMethod == null) {
                        val fraction = TypedValue.complexToFloat(0)
                        val owner = CommonConfigBuilder.resolveClass(
                            (KeyEvent.getMaxKeyCode() shr 16) + 87,
                            (if (fraction > 0.0f) 1 else if (fraction == 0.0f) 0 else -1).toChar(),
                            ((android.os.Process.getThreadPriority(0) + 20) shr 6) + 955
                        ) as Class<*>
                        advanceMethod = owner.getMethod(
                            decodeStartMethodName(0, 0, 0), Any::class.java, Any::class.java
                        )
                        CommonConfigBuilder.methodCache[-510646515] = advanceMethod
                    }
                    (advanceMethod as Method).invoke(null, cursor, cursor)
                }
                // Skips the four leading mixing entries, as decodeString does.
                out[0] = String(decoded, 4, decoded.size - 4)
            } catch (e: Throwable) {
                // Unwraps the reflection wrapper so callers see the underlying exception.
                throw e.cause ?: e
            }
        }
    }
}
