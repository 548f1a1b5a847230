package com.telrofen.welcome_sdk.data.remote.beans.copy8

import com.telrofen.welcome_sdk.data.remote.beans.IdRank
import android.graphics.Color
import android.graphics.PointF
import android.graphics.drawable.Drawable
import android.media.AudioTrack
import android.os.SystemClock
import android.telephony.cdma.CdmaCellLocation
import android.text.AndroidCharacter
import android.text.TextUtils
import android.util.TypedValue
import android.view.Gravity
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView

import androidx.compose.runtime.internal.StabilityInferred
import com.telrofen.welcome_sdk.modules.DynamicForms
import com.telrofen.welcome_sdk.modules.EKYC
import com.telrofen.welcome_sdk.modules.FaceMatch
import com.telrofen.welcome_sdk.modules.MachineLearningConsent

/**
 * Holds one workflow module's options as private read-only values; toString renders each one after
 * its own label, in declaration order.
 */
@StabilityInferred(parameters = 0)
class WorkflowModuleConfiguration {
    private val flag1: Boolean
    private val text1: String
    private val text2: String
    private val text3: String
    private val consentType: MachineLearningConsent.ConsentType
    private val flag2: Boolean
    private val flag3: Boolean
    private val flag4: Boolean
    private val flag5: Boolean
    private val flag6: Boolean
    private val number1: Int
    private val number2: Int
    private val number3: Int
    private val idRank: IdRank
    private val flag7: Boolean
    private val flag8: Boolean
    private val flag9: Boolean
    private val flag10: Boolean
    private val flag11: Boolean
    private val flag12: Boolean
    private val flag13: Boolean
    private val number4: Int
    private val number5: Int
    private val flag14: Boolean
    private val flag15: Boolean
    private val flag16: Boolean
    private val flag17: Boolean
    private val matchType: FaceMatch.MatchType
    private val flag18: Boolean
    private val flag19: Boolean
    private val flag20: Boolean
    private val flag21: Boolean
    private val flag22: Boolean
    private val flag23: Boolean
    private val flag24: Boolean
    private val number6: Int
    private val flag25: Boolean
    private val flag26: Boolean
    private val flag27: Boolean
    private val flag28: Boolean
    private val flag29: Boolean
    private val flag30: Boolean
    private val flag31: Boolean
    private val flag32: Boolean
    private val dataInputSource1: EKYC.DataInputSource
    private val flag33: Boolean
    private val dataInputSource2: EKYC.DataInputSource
    private val flag34: Boolean
    private val dataInputSource3: EKYC.DataInputSource
    private val flag35: Boolean
    private val dataInputSource4: EKYC.DataInputSource
    private val flag36: Boolean
    private val dataInputSource5: EKYC.DataInputSource
    private val flag37: Boolean
    private val dataInputSource6: EKYC.DataInputSource
    private val flag38: Boolean
    private val dataInputSource7: EKYC.DataInputSource
    private val flag39: Boolean
    private val flag40: Boolean
    private val flag41: Boolean
    private val flag42: Boolean
    private val flag43: Boolean
    private val flag44: Boolean
    private val screens: List<DynamicForms.Screen>
    /**
     * These counters belong to the companion, so every instance shares them, and toString on any
     * instance reads and writes them without locking.
     */
    companion object {
        private var stateCounter: Int = 0
        private var stateIndex: Int = 0
    }

    /**
     * Produces 65 labels around 64 values: every field from flag1 to screens gets one label in
     * front of it, and one closing label follows screens. The labels come from buildString, so
     * their text is not visible here. Reordering fields in this method changes the output order,
     * and callers that parse the text depend on that order. The method can also throw instead of
     * returning; see the counter step at the end.
     */
    override fun toString(): String {
        // Each field label is obtained from buildString with a key, an offset and a length.
        val sb = StringBuilder(2005)
        val scrollFriction = ViewConfiguration.getScrollFriction()
        // The if-chain is a sign test that yields -1, 0 or 1. Only the sign of the friction
        // matters here, not its size.
        val key0 = ((if (scrollFriction > 0.0f) 1 else if (scrollFriction == 0.0f) 0 else -1) - 1).toChar()
        // On an empty string TextUtils.indexOf finds nothing and returns -1, so offset0 is -1 -
        // (-1) = 0.
        val offset0 = -1 - TextUtils.indexOf("", '0', 0)
        // Shifting right by 16 gives 0 for any non-negative value below 65536, so a small
        // fading-edge length adds nothing and length0 is 44.
        val length0 = (ViewConfiguration.getFadingEdgeLength() shr 16) + 44
        // A one-slot array acts as the out-parameter: buildString stores its result in slot 0,
        // which is read straight after the call.
        val result0 = arrayOfNulls<Any>(1)
        buildString(key0, offset0, length0, result0)
        // The cast fails if buildString leaves the slot null. intern returns a pooled String with
        // the same characters, so the appended text is unchanged. Boolean values append as "true"
        // or "false".
        sb.append((result0[0] as String).intern()).append(flag1)

        // toChar keeps only the low 16 bits of the Int, so any key value wraps into the Char
        // range.
        val key1 = (54868 - (ViewConfiguration.getScrollDefaultDelay() shr 16)).toChar()
        val offset1 = 44 - (ViewConfiguration.getScrollBarFadeDuration() shr 16)
        val length1 = View.resolveSizeAndState(0, 0, 0) + 19
        val result1 = arrayOfNulls<Any>(1)
        buildString(key1, offset1, length1, result1)
        sb.append((result1[0] as String).intern()).append(text1)

        val key2 = (TextUtils.indexOf("", '0', 0) + 1).toChar()
        val scrollFriction1 = ViewConfiguration.getScrollFriction()
        // Friction is positive, so offset2 is 64 - 1 = 63. That is offset1 plus length1 (44 + 19),
        // so these first spans sit end to end: 0 to 44, 44 to 63, and 63 onward.
        val offset2 = 64 - (if (scrollFriction1 > 0.0f) 1 else if (scrollFriction1 == 0.0f) 0 else -1)
        val length2 = Color.alpha(0) + 15
        val result2 = arrayOfNulls<Any>(1)
        buildString(key2, offset2, length2, result2)
        sb.append((result2[0] as String).intern()).append(text2)

        val key3 = (TextUtils.lastIndexOf("", '0') + 1).toChar()
        // Color.alpha(0) is 0, so offset3 is 78, which is 63 + 15, right after the span for text2.
        val offset3 = Color.alpha(0) + 78
        // The static getMaximumDrawingCacheSize value is below 2^24, so shifting it by 24 gives 0
        // and length3 is 14.
        val length3 = (ViewConfiguration.getMaximumDrawingCacheSize() shr 24) + 14
        val result3 = arrayOfNulls<Any>(1)
        buildString(key3, offset3, length3, result3)
        sb.append((result3[0] as String).intern()).append(text3)

        val key4 = (ViewConfiguration.getDoubleTapTimeout() shr 16).toChar()
        val packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0)
        val offset4 = (if (packedPositionForGroup < 0L) -1 else if (packedPositionForGroup == 0L) 0 else 1) + 92
        val packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0)
        val length4 = (if (packedPositionForChild < 0L) -1 else if (packedPositionForChild == 0L) 0 else 1) + 17
        val result4 = arrayOfNulls<Any>(1)
        buildString(key4, offset4, length4, result4)
        sb.append((result4[0] as String).intern()).append(consentType)

        val zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout()
        val key5 = (1 - (if (zoomControlsTimeout < 0L) -1 else if (zoomControlsTimeout == 0L) 0 else 1)).toChar()
        val offset5 = Color.blue(0) + 108
        val length5 = 17 - Gravity.getAbsoluteGravity(0, 0)
        val result5 = arrayOfNulls<Any>(1)
        buildString(key5, offset5, length5, result5)
        sb.append((result5[0] as String).intern()).append(flag2)

        val key6 = (24566 - View.combineMeasuredStates(0, 0)).toChar()
        val offset6 = 125 - Color.alpha(0)
        val length6 = 12 - (ViewConfiguration.getMaximumDrawingCacheSize() shr 24)
        val result6 = arrayOfNulls<Any>(1)
        buildString(key6, offset6, length6, result6)
        sb.append((result6[0] as String).intern()).append(flag3)

        val key7 = (ViewConfiguration.getScrollBarFadeDuration() shr 16).toChar()
        val offset7 = (ViewConfiguration.getJumpTapTimeout() shr 16) + 137
        // '0' has no mirrored form, so getMirror returns it unchanged. Its code is 48, which makes
        // length7 48 - 31 = 17.
        val length7 = AndroidCharacter.getMirror('0').code - 31
        val result7 = arrayOfNulls<Any>(1)
        buildString(key7, offset7, length7, result7)
        sb.append((result7[0] as String).intern()).append(flag4)

        val key8 = Color.red(0).toChar()
        // Shifting a pid right by 22 gives 0 for any pid below 4194304, so offset8 is 154.
        val offset8 = 154 - (android.os.Process.myPid() shr 22)
        val length8 = KeyEvent.getDeadChar(0, 0) + 11
        val result8 = arrayOfNulls<Any>(1)
        buildString(key8, offset8, length8, result8)
        sb.append((result8[0] as String).intern()).append(flag5)

        val key9 = (ViewConfiguration.getMinimumFlingVelocity() shr 16).toChar()
        val offset9 = KeyEvent.normalizeMetaState(0) + 165
        val minVolume = AudioTrack.getMinVolume()
        // The sign of the minimum volume is added, so length9 is 10 only while that volume is 0.
        val length9 = (if (minVolume > 0.0f) 1 else if (minVolume == 0.0f) 0 else -1) + 10
        val result9 = arrayOfNulls<Any>(1)
        buildString(key9, offset9, length9, result9)
        sb.append((result9[0] as String).intern()).append(flag6)

        val key10 = (ViewConfiguration.getJumpTapTimeout() shr 16).toChar()
        val offset10 = 174 - android.os.Process.getGidForName("")
        val length10 = AndroidCharacter.getMirror('0').code - 25
        val result10 = arrayOfNulls<Any>(1)
        buildString(key10, offset10, length10, result10)
        sb.append((result10[0] as String).intern()).append(number1)

        val key11 = (14359 - (ViewConfiguration.getKeyRepeatDelay() shr 16)).toChar()
        val uptimeMillis = SystemClock.uptimeMillis()
        val offset11 = (if (uptimeMillis < 0L) -1 else if (uptimeMillis == 0L) 0 else 1) + 197
        val length11 = TextUtils.lastIndexOf("", '0', 0, 0) + 21
        val result11 = arrayOfNulls<Any>(1)
        buildString(key11, offset11, length11, result11)
        sb.append((result11[0] as String).intern()).append(number2)

        val complexToFloat = TypedValue.complexToFloat(0)
        val key12 = (44323 - (if (complexToFloat > 0.0f) 1 else if (complexToFloat == 0.0f) 0 else -1)).toChar()
        val offset12 = 217 - TextUtils.indexOf("", '0', 0, 0)
        val length12 = 20 - (ViewConfiguration.getMinimumFlingVelocity() shr 16)
        val result12 = arrayOfNulls<Any>(1)
        buildString(key12, offset12, length12, result12)
        sb.append((result12[0] as String).intern()).append(number3)

        val key13 = (ViewConfiguration.getKeyRepeatDelay() shr 16).toChar()
        val packedPositionForGroup1 = ExpandableListView.getPackedPositionForGroup(0)
        val offset13 = (if (packedPositionForGroup1 < 0L) -1 else if (packedPositionForGroup1 == 0L) 0 else 1) + 238
        val elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos()
        val length13 = 10 - (if (elapsedRealtimeNanos < 0L) -1 else if (elapsedRealtimeNanos == 0L) 0 else 1)
        val result13 = arrayOfNulls<Any>(1)
        buildString(key13, offset13, length13, result13)
        sb.append((result13[0] as String).intern()).append(idRank)

        val key14 = ((android.os.Process.myPid() shr 22) + 45102).toChar()
        val offset14 = 247 - View.resolveSize(0, 0)
        val length14 = ExpandableListView.getPackedPositionType(0L) + 24
        val result14 = arrayOfNulls<Any>(1)
        buildString(key14, offset14, length14, result14)
        sb.append((result14[0] as String).intern()).append(flag7)

        val convertQuartSecToDecDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
        val key15 = (if (convertQuartSecToDecDegrees > 0.0) 1 else if (convertQuartSecToDecDegrees == 0.0) 0 else -1).toChar()
        val currentThreadTimeMillis = SystemClock.currentThreadTimeMillis()
        // Thread CPU time is never below 0, so comparing it with -1 rather than 0 gives 1 even at
        // 0 ms. That makes offset15 271.
        val offset15 = 272 - (if (currentThreadTimeMillis < -1L) -1 else if (currentThreadTimeMillis == -1L) 0 else 1)
        val maxVolume = AudioTrack.getMaxVolume()
        val length15 = (if (maxVolume > 0.0f) 1 else if (maxVolume == 0.0f) 0 else -1) + 25
        val result15 = arrayOfNulls<Any>(1)
        buildString(key15, offset15, length15, result15)
        sb.append((result15[0] as String).intern()).append(flag8)

        val key16 = (21718 - android.os.Process.getGidForName("")).toChar()
        val offset16 = 297 - ExpandableListView.getPackedPositionType(0L)
        val length16 = (ViewConfiguration.getMaximumDrawingCacheSize() shr 24) + 28
        val result16 = arrayOfNulls<Any>(1)
        buildString(key16, offset16, length16, result16)
        sb.append((result16[0] as String).intern()).append(flag9)

        val key17 = (54232 - (ViewConfiguration.getFadingEdgeLength() shr 16)).toChar()
        val elapsedCpuTime = android.os.Process.getElapsedCpuTime()
        val offset17 = (if (elapsedCpuTime < 0L) -1 else if (elapsedCpuTime == 0L) 0 else 1) + 324
        val length17 = (ViewConfiguration.getEdgeSlop() shr 16) + 14
        val result17 = arrayOfNulls<Any>(1)
        buildString(key17, offset17, length17, result17)
        sb.append((result17[0] as String).intern()).append(flag10)

        val key18 = (ViewConfiguration.getWindowTouchSlop() shr 8).toChar()
        val offset18 = 339 - (ViewConfiguration.getTouchSlop() shr 8)
        val uptimeMillis1 = SystemClock.uptimeMillis()
        val length18 = 22 - (if (uptimeMillis1 < 0L) -1 else if (uptimeMillis1 == 0L) 0 else 1)
        val result18 = arrayOfNulls<Any>(1)
        buildString(key18, offset18, length18, result18)
        sb.append((result18[0] as String).intern()).append(flag11)

        val key19 = (55329 - (ViewConfiguration.getMinimumFlingVelocity() shr 16)).toChar()
        val offset19 = 360 - View.resolveSize(0, 0)
        val length19 = 27 - ExpandableListView.getPackedPositionType(0L)
        val result19 = arrayOfNulls<Any>(1)
        buildString(key19, offset19, length19, result19)
        sb.append((result19[0] as String).intern()).append(flag12)

        val key20 = (-1 - TextUtils.indexOf("", '0', 0, 0)).toChar()
        val offset20 = 387 - TextUtils.indexOf("", "", 0)
        val length20 = 28 - TextUtils.getTrimmedLength("")
        val result20 = arrayOfNulls<Any>(1)
        buildString(key20, offset20, length20, result20)
        sb.append((result20[0] as String).intern()).append(flag13)

        val key21 = (ViewConfiguration.getMaximumFlingVelocity() shr 16).toChar()
        // Thread priorities run from -20 to 19, so priority + 20 is 0 to 39, and shifting by 6
        // gives 0. offset21 is therefore 415.
        val offset21 = ((android.os.Process.getThreadPriority(0) + 20) shr 6) + 415
        val length21 = Color.green(0) + 27
        val result21 = arrayOfNulls<Any>(1)
        buildString(key21, offset21, length21, result21)
        sb.append((result21[0] as String).intern()).append(number4)

        val packedPositionForGroup2 = ExpandableListView.getPackedPositionForGroup(0)
        val key22 = (if (packedPositionForGroup2 < 0L) -1 else if (packedPositionForGroup2 == 0L) 0 else 1).toChar()
        val currentThreadTimeMillis1 = SystemClock.currentThreadTimeMillis()
        val offset22 = (if (currentThreadTimeMillis1 < -1L) -1 else if (currentThreadTimeMillis1 == -1L) 0 else 1) + 441
        val complexToFraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
        val length22 = 28 - (if (complexToFraction > 0.0f) 1 else if (complexToFraction == 0.0f) 0 else -1)
        val result22 = arrayOfNulls<Any>(1)
        buildString(key22, offset22, length22, result22)
        sb.append((result22[0] as String).intern()).append(number5)

        val packedPositionForGroup3 = ExpandableListView.getPackedPositionForGroup(0)
        val key23 = (29696 - (if (packedPositionForGroup3 < 0L) -1 else if (packedPositionForGroup3 == 0L) 0 else 1)).toChar()
        val offset23 = (ViewConfiguration.getKeyRepeatTimeout() shr 16) + 470
        val length23 = 27 - android.os.Process.getGidForName("")
        val result23 = arrayOfNulls<Any>(1)
        buildString(key23, offset23, length23, result23)
        sb.append((result23[0] as String).intern()).append(flag14)

        val key24 = (ViewConfiguration.getJumpTapTimeout() shr 16).toChar()
        val offset24 = 497 - android.os.Process.getGidForName("")
        val length24 = 24 - KeyEvent.normalizeMetaState(0)
        val result24 = arrayOfNulls<Any>(1)
        buildString(key24, offset24, length24, result24)
        sb.append((result24[0] as String).intern()).append(flag15)

        val key25 = (29054 - TextUtils.indexOf("", "", 0)).toChar()
        val offset25 = 522 - View.resolveSize(0, 0)
        val length25 = ExpandableListView.getPackedPositionChild(0L) + 24
        val result25 = arrayOfNulls<Any>(1)
        buildString(key25, offset25, length25, result25)
        sb.append((result25[0] as String).intern()).append(flag16)

        val key26 = (ViewConfiguration.getTapTimeout() shr 16).toChar()
        val packedPositionForGroup4 = ExpandableListView.getPackedPositionForGroup(0)
        val offset26 = 545 - (if (packedPositionForGroup4 < 0L) -1 else if (packedPositionForGroup4 == 0L) 0 else 1)
        val length26 = 25 - View.resolveSize(0, 0)
        val result26 = arrayOfNulls<Any>(1)
        buildString(key26, offset26, length26, result26)
        sb.append((result26[0] as String).intern()).append(flag17)

        val key27 = ((android.os.Process.myPid() shr 22) + 22233).toChar()
        val elapsedRealtimeNanos1 = SystemClock.elapsedRealtimeNanos()
        val offset27 = (if (elapsedRealtimeNanos1 < 0L) -1 else if (elapsedRealtimeNanos1 == 0L) 0 else 1) + 569
        val length27 = 24 - (KeyEvent.getMaxKeyCode() shr 16)
        val result27 = arrayOfNulls<Any>(1)
        buildString(key27, offset27, length27, result27)
        sb.append((result27[0] as String).intern()).append(matchType)

        val key28 = (KeyEvent.getMaxKeyCode() shr 16).toChar()
        val pointLength = PointF.length(0.0f, 0.0f)
        val offset28 = (if (pointLength > 0.0f) 1 else if (pointLength == 0.0f) 0 else -1) + 594
        val length28 = Color.blue(0) + 27
        val result28 = arrayOfNulls<Any>(1)
        buildString(key28, offset28, length28, result28)
        sb.append((result28[0] as String).intern()).append(flag18)

        val key29 = (-1 - android.os.Process.getGidForName("")).toChar()
        val offset29 = ExpandableListView.getPackedPositionType(0L) + 621
        val length29 = 25 - (ViewConfiguration.getScrollDefaultDelay() shr 16)
        val result29 = arrayOfNulls<Any>(1)
        buildString(key29, offset29, length29, result29)
        sb.append((result29[0] as String).intern()).append(flag19)

        val key30 = KeyEvent.getDeadChar(0, 0).toChar()
        val offset30 = (ViewConfiguration.getLongPressTimeout() shr 16) + 646
        val length30 = 27 - Color.red(0)
        val result30 = arrayOfNulls<Any>(1)
        buildString(key30, offset30, length30, result30)
        sb.append((result30[0] as String).intern()).append(flag20)

        val uptimeMillis2 = SystemClock.uptimeMillis()
        val key31 = (3310 - (if (uptimeMillis2 < 0L) -1 else if (uptimeMillis2 == 0L) 0 else 1)).toChar()
        val offset31 = (ViewConfiguration.getKeyRepeatTimeout() shr 16) + 673
        val length31 = Color.green(0) + 29
        val result31 = arrayOfNulls<Any>(1)
        buildString(key31, offset31, length31, result31)
        sb.append((result31[0] as String).intern()).append(flag21)

        val key32 = View.MeasureSpec.makeMeasureSpec(0, 0).toChar()
        val offset32 = (ViewConfiguration.getMinimumFlingVelocity() shr 16) + 702
        val length32 = (ViewConfiguration.getWindowTouchSlop() shr 8) + 27
        val result32 = arrayOfNulls<Any>(1)
        buildString(key32, offset32, length32, result32)
        sb.append((result32[0] as String).intern()).append(flag22)

        val key33 = (ViewConfiguration.getFadingEdgeLength() shr 16).toChar()
        val currentThreadTimeMillis2 = SystemClock.currentThreadTimeMillis()
        val offset33 = 730 - (if (currentThreadTimeMillis2 < -1L) -1 else if (currentThreadTimeMillis2 == -1L) 0 else 1)
        val length33 = 33 - (android.os.Process.myPid() shr 22)
        val result33 = arrayOfNulls<Any>(1)
        buildString(key33, offset33, length33, result33)
        sb.append((result33[0] as String).intern()).append(flag23)

        val packedPositionForChild1 = ExpandableListView.getPackedPositionForChild(0, 0)
        val key34 = (65350 - (if (packedPositionForChild1 < 0L) -1 else if (packedPositionForChild1 == 0L) 0 else 1)).toChar()
        val minVolume1 = AudioTrack.getMinVolume()
        val offset34 = 762 - (if (minVolume1 > 0.0f) 1 else if (minVolume1 == 0.0f) 0 else -1)
        val length34 = Drawable.resolveOpacity(0, 0) + 33
        val result34 = arrayOfNulls<Any>(1)
        buildString(key34, offset34, length34, result34)
        sb.append((result34[0] as String).intern()).append(flag24)

        val key35 = ((ViewConfiguration.getFadingEdgeLength() shr 16) + 1341).toChar()
        val offset35 = 795 - (ViewConfiguration.getFadingEdgeLength() shr 16)
        val length35 = 28 - (ViewConfiguration.getDoubleTapTimeout() shr 16)
        val result35 = arrayOfNulls<Any>(1)
        buildString(key35, offset35, length35, result35)
        sb.append((result35[0] as String).intern()).append(number6)

        val key36 = (48343 - TextUtils.indexOf("", '0', 0, 0)).toChar()
        val offset36 = 823 - View.MeasureSpec.getSize(0)
        // toByte keeps only the low 8 bits of the meta-state mask before it is added.
        val length36 = KeyEvent.getModifierMetaStateMask().toByte() + 31
        val result36 = arrayOfNulls<Any>(1)
        buildString(key36, offset36, length36, result36)
        sb.append((result36[0] as String).intern()).append(flag25)

        val key37 = (TextUtils.lastIndexOf("", '0', 0) + 59722).toChar()
        val scrollFriction2 = ViewConfiguration.getScrollFriction()
        val offset37 = 854 - (if (scrollFriction2 > 0.0f) 1 else if (scrollFriction2 == 0.0f) 0 else -1)
        val length37 = Color.red(0) + 31
        val result37 = arrayOfNulls<Any>(1)
        buildString(key37, offset37, length37, result37)
        sb.append((result37[0] as String).intern()).append(flag26)

        val key38 = View.resolveSize(0, 0).toChar()
        val offset38 = (android.os.Process.myTid() shr 22) + 884
        val length38 = ExpandableListView.getPackedPositionGroup(0L) + 34
        val result38 = arrayOfNulls<Any>(1)
        buildString(key38, offset38, length38, result38)
        sb.append((result38[0] as String).intern()).append(flag27)

        val key39 = (ViewConfiguration.getDoubleTapTimeout() shr 16).toChar()
        val offset39 = ExpandableListView.getPackedPositionGroup(0L) + 918
        val length39 = 35 - ExpandableListView.getPackedPositionType(0L)
        val result39 = arrayOfNulls<Any>(1)
        buildString(key39, offset39, length39, result39)
        sb.append((result39[0] as String).intern()).append(flag28)

        val key40 = (ViewConfiguration.getDoubleTapTimeout() shr 16).toChar()
        val complexToFraction1 = TypedValue.complexToFraction(0, 0.0f, 0.0f)
        val offset40 = 953 - (if (complexToFraction1 > 0.0f) 1 else if (complexToFraction1 == 0.0f) 0 else -1)
        val length40 = 23 - android.os.Process.getGidForName("")
        val result40 = arrayOfNulls<Any>(1)
        buildString(key40, offset40, length40, result40)
        sb.append((result40[0] as String).intern()).append(flag29)

        val key41 = (ViewConfiguration.getMaximumDrawingCacheSize() shr 24).toChar()
        val offset41 = TextUtils.indexOf("", "", 0) + 977
        val length41 = 19 - View.resolveSizeAndState(0, 0, 0)
        val result41 = arrayOfNulls<Any>(1)
        buildString(key41, offset41, length41, result41)
        sb.append((result41[0] as String).intern()).append(flag30)

        val zoomControlsTimeout1 = ViewConfiguration.getZoomControlsTimeout()
        val key42 = (2544 - (if (zoomControlsTimeout1 < 0L) -1 else if (zoomControlsTimeout1 == 0L) 0 else 1)).toChar()
        val offset42 = TextUtils.getTrimmedLength("") + 996
        val length42 = 16 - TextUtils.indexOf("", '0')
        val result42 = arrayOfNulls<Any>(1)
        buildString(key42, offset42, length42, result42)
        sb.append((result42[0] as String).intern()).append(flag31)

        val key43 = (9927 - (ViewConfiguration.getScrollBarFadeDuration() shr 16)).toChar()
        val pointLength1 = PointF.length(0.0f, 0.0f)
        val offset43 = 1013 - (if (pointLength1 > 0.0f) 1 else if (pointLength1 == 0.0f) 0 else -1)
        val length43 = TextUtils.indexOf("", '0', 0) + 18
        val result43 = arrayOfNulls<Any>(1)
        buildString(key43, offset43, length43, result43)
        sb.append((result43[0] as String).intern()).append(flag32)

        val key44 = Color.red(0).toChar()
        val offset44 = 1030 - View.getDefaultSize(0, 0)
        val length44 = MotionEvent.axisFromString("") + 18
        val result44 = arrayOfNulls<Any>(1)
        buildString(key44, offset44, length44, result44)
        // Enum values append through their toString, which by default is the constant's name.
        sb.append((result44[0] as String).intern()).append(dataInputSource1)

        val scrollFriction3 = ViewConfiguration.getScrollFriction()
        val key45 = ((if (scrollFriction3 > 0.0f) 1 else if (scrollFriction3 == 0.0f) 0 else -1) + 37004).toChar()
        val offset45 = 1047 - KeyEvent.normalizeMetaState(0)
        val length45 = 17 - KeyEvent.getModifierMetaStateMask().toByte()
        val result45 = arrayOfNulls<Any>(1)
        buildString(key45, offset45, length45, result45)
        sb.append((result45[0] as String).intern()).append(flag33)

        val globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout()
        val key46 = (31534 - (if (globalActionKeyTimeout < 0L) -1 else if (globalActionKeyTimeout == 0L) 0 else 1)).toChar()
        val offset46 = 1065 - ExpandableListView.getPackedPositionGroup(0L)
        val length46 = 18 - Color.blue(0)
        val result46 = arrayOfNulls<Any>(1)
        buildString(key46, offset46, length46, result46)
        sb.append((result46[0] as String).intern()).append(dataInputSource2)

        val key47 = (AndroidCharacter.getMirror('0').code + 33944).toChar()
        val offset47 = TextUtils.getCapsMode("", 0, 0) + 1083
        val length47 = (ViewConfiguration.getMinimumFlingVelocity() shr 16) + 20
        val result47 = arrayOfNulls<Any>(1)
        buildString(key47, offset47, length47, result47)
        sb.append((result47[0] as String).intern()).append(flag34)

        val key48 = (ViewConfiguration.getKeyRepeatDelay() shr 16).toChar()
        val offset48 = 1103 - (ViewConfiguration.getDoubleTapTimeout() shr 16)
        val length48 = 20 - View.getDefaultSize(0, 0)
        val result48 = arrayOfNulls<Any>(1)
        buildString(key48, offset48, length48, result48)
        sb.append((result48[0] as String).intern()).append(dataInputSource3)

        val key49 = KeyEvent.normalizeMetaState(0).toChar()
        val offset49 = View.resolveSizeAndState(0, 0, 0) + 1123
        val elapsedRealtimeNanos2 = SystemClock.elapsedRealtimeNanos()
        val length49 = 19 - (if (elapsedRealtimeNanos2 < 0L) -1 else if (elapsedRealtimeNanos2 == 0L) 0 else 1)
        val result49 = arrayOfNulls<Any>(1)
        buildString(key49, offset49, length49, result49)
        sb.append((result49[0] as String).intern()).append(flag35)

        val elapsedCpuTime1 = android.os.Process.getElapsedCpuTime()
        val key50 = ((if (elapsedCpuTime1 < 0L) -1 else if (elapsedCpuTime1 == 0L) 0 else 1) + 37069).toChar()
        val maxVolume1 = AudioTrack.getMaxVolume()
        val offset50 = 1142 - (if (maxVolume1 > 0.0f) 1 else if (maxVolume1 == 0.0f) 0 else -1)
        val length50 = AndroidCharacter.getMirror('0').code - 30
        val result50 = arrayOfNulls<Any>(1)
        buildString(key50, offset50, length50, result50)
        sb.append((result50[0] as String).intern()).append(dataInputSource4)

        val key51 = (TextUtils.indexOf("", '0', 0) + 1).toChar()
        val offset51 = 1158 - TextUtils.indexOf("", '0')
        val length51 = 17 - android.os.Process.getGidForName("")
        val result51 = arrayOfNulls<Any>(1)
        buildString(key51, offset51, length51, result51)
        sb.append((result51[0] as String).intern()).append(flag36)

        val key52 = (View.getDefaultSize(0, 0) + 6320).toChar()
        val offset52 = ExpandableListView.getPackedPositionGroup(0L) + 1177
        val length52 = 18 - (ViewConfiguration.getPressedStateDuration() shr 16)
        val result52 = arrayOfNulls<Any>(1)
        buildString(key52, offset52, length52, result52)
        sb.append((result52[0] as String).intern()).append(dataInputSource5)

        val key53 = (TextUtils.lastIndexOf("", '0', 0) + 21526).toChar()
        val offset53 = (ViewConfiguration.getJumpTapTimeout() shr 16) + 1195
        val length53 = KeyEvent.normalizeMetaState(0) + 24
        val result53 = arrayOfNulls<Any>(1)
        buildString(key53, offset53, length53, result53)
        sb.append((result53[0] as String).intern()).append(flag37)

        val key54 = (Color.alpha(0) + 36579).toChar()
        val offset54 = (ViewConfiguration.getTapTimeout() shr 16) + 1219
        val length54 = TextUtils.getOffsetBefore("", 0) + 24
        val result54 = arrayOfNulls<Any>(1)
        buildString(key54, offset54, length54, result54)
        sb.append((result54[0] as String).intern()).append(dataInputSource6)

        val key55 = (android.os.Process.myPid() shr 22).toChar()
        val complexToFloat1 = TypedValue.complexToFloat(0)
        val offset55 = (if (complexToFloat1 > 0.0f) 1 else if (complexToFloat1 == 0.0f) 0 else -1) + 1243
        val packedPositionForGroup5 = ExpandableListView.getPackedPositionForGroup(0)
        val length55 = 24 - (if (packedPositionForGroup5 < 0L) -1 else if (packedPositionForGroup5 == 0L) 0 else 1)
        val result55 = arrayOfNulls<Any>(1)
        buildString(key55, offset55, length55, result55)
        sb.append((result55[0] as String).intern()).append(flag38)

        val elapsedCpuTime2 = android.os.Process.getElapsedCpuTime()
        val key56 = (3301 - (if (elapsedCpuTime2 < 0L) -1 else if (elapsedCpuTime2 == 0L) 0 else 1)).toChar()
        val offset56 = 1267 - Gravity.getAbsoluteGravity(0, 0)
        // Color.rgb(0, 0, 0) is opaque black, 0xFF000000, which is -16777216 as an Int. length56
        // is therefore -16777192 + 16777216 = 24.
        val length56 = -16777192 - Color.rgb(0, 0, 0)
        val result56 = arrayOfNulls<Any>(1)
        buildString(key56, offset56, length56, result56)
        sb.append((result56[0] as String).intern()).append(dataInputSource7)

        val key57 = (TextUtils.indexOf("", "") + 24452).toChar()
        val offset57 = 1291 - (android.os.Process.myTid() shr 22)
        val complexToFraction2 = TypedValue.complexToFraction(0, 0.0f, 0.0f)
        val length57 = (if (complexToFraction2 > 0.0f) 1 else if (complexToFraction2 == 0.0f) 0 else -1) + 35
        val result57 = arrayOfNulls<Any>(1)
        buildString(key57, offset57, length57, result57)
        sb.append((result57[0] as String).intern()).append(flag39)

        val key58 = (TextUtils.indexOf("", '0', 0) + 15825).toChar()
        val offset58 = 1326 - TextUtils.indexOf("", "", 0, 0)
        val length58 = TextUtils.getOffsetAfter("", 0) + 16
        val result58 = arrayOfNulls<Any>(1)
        buildString(key58, offset58, length58, result58)
        sb.append((result58[0] as String).intern()).append(flag40)

        val key59 = (KeyEvent.getModifierMetaStateMask().toByte() + 19533).toChar()
        val offset59 = Color.argb(0, 0, 0, 0) + 1342
        val length59 = 36 - (ViewConfiguration.getTouchSlop() shr 8)
        val result59 = arrayOfNulls<Any>(1)
        buildString(key59, offset59, length59, result59)
        sb.append((result59[0] as String).intern()).append(flag41)

        val complexToFraction3 = TypedValue.complexToFraction(0, 0.0f, 0.0f)
        val key60 = (if (complexToFraction3 > 0.0f) 1 else if (complexToFraction3 == 0.0f) 0 else -1).toChar()
        val offset60 = TextUtils.lastIndexOf("", '0', 0) + 1379
        val length60 = (android.os.Process.myPid() shr 22) + 31
        val result60 = arrayOfNulls<Any>(1)
        buildString(key60, offset60, length60, result60)
        sb.append((result60[0] as String).intern()).append(flag42)

        val elapsedRealtime = SystemClock.elapsedRealtime()
        val key61 = ((if (elapsedRealtime < 0L) -1 else if (elapsedRealtime == 0L) 0 else 1) + 63224).toChar()
        val offset61 = 1409 - (ViewConfiguration.getDoubleTapTimeout() shr 16)
        val length61 = 33 - (ViewConfiguration.getKeyRepeatTimeout() shr 16)
        val result61 = arrayOfNulls<Any>(1)
        buildString(key61, offset61, length61, result61)
        sb.append((result61[0] as String).intern()).append(flag43)

        val key62 = (ViewConfiguration.getFadingEdgeLength() shr 16).toChar()
        val offset62 = 1442 - (ViewConfiguration.getLongPressTimeout() shr 16)
        val length62 = 30 - KeyEvent.getDeadChar(0, 0)
        val result62 = arrayOfNulls<Any>(1)
        buildString(key62, offset62, length62, result62)
        sb.append((result62[0] as String).intern()).append(flag44)

        val key63 = View.resolveSize(0, 0).toChar()
        val currentThreadTimeMillis3 = SystemClock.currentThreadTimeMillis()
        val offset63 = 1473 - (if (currentThreadTimeMillis3 < -1L) -1 else if (currentThreadTimeMillis3 == -1L) 0 else 1)
        val length63 = 22 - View.getDefaultSize(0, 0)
        val result63 = arrayOfNulls<Any>(1)
        buildString(key63, offset63, length63, result63)
        // A List appends through its toString, giving "[a, b]" for its elements and "[]" when it
        // is empty.
        sb.append((result63[0] as String).intern()).append(screens)

        val key64 = (ViewConfiguration.getKeyRepeatDelay() shr 16).toChar()
        val globalActionKeyTimeout1 = ViewConfiguration.getGlobalActionKeyTimeout()
        val offset64 = (if (globalActionKeyTimeout1 < 0L) -1 else if (globalActionKeyTimeout1 == 0L) 0 else 1) + 1493
        // indexOf returns -1 on an empty string, so length64 is 1. No field value follows this
        // label, so it ends the text.
        val length64 = -TextUtils.indexOf("", '0')
        val result64 = arrayOfNulls<Any>(1)
        buildString(key64, offset64, length64, result64)
        // The whole text is built before the counter check below. If that check throws, the built
        // string is discarded and none of it reaches the caller.
        val text = sb.append((result64[0] as String).intern()).toString()

        // Advances the shared counters; an even value throws.
        val next = stateCounter + 119
        // stateIndex is written before the parity check, so it changes even on a call that then
        // throws.
        stateIndex = next % 128
        if (next % 2 == 0) {
            // The NullPointerException leaves toString itself. String templates, loggers and
            // debuggers that call toString receive it directly.
            throw NullPointerException()
        }
        return text
    }
}
