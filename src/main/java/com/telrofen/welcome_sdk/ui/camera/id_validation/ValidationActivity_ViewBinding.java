/*
 * Binds the views of a ValidationActivity. The constructor looks up each required view in the
 * source view by its resource id, checks or casts it to the expected widget type, and assigns it
 * to a field of the target. It also attaches click listeners that forward to the target's handler
 * methods, then reads three pixel dimensions from the resources. Every lookup passes a string that
 * decodeChars builds at run time from a segment of charTable, a key and longSeed, using methods it
 * resolves by reflection and caches in MethodLookupCache; decodeBytes builds some of those method
 * names from dataBytes. The static initializer must run first, because it fills dataBytes through
 * initData and sets charTable, longSeed and the stateA and stateB counters that decodeChars
 * advances on every call.
 */
package com.telrofen.welcome_sdk.ui.camera.id_validation;

import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.telephony.cdma.CdmaCellLocation;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ExpandableListView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.UiThread;

import com.telrofen.welcome_sdk.IndexHolder;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.telrofen.welcome_sdk.DimenIds;
import com.telrofen.welcome_sdk.IdResources;
import com.telrofen.welcome_sdk.ui.camera.id_validation.base.BaseValidationActivity_ViewBinding;

import java.lang.reflect.Method;
import java.nio.ByteBuffer;
import java.util.Map;

import com.telrofen.welcome_sdk.MethodLookupCache;

import binding.ViewClickListener;
import binding.ViewFinder;

/**
 * The static fields hold the decoding inputs and counters shared by every instance. The instance
 * fields hold the target and the raw views that were given click listeners.
 */
public class ValidationActivity_ViewBinding extends BaseValidationActivity_ViewBinding {
  /**
   * Table that decodeBytes reads when it builds reflective method names; initData sets it from the
   * static initializer, before any lookup needs it.
   */
  public static byte[] dataBytes = null;

  public static int dataSeed = 0;

  /**
   * Counter that decodeChars rewrites in both of its loops, always reduced modulo 128; the static
   * initializer starts it at 0.
   */
  public static int stateB;

  /**
   * Counter paired with stateB; it starts at 1, and decodeChars recomputes it once per call
   * between its two loops, also modulo 128.
   */
  public static int stateA;

  public static int stateC;

  public static int stateD;

  /**
   * Characters that decodeChars reads, each call taking length characters starting at offset;
   * filled once in the static initializer.
   */
  public static char[] charTable;

  /**
   * Passed unchanged as the third argument to the per-character transform in decodeChars, so every
   * decoded string depends on it.
   */
  public static long longSeed;

  /**
   * The target handed to the constructor, kept on the binding after all of the target's fields are
   * set.
   */
  public ValidationActivity activity;

  /**
   * The need-help view as fetched, before it was cast to Button; it is the same instance that
   * received the click listener.
   */
  public View viewNeedHelp;

  /**
   * The manual-capture help view as fetched, and the receiver of its click listener.
   */
  public View viewHelpManual;

  /**
   * The vertical manual-capture help view as fetched; its listener calls the same handler as the
   * horizontal one.
   */
  public View viewHelpManualVertical;

  /**
   * The shutter view as fetched; it also backs the Button assigned to target.btnShutter.
   */
  public View viewShutter;

  /**
   * These three continue views are kept only as plain View, because no cast is made for them
   * before their listeners are set.
   */
  public View viewHelpIdContinue;

  public View viewHelpIdContinueVertical;

  public View viewHelpDocContinue;

  static {
    // Runs once when the class loads. initData goes first because decodeBytes reads dataBytes, and
    // all of these values must be in place before any constructor call reaches decodeChars.
    try {
      initData();

      // Starting counters: stateB is 0 (even) and stateA is 1 (odd). decodeChars keeps that parity
      // across calls, which decides the branch its second loop takes.
      stateB = 0;
      stateA = 1;

      stateC = 0;
      stateD = 1;

      char[] data = new char[1282];

      // The string is encoded as ISO-8859-1, one byte per character, and the bytes are read back
      // as big-endian chars, two bytes each, so filling 1282 chars takes 2564 bytes.
      ByteBuffer
        .wrap("".getBytes("ISO-8859-1"))
        .asCharBuffer()
        .get(data, 0, 1282);

      charTable = data;

      // Fixed seed that decodeChars passes to the transform of every character.
      longSeed = 439100124156427057L;
    } catch (Throwable undeclared) {
      // Hands any Throwable to rethrow so it can be thrown without a checked declaration; as with
      // any exception that leaves a static initializer, the class then fails to initialize.
      throw rethrow(undeclared);
    }
  }

  /**
   * Binds the fields in a fixed order. If one lookup throws, the exception ends the constructor,
   * so every field after it stays unset.
   */
  @UiThread
  public ValidationActivity_ViewBinding(final ValidationActivity target, View source) {
    // The superclass constructor must be the first statement, so the base binding gets the target
    // and source before any field here is assigned.
    super(target, source);

    this.activity = target;

    int shimmerId = IdResources.shimmer;
    // Each binding below has the same shape. A key, a length and an offset go to decodeChars,
    // which writes a string into slot 0 of a one-element array, and the interned string goes to
    // the lookup with the id and the expected class. The platform calls only supply fixed numbers:
    // getScrollDefaultDelay() >> 16 is 0 for any delay below 65536 ms.
    char shimmerKey = (char) (58584 - (ViewConfiguration.getScrollDefaultDelay() >> 16));
    // getMirror('0') returns '0' (48) because a digit has no mirrored form, so the length is 63 -
    // 48 = 15.
    int shimmerLength = 63 - AndroidCharacter.getMirror('0');
    long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
    // elapsedRealtimeNanos is positive once the device has booted, so its sign is 1 and the offset
    // is 0; shimmer reads charTable[0..14].
    int shimmerOffset = (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1) - 1;
    Object[] shimmerName = new Object[1];
    decodeChars(shimmerKey, shimmerLength, shimmerOffset, shimmerName);
    // intern() returns the canonical instance, so equal decoded strings from different bindings
    // end up as one shared object.
    target.shimmer = ViewFinder.findRequiredViewAsType(source, shimmerId, ((String) shimmerName[0]).intern(), ShimmerFrameLayout.class);

    int rootId = IdResources.root;
    char rootKey = (char) (8863 - TextUtils.indexOf("", '0', 0, 0));
    float complexToFloat = TypedValue.complexToFloat(0);
    // complexToFloat(0) is 0.0, so the sign term is 0 and the length is 12.
    int rootLength = 12 - (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1);
    // Offset 15 with length 12 makes root read charTable[15..26], the segment right after
    // shimmer's.
    int rootOffset = 15 - (ViewConfiguration.getScrollDefaultDelay() >> 16);
    Object[] rootName = new Object[1];
    decodeChars(rootKey, rootLength, rootOffset, rootName);
    target.root = ViewFinder.findRequiredViewAsType(source, rootId, ((String) rootName[0]).intern(), ViewGroup.class);

    int reviewContainerId = IdResources.containerCameraFeedbackAndPhotoReview;
    char reviewContainerKey = (char) (55180 - (ViewConfiguration.getFadingEdgeLength() >> 16));
    // Color.argb(0, 0, 0, 0) is 0, so this segment is 45 characters long.
    int reviewContainerLength = 45 - Color.argb(0, 0, 0, 0);
    int reviewContainerOffset = TextUtils.indexOf("", "", 0) + 27;
    Object[] reviewContainerName = new Object[1];
    decodeChars(reviewContainerKey, reviewContainerLength, reviewContainerOffset, reviewContainerName);
    target.containerCameraFeedbackAndPhotoReview = ViewFinder.findRequiredViewAsType(source, reviewContainerId, ((String) reviewContainerName[0]).intern(), ViewGroup.class);

    int feedbackProgressId = IdResources.feedbackProgress;
    long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
    // The key is the sign of the process CPU time minus 1: 0 once the process has used any CPU
    // time, and -1 if the reading is 0.
    char feedbackProgressKey = (char) ((elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1) - 1);
    int feedbackProgressLength = 24 - (android.os.Process.myPid() >> 22);
    // MeasureSpec.getMode(0) is the UNSPECIFIED mode, 0, so the offset is 72.
    int feedbackProgressOffset = View.MeasureSpec.getMode(0) + 72;
    Object[] feedbackProgressName = new Object[1];
    decodeChars(feedbackProgressKey, feedbackProgressLength, feedbackProgressOffset, feedbackProgressName);
    target.feedbackProgress = ViewFinder.findRequiredViewAsType(source, feedbackProgressId, ((String) feedbackProgressName[0]).intern(), ProgressBar.class);

    int instructionsId = IdResources.manualCaptureInstructions;
    long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
    char instructionsKey = (char) ((packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1) + 183);
    int instructionsLength = 33 - View.MeasureSpec.makeMeasureSpec(0, 0);
    long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
    int instructionsOffset = (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1) + 95;
    Object[] instructionsName = new Object[1];
    decodeChars(instructionsKey, instructionsLength, instructionsOffset, instructionsName);
    target.manualCaptureInstructions = ViewFinder.findRequiredViewAsType(source, instructionsId, ((String) instructionsName[0]).intern(), TextView.class);

    int overlayContainerId = IdResources.overlayContainer;
    // getMaximumDrawingCacheSize() >> 24 is 0 for any size below 2^24, which gives key 0.
    char overlayContainerKey = (char) (ViewConfiguration.getMaximumDrawingCacheSize() >> 24);
    // getDeadChar(0, 0) returns the accent itself when the accent equals the character, here 0, so
    // the length is 24 and the offset below is 129.
    int overlayContainerLength = 24 - KeyEvent.getDeadChar(0, 0);
    int overlayContainerOffset = 129 - KeyEvent.getDeadChar(0, 0);
    Object[] overlayContainerName = new Object[1];
    decodeChars(overlayContainerKey, overlayContainerLength, overlayContainerOffset, overlayContainerName);
    target.overlayContainer = ViewFinder.findRequiredViewAsType(source, overlayContainerId, ((String) overlayContainerName[0]).intern(), FrameLayout.class);

    int overlayId = IdResources.overlay;
    long elapsedCpuTime1 = android.os.Process.getElapsedCpuTime();
    // 1 minus the sign of the CPU time gives key 0 once any CPU time has been used.
    char overlayKey = (char) (1 - (elapsedCpuTime1 < 0L ? -1 : elapsedCpuTime1 == 0L ? 0 : 1));
    int overlayLength = 14 - TextUtils.lastIndexOf("", '0', 0, 0);
    // getTapTimeout() >> 16 is 0 for any timeout below 65536 ms, so the offset is 153.
    int overlayOffset = 153 - (ViewConfiguration.getTapTimeout() >> 16);
    Object[] overlayName = new Object[1];
    decodeChars(overlayKey, overlayLength, overlayOffset, overlayName);
    target.overlay = ViewFinder.findRequiredViewAsType(source, overlayId, ((String) overlayName[0]).intern(), FrameLayout.class);

    int previewContainerId = IdResources.previewContainer;
    char previewContainerKey = (char) (-1 - TextUtils.lastIndexOf("", '0', 0, 0));
    int previewContainerLength = 24 - TextUtils.getTrimmedLength("");
    // getTouchSlop() >> 8 is 0 for any slop below 256 pixels, so the offset is 168.
    int previewContainerOffset = (ViewConfiguration.getTouchSlop() >> 8) + 168;
    Object[] previewContainerName = new Object[1];
    decodeChars(previewContainerKey, previewContainerLength, previewContainerOffset, previewContainerName);
    target.previewContainer = ViewFinder.findRequiredViewAsType(source, previewContainerId, ((String) previewContainerName[0]).intern(), FrameLayout.class);

    int uploadDescId = IdResources.txtUploadDesc;
    // getDefaultSize(0, 0) returns the suggested size 0 under an UNSPECIFIED spec, so the key is
    // 0.
    char uploadDescKey = (char) View.getDefaultSize(0, 0);
    long elapsedRealtime = SystemClock.elapsedRealtime();
    // SystemClock.elapsedRealtime() is positive after boot, so the length is 22 - 1 = 21.
    int uploadDescLength = 22 - (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1);
    int uploadDescOffset = 192 - View.MeasureSpec.getMode(0);
    Object[] uploadDescName = new Object[1];
    decodeChars(uploadDescKey, uploadDescLength, uploadDescOffset, uploadDescName);
    target.txtUploadDesc = ViewFinder.findRequiredViewAsType(source, uploadDescId, ((String) uploadDescName[0]).intern(), TextView.class);

    int previewId = IdResources.preview;
    long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
    // getPackedPositionForChild(0, 0) sets the sign bit to mark a child position, so its sign is
    // -1 and the key is 24343 + 1 = 24344.
    char previewKey = (char) (24343 - (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1));
    float pointLength = PointF.length(0.0F, 0.0F);
    // PointF.length(0, 0) is 0, so the length stays 15.
    int previewLength = 15 - (pointLength > 0.0F ? 1 : pointLength == 0.0F ? 0 : -1);
    int previewOffset = 213 - (ViewConfiguration.getKeyRepeatDelay() >> 16);
    Object[] previewName = new Object[1];
    decodeChars(previewKey, previewLength, previewOffset, previewName);
    target.preview = ViewFinder.findRequiredViewAsType(source, previewId, ((String) previewName[0]).intern(), ImageView.class);

    int uploadContainerId = IdResources.uploadProgressContainer;
    char uploadContainerKey = (char) (ViewConfiguration.getKeyRepeatTimeout() >> 16);
    long globalActionKeyTimeout1 = ViewConfiguration.getGlobalActionKeyTimeout();
    // getGlobalActionKeyTimeout() is positive, so the length is 31. Color.red(0) is 0, so the
    // offset is 228 and this binding reads charTable[228..258].
    int uploadContainerLength = (globalActionKeyTimeout1 < 0L ? -1 : globalActionKeyTimeout1 == 0L ? 0 : 1) + 30;
    int uploadContainerOffset = 228 - Color.red(0);
    Object[] uploadContainerName = new Object[1];
    decodeChars(uploadContainerKey, uploadContainerLength, uploadContainerOffset, uploadContainerName);
    target.uploadProgressContainer = ViewFinder.findRequiredViewAsType(source, uploadContainerId, ((String) uploadContainerName[0]).intern(), LinearLayout.class);

    int uploadProgressId = IdResources.uploadProgress;
    double convertQuartSecToDecDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
    // convertQuartSecToDecDegrees(0) divides 0 and returns 0.0, so the key is 0.
    char uploadProgressKey = (char) (convertQuartSecToDecDegrees > 0.0 ? 1 : convertQuartSecToDecDegrees == 0.0 ? 0 : -1);
    int uploadProgressLength = 21 - TextUtils.lastIndexOf("", '0', 0);
    int uploadProgressOffset = 259 - KeyEvent.keyCodeFromString("");
    Object[] uploadProgressName = new Object[1];
    decodeChars(uploadProgressKey, uploadProgressLength, uploadProgressOffset, uploadProgressName);
    target.uploadProgress = ViewFinder.findRequiredViewAsType(source, uploadProgressId, ((String) uploadProgressName[0]).intern(), ProgressBar.class);

    int modalContainerId = IdResources.modalScreensContainer;
    // Color.rgb(0, 0, 0) is opaque black, 0xFF000000, which is -16777216 as an int, so the key is
    // -16777216 + 16777216 = 0.
    char modalContainerKey = (char) (-16777216 - Color.rgb(0, 0, 0));
    long elapsedCpuTime2 = android.os.Process.getElapsedCpuTime();
    // The CPU time is positive in a running process, so its sign is 1 and the length is 29.
    int modalContainerLength = 30 - (elapsedCpuTime2 < 0L ? -1 : elapsedCpuTime2 == 0L ? 0 : 1);
    int modalContainerOffset = android.os.Process.getGidForName("") + 282;
    Object[] modalContainerName = new Object[1];
    decodeChars(modalContainerKey, modalContainerLength, modalContainerOffset, modalContainerName);
    target.modalScreensContainer = ViewFinder.findRequiredViewAsType(source, modalContainerId, ((String) modalContainerName[0]).intern(), ViewGroup.class);

    int idErrorId = IdResources.idCaptureError;
    char idErrorKey = (char) (553 - TextUtils.getTrimmedLength(""));
    float maxVolume = AudioTrack.getMaxVolume();
    // AudioTrack.getMaxVolume() returns 1.0, so the length is 22.
    int idErrorLength = (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) + 21;
    // getPackedPositionGroup(0L) extracts group 0, so the offset is 310.
    int idErrorOffset = ExpandableListView.getPackedPositionGroup(0L) + 310;
    Object[] idErrorName = new Object[1];
    decodeChars(idErrorKey, idErrorLength, idErrorOffset, idErrorName);
    target.idCaptureError = ViewFinder.findRequiredViewAsType(source, idErrorId, ((String) idErrorName[0]).intern(), ViewGroup.class);

    int passportErrorId = IdResources.passportCaptureError;
    char passportErrorKey = (char) (ViewConfiguration.getTouchSlop() >> 8);
    // getAbsoluteGravity(0, 0) returns 0, so the length is 28; a positive zoom-controls timeout
    // then gives offset 332.
    int passportErrorLength = Gravity.getAbsoluteGravity(0, 0) + 28;
    long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
    int passportErrorOffset = (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1) + 331;
    Object[] passportErrorName = new Object[1];
    decodeChars(passportErrorKey, passportErrorLength, passportErrorOffset, passportErrorName);
    target.passportCaptureError = ViewFinder.findRequiredViewAsType(source, passportErrorId, ((String) passportErrorName[0]).intern(), ViewGroup.class);

    int idHelpId = IdResources.idCaptureHelp;
    // resolveSize(0, 0) is 0, so the key is 21467; the offset below is 360 for any pressed-state
    // duration under 65536 ms.
    char idHelpKey = (char) (21467 - View.resolveSize(0, 0));
    int idHelpLength = 21 - TextUtils.indexOf("", "");
    int idHelpOffset = (ViewConfiguration.getPressedStateDuration() >> 16) + 360;
    Object[] idHelpName = new Object[1];
    decodeChars(idHelpKey, idHelpLength, idHelpOffset, idHelpName);
    target.idCaptureHelp = ViewFinder.findRequiredViewAsType(source, idHelpId, ((String) idHelpName[0]).intern(), ViewGroup.class);

    int idHelpVerticalId = IdResources.idCaptureHelpVertical;
    double convertQuartSecToDecDegrees1 = CdmaCellLocation.convertQuartSecToDecDegrees(0);
    // The decimal degrees for 0 are 0.0, so the key is 14623; makeMeasureSpec(0, 0) is 0, which
    // makes the offset 381.
    char idHelpVerticalKey = (char) ((convertQuartSecToDecDegrees1 > 0.0 ? 1 : convertQuartSecToDecDegrees1 == 0.0 ? 0 : -1)
        + 14623);
    long elapsedCpuTime3 = android.os.Process.getElapsedCpuTime();
    int idHelpVerticalLength = 30 - (elapsedCpuTime3 < 0L ? -1 : elapsedCpuTime3 == 0L ? 0 : 1);
    int idHelpVerticalOffset = View.MeasureSpec.makeMeasureSpec(0, 0) + 381;
    Object[] idHelpVerticalName = new Object[1];
    decodeChars(idHelpVerticalKey, idHelpVerticalLength, idHelpVerticalOffset, idHelpVerticalName);
    target.idCaptureHelpVertical = ViewFinder.findRequiredViewAsType(source, idHelpVerticalId, ((String) idHelpVerticalName[0]).intern(), ViewGroup.class);

    int scanHelpId = IdResources.documentScanHelp;
    char scanHelpKey = (char) TextUtils.getOffsetBefore("", 0);
    int scanHelpLength = KeyEvent.getDeadChar(0, 0) + 24;
    long packedPositionForGroup1 = ExpandableListView.getPackedPositionForGroup(0);
    // getPackedPositionForGroup(0) packs type 0 and group 0 into the value 0, so its sign is 0 and
    // the offset is 410.
    int scanHelpOffset = 410 - (packedPositionForGroup1 < 0L ? -1 : packedPositionForGroup1 == 0L ? 0 : 1);
    Object[] scanHelpName = new Object[1];
    decodeChars(scanHelpKey, scanHelpLength, scanHelpOffset, scanHelpName);
    target.documentScanHelp = ViewFinder.findRequiredViewAsType(source, scanHelpId, ((String) scanHelpName[0]).intern(), ViewGroup.class);

    int needHelpId = IdResources.btnNeedHelp;
    char needHelpKey = (char) (ViewConfiguration.getDoubleTapTimeout() >> 16);
    float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
    // complexToFraction(0, 0, 0) is 0.0, so the length is 46, and the key above is 0 for any
    // double-tap timeout below 65536 ms.
    int needHelpLength = (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1) + 46;
    int needHelpOffset = TextUtils.indexOf("", "", 0, 0) + 434;
    Object[] needHelpName = new Object[1];
    decodeChars(needHelpKey, needHelpLength, needHelpOffset, needHelpName);
    // Here the view is fetched as a plain View, so the same instance can be cast for the field and
    // kept for the listener; the cast step below decodes a second string of its own.
    View needHelpView = ViewFinder.findRequiredView(source, needHelpId, ((String) needHelpName[0]).intern());
    // Adding 16808354 to -16777216 gives a cast key of 31138.
    char needHelpCastKey = (char) (Color.rgb(0, 0, 0) + 16808354);
    long elapsedRealtime1 = SystemClock.elapsedRealtime();
    // elapsedRealtime is positive, so the cast string is 19 characters read from offset 480.
    int needHelpCastLength = (elapsedRealtime1 < 0L ? -1 : elapsedRealtime1 == 0L ? 0 : 1) + 18;
    int needHelpCastOffset = View.MeasureSpec.makeMeasureSpec(0, 0) + 480;
    Object[] needHelpCastName = new Object[1];
    decodeChars(needHelpCastKey, needHelpCastLength, needHelpCastOffset, needHelpCastName);
    // castView checks the fetched view against Button; the field and the listener share this one
    // instance.
    target.btnNeedHelp = ViewFinder.castView(needHelpView, needHelpId, ((String) needHelpCastName[0]).intern(), Button.class);

    this.viewNeedHelp = needHelpView;

    // Each listener here declares its own static stateA and stateB, which shadow the outer
    // counters, so clicks never change what decodeChars computes.
    needHelpView.setOnClickListener(new ViewClickListener() {
      public static int stateA;
      public static int stateB = 1;

      @Override
      public void doClick(View view) {
        // stateB is never reassigned in this listener, so i is 1 + 7 = 8 on every click; 8 is
        // even, so the else branch runs, calling onBtnNeedHelp and returning.
        int i = stateB + 7;
        stateA = i % 128;
        if (i % 2 != 0) {
          target.onBtnNeedHelp();
          throw null;
        } else {
          target.onBtnNeedHelp();
          return;
        }
      }
    });

    int helpManualId = IdResources.btnHelpManualCapture;
    char helpManualKey = (char) (-1 - TextUtils.lastIndexOf("", '0', 0, 0));
    long elapsedRealtimeNanos1 = SystemClock.elapsedRealtimeNanos();
    // elapsedRealtimeNanos is positive, so the length is 64.
    int helpManualLength = (elapsedRealtimeNanos1 < 0L ? -1 : elapsedRealtimeNanos1 == 0L ? 0 : 1) + 63;
    int helpManualOffset = TextUtils.getTrimmedLength("") + 499;
    Object[] helpManualName = new Object[1];
    decodeChars(helpManualKey, helpManualLength, helpManualOffset, helpManualName);
    View helpManualView = ViewFinder.findRequiredView(source, helpManualId, ((String) helpManualName[0]).intern());
    long globalActionKeyTimeout2 = ViewConfiguration.getGlobalActionKeyTimeout();
    // getGlobalActionKeyTimeout() is positive, so the cast key is 62877 - 1 = 62876.
    char helpManualCastKey = (char) (62877 - (globalActionKeyTimeout2 < 0L ? -1 : globalActionKeyTimeout2 == 0L ? 0 : 1));
    // getEdgeSlop() >> 16 is 0, so the cast string is 28 characters from 563, covering
    // charTable[563..590].
    int helpManualCastLength = 28 - (ViewConfiguration.getEdgeSlop() >> 16);
    int helpManualCastOffset = 563 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24);
    Object[] helpManualCastName = new Object[1];
    decodeChars(helpManualCastKey, helpManualCastLength, helpManualCastOffset, helpManualCastName);
    target.btnHelpManualCapture = ViewFinder.castView(helpManualView, helpManualId, ((String) helpManualCastName[0]).intern(), Button.class);

    this.viewHelpManual = helpManualView;

    helpManualView.setOnClickListener(new ViewClickListener() {
      public static int stateA;
      public static int stateB = 1;

      @Override
      public void doClick(View view) {
        // With stateB fixed at 1, i is 92 on every click, which is even, so onBtnHelpManualCapture
        // is called and the method returns.
        int i = stateB + 91;
        stateA = i % 128;
        if (i % 2 != 0) {
          target.onBtnHelpManualCapture();
          throw null;
        } else {
          target.onBtnHelpManualCapture();
          return;
        }
      }
    });

    int helpManualVerticalId = IdResources.btnHelpManualCaptureVertical;
    char helpManualVerticalKey = (char) (android.os.Process.myPid() >> 22);
    // combineMeasuredStates(0, 0) is 0, so the length is 72.
    int helpManualVerticalLength = 72 - View.combineMeasuredStates(0, 0);
    // getPackedPositionChild(0L) returns -1 because 0 encodes a group position, so the offset is
    // 591, right after the 28 characters read from 563 above.
    int helpManualVerticalOffset = 590 - ExpandableListView.getPackedPositionChild(0L);
    Object[] helpManualVerticalName = new Object[1];
    decodeChars(helpManualVerticalKey, helpManualVerticalLength, helpManualVerticalOffset, helpManualVerticalName);
    View helpManualVerticalView = ViewFinder.findRequiredView(source, helpManualVerticalId, ((String) helpManualVerticalName[0]).intern());
    // resolveOpacity returns its first argument when both are equal, so the cast key is 0.
    char helpManualVerticalCastKey = (char) Drawable.resolveOpacity(0, 0);
    int helpManualVerticalCastLength = 35 - TextUtils.indexOf("", '0', 0);
    long uptimeMillis = SystemClock.uptimeMillis();
    // uptimeMillis is positive, so the offset is 663, which is 591 + 72, the first index after
    // this view's lookup segment.
    int helpManualVerticalCastOffset = 664 - (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1);
    Object[] helpManualVerticalCastName = new Object[1];
    decodeChars(helpManualVerticalCastKey, helpManualVerticalCastLength, helpManualVerticalCastOffset, helpManualVerticalCastName);
    target.btnHelpManualCaptureVertical = ViewFinder.castView(helpManualVerticalView, helpManualVerticalId, ((String) helpManualVerticalCastName[0]).intern(), Button.class);

    this.viewHelpManualVertical = helpManualVerticalView;

    // This vertical button forwards to the same onBtnHelpManualCapture handler as the horizontal
    // one.
    helpManualVerticalView.setOnClickListener(new ViewClickListener() {
      public static int stateA;
      public static int stateB = 1;

      @Override
      public void doClick(View view) {
        // stateA is never assigned here and stays 0, so stateB becomes 69 and then i is 3. Because
        // 3 is odd, every click returns right after the handler runs.
        stateB = (stateA + 69) % 128;
        target.onBtnHelpManualCapture();
        int i = stateA + 3;
        stateB = i % 128;
        if (i % 2 != 0) {
          return;
        } else {
          int i2 = 40 / 0;
        }
      }
    });

    int titleContainerId = IdResources.layoutTitleContainer;
    // getThreadPriority(0) returns a nice value from -20 to 19, so adding 20 gives 0 to 39, and >>
    // 6 makes that 0; the key is 27921.
    char titleContainerKey = (char) ((android.os.Process.getThreadPriority(0) + 20 >> 6) + 27921);
    long packedPositionForGroup2 = ExpandableListView.getPackedPositionForGroup(0);
    int titleContainerLength = (packedPositionForGroup2 < 0L ? -1 : packedPositionForGroup2 == 0L ? 0 : 1) + 28;
    int titleContainerOffset = 699 - TextUtils.getTrimmedLength("");
    Object[] titleContainerName = new Object[1];
    decodeChars(titleContainerKey, titleContainerLength, titleContainerOffset, titleContainerName);
    target.layoutTitleContainer = ViewFinder.findRequiredView(source, titleContainerId, ((String) titleContainerName[0]).intern());

    int uploadFailedId = IdResources.txtUploadFailedDesc;
    // The same priority term is 0 here, which gives key 46243.
    char uploadFailedKey = (char) ((android.os.Process.getThreadPriority(0) + 20 >> 6) + 46243);
    int uploadFailedLength = 27 - TextUtils.indexOf("", "");
    int uploadFailedOffset = KeyEvent.getDeadChar(0, 0) + 727;
    Object[] uploadFailedName = new Object[1];
    decodeChars(uploadFailedKey, uploadFailedLength, uploadFailedOffset, uploadFailedName);
    target.txtUploadFailedDesc = ViewFinder.findRequiredViewAsType(source, uploadFailedId, ((String) uploadFailedName[0]).intern(), TextView.class);

    int titleIconId = IdResources.ivTitleIcon;
    char titleIconKey = (char) (KeyEvent.keyCodeFromString("") + 11176);
    float complexToFraction1 = TypedValue.complexToFraction(0, 0.0F, 0.0F);
    // complexToFraction(0, 0, 0) is 0.0, so the length is 19; the offset is 754 for any jump-tap
    // timeout under 65536 ms.
    int titleIconLength = 19 - (complexToFraction1 > 0.0F ? 1 : complexToFraction1 == 0.0F ? 0 : -1);
    int titleIconOffset = (ViewConfiguration.getJumpTapTimeout() >> 16) + 754;
    Object[] titleIconName = new Object[1];
    decodeChars(titleIconKey, titleIconLength, titleIconOffset, titleIconName);
    target.ivTitleIcon = ViewFinder.findRequiredViewAsType(source, titleIconId, ((String) titleIconName[0]).intern(), ImageView.class);

    int tryAgainId = IdResources.btnTryAgain;
    char tryAgainKey = (char) (android.os.Process.getGidForName("") + 1);
    // getMinimumFlingVelocity() >> 16 is 0, so the length is 19.
    int tryAgainLength = (ViewConfiguration.getMinimumFlingVelocity() >> 16) + 19;
    int tryAgainOffset = 773 - (android.os.Process.myPid() >> 22);
    Object[] tryAgainName = new Object[1];
    decodeChars(tryAgainKey, tryAgainLength, tryAgainOffset, tryAgainName);
    target.btnTryAgain = ViewFinder.findRequiredViewAsType(source, tryAgainId, ((String) tryAgainName[0]).intern(), Button.class);

    int attemptsId = IdResources.tvAttemptsRemaining;
    char attemptsKey = (char) (android.os.Process.myTid() >> 22);
    int attemptsLength = 26 - MotionEvent.axisFromString("");
    int attemptsOffset = TextUtils.lastIndexOf("", '0', 0) + 793;
    Object[] attemptsName = new Object[1];
    decodeChars(attemptsKey, attemptsLength, attemptsOffset, attemptsName);
    target.tvAttemptsRemaining = ViewFinder.findRequiredViewAsType(source, attemptsId, ((String) attemptsName[0]).intern(), TextView.class);

    int feedbackContainerId = IdResources.feedbackContainer;
    // Opaque black plus 16777216 is 0, so the key is 0; the length is 25 and the offset is 819.
    char feedbackContainerKey = (char) (Color.rgb(0, 0, 0) + 16777216);
    int feedbackContainerLength = (ViewConfiguration.getMinimumFlingVelocity() >> 16) + 25;
    int feedbackContainerOffset = KeyEvent.getDeadChar(0, 0) + 819;
    Object[] feedbackContainerName = new Object[1];
    decodeChars(feedbackContainerKey, feedbackContainerLength, feedbackContainerOffset, feedbackContainerName);
    target.feedbackContainer = ViewFinder.findRequiredViewAsType(source, feedbackContainerId, ((String) feedbackContainerName[0]).intern(), FrameLayout.class);

    int feedbackViewId = IdResources.feedbackView;
    char feedbackViewKey = (char) (-1 - TextUtils.indexOf("", '0', 0));
    int feedbackViewLength = (ViewConfiguration.getDoubleTapTimeout() >> 16) + 20;
    int feedbackViewOffset = 843 - TextUtils.indexOf("", '0');
    Object[] feedbackViewName = new Object[1];
    decodeChars(feedbackViewKey, feedbackViewLength, feedbackViewOffset, feedbackViewName);
    // feedbackView and layoutTitleContainer are bound through findRequiredView with no expected
    // class, so they stay plain View with no type check.
    target.feedbackView = ViewFinder.findRequiredView(source, feedbackViewId, ((String) feedbackViewName[0]).intern());

    int feedbackMessageId = IdResources.feedbackViewMessage;
    long packedPositionForGroup3 = ExpandableListView.getPackedPositionForGroup(0);
    char feedbackMessageKey = (char) (packedPositionForGroup3 < 0L ? -1 : packedPositionForGroup3 == 0L ? 0 : 1);
    // getDefaultSize(0, 0) is 0, so the length is 27.
    int feedbackMessageLength = 27 - View.getDefaultSize(0, 0);
    // ImageFormat.getBitsPerPixel(0) returns -1 for the unknown format, so the offset is 864.
    int feedbackMessageOffset = 863 - ImageFormat.getBitsPerPixel(0);
    Object[] feedbackMessageName = new Object[1];
    decodeChars(feedbackMessageKey, feedbackMessageLength, feedbackMessageOffset, feedbackMessageName);
    target.feedbackViewMessage = ViewFinder.findRequiredViewAsType(source, feedbackMessageId, ((String) feedbackMessageName[0]).intern(), TextView.class);

    int issueSubtext1Id = IdResources.tvIssueSubtext1;
    // Color.red(0) is 0, so the key is 5041; the sign term below is 0, so the offset is 891.
    char issueSubtext1Key = (char) (Color.red(0) + 5041);
    int issueSubtext1Length = KeyEvent.keyCodeFromString("") + 23;
    double convertQuartSecToDecDegrees2 = CdmaCellLocation.convertQuartSecToDecDegrees(0);
    int issueSubtext1Offset = 891 - (convertQuartSecToDecDegrees2 > 0.0 ? 1 : convertQuartSecToDecDegrees2 == 0.0 ? 0 : -1);
    Object[] issueSubtext1Name = new Object[1];
    decodeChars(issueSubtext1Key, issueSubtext1Length, issueSubtext1Offset, issueSubtext1Name);
    target.tvIssueSubtext1 = ViewFinder.findRequiredViewAsType(source, issueSubtext1Id, ((String) issueSubtext1Name[0]).intern(), TextView.class);

    int documentSubtext1Id = IdResources.tvDocumentIssueSubtext1;
    char documentSubtext1Key = (char) (KeyEvent.getMaxKeyCode() >> 16);
    // getMirror('0') is 48, so the length is 48 - 17 = 31.
    int documentSubtext1Length = AndroidCharacter.getMirror('0') - 17;
    int documentSubtext1Offset = TextUtils.indexOf("", '0', 0, 0) + 915;
    Object[] documentSubtext1Name = new Object[1];
    decodeChars(documentSubtext1Key, documentSubtext1Length, documentSubtext1Offset, documentSubtext1Name);
    target.tvDocumentIssueSubtext1 = ViewFinder.findRequiredViewAsType(source, documentSubtext1Id, ((String) documentSubtext1Name[0]).intern(), TextView.class);

    int issueSubtext2Id = IdResources.tvIssueSubtext2;
    // The priority term is 0, so the key is 23844; a max volume of 1.0 makes the length 23.
    char issueSubtext2Key = (char) (23844 - (android.os.Process.getThreadPriority(0) + 20 >> 6));
    float maxVolume1 = AudioTrack.getMaxVolume();
    int issueSubtext2Length = (maxVolume1 > 0.0F ? 1 : maxVolume1 == 0.0F ? 0 : -1) + 22;
    int issueSubtext2Offset = 945 - (android.os.Process.myPid() >> 22);
    Object[] issueSubtext2Name = new Object[1];
    decodeChars(issueSubtext2Key, issueSubtext2Length, issueSubtext2Offset, issueSubtext2Name);
    target.tvIssueSubtext2 = ViewFinder.findRequiredViewAsType(source, issueSubtext2Id, ((String) issueSubtext2Name[0]).intern(), TextView.class);

    int documentSubtext2Id = IdResources.tvDocumentIssueSubtext2;
    // getMaxKeyCode() >> 16 is 0, so the key is 52500, and the fading-edge and window-slop terms
    // are 0 as well, giving length 31 and offset 968.
    char documentSubtext2Key = (char) ((KeyEvent.getMaxKeyCode() >> 16) + 52500);
    int documentSubtext2Length = (ViewConfiguration.getFadingEdgeLength() >> 16) + 31;
    int documentSubtext2Offset = (ViewConfiguration.getWindowTouchSlop() >> 8) + 968;
    Object[] documentSubtext2Name = new Object[1];
    decodeChars(documentSubtext2Key, documentSubtext2Length, documentSubtext2Offset, documentSubtext2Name);
    target.tvDocumentIssueSubtext2 = ViewFinder.findRequiredViewAsType(source, documentSubtext2Id, ((String) documentSubtext2Name[0]).intern(), TextView.class);

    int issueSubtext3Id = IdResources.tvIssueSubtext3;
    char issueSubtext3Key = (char) (58773 - (android.os.Process.myPid() >> 22));
    // getKeyRepeatDelay() >> 16 is 0, so the length is 23 and the offset is 999.
    int issueSubtext3Length = (ViewConfiguration.getKeyRepeatDelay() >> 16) + 23;
    int issueSubtext3Offset = 999 - (ViewConfiguration.getKeyRepeatDelay() >> 16);
    Object[] issueSubtext3Name = new Object[1];
    decodeChars(issueSubtext3Key, issueSubtext3Length, issueSubtext3Offset, issueSubtext3Name);
    target.tvIssueSubtext3 = ViewFinder.findRequiredViewAsType(source, issueSubtext3Id, ((String) issueSubtext3Name[0]).intern(), TextView.class);

    int documentSubtext3Id = IdResources.tvDocumentIssueSubtext3;
    // getDeadChar(0, 0) is 0, so the key is 0; the scrollbar fade term is 0, giving length 31.
    char documentSubtext3Key = (char) KeyEvent.getDeadChar(0, 0);
    int documentSubtext3Length = (ViewConfiguration.getScrollBarFadeDuration() >> 16) + 31;
    int documentSubtext3Offset = TextUtils.indexOf("", "") + 1022;
    Object[] documentSubtext3Name = new Object[1];
    decodeChars(documentSubtext3Key, documentSubtext3Length, documentSubtext3Offset, documentSubtext3Name);
    target.tvDocumentIssueSubtext3 = ViewFinder.findRequiredViewAsType(source, documentSubtext3Id, ((String) documentSubtext3Name[0]).intern(), TextView.class);

    int documentSubtext4Id = IdResources.tvDocumentIssueSubtext4;
    long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
    // currentThreadTimeMillis is never below 0, so it compares greater than -1 and the key is
    // 57903.
    char documentSubtext4Key = (char) ((currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1) + 57902);
    long packedPositionForChild1 = ExpandableListView.getPackedPositionForChild(0, 0);
    // The child packed position is negative, so the length is 31; the offset is 1053.
    int documentSubtext4Length = (packedPositionForChild1 < 0L ? -1 : packedPositionForChild1 == 0L ? 0 : 1) + 32;
    int documentSubtext4Offset = 1053 - (ViewConfiguration.getWindowTouchSlop() >> 8);
    Object[] documentSubtext4Name = new Object[1];
    decodeChars(documentSubtext4Key, documentSubtext4Length, documentSubtext4Offset, documentSubtext4Name);
    target.tvDocumentIssueSubtext4 = ViewFinder.findRequiredViewAsType(source, documentSubtext4Id, ((String) documentSubtext4Name[0]).intern(), TextView.class);

    int countdownIconId = IdResources.ivCountdown;
    // Color.argb(0, 0, 0, 0) is 0, so the key is 12547 and the offset is 1084.
    char countdownIconKey = (char) (Color.argb(0, 0, 0, 0) + 12547);
    int countdownIconLength = MotionEvent.axisFromString("") + 20;
    int countdownIconOffset = Color.argb(0, 0, 0, 0) + 1084;
    Object[] countdownIconName = new Object[1];
    decodeChars(countdownIconKey, countdownIconLength, countdownIconOffset, countdownIconName);
    target.ivCountdown = ViewFinder.findRequiredViewAsType(source, countdownIconId, ((String) countdownIconName[0]).intern(), ImageView.class);

    int countdownTextId = IdResources.tvCountdown;
    char countdownTextKey = (char) (13282 - (byte) KeyEvent.getModifierMetaStateMask());
    int countdownTextLength = TextUtils.indexOf("", "", 0) + 19;
    // getWindowTouchSlop() >> 8 is 0, so the offset is 1103.
    int countdownTextOffset = (ViewConfiguration.getWindowTouchSlop() >> 8) + 1103;
    Object[] countdownTextName = new Object[1];
    decodeChars(countdownTextKey, countdownTextLength, countdownTextOffset, countdownTextName);
    target.tvCountdown = ViewFinder.findRequiredViewAsType(source, countdownTextId, ((String) countdownTextName[0]).intern(), TextView.class);

    int shutterId = IdResources.btnShutter;
    // Color.alpha(0) is 0, so the key is 0.
    char shutterKey = (char) Color.alpha(0);
    int shutterLength = (android.os.Process.myTid() >> 22) + 44;
    int shutterOffset = 1121 - TextUtils.lastIndexOf("", '0', 0);
    Object[] shutterName = new Object[1];
    decodeChars(shutterKey, shutterLength, shutterOffset, shutterName);
    View shutterView = ViewFinder.findRequiredView(source, shutterId, ((String) shutterName[0]).intern());
    long globalActionKeyTimeout3 = ViewConfiguration.getGlobalActionKeyTimeout();
    // A positive timeout gives cast key 1 - 1 = 0.
    char shutterCastKey = (char) ((globalActionKeyTimeout3 < 0L ? -1 : globalActionKeyTimeout3 == 0L ? 0 : 1) - 1);
    float scrollFriction = ViewConfiguration.getScrollFriction();
    // Scroll friction is positive, so the cast length is 18, and the offset below is 1166 because
    // PointF.length(0, 0) is 0.
    int shutterCastLength = (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) + 17;
    float pointLength1 = PointF.length(0.0F, 0.0F);
    int shutterCastOffset = 1166 - (pointLength1 > 0.0F ? 1 : pointLength1 == 0.0F ? 0 : -1);
    Object[] shutterCastName = new Object[1];
    decodeChars(shutterCastKey, shutterCastLength, shutterCastOffset, shutterCastName);
    target.btnShutter = ViewFinder.castView(shutterView, shutterId, ((String) shutterCastName[0]).intern(), Button.class);

    this.viewShutter = shutterView;

    shutterView.setOnClickListener(new ViewClickListener() {
      public static int stateA;
      public static int stateB = 1;

      @Override
      public void doClick(View view) {
        // stateB stays 1, so i is 30 on every click; being even, it takes the first branch, which
        // only calls onBtnShutter.
        int i = stateB + 29;
        stateA = i % 128;
        if (i % 2 == 0) {
          target.onBtnShutter();
        } else {
          target.onBtnShutter();
          throw null;
        }
      }
    });

    int helpIdContinueId = IdResources.btnHelpIdCaptureContinue;
    // combineMeasuredStates(0, 0) and getAbsoluteGravity(0, 0) are 0 and uptime is positive, so
    // the key is 32731, the length 35 and the offset 1184.
    char helpIdContinueKey = (char) (32731 - View.combineMeasuredStates(0, 0));
    int helpIdContinueLength = Gravity.getAbsoluteGravity(0, 0) + 35;
    long uptimeMillis1 = SystemClock.uptimeMillis();
    int helpIdContinueOffset = (uptimeMillis1 < 0L ? -1 : uptimeMillis1 == 0L ? 0 : 1) + 1183;
    Object[] helpIdContinueName = new Object[1];
    decodeChars(helpIdContinueKey, helpIdContinueLength, helpIdContinueOffset, helpIdContinueName);
    (this.viewHelpIdContinue = ViewFinder.findRequiredView(source, helpIdContinueId, ((String) helpIdContinueName[0]).intern())).setOnClickListener(new ViewClickListener() {
      public static int stateA;
      public static int stateB = 1;

      @Override
      public void doClick(View view) {
        // stateA starts at 0, so the first click sets stateB = 23, i = 84 and stateA = 84. An even
        // stateA gives an odd stateB and then an even i, so i % 2 is 0 on every click and the
        // handler call is the whole effect.
        stateB = (stateA + 23) % 128;
        target.onBtnHelpIdCaptureContinue();
        int i = stateB + 61;
        stateA = i % 128;
        if (i % 2 != 0) {
          throw null;
        }
      }
    });

    int helpIdContinueVerticalId = IdResources.btnHelpIdCaptureContinueVertical;
    // Color.blue(0), getPackedPositionForGroup(0) and resolveSizeAndState(0, 0, 0) are all 0, so
    // key 32731, length 35 and offset 1184 match the button above, and decodeChars yields the same
    // string.
    char helpIdContinueVerticalKey = (char) (Color.blue(0) + 32731);
    long packedPositionForGroup4 = ExpandableListView.getPackedPositionForGroup(0);
    int helpIdContinueVerticalLength = 35 - (packedPositionForGroup4 < 0L ? -1 : packedPositionForGroup4 == 0L ? 0 : 1);
    int helpIdContinueVerticalOffset = 1184 - View.resolveSizeAndState(0, 0, 0);
    Object[] helpIdContinueVerticalName = new Object[1];
    decodeChars(helpIdContinueVerticalKey, helpIdContinueVerticalLength, helpIdContinueVerticalOffset, helpIdContinueVerticalName);
    (this.viewHelpIdContinueVertical = ViewFinder.findRequiredView(source, helpIdContinueVerticalId, ((String) helpIdContinueVerticalName[0]).intern())).setOnClickListener(new ViewClickListener() {
      public static int stateA;
      public static int stateB = 1;

      @Override
      public void doClick(View view) {
        // stateA stays 0 in this listener, so i is 27, which is odd, and the else branch runs; i2
        // is then 13, also odd, so each click ends with a plain return after the handler.
        int i = stateA + 27;
        stateB = i % 128;
        if (i % 2 == 0) {
          target.onBtnHelpIdCaptureContinue();
          throw null;
        } else {
          target.onBtnHelpIdCaptureContinue();
          int i2 = stateA + 13;
          stateB = i2 % 128;
          if (i2 % 2 == 0) {
            throw null;
          } else {
            return;
          }
        }
      }
    });

    int helpDocContinueId = IdResources.btnHelpDocumentScanContinue;
    // The jump-tap and scrollbar terms are 0 and getPackedPositionChild(0L) is -1, so the key is
    // 0, the length 38 and the offset 1219.
    char helpDocContinueKey = (char) (ViewConfiguration.getJumpTapTimeout() >> 16);
    int helpDocContinueLength = 38 - (ViewConfiguration.getScrollBarSize() >> 8);
    int helpDocContinueOffset = 1218 - ExpandableListView.getPackedPositionChild(0L);
    Object[] helpDocContinueName = new Object[1];
    decodeChars(helpDocContinueKey, helpDocContinueLength, helpDocContinueOffset, helpDocContinueName);
    (this.viewHelpDocContinue = ViewFinder.findRequiredView(source, helpDocContinueId, ((String) helpDocContinueName[0]).intern())).setOnClickListener(new ViewClickListener() {
      public static int stateA;
      public static int stateB = 1;

      @Override
      public void doClick(View view) {
        // stateB starts at 1, giving stateA = 108, i = 211 and stateB = 83. An odd stateB yields
        // an even stateA and then an odd i, so i % 2 is never 0 and each click ends after the
        // handler.
        stateA = (stateB + 107) % 128;
        target.onBtnHelpDocumentScanContinue();
        int i = stateA + 103;
        stateB = i % 128;
        if (i % 2 == 0) {
          throw null;
        }
      }
    });

    // The dimensions come from the source view's context, so they follow that context's
    // configuration, such as screen density.
    Resources resources = source.getContext().getResources();

    // getDimensionPixelSize converts each dimension to whole pixels for the current density by
    // rounding, and it returns at least 1 pixel for a nonzero size.
    target.previewMarginHorizontal = resources.getDimensionPixelSize(DimenIds.previewMarginHorizontal);
    target.previewFrameThickness = resources.getDimensionPixelSize(DimenIds.previewFrameThickness);
    target.roundedRectangleRadius = resources.getDimensionPixelSize(DimenIds.roundedRectangleRadius);
  }

  /**
   * Sets the table for decodeBytes and its companion seed; the static initializer calls this
   * before anything else.
   */
  public static void initData() {
    dataBytes = new byte[] {};
    dataSeed = 37;
  }

  /**
   * Builds a string of {@code length} characters taken from the character table at {@code offset},
   * each transformed through reflectively resolved methods, and stores it in {@code out[0]}.
   */
  public static void decodeChars(char key, int length, int offset, Object[] out) {
    try {
      // IndexHolder.values is the loop index for both passes. Only the reflective call at the end
      // of each step moves it forward, so the loops end only if that call advances it.
      IndexHolder indexHolder = new IndexHolder();
      // Holds one transformed value per character as a long until the second pass narrows each one
      // to char.
      long[] array = new long[length];
      indexHolder.values = 0;

      while (true) {
        int index = indexHolder.values;
        if (index < length) {
          // stateA is odd here, so stateB becomes even: 1 + 45 = 46 on the first call after class
          // loading.
          stateB = (stateA + 45) % 128;
          // Reads offset + index, so the caller's segment must lie inside the 1282 chars of
          // charTable; an index past that throws ArrayIndexOutOfBoundsException, which leaves
          // through rethrow.
          char encoded = charTable[offset + index];
          Map<Integer, Object> cache;
          Long converted;
          try {
            Object[] arguments = {(int) encoded};
            cache = MethodLookupCache.cache;
            // Methods are cached in MethodLookupCache.cache under fixed integer keys, so class
            // resolution, name building and getMethod run only while the entry is absent; later
            // calls reuse the cached Method.
            Object method = cache.get(809665822);
            if (method == null) {
              Class owner = (Class) MethodLookupCache.resolveClass((char) TextUtils.getTrimmedLength(""),
                  27 - (ViewConfiguration.getScrollBarSize() >> 8),
                  TextUtils.getTrimmedLength("") + 507);
              byte first = (byte) 0;
              byte second = (byte) (first - 1);
              Object[] methodName = new Object[1];
              decodeBytes(first, second, (byte) (second + 1), methodName);
              // Looks up a public method taking one int; it is invoked with a null receiver, as a
              // static method, and its result is cast to Long.
              method = owner.getMethod((String) methodName[0], int.class);
              cache.put(809665822, method);
            }
            // Passes the character widened to int; a returned value that is not a Long fails the
            // cast.
            converted = (Long) ((Method) method).invoke(null, arguments);
            converted.longValue();
          } catch (Throwable thrown) {
            // Reflection wraps an exception thrown by the invoked method in
            // InvocationTargetException, so rethrowing its cause surfaces the original. A failure
            // without a cause, such as NoSuchMethodException, is rethrown as it is.
            Throwable cause = thrown.getCause();
            if (cause != null) {
              throw cause;
            }
            throw thrown;
          }

          // The second transform takes the converted value, the character's position, longSeed and
          // the caller's key, matching the parameter types long, long, long, int.
          long position = indexHolder.values;
          long seed = ValidationActivity_ViewBinding.longSeed;
          long longValue;
          try {
            Object[] arguments = new Object[4];
            arguments[3] = (int) key;
            arguments[2] = seed;
            arguments[1] = position;
            arguments[0] = converted;
            Object method = cache.get(-477442310);
            if (method == null) {
              Class owner = (Class) MethodLookupCache.resolveClass((char) (ViewConfiguration.getKeyRepeatDelay() >> 16),
                  Color.green(0) + 25, 430 - TextUtils.indexOf("", '0', 0));
              byte first = (byte) 0;
              byte second = (byte) (first - 1);
              Object[] methodName = new Object[1];
              decodeBytes(first, second, (byte) -second, methodName);
              String name = (String) methodName[0];
              Class[] parameterTypes = new Class[4];
              Class<Long> longType = long.class;
              parameterTypes[0] = longType;
              parameterTypes[1] = longType;
              parameterTypes[2] = longType;
              parameterTypes[3] = int.class;
              method = owner.getMethod(name, parameterTypes);
              cache.put(-477442310, method);
            }
            longValue = (Long) ((Method) method).invoke(null, arguments);
          } catch (Throwable thrown) {
            Throwable cause = thrown.getCause();
            if (cause != null) {
              throw cause;
            }
            throw thrown;
          }

          // The result is stored at the index it was read from, so the output keeps the order of
          // charTable.
          array[index] = longValue;

          // advances the holder's index
          try {
            // Both arguments are the holder itself, matching the two Object parameters of the
            // looked-up method.
            Object[] arguments = new Object[2];
            arguments[1] = indexHolder;
            arguments[0] = indexHolder;
            Object method = cache.get(1575965699);
            if (method == null) {
              char classKey = (char) (ExpandableListView.getPackedPositionChild(0L) + 1);
              long elapsedRealtime = SystemClock.elapsedRealtime();
              method = ((Class) MethodLookupCache.resolveClass(classKey, 43 - (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1),
                  1550 - KeyEvent.keyCodeFromString(""))).getMethod("", Object.class, Object.class);
              cache.put(1575965699, method);
            }
            ((Method) method).invoke(null, arguments);
            // continue restarts the outer loop, which rereads the index that the call just
            // advanced.
            continue;
          } catch (Throwable thrown) {
            Throwable cause = thrown.getCause();
            if (cause != null) {
              throw cause;
            }
            throw thrown;
          }
        }

        // The second pass narrows each stored long to a char.
        char[] chars = new char[length];
        // The index is reset so the second pass walks the same positions from 0.
        indexHolder.values = 0;
        // stateB is even here, so stateA becomes odd: 46 + 65 = 111 on the first call.
        stateA = (stateB + 65) % 128;

        while (true) {
          int current = indexHolder.values;
          if (current < length) {
            // An odd stateA makes state even (111 + 39 = 150), and stateA does not change inside
            // this loop, so state % 2 is 0 for every character and each one goes through the step
            // at 788.
            int state = stateA + 39;
            stateB = state % 128;
            if (state % 2 != 0) {
              chars[current] = (char) (int) array[current];
              try {
                Object[] arguments = new Object[2];
                arguments[1] = indexHolder;
                arguments[0] = indexHolder;
                Map<Integer, Object> cache = MethodLookupCache.cache;
                Object method = cache.get(1575965699);
                if (method == null) {
                  char classKey = (char) (-1 - TextUtils.indexOf("", '0'));
                  int classLength = (ViewConfiguration.getScrollBarSize() >> 8) + 42;
                  long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
                  method = ((Class) MethodLookupCache.resolveClass(classKey, classLength,
                      (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1)
                          + 1551)).getMethod("", Object.class, Object.class);
                  cache.put(1575965699, method);
                }
                ((Method) method).invoke(null, arguments);
              } catch (Throwable thrown) {
                Throwable cause = thrown.getCause();
                if (cause != null) {
                  throw cause;
                }
                throw thrown;
              }
              int trap = 89 / 0;
              continue;
            }

            // The cast through int keeps only the low 16 bits: a value of 65601 becomes char 65.
            chars[current] = (char) (int) array[current];
            try {
              Object[] arguments = new Object[2];
              arguments[1] = indexHolder;
              arguments[0] = indexHolder;
              Map<Integer, Object> cache = MethodLookupCache.cache;
              Object method = cache.get(1575965699);
              if (method == null) {
                float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                Method found = ((Class) MethodLookupCache.resolveClass((char) (complexToFraction > 0.0F ? 1
                    : complexToFraction == 0.0F ? 0 : -1),
                    41 - TextUtils.lastIndexOf("", '0', 0, 0),
                    ExpandableListView.getPackedPositionChild(0L) + 1551))
                    .getMethod("", Object.class, Object.class);
                cache.put(1575965699, found);
                method = found;
              }
              ((Method) method).invoke(null, arguments);
              continue;
            } catch (Throwable thrown) {
              Throwable cause = thrown.getCause();
              if (cause != null) {
                throw cause;
              }
              throw thrown;
            }
          }

          // The finished string goes into out[0] for the caller to read, because the method
          // returns nothing.
          out[0] = new String(chars);
          return;
        }
      }
    } catch (Throwable undeclared) {
      // Any Throwable from the reflective calls or the table reads leaves unchanged through
      // rethrow.
      throw rethrow(undeclared);
    }
  }

  /**
   * Builds a string of {@code count * 4 + 1} bytes derived from the byte table and stores it in {@code out[0]}.
   */
  public static void decodeBytes(int count, short start, byte key, Object[] out) {
    // position starts at start + 4 and is incremented before each write, so the first byte read
    // from data is at start + 5.
    int position = start + 4;
    // Writes last + 1 bytes: count 1 gives 5 bytes, and count 0 gives a single byte.
    int last = count * 4;
    // The first stored value is 116 - 3 * key, narrowed to a byte when written; key 2 would give
    // 110.
    int current = 116 - key * 3;
    byte[] data = dataBytes;
    byte[] result = new byte[last + 1];
    int index;
    // Without a table, the start value is mirrored to last - current; in both cases writing starts
    // at index 0.
    if (data == null) {
      current = -current + last;
      index = 0;
    } else {
      index = 0;
    }

    // Each step stores the running value, stops after index last, and otherwise subtracts the next
    // table byte, so result[i + 1] is result[i] - data[start + 5 + i] with byte wraparound from
    // the cast.
    while (true) {
      position++;
      result[index] = (byte) current;
      int next = index + 1;
      if (index == last) {
        // String(byte[], int hibyte) with hibyte 0 maps each byte b to the char b & 0xFF, so
        // negative bytes become chars 128 to 255.
        out[0] = new String(result, 0);
        return;
      }
      // The arithmetic runs in int and only the stored copy is narrowed, so current can move past
      // byte range while the stored bytes wrap.
      current = -data[position] + current;
      index = next;
    }
  }

  /**
   * The unchecked cast to T is erased, so any Throwable, checked ones included, is thrown as it is
   * with no throws clause needed on callers. The RuntimeException return type lets callers write
   * throw rethrow(x), which tells the compiler that the path ends there.
   */
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
