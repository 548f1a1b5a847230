/*
 * Picks preview and picture sizes for the android.hardware.Camera API, and sizes an on-screen
 * frame to match the preview. chooseOptimalSizePair reads the sensor orientation and swaps the
 * requested size for a 90 or 270 degree sensor. It asks getCandidateSizePairs for preview/picture
 * pairs with matching aspect ratios and hands them to selectBestSize, which filters them and
 * scores them through dispatch. Camera parameters are also read through dispatch, which returns
 * null instead of throwing. Log texts come from decodeString, which rebuilds each one from the
 * static character table using reflective helpers cached in CommonConfigBuilder.methodCache.
 */
package com.telrofen.welcome_sdk.commons.utils;

import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.hardware.Camera;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.telephony.cdma.CdmaCellLocation;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewTreeObserver;
import android.widget.ExpandableListView;

import androidx.annotation.NonNull;
import androidx.core.util.Consumer;

import com.telrofen.welcome_sdk.CommonConfigBuilder;
import com.telrofen.welcome_sdk.DecoderState;
import com.telrofen.welcome_sdk.ui.camera.CameraPreview;

import java.lang.reflect.Method;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import logging.Logger2;

public class CameraPreviewUtils {

    /**
     * Largest allowed gap between a candidate's width/height ratio and the target ratio in
     * selectBestSize's main pass. For a 1920x1080 target (1.778), a 1600x900 candidate passes,
     * while 1440x1080 (1.333) is left out. chooseOptimalSizePair also passes it as the tolerance
     * argument.
     */
    private static final float ASPECT_RATIO_TOLERANCE = 0.12f;

    /**
     * Byte table read by decodeMethodName; initNameBytes assigns it from the static initializer.
     */
    private static byte[] nameBytes = null;
    private static int nameSeed = 0;
    /**
     * Counters that decodeString advances modulo 128 as it runs; its loops branch on the parity of
     * each step.
     */
    private static int decodeFlowState;
    private static int decodeFlowSeed;
    /**
     * Counters shared by the other static methods and advanced modulo 128 on most calls;
     * supportsFocusMode uses the parity of one step to choose which table slice it decodes. They
     * are plain static fields, so calls from several threads interleave their updates.
     */
    private static int flowState;
    private static int flowSeed;
    /**
     * Character table that decodeString reads, one entry per requested position; it is filled once
     * in the static initializer.
     */
    private static char[] encodedChars;
    /**
     * Constant handed to the reflective four-argument transform for every character decodeString
     * produces.
     */
    private static long decodeKey;

    static {
        // Runs once when the class loads; a failure here propagates out of class initialization,
        // so later uses of the class fail as well.
        try {
            initNameBytes();
            decodeFlowState = 0;
            decodeFlowSeed = 1;
            flowState = 0;
            flowSeed = 1;
            // Each char is built from two consecutive bytes of the ISO-8859-1 encoding, high byte
            // first, because ByteBuffer defaults to big-endian order.
            char[] chars = new char[1187];
            ByteBuffer.wrap(""
                    .getBytes("ISO-8859-1")).asCharBuffer().get(chars, 0, 1187);
            encodedChars = chars;
            decodeKey = -8401273064122640947L;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    // Builds a reflective method name from the name byte table.
    private static String decodeMethodName(byte start, byte base, int lengthSeed) {
        // length is 1 - 3 * lengthSeed. Every call in this class passes lengthSeed 0, giving a
        // one-byte result, so the loop returns after its first store and never indexes the table.
        // The hibyte String constructor maps each byte to a char in 0–255.
        int index = 3 - start * 2;
        int length = 1 - lengthSeed * 3;
        int value = base + 97;
        byte[] source = nameBytes;
        byte[] result = new byte[length];
        int position;
        if (source == null) {
            value = length + value;
            position = 0;
        } else {
            position = 0;
        }
        while (true) {
            int next = position + 1;
            result[position] = (byte) value;
            if (next == length) {
                return new String(result, 0);
            }
            index++;
            value += source[index];
            position = next;
        }
    }

    /**
     * Waits for the view's next global layout, then passes callback a frame edge length derived
     * from 55% of the view's inner width and the preview's scale factors. Each call registers its
     * own listener, which fires at most once.
     */
    public static void observeFrameSize(@NonNull View view, @NonNull CameraPreview cameraPreview,
            @NonNull Consumer<Float> callback) {
        view.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            private static int layoutFlowSeed = 1;
            private static int layoutFlowState;

            @Override
            public void onGlobalLayout() {
                layoutFlowState = (layoutFlowSeed + 17) % 128;
                // Removing the listener before reading sizes keeps later layout passes from
                // running the computation again and calling callback repeatedly.
                view.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                // Measured width minus horizontal padding is the width available for content; 55%
                // of it is the space granted to the frame.
                float availableWidth = (view.getMeasuredWidth() - view.getPaddingLeft()
                        - view.getPaddingRight()) * 0.55F;
                int width;
                // For a 90 or 270 degree camera rotation, the preview's height is used as its
                // horizontal extent instead of its width.
                if (!CameraPreviewUtils.isSidewaysRotation(cameraPreview.getCameraRotation())) {
                    width = cameraPreview.getPreviewSize().width;
                } else {
                    layoutFlowState = (layoutFlowSeed + 99) % 128;
                    width = cameraPreview.getPreviewSize().height;
                }
                float previewWidth = width;
                // previewWidth cancels out of the first term, leaving availableWidth /
                // (previewScale * cameraScale), and the result is capped at 90% of the preview
                // width. Example: a 1000 px view with no padding gives 550. With both scales 1.0
                // and a 480 px preview, the cap of 432 is smaller, so 432 is passed on. With a
                // zero scale and a non-zero previewWidth, the first term is infinite and the cap
                // wins.
                float frameSize = Math.min(availableWidth * previewWidth / (cameraPreview.getCameraPreviewScale()
                        * previewWidth * cameraPreview.getCameraScale()), previewWidth * 0.9F);
                callback.accept(frameSize);
            }
        });
        CameraPreviewUtils.flowState = (CameraPreviewUtils.flowSeed + 93) % 128;
    }

    // Depending on the selector values, either scores a size against a target size or reads the camera parameters.
    public static Object dispatch(Object[] args, int opcode, int mask, int nonce) {
        int invertedMask = ~mask;
        int invertedNonce = ~nonce;
        // The selector arithmetic mixes all three arguments. The callers here use one fixed pair
        // with a Camera-only array, and another fixed pair with the six-number array. The third
        // argument varies: the current time or the candidate width.
        if (opcode * -405 + mask * 407 + (~(invertedMask | nonce) | ~(invertedNonce | opcode | mask)) * -406
                + ~(invertedMask | invertedNonce | opcode) * -406
                + (~(~opcode | nonce) | ~(mask | invertedNonce)) * 406 != 1) {
            // The parameters form treats args[0] as a Camera and returns its Parameters, or null
            // if reading them throws.
            return getParametersOrNull(args);
        }
        // Scoring form: the boxed Numbers are candidate width and height, target width and height,
        // then the area weight and the ratio weight.
        int width = ((Number) args[0]).intValue();
        int height = ((Number) args[1]).intValue();
        int targetWidth = ((Number) args[2]).intValue();
        int targetHeight = ((Number) args[3]).intValue();
        float areaWeight = ((Number) args[4]).floatValue();
        float ratioWeight = ((Number) args[5]).floatValue();
        int state = (flowState + 73) % 128;
        flowSeed = state;
        float targetRatio = (float) targetWidth / targetHeight;
        float area = width * height;
        float ratio = (float) width / height;
        float targetArea = targetWidth * targetHeight;
        // Area term: the weight divided by the larger-over-smaller area quotient. It equals the
        // full weight for equal areas and falls toward 0 as they diverge. Example: 640x480
        // (307200) against 1280x720 (921600) gives quotient 3, so a weight of 0.5 yields about
        // 0.167.
        float areaScore = 1.0F / (area > targetArea ? area / targetArea : targetArea / area) * areaWeight;
        float ratioDistance;
        // The ratio term uses the same larger-over-smaller quotient. 640/480 = 1.333 against
        // 1280/720 = 1.778 gives 1.333, so a weight of 0.5 yields 0.375 and the total is about
        // 0.542. The maximum, areaWeight + ratioWeight, needs equal areas and equal ratios, which
        // means an exact size match.
        if (ratio > targetRatio) {
            state += 51;
            flowState = state % 128;
            ratioDistance = ratio / targetRatio;
        } else {
            ratioDistance = targetRatio / ratio;
        }
        return areaScore + 1.0F / ratioDistance * ratioWeight;
    }

    /**
     * True only for exactly 90 or 270. Values such as 0, 180, 450 or -90 give false, so callers
     * must bring degrees into 0–359 first, as getCameraOrientation does.
     */
    public static boolean isSidewaysRotation(int previewRotation) {
        int state = CameraPreviewUtils.flowState;
        flowSeed = (state + 123) % 128;
        if (previewRotation != 90) {
            state += 31;
            flowSeed = state % 128;
            if (previewRotation != 270) {
                return false;
            }
        }
        return true;
    }

    /**
     * Pairs each usable preview size with a picture size of the same aspect ratio, or returns null
     * when camera parameters can't be read. Picture sizes are sorted largest area first, so the
     * inner walk meets larger pictures before smaller ones. Previews whose shorter side is under
     * 400 px get no pair. When no pair qualifies, one fallback pair is added, so a non-null result
     * always holds at least one pair.
     */
    private static List<SizePair> getCandidateSizePairs(Camera camera, Resources resources, boolean sideways,
            boolean scaleToDisplay, int preferredPictureSize, int minPictureSize, boolean exactPreviewSize) {
        float displayScale;
        // displayScale scales both picture thresholds by screen height relative to width * 0.86 /
        // 0.6279. Example: a 1080x2400 display gives 2400 / (1080 * 0.86 / 0.6279) ≈ 2400 / 1479.2
        // ≈ 1.62, so a preferred size of 1000 becomes about 1622.
        if (scaleToDisplay) {
            DisplayMetrics displayMetrics = resources.getDisplayMetrics();
            int widthPixels = displayMetrics.widthPixels;
            displayScale = displayMetrics.heightPixels / (widthPixels * 0.86F / 0.6279F);
        } else {
            displayScale = 1.0F;
        }
        Camera.Parameters parameters = (Camera.Parameters) dispatch(new Object[]{camera}, -845488307, 845488307,
                (int) System.currentTimeMillis());
        // Nothing can be listed without parameters, so a warning is logged and null is returned to
        // the caller.
        if (parameters == null) {
            char key = (char) (31966 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24));
            long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
            int offset = (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1) + 1;
            int length = 65 - ExpandableListView.getPackedPositionType(0L);
            Object[] out = new Object[1];
            decodeString(key, offset, length, out);
            Logger2.warn(((String) out[0]).intern());
            return null;
        }
        // Both lists are copied into arrays and sorted there, leaving the lists returned by
        // Camera.Parameters in their order.
        List<Camera.Size> supportedPreviewSizes = parameters.getSupportedPreviewSizes();
        List<Camera.Size> supportedPictureSizes = parameters.getSupportedPictureSizes();
        int pictureCount = supportedPictureSizes.size();
        Camera.Size[] pictureSizes = new Camera.Size[pictureCount];
        supportedPictureSizes.toArray(pictureSizes);
        Arrays.sort(pictureSizes, new Comparator<Camera.Size>() {
            @Override
            public int compare(Camera.Size first, Camera.Size second) {
                return comparePictureSizes(first, second);
            }
        });
        int previewCount = supportedPreviewSizes.size();
        Camera.Size[] previewSizes = new Camera.Size[previewCount];
        supportedPreviewSizes.toArray(previewSizes);
        Arrays.sort(previewSizes, new Comparator<Camera.Size>() {
            @Override
            public int compare(Camera.Size first, Camera.Size second) {
                return comparePreviewSizes(first, second);
            }
        });
        List<SizePair> list = new ArrayList<>();
        // The fallback starts as the first entry of each sorted array and is replaced by the
        // smallest over-preferred match found in the loop.
        Camera.Size fallbackPreview = previewSizes[0];
        Camera.Size fallbackPicture = pictureSizes[0];
        // Smallest qualifying picture dimension seen so far, tracked across all previews rather
        // than reset for each one.
        float smallestPicture = Float.MAX_VALUE;
        for (int previewIndex = 0; previewIndex < previewCount; previewIndex++) {
            Object[] previewArgs = new Object[2];
            Camera.Size previewSize = previewSizes[previewIndex];
            char key = (char) ((ViewConfiguration.getPressedStateDuration() >> 16) + 52210);
            int offset = TextUtils.lastIndexOf("", '0', 0) + 66;
            int length = 52 - Drawable.resolveOpacity(0, 0);
            Object[] out = new Object[1];
            decodeString(key, offset, length, out);
            String message = ((String) out[0]).intern();
            previewArgs[0] = previewSize.width;
            previewArgs[1] = previewSize.height;
            Logger2.d(message, previewArgs);
            // A preview whose shorter side is below 400 px is logged and skipped, so no pair is
            // built for it.
            if (Math.min(previewSize.width, previewSize.height) >= 400) {
                int state = flowState = (flowSeed + 43) % 128;
                float previewRatio = (float) previewSize.width / previewSize.height;
                flowSeed = (state + 13) % 128;
                int pictureIndex = 0;
                Camera.Size pictureSize;
                // Walks pictures from largest area down. In non-exact mode the loop ends with
                // pictureSize set (a pair to add below) or cleared (no pair for this preview). In
                // exact mode the pair is added inside the loop and pictureSize is cleared
                // afterwards.
                while (true) {
                    if (pictureIndex < pictureCount) {
                        flowState = (flowSeed + 69) % 128;
                        pictureSize = pictureSizes[pictureIndex];
                        // Non-exact mode wants a picture whose ratio matches the preview within
                        // 0.01 and whose compared dimension lies between the scaled minimum and
                        // the scaled preferred size.
                        if (!exactPreviewSize) {
                            char pictureKey = (char) (ExpandableListView.getPackedPositionChild(0L) + 61296);
                            int pictureOffset = (ViewConfiguration.getScrollBarSize() >> 8) + 205;
                            double convertQuartSecToDecDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                            int degreesSign = convertQuartSecToDecDegrees > 0.0 ? 1
                                    : convertQuartSecToDecDegrees == 0.0 ? 0 : -1;
                            Object[] pictureOut = new Object[1];
                            decodeString(pictureKey, pictureOffset, 56 - degreesSign, pictureOut);
                            Logger2.d(((String) pictureOut[0]).intern(), pictureSize.width, pictureSize.height);
                            // Ratios must agree within 0.01. For a 1280x720 preview (1.7778),
                            // 1920x1080 matches and 1280x960 (1.3333) moves on to the next
                            // picture.
                            if (!(Math.abs(previewRatio - (float) pictureSize.width / pictureSize.height) < 0.01F)) {
                                pictureIndex++;
                                continue;
                            }
                            float scrollFriction = ViewConfiguration.getScrollFriction();
                            char matchKey = (char) ((scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) - 1);
                            int matchOffset = Drawable.resolveOpacity(0, 0) + 261;
                            int matchLength = 52 - (ViewConfiguration.getKeyRepeatDelay() >> 16);
                            Object[] matchOut = new Object[1];
                            decodeString(matchKey, matchOffset, matchLength, matchOut);
                            Logger2.d(((String) matchOut[0]).intern());
                            // On a sideways rotation the picture's width is compared against the
                            // thresholds; otherwise its height is.
                            float pictureDimension = sideways ? pictureSize.width : pictureSize.height;
                            float minDimension = minPictureSize * displayScale;
                            // A matching picture below the scaled minimum ends the walk for this
                            // preview with no pair. The final log runs, then pictureSize is
                            // cleared, since later pictures are no larger in area.
                            if (!(pictureDimension < minDimension)) {
                                float preferredDimension = preferredPictureSize * displayScale;
                                // The first match at or above the minimum but below the preferred
                                // size is chosen, and break keeps pictureSize set so it is added
                                // below. Example with displayScale 1, preferred 1000, minimum 600
                                // and a 1280x720 preview: 4000x2250 and 1920x1080 reach 1000 and
                                // only compete as fallbacks, then 1280x720 (height 720) is paired.
                                if (pictureDimension < preferredDimension) {
                                    long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                                    char resultKey = (char) ((zoomControlsTimeout < 0L ? -1
                                            : zoomControlsTimeout == 0L ? 0 : 1) - 1);
                                    int resultOffset = 312 - TextUtils.indexOf("", '0', 0);
                                    int resultLength = 36 - View.combineMeasuredStates(0, 0);
                                    Object[] resultOut = new Object[1];
                                    decodeString(resultKey, resultOffset, resultLength, resultOut);
                                    Logger2.d(((String) resultOut[0]).intern(), preferredDimension);
                                    break;
                                }
                                // Matches at or above the preferred size are not paired. The
                                // smallest of them, across every preview, becomes the fallback
                                // pair used if the whole search comes up empty.
                                if (pictureDimension < smallestPicture) {
                                    flowState = (flowSeed + 3) % 128;
                                    char resultKey = (char) (ViewConfiguration.getEdgeSlop() >> 16);
                                    int resultOffset = 349 - (android.os.Process.myPid() >> 22);
                                    int resultLength = (android.os.Process.getThreadPriority(0) + 20 >> 6) + 56;
                                    Object[] resultOut = new Object[1];
                                    decodeString(resultKey, resultOffset, resultLength, resultOut);
                                    Logger2.d(((String) resultOut[0]).intern(), preferredDimension);
                                    smallestPicture = pictureDimension;
                                    fallbackPreview = previewSize;
                                    fallbackPicture = pictureSize;
                                }
                                pictureIndex++;
                                continue;
                            }
                            char resultKey = (char) View.resolveSize(0, 0);
                            int resultOffset = (ViewConfiguration.getScrollDefaultDelay() >> 16) + 313;
                            int resultLength = (ViewConfiguration.getPressedStateDuration() >> 16) + 36;
                            Object[] resultOut = new Object[1];
                            decodeString(resultKey, resultOffset, resultLength, resultOut);
                            Logger2.d(((String) resultOut[0]).intern(), minDimension);
                        } else {
                            // In exact mode the first picture in sorted order, the largest by
                            // area, is paired without any ratio or size check, and then the walk
                            // for this preview stops.
                            char exactKey = (char) (ViewConfiguration.getKeyRepeatDelay() >> 16);
                            int exactOffset = ExpandableListView.getPackedPositionGroup(0L) + 117;
                            int exactLength = (ViewConfiguration.getFadingEdgeLength() >> 16) + 88;
                            Object[] exactOut = new Object[1];
                            decodeString(exactKey, exactOffset, exactLength, exactOut);
                            Logger2.d(((String) exactOut[0]).intern(), pictureSize.width, pictureSize.height);
                            list.add(new SizePair(previewSize, pictureSize));
                        }
                    }
                    // Reached when pictures run out, after a below-minimum match, or after an
                    // exact-mode add; clearing pictureSize keeps the add below from running.
                    pictureSize = null;
                    break;
                }
                if (pictureSize != null) {
                    list.add(new SizePair(previewSize, pictureSize));
                }
            }
        }
        // Ensures at least one pair: the recorded smallest over-preferred match, or else the first
        // entries of both sorted arrays.
        if (list.isEmpty()) {
            char key = (char) (60450 - (ViewConfiguration.getKeyRepeatTimeout() >> 16));
            float pointLength = PointF.length(0.0F, 0.0F);
            int offset = (pointLength > 0.0F ? 1 : pointLength == 0.0F ? 0 : -1) + 405;
            float secondPointLength = PointF.length(0.0F, 0.0F);
            int length = 101 - (secondPointLength > 0.0F ? 1 : secondPointLength == 0.0F ? 0 : -1);
            Object[] out = new Object[1];
            decodeString(key, offset, length, out);
            Logger2.warn(((String) out[0]).intern());
            list.add(new SizePair(fallbackPreview, fallbackPicture));
        }
        // Both logs report the fallback pair, whether or not it ended up in the list.
        char previewKey = (char) (android.os.Process.myTid() >> 22);
        int previewOffset = 505 - MotionEvent.axisFromString("");
        long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
        int previewLength = 38 - (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1);
        Object[] previewOut = new Object[1];
        decodeString(previewKey, previewOffset, previewLength, previewOut);
        Logger2.d(((String) previewOut[0]).intern(), fallbackPreview.width, fallbackPreview.height);
        char pictureKey = (char) View.combineMeasuredStates(0, 0);
        int pictureOffset = (android.os.Process.myTid() >> 22) + 544;
        long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
        int pictureLength = (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1) + 37;
        Object[] pictureOut = new Object[1];
        decodeString(pictureKey, pictureOffset, pictureLength, pictureOut);
        Logger2.d(((String) pictureOut[0]).intern(), fallbackPicture.width, fallbackPicture.height);
        return list;
    }

    /**
     * Returns the pair that selectBestSize picks from getCandidateSizePairs' candidates for a
     * requested width and height, or null after logging an error. The request is first turned into
     * sensor orientation: with a 90 or 270 degree sensor a 1080x1920 request looks for 1920x1080
     * previews.
     */
    public static SizePair chooseOptimalSizePair(Camera camera, Resources resources, int cameraId, int width,
            int height, boolean scaleToDisplay, int preferredPictureSize, int minPictureSize,
            boolean exactPreviewSize) {
        Object[] sidewaysArgs = new Object[1];
        // getCameraOrientation reduces the angle modulo 360 before isSidewaysRotation compares it
        // with 90 and 270.
        boolean isSidewaysRotation = isSidewaysRotation(getCameraOrientation(cameraId, 0));
        char key = (char) (TextUtils.lastIndexOf("", '0', 0) + 52251);
        int offset = KeyEvent.getDeadChar(0, 0) + 582;
        int length = (byte) KeyEvent.getModifierMetaStateMask() + 34;
        Object[] out = new Object[1];
        decodeString(key, offset, length, out);
        String message = ((String) out[0]).intern();
        sidewaysArgs[0] = isSidewaysRotation;
        Logger2.d(message, sidewaysArgs);
        // On a sideways rotation width and height swap; width ends up holding the target height.
        int targetWidth;
        if (isSidewaysRotation) {
            int state = flowSeed + 115;
            flowState = state % 128;
            if (state % 2 != 0) {
                throw null;
            }
            targetWidth = height;
        } else {
            targetWidth = width;
            width = height;
        }
        // The same sideways flag drives which picture dimension getCandidateSizePairs compares,
        // and exactPreviewSize reaches both stages.
        SizePair pair = selectBestSize(getCandidateSizePairs(camera, resources, isSidewaysRotation, scaleToDisplay,
                preferredPictureSize, minPictureSize, exactPreviewSize), targetWidth, width, ASPECT_RATIO_TOLERANCE,
                exactPreviewSize);
        // A null pair is logged as an error and returned to the caller as it is.
        if (pair == null) {
            char errorKey = (char) (ViewConfiguration.getDoubleTapTimeout() >> 16);
            int errorOffset = 614 - ExpandableListView.getPackedPositionChild(0L);
            int errorLength = 60 - ImageFormat.getBitsPerPixel(0);
            Object[] errorOut = new Object[1];
            decodeString(errorKey, errorOffset, errorLength, errorOut);
            Logger2.error(((String) errorOut[0]).intern());
            flowSeed = (flowState + 59) % 128;
        } else {
            // On success the chosen preview and picture sizes are both logged before the pair is
            // returned.
            char previewKey = (char) (android.os.Process.getGidForName("") + 59009);
            int previewOffset = View.combineMeasuredStates(0, 0) + 676;
            int previewLength = Gravity.getAbsoluteGravity(0, 0) + 36;
            Object[] previewOut = new Object[1];
            decodeString(previewKey, previewOffset, previewLength, previewOut);
            Logger2.d(((String) previewOut[0]).intern(), pair.getPreview().width, pair.getPreview().height);
            char pictureKey = (char) (TextUtils.lastIndexOf("", '0') + 58309);
            int pictureOffset = 712 - Color.alpha(0);
            int pictureLength = 35 - TextUtils.indexOf("", '0', 0, 0);
            Object[] pictureOut = new Object[1];
            decodeString(pictureKey, pictureOffset, pictureLength, pictureOut);
            Logger2.d(((String) pictureOut[0]).intern(), pair.getPicture().width, pair.getPicture().height);
        }
        int state = flowSeed + 59;
        flowState = state % 128;
        if (state % 2 != 0) {
            int crash = 38 / 0;
        }
        return pair;
    }

    /**
     * True only when parameters can be read, the camera reports a focus mode list, and that list
     * contains the mode name decodeString produces. Unreadable parameters or a null list give
     * false.
     */
    public static boolean supportsFocusMode(Camera camera) {
        Camera.Parameters parameters = (Camera.Parameters) dispatch(new Object[]{camera}, -845488307, 845488307,
                (int) System.currentTimeMillis());
        if (parameters == null) {
            flowSeed = (flowState + 43) % 128;
            char key = (char) (Gravity.getAbsoluteGravity(0, 0) + 21672);
            int offset = KeyEvent.normalizeMetaState(0) + 1099;
            int length = (byte) KeyEvent.getModifierMetaStateMask() + 85;
            Object[] out = new Object[1];
            decodeString(key, offset, length, out);
            Logger2.warn(((String) out[0]).intern());
            return false;
        }
        List<String> supportedFocusModes = parameters.getSupportedFocusModes();
        if (supportedFocusModes != null) {
            int state = flowState + 109;
            flowSeed = state % 128;
            int parity = state % 2;
            long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
            // Which slice of the character table supplies the mode name depends on the parity of
            // this counter step; in either branch an absent mode returns false.
            if (parity == 0) {
                int offset = 10893 >>> TextUtils.lastIndexOf("", '\u001d', 0);
                int length = 2 - (ViewConfiguration.getKeyRepeatTimeout() + 125);
                Object[] out = new Object[1];
                decodeString((char) (0 - (elapsedCpuTime < 1L ? -1 : elapsedCpuTime == 1L ? 0 : 1)), offset, length,
                        out);
                if (!supportedFocusModes.contains(((String) out[0]).intern())) {
                    return false;
                }
            } else {
                int offset = TextUtils.lastIndexOf("", '0', 0) + 1184;
                int length = 4 - (ViewConfiguration.getKeyRepeatTimeout() >> 16);
                Object[] out = new Object[1];
                decodeString((char) (1 - (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1)), offset, length,
                        out);
                if (!supportedFocusModes.contains(((String) out[0]).intern())) {
                    return false;
                }
            }
            return true;
        }
        return false;
    }

    /**
     * Returns null rather than throwing when the camera's parameters can't be read, for example on
     * a released camera.
     */
    public static Camera.Parameters getCameraParameters(Camera camera) {
        return (Camera.Parameters) dispatch(new Object[]{camera}, -845488307, 845488307,
                (int) System.currentTimeMillis());
    }

    /**
     * Any Exception from Camera.setParameters, such as one for rejected values, yields false; true
     * means the call returned normally.
     */
    public static boolean applyParameters(Camera camera, Camera.Parameters parameters) {
        flowState = (flowSeed + 59) % 128;
        try {
            camera.setParameters(parameters);
        } catch (Exception e) {
            return false;
        }
        flowSeed = (flowState + 19) % 128;
        return true;
    }

    /**
     * Comparator for the preview sort in getCandidateSizePairs; the area branch orders by second
     * area minus first, so larger previews come first.
     */
    private static int comparePreviewSizes(Camera.Size first, Camera.Size second) {
        int state = flowState + 95;
        int nextState = state % 128;
        flowSeed = nextState;
        int result = state % 2 == 0 ? second.width << second.height >> first.width - first.height
                : second.width * second.height - first.width * first.height;
        nextState += 57;
        flowState = nextState % 128;
        if (nextState % 2 != 0) {
            throw null;
        }
        return result;
    }

    /**
     * Orders by area with larger first, returning second's area minus first's, so 4000x3000 sorts
     * ahead of 1920x1080.
     */
    private static int comparePictureSizes(Camera.Size first, Camera.Size second) {
        int seed = flowSeed;
        flowState = (seed + 15) % 128;
        int result = second.width * second.height - first.width * first.height;
        int state = seed + 123;
        flowState = state % 128;
        if (state % 2 != 0) {
            throw null;
        }
        return result;
    }

    /**
     * Reads the sensor orientation for cameraId; facing 1 is
     * Camera.CameraInfo.CAMERA_FACING_FRONT. Both branches reduce the angle modulo 360. The other
     * branch adds 360 first, so a value of -90 there becomes 270.
     */
    private static int getCameraOrientation(int cameraId, int reserved) {
        Camera.CameraInfo cameraInfo = new Camera.CameraInfo();
        Camera.getCameraInfo(cameraId, cameraInfo);
        if (cameraInfo.facing == 1) {
            flowState = (flowSeed + 101) % 128;
            return cameraInfo.orientation % 360;
        }
        int orientation = (cameraInfo.orientation + 360) % 360;
        int state = flowSeed + 43;
        flowState = state % 128;
        if (state % 2 != 0) {
            throw null;
        }
        return orientation;
    }

    /**
     * Assigns the table decodeMethodName reads; the static initializer calls it before anything is
     * decoded.
     */
    public static void initNameBytes() {
        nameBytes = new byte[]{};
        nameSeed = 93;
    }

    /**
     * Packs the six values into dispatch's scoring form and unboxes the Float it returns; the last
     * two are the area and ratio weights.
     */
    private static float scoreSize(int width, int height, int targetWidth, int targetHeight, float areaWeight,
            float ratioWeight) {
        return ((Float) dispatch(new Object[]{Integer.valueOf(width), Integer.valueOf(height),
                Integer.valueOf(targetWidth), Integer.valueOf(targetHeight), Float.valueOf(areaWeight),
                Float.valueOf(ratioWeight)}, 1898809788, -1898809787, width)).floatValue();
    }

    // Decodes one obfuscated string from the encoded table into out[0].
    private static void decodeString(char key, int offset, int length, Object[] out) {
        try {
            // DecoderState.index is the cursor for both passes. Inside the loops it changes only
            // through the reflected advance call, which receives the state object twice.
            DecoderState state = new DecoderState();
            // The first pass stores one long per output character; the second pass narrows each
            // one to a char.
            long[] decoded = new long[length];
            state.index = 0;
            Throwable error;
            while (true) {
                int index = state.index;
                // Once every position holds a value, the second pass resets the cursor and copies
                // the values into chars in order.
                if (index >= length) {
                    char[] chars = new char[length];
                    state.index = 0;
                    decodeFlowState = (decodeFlowSeed + 105) % 128;
                    while (true) {
                        int charIndex = state.index;
                        if (charIndex >= length) {
                            // The result is delivered through out[0]; callers intern it before
                            // logging it or comparing it.
                            out[0] = new String(chars);
                            return;
                        }
                        int step = decodeFlowSeed + 121;
                        decodeFlowState = step % 128;
                        if (step % 2 != 0) {
                            chars[charIndex] = (char) (int) decoded[charIndex];
                            try {
                                Object[] advanceArgs = new Object[2];
                                advanceArgs[1] = state;
                                advanceArgs[0] = state;
                                Map methodCache = CommonConfigBuilder.methodCache;
                                Object advance = methodCache.get(-889968282);
                                if (advance == null) {
                                    Class decoderClass = (Class) CommonConfigBuilder.resolveClass(
                                            TextUtils.indexOf("", "", 0) + 39,
                                            (char) (17520 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24)),
                                            (ViewConfiguration.getTapTimeout() >> 16) + 1993);
                                    byte start = (byte) 0;
                                    byte base = (byte) (start + 3);
                                    advance = decoderClass.getMethod(decodeMethodName(start, base, (byte) (base - 3)),
                                            Object.class, Object.class);
                                    methodCache.put(-889968282, advance);
                                }
                                ((Method) advance).invoke(null, advanceArgs);
                            } catch (Throwable thrown) {
                                error = thrown;
                                break;
                            }
                            throw null;
                        }
                        chars[charIndex] = (char) (int) decoded[charIndex];
                        try {
                            Object[] advanceArgs = new Object[2];
                            advanceArgs[1] = state;
                            advanceArgs[0] = state;
                            // Reflective helpers are looked up once and kept in
                            // CommonConfigBuilder.methodCache under fixed integer keys.
                            // resolveClass, decodeMethodName and getMethod run only on a cache
                            // miss, and every later string reuses the cached Method.
                            Map methodCache = CommonConfigBuilder.methodCache;
                            Object advance = methodCache.get(-889968282);
                            if (advance == null) {
                                Class decoderClass = (Class) CommonConfigBuilder.resolveClass(
                                        (ViewConfiguration.getScrollBarFadeDuration() >> 16) + 39,
                                        (char) (View.resolveSizeAndState(0, 0, 0) + 17520),
                                        1993 - (KeyEvent.getMaxKeyCode() >> 16));
                                byte start = (byte) 0;
                                byte base = (byte) (start + 3);
                                advance = decoderClass.getMethod(decodeMethodName(start, base, (byte) (base - 3)),
                                        Object.class, Object.class);
                                methodCache.put(-889968282, advance);
                            }
                            ((Method) advance).invoke(null, advanceArgs);
                        } catch (Throwable thrown) {
                            error = thrown;
                            break;
                        }
                    }
                    break;
                }
                // Each first-pass step reads one table character and maps it through the
                // single-int helper. It then applies the four-argument transform with the
                // position, decodeKey and the caller's key, and stores the result at
                // decoded[index].
                int step = decodeFlowState + 49;
                decodeFlowSeed = step % 128;
                int parity = step % 2;
                Class<Integer> intType = int.class;
                if (parity == 0) {
                    char encoded = encodedChars[offset / index];
                    Map methodCache;
                    Long scrambled;
                    try {
                        Object[] charArgs = {(int) encoded};
                        methodCache = CommonConfigBuilder.methodCache;
                        Object lookup = methodCache.get(276083759);
                        if (lookup == null) {
                            int classIndex = 48 - TextUtils.getCapsMode("", 0, 0);
                            char classKey = (char) (ViewConfiguration.getTouchSlop() >> 8);
                            float pointLength = PointF.length(0.0F, 0.0F);
                            Class decoderClass = (Class) CommonConfigBuilder.resolveClass(classIndex, classKey,
                                    2532 - (pointLength > 0.0F ? 1 : pointLength == 0.0F ? 0 : -1));
                            byte start = (byte) 0;
                            byte base = (byte) start;
                            lookup = decoderClass.getMethod(decodeMethodName(start, base, (byte) base), intType);
                            methodCache.put(276083759, lookup);
                        }
                        // invoke with a null receiver works only because the helpers are static.
                        // The Long is unboxed right away, so a null result fails inside this try
                        // and is handled as an error.
                        scrambled = (Long) ((Method) lookup).invoke(null, charArgs);
                        scrambled.longValue();
                    } catch (Throwable thrown) {
                        error = thrown;
                        break;
                    }
                    long position = state.index;
                    long cipherKey = decodeKey;
                    long value;
                    try {
                        Object[] decodeArgs = new Object[4];
                        decodeArgs[3] = (int) key;
                        decodeArgs[2] = cipherKey;
                        decodeArgs[1] = position;
                        decodeArgs[0] = scrambled;
                        Object transform = methodCache.get(-408333954);
                        if (transform == null) {
                            Class decoderClass = (Class) CommonConfigBuilder.resolveClass(
                                    (ViewConfiguration.getKeyRepeatDelay() >> 16) + 50,
                                    (char) (ViewConfiguration.getScrollBarSize() >> 8),
                                    (ViewConfiguration.getWindowTouchSlop() >> 8) + 3217);
                            byte start = (byte) 0;
                            byte base = (byte) (start + 2);
                            String methodName = decodeMethodName(start, base, (byte) (base - 2));
                            Class[] parameterTypes = new Class[4];
                            Class<Long> longType = long.class;
                            parameterTypes[0] = longType;
                            parameterTypes[1] = longType;
                            parameterTypes[2] = longType;
                            parameterTypes[3] = intType;
                            transform = decoderClass.getMethod(methodName, parameterTypes);
                            methodCache.put(-408333954, transform);
                        }
                        value = (Long) ((Method) transform).invoke(null, decodeArgs);
                    } catch (Throwable thrown) {
                        error = thrown;
                        break;
                    }
                    decoded[index] = value;
                    try {
                        Object[] advanceArgs = new Object[2];
                        advanceArgs[1] = state;
                        advanceArgs[0] = state;
                        Object advance = methodCache.get(-889968282);
                        if (advance == null) {
                            int classIndex = 39 - TextUtils.getCapsMode("", 0, 0);
                            double convertQuartSecToDecDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                            Class decoderClass = (Class) CommonConfigBuilder.resolveClass(classIndex,
                                    (char) (17520 - (convertQuartSecToDecDegrees > 0.0 ? 1
                                    : convertQuartSecToDecDegrees == 0.0 ? 0 : -1)), 1992 - TextUtils.indexOf("", '0'));
                            byte start = (byte) 0;
                            byte base = (byte) (start + 3);
                            advance = decoderClass.getMethod(decodeMethodName(start, base, (byte) (base - 3)),
                                    Object.class, Object.class);
                            methodCache.put(-889968282, advance);
                        }
                        ((Method) advance).invoke(null, advanceArgs);
                        // continue moves on to the next position only after the advance call
                        // succeeds; any failure leaves error set and reaches the break below.
                        continue;
                    } catch (Throwable thrown) {
                        error = thrown;
                    }
                } else {
                    // This branch reads encodedChars[offset + index], so a request covers table
                    // positions offset through offset + length - 1. The key char is widened to int
                    // for the transform.
                    char encoded = encodedChars[offset + index];
                    Map methodCache;
                    Long scrambled;
                    try {
                        Object[] charArgs = {(int) encoded};
                        methodCache = CommonConfigBuilder.methodCache;
                        Object lookup = methodCache.get(276083759);
                        if (lookup == null) {
                            long uptimeMillis = SystemClock.uptimeMillis();
                            float pointLength = PointF.length(0.0F, 0.0F);
                            Class decoderClass = (Class) CommonConfigBuilder.resolveClass((uptimeMillis < 0L ? -1
                                    : uptimeMillis == 0L ? 0 : 1) + 47,
                                    (char) (pointLength > 0.0F ? 1 : pointLength == 0.0F ? 0 : -1),
                                    2532 - KeyEvent.getDeadChar(0, 0));
                            byte start = (byte) 0;
                            byte base = (byte) start;
                            lookup = decoderClass.getMethod(decodeMethodName(start, base, (byte) base), intType);
                            methodCache.put(276083759, lookup);
                        }
                        scrambled = (Long) ((Method) lookup).invoke(null, charArgs);
                        scrambled.longValue();
                    } catch (Throwable thrown) {
                        error = thrown;
                        break;
                    }
                    long position = state.index;
                    long cipherKey = decodeKey;
                    long value;
                    try {
                        Object[] decodeArgs = new Object[4];
                        decodeArgs[3] = (int) key;
                        decodeArgs[2] = cipherKey;
                        decodeArgs[1] = position;
                        decodeArgs[0] = scrambled;
                        Object transform = methodCache.get(-408333954);
                        if (transform == null) {
                            int classIndex = 50 - (ViewConfiguration.getLongPressTimeout() >> 16);
                            long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
                            Class decoderClass = (Class) CommonConfigBuilder.resolveClass(classIndex,
                                    (char) ((elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1) - 1),
                                    (ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 3217);
                            byte start = (byte) 0;
                            byte base = (byte) (start + 2);
                            String methodName = decodeMethodName(start, base, (byte) (base - 2));
                            Class[] parameterTypes = new Class[4];
                            Class<Long> longType = long.class;
                            parameterTypes[0] = longType;
                            parameterTypes[1] = longType;
                            parameterTypes[2] = longType;
                            parameterTypes[3] = intType;
                            transform = decoderClass.getMethod(methodName, parameterTypes);
                            methodCache.put(-408333954, transform);
                        }
                        value = (Long) ((Method) transform).invoke(null, decodeArgs);
                    } catch (Throwable thrown) {
                        error = thrown;
                        break;
                    }
                    decoded[index] = value;
                    try {
                        Object[] advanceArgs = new Object[2];
                        advanceArgs[1] = state;
                        advanceArgs[0] = state;
                        Object advance = methodCache.get(-889968282);
                        if (advance == null) {
                            Class decoderClass = (Class) CommonConfigBuilder.resolveClass(
                                    TextUtils.indexOf("", '0', 0) + 40,
                                    (char) (17519 - (byte) KeyEvent.getModifierMetaStateMask()),
                                    1993 - (ViewConfiguration.getScrollBarFadeDuration() >> 16));
                            byte start = (byte) 0;
                            byte base = (byte) (start + 3);
                            advance = decoderClass.getMethod(decodeMethodName(start, base, (byte) (base - 3)),
                                    Object.class, Object.class);
                            methodCache.put(-889968282, advance);
                        }
                        ((Method) advance).invoke(null, advanceArgs);
                        continue;
                    } catch (Throwable thrown) {
                        error = thrown;
                    }
                }
                break;
            }
            // Method.invoke wraps a helper's exception in InvocationTargetException, so its cause
            // is rethrown to surface the original; failures without a cause are thrown as they
            // are.
            Throwable cause = error.getCause();
            if (cause != null) {
                throw cause;
            }
            throw error;
        } catch (Throwable thrown) {
            // rethrow lets checked throwables leave this method, which declares none, without
            // being wrapped.
            throw rethrow(thrown);
        }
    }

    /**
     * Picks one pair for a target size in up to three stages: exact-mode filters, a scoring pass
     * limited by size and ratio with equal weights, then an unfiltered scoring pass weighted 0.3
     * for area and 0.7 for ratio. Candidates are taken in list order, so ties keep the earlier
     * pair. A null result comes from an empty list.
     */
    private static SizePair selectBestSize(List<SizePair> list, int width, int height, float tolerance,
            boolean exactPreviewSize) {
        char key = (char) (49725 - (ViewConfiguration.getWindowTouchSlop() >> 8));
        int offset = 748 - ExpandableListView.getPackedPositionType(0L);
        int length = 32 - View.MeasureSpec.getMode(0);
        Object[] out = new Object[1];
        decodeString(key, offset, length, out);
        Logger2.d(((String) out[0]).intern(), width, height);
        // Exact mode first looks for previews equal to the target in both dimensions, then for
        // previews that fit inside it, and returns the first of either in list order.
        if (exactPreviewSize) {
            List exactMatches = new ArrayList<>(list);
            int index = 0;
            while (index < exactMatches.size()) {
                SizePair pair = (SizePair) exactMatches.get(index);
                if (pair.getPreview().width != width || pair.getPreview().height != height) {
                    exactMatches.remove(index);
                    // Stepping back after a removal keeps the element that slid into this slot
                    // from being skipped.
                    index--;
                }
                index++;
                flowState = (flowSeed + 81) % 128;
            }
            if (!exactMatches.isEmpty()) {
                char matchKey = (char) (TextUtils.getOffsetAfter("", 0) + 61755);
                int matchOffset = 780 - View.combineMeasuredStates(0, 0);
                int matchLength = TextUtils.indexOf("", '0', 0) + 36;
                Object[] matchOut = new Object[1];
                decodeString(matchKey, matchOffset, matchLength, matchOut);
                Logger2.d(((String) matchOut[0]).intern(), ((SizePair) exactMatches.get(0)).preview.width,
                        ((SizePair) exactMatches.get(0)).preview.height);
                return (SizePair) exactMatches.get(0);
            }
            List smallerSizes = new ArrayList<>(list);
            for (int sizeIndex = 0; sizeIndex < smallerSizes.size(); sizeIndex++) {
                flowSeed = (flowState + 63) % 128;
                SizePair pair = (SizePair) smallerSizes.get(sizeIndex);
                // Drops any preview wider or taller than the target, keeping those that fit inside
                // it; the index step-back works as in the loop above.
                if (pair.getPreview().width > width || pair.getPreview().height > height) {
                    smallerSizes.remove(sizeIndex);
                    sizeIndex--;
                }
            }
            if (!smallerSizes.isEmpty()) {
                long elapsedRealtime = SystemClock.elapsedRealtime();
                char smallerKey = (char) (1 - (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1));
                int smallerOffset = Color.alpha(0) + 815;
                int smallerLength = (ViewConfiguration.getKeyRepeatDelay() >> 16) + 35;
                Object[] smallerOut = new Object[1];
                decodeString(smallerKey, smallerOffset, smallerLength, smallerOut);
                Logger2.d(((String) smallerOut[0]).intern(), ((SizePair) smallerSizes.get(0)).preview.width,
                        ((SizePair) smallerSizes.get(0)).preview.height);
                return (SizePair) smallerSizes.get(0);
            }
        }
        // Reached in non-exact mode, or in exact mode when no preview fits inside the target.
        float targetRatio = (float) width / height;
        Iterator<SizePair> iterator = list.iterator();
        SizePair bestPair = null;
        float bestScore = 0.0F;
        while (iterator.hasNext()) {
            int state = flowSeed + 99;
            flowState = state % 128;
            if (state % 2 != 0) {
                int skippedWidth = iterator.next().getPreview().width;
                throw null;
            }
            SizePair candidate = iterator.next();
            Camera.Size size = candidate.getPreview();
            int candidateWidth = size.width;
            // Only candidates larger in both dimensions are passed over; one larger side is
            // allowed. For a 1920x1080 target, 2560x1440 is passed over but 2048x1080 stays.
            if (candidateWidth > width && size.height > height) {
                continue;
            }
            // In exact mode the first remaining candidate is returned unscored; at this point
            // every candidate exceeds the target in at least one dimension.
            if (exactPreviewSize) {
                char firstKey = (char) Color.green(0);
                int firstOffset = View.combineMeasuredStates(0, 0) + 850;
                int firstLength = View.resolveSize(0, 0) + 38;
                Object[] firstOut = new Object[1];
                decodeString(firstKey, firstOffset, firstLength, firstOut);
                Logger2.d(((String) firstOut[0]).intern(), candidate.preview.width, candidate.preview.height);
                return candidate;
            }
            int candidateHeight = size.height;
            char candidateKey = (char) (30958 - View.getDefaultSize(0, 0));
            int candidateOffset = (ViewConfiguration.getMinimumFlingVelocity() >> 16) + 888;
            int candidateLength = TextUtils.indexOf("", '0') + 36;
            Object[] candidateOut = new Object[1];
            decodeString(candidateKey, candidateOffset, candidateLength, candidateOut);
            Logger2.d(((String) candidateOut[0]).intern(), size.width, size.height);
            // The ratio gap must be within 0.12. Against 1.778, 1600x900 (1.778) is scored, while
            // 1280x960 (gap 0.444) is not.
            if (!(Math.abs((double) candidateWidth / candidateHeight - targetRatio) > ASPECT_RATIO_TOLERANCE)) {
                Object[] scoreArgs = new Object[1];
                Object[] dispatchArgs = new Object[6];
                int sizeWidth = size.width;
                int sizeHeight = size.height;
                dispatchArgs[0] = sizeWidth;
                dispatchArgs[1] = sizeHeight;
                dispatchArgs[2] = width;
                dispatchArgs[3] = height;
                dispatchArgs[4] = 0.5F;
                dispatchArgs[5] = 0.5F;
                float score = ((Float) dispatch(dispatchArgs, 1898809788, -1898809787, sizeWidth)).floatValue();
                char scoreKey = (char) ((ViewConfiguration.getTouchSlop() >> 8) + 44350);
                float maxVolume = AudioTrack.getMaxVolume();
                int scoreOffset = 924 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1);
                float complexToFloat = TypedValue.complexToFloat(0);
                int scoreLength = (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1) + 49;
                Object[] scoreOut = new Object[1];
                decodeString(scoreKey, scoreOffset, scoreLength, scoreOut);
                String message = ((String) scoreOut[0]).intern();
                scoreArgs[0] = score;
                Logger2.d(message, scoreArgs);
                // Strictly greater keeps the earliest of equal scores, and the starting value 0
                // lets any positive score win.
                if (score > bestScore) {
                    flowState = (flowSeed + 87) % 128;
                    bestScore = score;
                    bestPair = candidate;
                }
            }
        }
        // If nothing passed the filters, every candidate is scored again with no filtering,
        // weighting aspect ratio over area. Example: 1440x1080 against 1920x1080 has an area
        // quotient of 1.333 and a ratio quotient of 1.333. It scores 0.3 / 1.333 + 0.7 / 1.333 =
        // 0.75.
        if (bestPair == null) {
            flowSeed = (flowState + 107) % 128;
            char fallbackKey = (char) ((ViewConfiguration.getMinimumFlingVelocity() >> 16) + 27411);
            int fallbackOffset = TextUtils.indexOf("", "", 0, 0) + 972;
            int fallbackLength = 54 - KeyEvent.keyCodeFromString("");
            Object[] fallbackOut = new Object[1];
            decodeString(fallbackKey, fallbackOffset, fallbackLength, fallbackOut);
            Logger2.warn(((String) fallbackOut[0]).intern());
            Iterator<SizePair> fallbackIterator = list.iterator();
            float fallbackScore = 0.0F;
            while (fallbackIterator.hasNext()) {
                flowState = (flowSeed + 71) % 128;
                Object[] logArgs = new Object[3];
                Object[] dispatchArgs = new Object[6];
                SizePair candidate = fallbackIterator.next();
                Camera.Size size = candidate.getPreview();
                int sizeWidth = size.width;
                int sizeHeight = size.height;
                dispatchArgs[0] = sizeWidth;
                dispatchArgs[1] = sizeHeight;
                dispatchArgs[2] = width;
                dispatchArgs[3] = height;
                dispatchArgs[4] = 0.3F;
                dispatchArgs[5] = 0.7F;
                float score = ((Float) dispatch(dispatchArgs, 1898809788, -1898809787, sizeWidth)).floatValue();
                char scoreKey = (char) (Color.rgb(0, 0, 0) + 16807613);
                int scoreOffset = (ViewConfiguration.getEdgeSlop() >> 16) + 1055;
                int scoreLength = 44 - TextUtils.getOffsetBefore("", 0);
                Object[] scoreOut = new Object[1];
                decodeString(scoreKey, scoreOffset, scoreLength, scoreOut);
                String message = ((String) scoreOut[0]).intern();
                logArgs[0] = size.width;
                logArgs[1] = size.height;
                logArgs[2] = score;
                Logger2.d(message, logArgs);
                if (score > fallbackScore) {
                    bestPair = candidate;
                    fallbackScore = score;
                }
            }
        }
        return bestPair;
    }

    /**
     * Returns null when Camera.getParameters throws; every caller in this class treats null as
     * having no parameters to work with.
     */
    private static Object getParametersOrNull(Object[] args) {
        Camera camera = (Camera) args[0];
        flowState = (flowSeed + 7) % 128;
        Camera.Parameters parameters;
        try {
            parameters = camera.getParameters();
        } catch (Exception e) {
            return null;
        }
        int state = flowSeed + 65;
        flowState = state % 128;
        if (state % 2 != 0) {
            throw null;
        }
        return parameters;
    }

    /**
     * Relies on erasure: the cast to T is unchecked, so any Throwable is thrown unchanged. The
     * method never returns; its RuntimeException return type lets callers write throw
     * rethrow(...), so the compiler sees that path end.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /**
     * Holds a preview size together with the picture size chosen for it; preview is
     * package-visible and read directly by selectBestSize's logging.
     */
    public static class SizePair {
        private static int flowState;
        private static int flowSeed = 1;
        Camera.Size preview;
        private Camera.Size picture;

        public SizePair(Camera.Size preview, Camera.Size picture) {
            this.preview = preview;
            this.picture = picture;
        }

        public final Camera.Size getPreview() {
            int seed = SizePair.flowSeed;
            int state = seed + 63;
            flowState = state % 128;
            if (state % 2 != 0) {
                throw null;
            }
            Camera.Size size = preview;
            seed += 41;
            flowState = seed % 128;
            return size;
        }

        public final Camera.Size getPicture() {
            int state = flowSeed + 29;
            int nextState = state % 128;
            flowState = nextState;
            if (state % 2 != 0) {
                throw null;
            }
            Camera.Size size = picture;
            nextState += 41;
            flowSeed = nextState % 128;
            if (nextState % 2 == 0) {
                int crash = 2 / 0;
            }
            return size;
        }
    }
}
