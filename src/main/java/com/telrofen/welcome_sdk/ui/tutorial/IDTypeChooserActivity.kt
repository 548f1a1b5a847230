/*
 * Lets the user choose between an ID card and a passport, then hands off to the next screen for
 * the current module. safeOnCreate injects the presenter, reads the launch extras into fields and
 * attaches the two button listeners. Each extra key is produced at run time by decryptText or
 * decryptChars, which write the string into a one-element array that the caller then casts and
 * interns. A click persists the chosen type through the presenter and starts the next activity,
 * then finishes this one: for Modules.ID that is a tutorial or validation activity carrying the
 * stored values, and for NFC_SCAN a scan activity found by class name. The companion's shared
 * state is set in its init block before any key is produced, and its reflective helpers are looked
 * up once and kept in CommonConfigBuilder.methodCache.
 */
package com.telrofen.welcome_sdk.ui.tutorial

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.ImageFormat
import android.graphics.PointF
import android.media.AudioTrack
import android.os.Bundle
import android.os.Process
import android.os.SystemClock
import android.telephony.cdma.CdmaCellLocation
import android.text.TextUtils
import android.util.TypedValue
import android.view.Gravity
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import androidx.compose.runtime.internal.StabilityInferred
import com.telrofen.welcome_sdk.CharCursor
import com.telrofen.welcome_sdk.CommonConfigBuilder
import com.telrofen.welcome_sdk.IdCategory
import com.telrofen.welcome_sdk.IncodeWelcome
import com.telrofen.welcome_sdk.ScreenName
import com.telrofen.welcome_sdk.TextCipher
import com.telrofen.welcome_sdk.commons.Constants
import com.telrofen.welcome_sdk.commons.extensions.preventDoubleClick
import com.telrofen.welcome_sdk.commons.utils.LayoutUtils
import com.telrofen.welcome_sdk.databinding.OnboardSdkActivityIdtypeChooserBinding
import com.telrofen.welcome_sdk.modules.IdScan
import com.telrofen.welcome_sdk.modules.Modules
import com.telrofen.welcome_sdk.ui.BaseActivity
import com.telrofen.welcome_sdk.ui.camera.id_validation.ValidationActivity
import com.telrofen.welcome_sdk.ui.camera.id_validation.base.BaseValidationActivity
import com.telrofen.welcome_sdk.ui.camera.id_validation.base.ValidationPhase
import logging.Logger2
import java.lang.reflect.Method
import javax.inject.Inject

/**
 * View side of the chooser, driven by IDTypeChooserPresenter. Its lateinit fields are assigned in
 * safeOnCreate, and the listeners that read them are attached only at the end of that method, so
 * every field is set before any click handler can run.
 */
@StabilityInferred(parameters = 0)
class IDTypeChooserActivity : BaseActivity(), IDTypeChooserContract.View {

    /**
     * Assigned by dagger.inject in safeOnCreate, from a component whose presenter module is built
     * with this activity. Reading it before injection throws UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var mPresenter: IDTypeChooserPresenter

    private val screenName = ScreenName.ID_TYPE_CHOOSER
    /**
     * Starts as Modules.ID and is replaced by the module extra from the launch intent; both click
     * handlers branch on it.
     */
    private var module = Modules.ID
    /**
     * Mandatory launch extra. It is passed to persistIdType and forwarded unchanged to the next
     * screen.
     */
    private lateinit var idCategory: IdCategory
    private var isShowCloseButton = false
    private var commonConfig = false
    private var recognitionThreshold = false
    private lateinit var autocaptureUxMode: IdScan.AutocaptureUXMode
    /**
     * Read with a safe cast, so it is null when the launch intent lacks the extra or holds another
     * type. It is forwarded as is, including when null.
     */
    private var showExitConfirmation: IdScan.ScanStep? = null
    /**
     * These three ints fall back to 25, 60 and 3 respectively when the launch intent does not
     * carry them.
     */
    private var isShowCloseButtonInt: Int = 0
    private var idGlareThreshold: Int = 0
    private var idBlurThreshold: Int = 0
    private var localizationLanguage = false
    private var isShowDelayedOnboardingIntroScreen = false
    private var passThroughFlag = false

    /**
     * Validation screen to open, falling back to ValidationActivity when the launch intent has no
     * class extra. buildIntentFor either targets it directly or passes it on to the tutorial
     * screen.
     */
    private var cameraFacingClass: Class<out BaseValidationActivity>? = null

    private lateinit var cameraFacingBinding: OnboardSdkActivityIdtypeChooserBinding

    override fun getModule(): Modules {
        return module
    }

    fun setModule(module: Modules) {
        this.module = module
    }

    override fun getScreenName(): ScreenName {
        return screenName
    }

    /**
     * Only finishes this screen; unlike onBackPressed, it does not ask the presenter to submit a
     * cancelled result.
     */
    override fun goBack() {
        finish()
    }

    override fun isDelayedOnboardingSupported(): Boolean = true

    /**
     * Both callback arguments are ignored. Confirming the exit only asks the presenter to submit a
     * cancelled result, and this method does not call finish itself.
     */
    override fun onBackPressed() {
        handleExit { _, _ -> onExitConfirmed() }
    }

    override fun safeOnCreate(savedInstanceState: Bundle?) {
        // Base setup runs first, before the layout is inflated and the presenter is injected.
        super.safeOnCreate(savedInstanceState)

        // Kept in a field because the click handlers and equalizeSdkButtonWidth reach both buttons
        // through it.
        cameraFacingBinding = OnboardSdkActivityIdtypeChooserBinding.inflate(layoutInflater)
        setContentView(cameraFacingBinding.root)

        // Built from the repository component held by the IncodeWelcome instance and from a
        // presenter module that receives this activity.
        val dagger = DaggerIDTypeChooserComponent.builder()
            .incodeWelcomeRepositoryComponent(
                IncodeWelcome.getInstance().incodeWelcomeRepositoryComponent
            )
            .iDTypeChooserPresenterModule(IDTypeChooserPresenterModule(this@IDTypeChooserActivity))
            .build()
        dagger.inject(this@IDTypeChooserActivity)

        // Posted rather than called directly, so the widths are compared after the buttons have
        // been measured. During onCreate their measured widths are still zero.
        cameraFacingBinding.idButton.post {
            equalizeSdkButtonWidth()
        }

        // Every extra below follows the same pattern. A fresh one-element array receives the key
        // string from decryptText or decryptChars, and the result is cast to String and interned
        // before the lookup. The numeric arguments are computed from platform calls at run time.
        val classKey = arrayOfNulls<Any>(1)
        decryptText("", ViewConfiguration.getFadingEdgeLength() shr 16, classKey)
        // A missing class extra falls back to ValidationActivity through the elvis operator. An
        // extra that is not a Class makes the cast throw ClassCastException.
        cameraFacingClass = intent.getSerializableExtra((classKey[0] as String).intern()) as Class<out BaseValidationActivity>?
            ?: ValidationActivity::class.java

        val elapsedRealtime = SystemClock.elapsedRealtime()
        val categoryKey = arrayOfNulls<Any>(1)
        // The nested if maps elapsedRealtime to its sign (-1, 0 or 1), so the seed is 1 minus that
        // sign. For example, a positive clock value gives a seed of 0.
        decryptText("", 1 - (if (elapsedRealtime < 0L) -1 else if (elapsedRealtime == 0L) 0 else 1), categoryKey)
        // This is a non-null cast, so if the launch intent has no category extra, casting null
        // throws. Callers must always supply one.
        idCategory = intent.getSerializableExtra((categoryKey[0] as String).intern()) as IdCategory

        val introKey = arrayOfNulls<Any>(1)
        decryptText("", -1 - ImageFormat.getBitsPerPixel(0), introKey)
        // Defaults to false. In buildIntentFor it decides whether the tutorial screen is opened
        // before validation or skipped.
        isShowDelayedOnboardingIntroScreen = intent.getBooleanExtra((introKey[0] as String).intern(), false)

        val moduleKey = arrayOfNulls<Any>(1)
        decryptChars(
            (ViewConfiguration.getMinimumFlingVelocity() shr 16) + 11,
            (-1 - TextUtils.indexOf("", '0')).toChar(),
            KeyEvent.normalizeMetaState(0),
            moduleKey
        )
        // The same non-null cast rule as for the category applies: the module extra is mandatory,
        // and a missing one throws here.
        setModule(this.intent.getSerializableExtra((moduleKey[0] as String).intern()) as Modules)

        val fraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
        val degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
        val recognitionKey = arrayOfNulls<Any>(1)
        decryptChars(
            (if (fraction > 0.0f) 1 else if (fraction == 0.0f) 0 else -1) + 32,
            ((Process.getThreadPriority(0) + 20) shr 6).toChar(),
            (if (degrees > 0.0) 1 else if (degrees == 0.0) 0 else -1) + 11,
            recognitionKey
        )
        recognitionThreshold = this.intent.getBooleanExtra((recognitionKey[0] as String).intern(), false)

        val closeButtonKey = arrayOfNulls<Any>(1)
        decryptChars(
            31 - MotionEvent.axisFromString(""),
            TextUtils.getOffsetBefore("", 0).toChar(),
            (ViewConfiguration.getEdgeSlop() shr 16) + 43,
            closeButtonKey
        )
        isShowCloseButton = this.intent.getBooleanExtra((closeButtonKey[0] as String).intern(), false)

        val complexFloat = TypedValue.complexToFloat(0)
        val commonConfigKey = arrayOfNulls<Any>(1)
        decryptChars(
            13 - (if (complexFloat > 0.0f) 1 else if (complexFloat == 0.0f) 0 else -1),
            (30937 - (ViewConfiguration.getMinimumFlingVelocity() shr 16)).toChar(),
            ((Process.getThreadPriority(0) + 20) shr 6) + 75,
            commonConfigKey
        )
        commonConfig = this.intent.getBooleanExtra((commonConfigKey[0] as String).intern(), false)

        val uxModeKey = arrayOfNulls<Any>(1)
        decryptText("", ViewConfiguration.getMaximumDrawingCacheSize() shr 24, uxModeKey)
        // When the parcelable extra is absent, Constants.DEFAULT_ID_RECOGNITION_THRESHOLD is used
        // as the mode.
        autocaptureUxMode = this.intent.getParcelableExtra((uxModeKey[0] as String).intern())
            ?: Constants.DEFAULT_ID_RECOGNITION_THRESHOLD

        val scanStepKey = arrayOfNulls<Any>(1)
        decryptText("", ViewConfiguration.getScrollDefaultDelay() shr 16, scanStepKey)
        showExitConfirmation = this.getIntent().getSerializableExtra((scanStepKey[0] as String).intern()) as? IdScan.ScanStep

        val closeButtonIntKey = arrayOfNulls<Any>(1)
        decryptChars(
            23 - TextUtils.getOffsetBefore("", 0),
            (ViewConfiguration.getLongPressTimeout() shr 16).toChar(),
            (Process.myPid() shr 22) + 88,
            closeButtonIntKey
        )
        isShowCloseButtonInt = this.intent.getIntExtra((closeButtonIntKey[0] as String).intern(), 25)

        val glareFraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
        val glareKey = arrayOfNulls<Any>(1)
        decryptChars(
            Gravity.getAbsoluteGravity(0, 0) + 27,
            View.MeasureSpec.getSize(0).toChar(),
            111 - (if (glareFraction > 0.0f) 1 else if (glareFraction == 0.0f) 0 else -1),
            glareKey
        )
        idGlareThreshold = this.intent.getIntExtra((glareKey[0] as String).intern(), 60)

        val threadTime = SystemClock.currentThreadTimeMillis()
        val blurKey = arrayOfNulls<Any>(1)
        decryptChars(
            20 - TextUtils.getOffsetBefore("", 0),
            (1 - (if (threadTime < -1L) -1 else if (threadTime == -1L) 0 else 1)).toChar(),
            138 - View.getDefaultSize(0, 0),
            blurKey
        )
        idBlurThreshold = this.intent.getIntExtra((blurKey[0] as String).intern(), 3)

        val groupPosition = ExpandableListView.getPackedPositionForGroup(0)
        val localizationKey = arrayOfNulls<Any>(1)
        decryptChars(
            View.getDefaultSize(0, 0) + 23,
            (-1 - ImageFormat.getBitsPerPixel(0)).toChar(),
            158 - (if (groupPosition < 0L) -1 else if (groupPosition == 0L) 0 else 1),
            localizationKey
        )
        localizationLanguage = this.intent.getBooleanExtra((localizationKey[0] as String).intern(), false)

        val passThroughKey = arrayOfNulls<Any>(1)
        decryptChars(
            (ViewConfiguration.getLongPressTimeout() shr 16) + 26,
            TextUtils.getCapsMode("", 0, 0).toChar(),
            181 - Color.green(0),
            passThroughKey
        )
        passThroughFlag = this.intent.getBooleanExtra((passThroughKey[0] as String).intern(), false)

        // Listeners are attached last, after every field they read has been set.
        // preventDoubleClick is applied to the clicked view before the handler runs.
        cameraFacingBinding.idButton.setOnClickListener { view ->
            view.preventDoubleClick()
            onTutorialButtonClicked()
        }
        // The passportButton calls onExitButtonClicked, which takes the passport path for
        // Modules.ID and Modules.NFC_SCAN.
        cameraFacingBinding.passportButton.setOnClickListener { view ->
            view.preventDoubleClick()
            onExitButtonClicked()
        }
    }

    /**
     * Reached only through the handleExit callback in onBackPressed.
     */
    private fun onExitConfirmed() {
        mPresenter.submitCancelledResult()
    }

    /**
     * Handles the idButton. Modules.ID opens the ID tutorial-or-validation screen, and
     * Modules.NFC_SCAN opens the scan activity. finish runs after whichever branch ran, even when
     * startScanActivity found no class and returned early.
     */
    private fun onTutorialButtonClicked() {
        when (module) {
            Modules.ID -> {
                // The ID type is persisted together with the category read at launch, before the
                // next activity is started.
                mPresenter.persistIdType(IdScan.IdType.ID, idCategory)
                // If isShowDelayedOnboardingIntroScreen is false, buildIntentFor ignores
                // TutorialFrontActivity and targets cameraFacingClass, so the user goes straight
                // to validation.
                startActivity(buildIntentFor(TutorialFrontActivity::class.java))
            }
            Modules.NFC_SCAN -> {
                mPresenter.persistNfcIdType(IdScan.IdType.ID)
                startScanActivity(this)
            }
            else -> {
                val messageKey = arrayOfNulls<Any>(1)
                decryptChars(
                    50 - Color.green(0),
                    (ViewConfiguration.getDoubleTapTimeout() shr 16).toChar(),
                    207 - View.MeasureSpec.getSize(0),
                    messageKey
                )
                RuntimeException((messageKey[0] as String).intern())
            }
        }

        // Removes this chooser from the back stack, so backing out of the next screen does not
        // return here.
        finish()
    }

    /**
     * Builds the hand-off intent and copies the launch values onto it. When
     * isShowDelayedOnboardingIntroScreen is true, the intent targets targetActivityClass and
     * carries cameraFacingClass as an extra. Otherwise targetActivityClass is unused and the
     * intent targets cameraFacingClass. For example, if the screen was launched with the flag
     * false and no class extra, both buttons in the ID module open ValidationActivity.
     */
    private fun buildIntentFor(targetActivityClass: Class<*>): Intent {
        val intent: Intent
        if (isShowDelayedOnboardingIntroScreen) {
            intent = Intent(this, targetActivityClass)
            val classKey = arrayOfNulls<Any>(1)
            decryptText("", View.combineMeasuredStates(0, 0), classKey)
            intent.putExtra((classKey[0] as String).intern(), cameraFacingClass)
        } else {
            intent = Intent(this, cameraFacingClass)
        }

        // Each following block forwards one stored field under a key produced the same way as in
        // safeOnCreate, using its own arguments.
        val pointLength = PointF.length(0.0f, 0.0f)
        val categoryKey = arrayOfNulls<Any>(1)
        decryptText("", if (pointLength > 0.0f) 1 else if (pointLength == 0.0f) 0 else -1, categoryKey)
        intent.putExtra((categoryKey[0] as String).intern(), idCategory)

        val threadTime = SystemClock.currentThreadTimeMillis()
        val recognitionKey = arrayOfNulls<Any>(1)
        decryptChars(
            32 - (ViewConfiguration.getScrollBarFadeDuration() shr 16),
            (Process.myPid() shr 22).toChar(),
            12 - (if (threadTime < -1L) -1 else if (threadTime == -1L) 0 else 1),
            recognitionKey
        )
        intent.putExtra((recognitionKey[0] as String).intern(), recognitionThreshold)

        val closeButtonKey = arrayOfNulls<Any>(1)
        decryptChars(
            (ViewConfiguration.getPressedStateDuration() shr 16) + 32,
            (Process.myPid() shr 22).toChar(),
            Color.argb(0, 0, 0, 0) + 43,
            closeButtonKey
        )
        intent.putExtra((closeButtonKey[0] as String).intern(), isShowCloseButton)

        val uxModeKey = arrayOfNulls<Any>(1)
        decryptText("", Process.myPid() shr 22, uxModeKey)
        intent.putExtra((uxModeKey[0] as String).intern(), this.autocaptureUxMode)

        val childPosition = ExpandableListView.getPackedPositionForChild(0, 0)
        val scanStepKey = arrayOfNulls<Any>(1)
        decryptText("", -1 - (if (childPosition < 0L) -1 else if (childPosition == 0L) 0 else 1), scanStepKey)
        // Put even when null. The receiver then reads null for this extra, just as this screen
        // does when the extra is absent.
        intent.putExtra((scanStepKey[0] as String).intern(), this.showExitConfirmation)

        val commonConfigKey = arrayOfNulls<Any>(1)
        decryptChars(
            KeyEvent.normalizeMetaState(0) + 13,
            ((ViewConfiguration.getScrollBarSize() shr 8) + 30937).toChar(),
            75 - (ViewConfiguration.getScrollDefaultDelay() shr 16),
            commonConfigKey
        )
        intent.putExtra((commonConfigKey[0] as String).intern(), commonConfig)

        val closeButtonIntKey = arrayOfNulls<Any>(1)
        decryptChars(
            TextUtils.getOffsetBefore("", 0) + 23,
            Color.alpha(0).toChar(),
            87 - TextUtils.indexOf("", '0'),
            closeButtonIntKey
        )
        intent.putExtra((closeButtonIntKey[0] as String).intern(), this.isShowCloseButtonInt)

        val glarePosition = ExpandableListView.getPackedPositionForChild(0, 0)
        val glareKey = arrayOfNulls<Any>(1)
        decryptChars(
            (if (glarePosition < 0L) -1 else if (glarePosition == 0L) 0 else 1) + 28,
            TextUtils.getTrimmedLength("").toChar(),
            111 - (ViewConfiguration.getScrollBarSize() shr 8),
            glareKey
        )
        intent.putExtra((glareKey[0] as String).intern(), this.idGlareThreshold)

        val groupPosition = ExpandableListView.getPackedPositionForGroup(0)
        val blurKey = arrayOfNulls<Any>(1)
        decryptChars(
            View.MeasureSpec.getSize(0) + 20,
            View.MeasureSpec.getMode(0).toChar(),
            138 - (if (groupPosition < 0L) -1 else if (groupPosition == 0L) 0 else 1),
            blurKey
        )
        intent.putExtra((blurKey[0] as String).intern(), this.idBlurThreshold)

        val localizationPosition = ExpandableListView.getPackedPositionForChild(0, 0)
        val localizationLength = PointF.length(0.0f, 0.0f)
        val complexFloat = TypedValue.complexToFloat(0)
        val localizationKey = arrayOfNulls<Any>(1)
        decryptChars(
            (if (localizationPosition < 0L) -1 else if (localizationPosition == 0L) 0 else 1) + 24,
            (if (localizationLength > 0.0f) 1 else if (localizationLength == 0.0f) 0 else -1).toChar(),
            158 - (if (complexFloat > 0.0f) 1 else if (complexFloat == 0.0f) 0 else -1),
            localizationKey
        )
        intent.putExtra((localizationKey[0] as String).intern(), this.localizationLanguage)

        val minVolume = AudioTrack.getMinVolume()
        val passThroughKey = arrayOfNulls<Any>(1)
        decryptChars(
            (if (minVolume > 0.0f) 1 else if (minVolume == 0.0f) 0 else -1) + 26,
            KeyEvent.normalizeMetaState(0).toChar(),
            TextUtils.getCapsMode("", 0, 0) + 181,
            passThroughKey
        )
        intent.putExtra((passThroughKey[0] as String).intern(), this.passThroughFlag)

        return intent
    }

    /**
     * Handles the passportButton. It mirrors onTutorialButtonClicked, but uses IdType.PASSPORT,
     * targets TutorialPassportActivity as the tutorial screen, and adds one extra on top of the
     * shared ones.
     */
    private fun onExitButtonClicked() {
        when (module) {
            Modules.ID -> {
                mPresenter.persistIdType(IdScan.IdType.PASSPORT, idCategory)
                val intent = buildIntentFor(TutorialPassportActivity::class.java)
                val phaseKey = arrayOfNulls<Any>(1)
                decryptChars(
                    22 - (Process.myTid() shr 22),
                    (64654 - (Process.myTid() shr 22)).toChar(),
                    (ViewConfiguration.getKeyRepeatTimeout() shr 16) + 257,
                    phaseKey
                )
                // Added after buildIntentFor, so the phase travels with the intent whichever class
                // that intent targets.
                intent.putExtra((phaseKey[0] as String).intern(), ValidationPhase.SCAN_PASSPORT)
                startActivity(intent)
            }
            Modules.NFC_SCAN -> {
                mPresenter.persistNfcIdType(IdScan.IdType.PASSPORT)
                startScanActivity(this)
            }
            else -> {
                val childPosition = ExpandableListView.getPackedPositionForChild(0, 0)
                val messageKey = arrayOfNulls<Any>(1)
                decryptChars(
                    50 - (ViewConfiguration.getTapTimeout() shr 16),
                    TextUtils.indexOf("", "", 0).toChar(),
                    206 - (if (childPosition < 0L) -1 else if (childPosition == 0L) 0 else 1),
                    messageKey
                )
                RuntimeException((messageKey[0] as String).intern())
            }
        }

        // Runs in every branch, as in onTutorialButtonClicked.
        finish()
    }

    /**
     * Called only from the post in safeOnCreate; the width matching itself is delegated to
     * LayoutUtils with both buttons.
     */
    private fun equalizeSdkButtonWidth() {
        LayoutUtils.equalizeWidths(cameraFacingBinding.idButton, cameraFacingBinding.passportButton)
    }

    // Starts the first activity whose probe class is present; logs and gives up if neither is.
    private fun startScanActivity(context: Context) {
        // The first probe name is checked with Class.forName. If it loads, the activity to start
        // is a second, separately produced name rather than the probed class. Any exception,
        // including ClassNotFoundException, moves on to the second pair.
        val className: String = try {
            val probeKey = arrayOfNulls<Any>(1)
            decryptChars(
                59 - (ViewConfiguration.getJumpTapTimeout() shr 16),
                (View.resolveSize(0, 0) + 16471).toChar(),
                279 - KeyEvent.keyCodeFromString(""),
                probeKey
            )
            Class.forName((probeKey[0] as String).intern())
            val scrollFriction = ViewConfiguration.getScrollFriction()
            val nameKey = arrayOfNulls<Any>(1)
            decryptChars(
                TextUtils.lastIndexOf("", '0') + 60,
                (16471 - Color.argb(0, 0, 0, 0)).toChar(),
                (if (scrollFriction > 0.0f) 1 else if (scrollFriction == 0.0f) 0 else -1) + 278,
                nameKey
            )
            (nameKey[0] as String).intern()
        } catch (e: Exception) {
            // Tried only after the first probe failed. If this probe also fails, the error is
            // logged and the method returns without starting anything.
            try {
                val probeKey = arrayOfNulls<Any>(1)
                decryptText("", KeyEvent.normalizeMetaState(0), probeKey)
                Class.forName((probeKey[0] as String).intern())
                val nameKey = arrayOfNulls<Any>(1)
                decryptText("", View.combineMeasuredStates(0, 0), nameKey)
                (nameKey[0] as String).intern()
            } catch (e1: Exception) {
                Logger2.e(e1)
                return
            }
        }
        // setClassName with a Context resolves the name in this app's package, so the chosen class
        // must be an activity declared in this app's manifest.
        context.startActivity(Intent().setClassName(context, className))
    }

    /**
     * Static state used to produce the key strings. Every decode call reads and updates these
     * shared fields.
     */
    companion object {
        private var nameBytes: ByteArray? = null
        private var nameSeed = 0
        private var textKey = 0L
        private var charKey = 0L
        private var charTable: CharArray? = null
        /**
         * Both counters stay between 0 and 127, because every update is taken modulo 128 from
         * non-negative values.
         */
        private var cipherCounter = 0
        private var cipherCounterNext = 1

        /**
         * initNameTable and initKeys run when the companion is first used, before any decode call
         * can read nameBytes, charTable or the keys. The results of the other calls in this block
         * are discarded.
         */
        init {
            initNameTable()
            initKeys()
            TextUtils.getCapsMode("", 0, 0)
            View.MeasureSpec.makeMeasureSpec(0, 0)
            TextUtils.getTrimmedLength("")
            MotionEvent.axisFromString("")
        }

        @JvmStatic
        fun initNameTable() {
            // nameBytes is set to an array rather than null, so decodeName keeps its start value.
            // nameSeed is masked with 0x70 in decryptChars to form decodeName's base argument.
            nameBytes = byteArrayOf()
            nameSeed = 28
        }

        @JvmStatic
        fun initKeys() {
            // Both keys are read on every decode call. textKey is XORed with a fixed constant
            // before TextCipher.prepare, and charKey is passed to the mix helper for each
            // character. decryptChars indexes charTable at start plus index, so each call needs
            // start + length within its size.
            textKey = 1858534758935623995L
            charTable = charArrayOf()
            charKey = 7563028118314114717L
        }

        // Builds a reflective method name from the name table.
        private fun decodeName(base: Int, start: Short, count: Int): String {
            // Writes count*4+1 bytes. The first byte is 116 minus base, and each later byte lowers
            // the running value by the next table entry, read from index 4 - start*4 onward. With
            // count 0 the method returns a one-byte ISO-8859-1 string after the first write,
            // without reading the table. A null table lowers the start value by count*4, and any
            // count above 0 then needs a non-null table.
            var value = 116 - base
            val last = count * 4
            val source = nameBytes
            var index = 3 - start * 4
            val out = ByteArray(last + 1)
            var position = 0
            if (source == null) {
                value += -last
            }
            while (true) {
                out[position] = value.toByte()
                if (position == last) {
                    return String(out, Charsets.ISO_8859_1)
                }
                index++
                position++
                value += -source!![index]
            }
        }

        // Decodes an encoded string into out[0] through reflectively resolved helpers.
        private fun decryptText(encoded: String?, seed: Int, out: Array<Any?>) {
            val step = cipherCounter + 121
            cipherCounterNext = step % 128
            if (step % 2 == 0) {
                throw NullPointerException()
            }
            val encodedChars = encoded?.toCharArray()
            val cipher = TextCipher()
            // TextCipher.prepare receives textKey XORed with a constant, the input chars and the
            // seed. The array it returns begins with four header chars, which is why decoding and
            // the output both start at index 4.
            val chars = TextCipher.prepare(textKey xor 0x8e22084c0e7873e5UL.toLong(), encodedChars, seed)
            cipher.position = 4
            // The loop never changes cipher.position itself. Only the reflective advance call
            // moves it, so that helper must move it forward or the loop never ends.
            while (cipher.position < chars.size) {
                val index = cipher.position
                cipherCounter = (cipherCounterNext + 119) % 128
                val offset = index - 4
                cipher.offset = offset
                // Each char is XORed with one of the four header chars, chosen by index % 4; for
                // example, index 9 uses header char 1. The transform helper then gets that value,
                // its offset past the header, and textKey.
                val mixed = (chars[index].code xor chars[index % 4].code).toLong()
                val position = offset.toLong()
                val key = textKey
                val cache = CommonConfigBuilder.methodCache
                chars[index] = try {
                    // Helpers are looked up once and stored in CommonConfigBuilder.methodCache
                    // under a fixed int key, so later calls skip resolveClass and getMethod.
                    var transform = cache[-1815179041]
                    if (transform == null) {
                        val cls = CommonConfigBuilder.resolveClass(
                            Process.getGidForName("") + 80,
                            (KeyEvent.normalizeMetaState(0) + 48234).toChar(),
                            ExpandableListView.getPackedPositionType(0L) + 445
                        ) as Class<*>
                        transform = cls.getMethod(
                            "",
                            Long::class.javaPrimitiveType,
                            Long::class.javaPrimitiveType,
                            Long::class.javaPrimitiveType
                        )
                        cache[-1815179041] = transform
                    }
                    (transform as Method).invoke(null, mixed, position, key) as Char
                } catch (e: Throwable) {
                    // Method.invoke wraps a helper's exception in InvocationTargetException.
                    // Rethrowing the cause lets callers see the helper's own exception instead of
                    // the wrapper.
                    throw e.cause ?: e
                }
                try {
                    var advance = cache[-510646515]
                    if (advance == null) {
                        val timeout = ViewConfiguration.getGlobalActionKeyTimeout()
                        val fraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
                        val cls = CommonConfigBuilder.resolveClass(
                            88 - (if (timeout < 0L) -1 else if (timeout == 0L) 0 else 1),
                            (if (fraction > 0.0f) 1 else if (fraction == 0.0f) 0 else -1).toChar(),
                            955 - ExpandableListView.getPackedPositionGroup(0L)
                        ) as Class<*>
                        val zero: Byte = 0
                        advance = cls.getMethod(
                            decodeName(zero.toInt(), zero.toShort(), zero.toInt()),
                            Any::class.java,
                            Any::class.java
                        )
                        cache[-510646515] = advance
                    }
                    (advance as Method).invoke(null, cipher, cipher)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // The four header chars are dropped, and the remaining chars form the result.
            out[0] = String(chars, 4, chars.size - 4)
        }

        // Decodes a run of the char table into out[0] through reflectively resolved helpers.
        private fun decryptChars(length: Int, mask: Char, start: Int, out: Array<Any?>) {
            // Works in two passes over length positions. The first pass turns charTable[start +
            // index] into a long through the widen and mix helpers. The second pass narrows each
            // long to a char. A table shorter than start + length makes the read throw
            // ArrayIndexOutOfBoundsException.
            val cursor = CharCursor()
            val values = LongArray(length)
            cursor.position = 0
            // As in decryptText, this loop relies on the reflective advance helper to move
            // cursor.position.
            while (cursor.position < length) {
                val index = cursor.position
                val tableChar = charTable!![start + index]
                val cache = CommonConfigBuilder.methodCache
                val widened: Long = try {
                    var widen = cache[276083759]
                    if (widen == null) {
                        val cls = CommonConfigBuilder.resolveClass(
                            Color.alpha(0) + 48,
                            (ViewConfiguration.getTapTimeout() shr 16).toChar(),
                            (ViewConfiguration.getJumpTapTimeout() shr 16) + 2532
                        ) as Class<*>
                        val zero: Byte = 0
                        widen = cls.getMethod(decodeName(19, zero.toShort(), zero.toInt()), Int::class.javaPrimitiveType)
                        cache[276083759] = widen
                    }
                    (widen as Method).invoke(null, tableChar.code) as Long
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                val position = cursor.position.toLong()
                val key = charKey
                // The mix helper combines the widened table value with its position, charKey and
                // the mask char's code.
                values[index] = try {
                    var mix = cache[-408333954]
                    if (mix == null) {
                        val cls = CommonConfigBuilder.resolveClass(
                            TextUtils.indexOf("", '0') + 51,
                            (-1 - TextUtils.indexOf("", '0', 0, 0)).toChar(),
                            Color.green(0) + 3217
                        ) as Class<*>
                        val zero: Byte = 0
                        val name = decodeName(17, zero.toShort(), zero.toInt())
                        mix = cls.getMethod(
                            name,
                            Long::class.javaPrimitiveType,
                            Long::class.javaPrimitiveType,
                            Long::class.javaPrimitiveType,
                            Int::class.javaPrimitiveType
                        )
                        cache[-408333954] = mix
                    }
                    (mix as Method).invoke(null, widened, position, key, mask.code) as Long
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                try {
                    // This cache slot is shared with the second pass below. Whichever pass fills
                    // it first decides the class used, and the other pass's resolveClass arguments
                    // are then never evaluated.
                    var advance = cache[-889968282]
                    if (advance == null) {
                        val cls = CommonConfigBuilder.resolveClass(
                            38 - KeyEvent.getModifierMetaStateMask().toByte(),
                            (17520 - Color.alpha(0)).toChar(),
                            (Process.myPid() shr 22) + 1993
                        ) as Class<*>
                        val seed = (nameSeed and 0x70).toByte()
                        val zero: Byte = 0
                        advance = cls.getMethod(
                            decodeName(seed.toInt(), zero.toShort(), zero.toInt()),
                            Any::class.java,
                            Any::class.java
                        )
                        cache[-889968282] = advance
                    }
                    (advance as Method).invoke(null, cursor, cursor)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            val chars = CharArray(length)
            cursor.position = 0
            while (cursor.position < length) {
                val index = cursor.position
                cipherCounter = (cipherCounterNext + 15) % 128
                // toInt().toChar() keeps only the low 16 bits, so a value of 65601 becomes char
                // code 65.
                chars[index] = values[index].toInt().toChar()
                try {
                    val cache = CommonConfigBuilder.methodCache
                    var advance = cache[-889968282]
                    if (advance == null) {
                        val childPosition = ExpandableListView.getPackedPositionForChild(0, 0)
                        val cls = CommonConfigBuilder.resolveClass(
                            39 - Color.red(0),
                            (17520 - (ViewConfiguration.getTouchSlop() shr 8)).toChar(),
                            1992 - (if (childPosition < 0L) -1 else if (childPosition == 0L) 0 else 1)
                        ) as Class<*>
                        val seed = (nameSeed and 0x70).toByte()
                        val zero: Byte = 0
                        advance = cls.getMethod(
                            decodeName(seed.toInt(), zero.toShort(), zero.toInt()),
                            Any::class.java,
                            Any::class.java
                        )
                        cache[-889968282] = advance
                    }
                    (advance as Method).invoke(null, cursor, cursor)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            val text = String(chars)
            val step = cipherCounterNext + 1
            cipherCounter = step % 128
            if (step % 2 != 0) {
                throw NullPointerException()
            }
            out[0] = text
        }
    }
}
