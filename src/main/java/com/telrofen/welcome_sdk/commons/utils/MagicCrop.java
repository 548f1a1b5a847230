/*
 * Computes a square face crop from two eye landmarks, optionally copies that region out of a
 * high-resolution bitmap, and classifies the face as detected, too small or too close. The
 * constructor does all of the geometry and the pixel copy up front, so getFaceState,
 * getCroppedBitmap and getCropRect only read stored results, and release frees the cropped bitmap.
 * Diagnostic messages come from decryptString, which rebuilds text from a key table using helper
 * methods looked up by reflection and cached in CommonConfigBuilder.methodCache. The static
 * counters are shared by every instance and change on almost every call.
 */
package com.telrofen.welcome_sdk.commons.utils;

import android.graphics.Bitmap;
import android.graphics.Rect;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.telephony.cdma.CdmaCellLocation;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.telrofen.welcome_sdk.CommonConfigBuilder;
import com.telrofen.welcome_sdk.DecodeCursor;

import java.lang.reflect.Method;
import java.util.Arrays;
import java.util.Map;

import logging.Logger2;

public class MagicCrop {

    /**
     * Euclidean distance between the two eye points, so it is the same whichever eye lies further
     * right or lower; every crop dimension is scaled from it.
     */
    private float eyeDistance;

    /**
     * Built by truncating the float bounds to int, so its edges can sit up to one pixel inside the
     * float crop box.
     */
    private Rect cropRect;
    private float cropWidth;
    private float cropHeight;
    private float faceScale;
    private float cropLeftBase;
    private float cropTopBase;
    private float cropX;
    private float cropY;
    /**
     * Smallest acceptable crop width, never below 270 because of the floor applied at the end of
     * the constructor.
     */
    private float minSize;
    private float rightEyeX;
    private float rightEyeY;
    private float leftEyeX;
    private float leftEyeY;
    private int bitmapWidth;
    private float unitSize;
    private boolean cropEnabled;
    /**
     * When false, bitmapWidth and bitmapHeight stay 0, which changes the thresholds used in
     * getFaceState.
     */
    private boolean hasBitmap;
    private int bitmapHeight;
    /**
     * Stays null unless a bitmap was given, cropping was enabled and the crop region fitted inside
     * the bitmap; this object recycles it in release.
     */
    private Bitmap croppedBitmap;
    
    private float eyeDy;
    
    private float eyeDx;

    public MagicCrop(FaceProcessingUtils.FaceLandmarksState faceLandmarks, Bitmap hiResBitmap, boolean cropEnabled, float minSize) {
        this.rightEyeX = faceLandmarks.rightEye.x;
        this.rightEyeY = faceLandmarks.rightEye.y;
        this.leftEyeX  = faceLandmarks.leftEye.x;
        this.leftEyeY  = faceLandmarks.leftEye.y;
        this.eyeDx = this.rightEyeX - this.leftEyeX;
        this.eyeDy = this.rightEyeY - this.leftEyeY;
        this.eyeDistance = (float) Math.sqrt(this.eyeDx * this.eyeDx + this.eyeDy * this.eyeDy);
        // Example: eyes at (100,200) and (200,200) give distance 100 and faceScale 100/0.3849 ≈
        // 259.81.
        this.faceScale = this.eyeDistance / 0.3849F;
        this.unitSize = this.faceScale;
        // Continuing the example, the base corner is (200 − 79.89, 200 − 103.14) ≈ (120.11,
        // 96.86).
        this.cropLeftBase = this.rightEyeX - (this.unitSize * 0.3075F);
        this.cropTopBase = this.rightEyeY - (this.unitSize * 0.397F);
        // Width and height are equal, so the crop is always a square 1.2 times the unit size, ≈
        // 311.77 in the example.
        this.cropWidth = this.unitSize * 1.2F;
        this.cropHeight = this.unitSize * 1.2F;
        // Shifting left and up by half the extra 0.2 units keeps the enlarged square centred on
        // the unit square: 120.11 − 25.98 ≈ 94.13 and 96.86 − 25.98 ≈ 70.88.
        this.cropX = this.cropLeftBase - (this.cropWidth - this.unitSize) / 2;
        this.cropY = this.cropTopBase - (this.cropHeight - this.unitSize) / 2;
        // Example result: Rect(94, 70, 405, 382), because each float bound is truncated
        // separately.
        this.cropRect = new Rect((int) cropX, (int) cropY, (int) (cropX + cropWidth), (int) (cropY + cropHeight));
        this.cropEnabled = cropEnabled;

        if (hiResBitmap != null) {
            this.hasBitmap = true;
            this.bitmapWidth = hiResBitmap.getWidth();
            this.bitmapHeight = hiResBitmap.getHeight();
            
            if (cropEnabled) {
                // Uses the same truncated bounds as cropRect; dispatch returns null when the
                // region falls outside the bitmap, so croppedBitmap can stay null even with
                // cropping enabled.
                this.croppedBitmap = 
                    (Bitmap) dispatch(new Object[]{hiResBitmap, (int) this.cropX, (int) this.cropY, (int) this.cropWidth, (int) this.cropHeight}, 1504346221, -1504346221, (int) this.cropX);
            }
        }
        // Applied after the crop, so the floor only affects the size checks in getFaceState and
        // not the crop itself.
        this.minSize = Math.max(minSize, 270.0F);
    }

    /**
     * These static rotate and counter fields are updated modulo 128 as methods run, and all
     * instances share them.
     */
    private static int rotateStateB;

    private static byte[] decodeKey;
    private static int decodeSeed;
    private static int rotateStateA;
    private static int counterB;
    private static char[] keyChars;
    private static int magicValue;
    private static int counterA;
    private static boolean useBytes;
    private static boolean useChars;

    static {
        // initKeys runs next and sets decodeSeed to 169, so this 0 never lasts; keyChars is an
        // empty array rather than null, so the key-transform loop in decryptString runs zero
        // times.
        decodeSeed = 0;
        initKeys();
        rotateStateA = 0;
        rotateStateB = 1;
        counterA = 0;
        counterB = 1;
        keyChars = new char[]{};
        magicValue = 1317680559;
        useChars = true;
        useBytes = true;
    }

    /**
     * Builds a string of length*4+1 bytes: the first byte is 121 − base, and each later byte
     * subtracts the next decodeKey entry, starting at index 4 − 2*keyIndex.
     */
    private static String decodeName(byte base, byte keyIndex, int length) {
        int index = 4 - (keyIndex * 2);
        int value = 121 - base;
        byte[] key = decodeKey;
        int lastIndex = length * 4;
        byte[] result = new byte[lastIndex + 1];
        int position = 0;

        // A null key moves the start one step further along the key and lowers the first value to
        // match.
        if (key == null) {
            value -= index;
            index += 1;
        }

        while (true) {
            result[position] = (byte) value;
            // Ends on the last slot, so the result holds length*4+1 bytes and at least one byte
            // even when length is 0.
            if (position == lastIndex) {
                return new String(result, 0);
            }
            position++;
            value -= key[index];
            index += 1;
        }
    }


    // Decodes an obfuscated string from one of the given sources and stores it in out[0].
    private static void decryptString(String charSource, int[] codes, String byteSource, int offset, Object[] out) {
        try {
            Object bytesObj = byteSource;
            // Each non-null source is turned into an array so that any of the three decoding paths
            // below can read it.
            if (byteSource != null) {
                rotateStateB = (rotateStateA + 23) % 128;
                bytesObj = byteSource.getBytes("");
            }
            byte[] sourceBytes = (byte[]) bytesObj;
            Object charsObj;
            if (charSource != null) {
                rotateStateB = (rotateStateA + 79) % 128;
                charsObj = charSource.toCharArray();
            } else {
                charsObj = charSource;
            }
            char[] sourceChars = (char[]) charsObj;
            DecodeCursor cursor = new DecodeCursor();
            char[] key = keyChars;

            // Maps each key character through a reflectively invoked static method taking an int,
            // producing a transformed copy of the key table.
            if (key != null) {
                rotateStateB = (rotateStateA + 77) % 128;
                int length = key.length;
                char[] keys = new char[length];
                for (int i = 0; i < length; i++) {
                    char ch = key[i];
                    try {
                        Object[] args = new Object[1];
                        args[0] = (int) ch;
                        
                        // The resolved Method is stored under a fixed integer key, so reflection
                        // lookup runs once per key for the whole process.
                        Map cache = CommonConfigBuilder.methodCache;
                        Integer hashObj = 74796453;
                        Object method = cache.get(hashObj);
                        if (method == null) {
                            int nameIndex = 41 + ExpandableListView.getPackedPositionType(0L);
                            char methodChar = (char) (ViewConfiguration.getEdgeSlop() >> 16);
                            int nameLen = 3612 + TextUtils.lastIndexOf("", '0', 0);
                            Class cls = (Class) CommonConfigBuilder.loadClass(nameIndex, methodChar, nameLen);
                            // With decodeSeed at 169, db1 is 169 & 7 = 1 and db2 is 0.
                            byte db1 = (byte) (decodeSeed & 7);
                            byte db2 = (byte) (db1 - 1);
                            method = cls.getMethod(decodeName(db1, db2, (byte) db2), Integer.TYPE);
                            cache.put(hashObj, method);
                        }
                        
                        Object res = ((Method) method).invoke(null, args);
                        Character resChar = (Character) res;
                        keys[i] = (char) resChar;
                    } catch (Throwable t) {
                        // Reflection wraps thrown exceptions in InvocationTargetException;
                        // rethrowing the cause brings back the original exception.
                        Throwable cause = t.getCause();
                        if (cause != null) throw cause;
                        throw t;
                    }
                }
                key = keys;
            }

            // The subtraction seed comes from passing magicValue to another reflected static
            // method that takes an int.
            int magic = magicValue;
            int seed = 0;
            try {
                // Resolving method for seed generation
                Map cache = CommonConfigBuilder.methodCache;
                Integer cacheKey = 1504177578;
                Object method = cache.get(cacheKey);
                if (method == null) {
                    int nameIndex = 66 - TextUtils.indexOf("", '0', 0, 0);
                    long elapsedRealtime = SystemClock.elapsedRealtime();
                    float complexToFloat = TypedValue.complexToFloat(0);
                    char methodChar = (char) (1 - (elapsedRealtime < 0L ? -1 : (elapsedRealtime == 0L ? 0 : 1)));
                    int nameLen = 1926 - (complexToFloat > 0.0f ? 1 : (complexToFloat == 0.0f ? 0 : -1));
                    Class cls = (Class) CommonConfigBuilder.loadClass(nameIndex, methodChar, nameLen);
                    method = cls.getMethod(decodeName((byte) 2, (byte) 0, (byte) 0), Integer.TYPE);
                    cache.put(cacheKey, method);
                }
                seed = (Integer) ((Method) method).invoke(null, new Object[]{magic});
            } catch (Throwable t) {
                Throwable cause = t.getCause();
                if (cause != null) throw cause;
                throw t;
            }

            // useBytes and useChars are only assigned true in the static initializer, so the byte
            // path is the one taken here.
            if (useBytes) {
                char[] chars = new char[cursor.length = sourceBytes.length];
                cursor.index = 0;
                // The loop never increments cursor.index itself; it relies on the reflected
                // two-argument method, which receives the cursor, to move it forward.
                while (cursor.index < cursor.length) {
                    int idx = cursor.index;
                    // Output position i reads the source at length−1−i, so decoded text comes out
                    // in reverse source order.
                    int valIdx = cursor.length - 1 - idx;
                    // Each source byte plus offset indexes the key table, and the seed is
                    // subtracted from that entry to give the character.
                    chars[idx] = (char) (key[sourceBytes[valIdx] + offset] - seed);
                    
                    Object[] args = new Object[2];
                    args[1] = cursor;
                    args[0] = cursor;
                    
                    try {
                        Map cache = CommonConfigBuilder.methodCache;
                        Integer cacheKey = -1362111163;
                        Object method = cache.get(cacheKey);
                        if (method == null) {
                            int nameIndex = 33 - android.os.Process.getGidForName("");
                            char methodChar = (char) (ViewConfiguration.getEdgeSlop() >> 16);
                            double convertQuartSecToDecDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                            int nameLen = 2646 - (convertQuartSecToDecDegrees > 0.0 ? 1 : (convertQuartSecToDecDegrees == 0.0 ? 0 : -1));
                            Class cls = (Class) CommonConfigBuilder.loadClass(nameIndex, methodChar, nameLen);
                            method = cls.getMethod(decodeName((byte) 0, (byte) 0, (byte) 0), Object.class, Object.class);
                            cache.put(cacheKey, method);
                        }
                        ((Method) method).invoke(null, args);
                    } catch (Throwable t) {
                        Throwable cause = t.getCause();
                        if (cause != null) throw cause;
                        throw t;
                    }
                    rotateStateA = (rotateStateB + 57) % 128;
                }
                out[0] = new String(chars);

            } else if (useChars) {
                rotateStateB = (rotateStateA + 61) % 128;
                char[] chars = new char[cursor.length = sourceChars.length];
                cursor.index = 0;
                while (cursor.index < cursor.length) {
                    int idx = cursor.index;
                    int valIdx = cursor.length - 1 - idx;
                    // The char path subtracts offset instead of adding it before indexing the key
                    // table.
                    chars[idx] = (char) (key[sourceChars[valIdx] - offset] - seed);
                    
                    Object[] args = new Object[2];
                    args[1] = cursor;
                    args[0] = cursor;
                    
                    try {
                        Map cache = CommonConfigBuilder.methodCache;
                        Integer cacheKey = -1362111163;
                        Object method = cache.get(cacheKey);
                        if (method == null) {
                            float minVolume = AudioTrack.getMinVolume();
                            int nameIndex = 34 - (minVolume > 0.0f ? 1 : (minVolume == 0.0f ? 0 : -1));
                            char methodChar = (char) (ViewConfiguration.getScrollDefaultDelay() >> 16);
                            int nameLen = 2646 - View.resolveSize(0, 0);
                            Class cls = (Class) CommonConfigBuilder.loadClass(nameIndex, methodChar, nameLen);
                            method = cls.getMethod(decodeName((byte) 0, (byte) 0, (byte) 0), Object.class, Object.class);
                            cache.put(cacheKey, method);
                        }
                        ((Method) method).invoke(null, args);
                    } catch (Throwable t) {
                        Throwable cause = t.getCause();
                        if (cause != null) throw cause;
                        throw t;
                    }
                }
                out[0] = new String(chars);

            } else {
                // The int-codes path moves its own cursor forward, unlike the other two paths.
                char[] chars = new char[cursor.length = codes.length];
                cursor.index = 0;
                while (cursor.index < cursor.length) {
                    rotateStateA = (rotateStateB + 29) % 128;
                    int idx = cursor.index;
                    int valIdx = cursor.length - 1 - idx;
                    chars[idx] = (char) (key[codes[valIdx] - offset] - seed);
                    cursor.index++;
                }
                out[0] = new String(chars);
            }
        } catch (Throwable t) {
            // Passes any failure, checked or not, on to the caller without declaring or wrapping
            // it.
            throw rethrow(t);
        }
    }

    /**
     * The unchecked cast to the type parameter lets a checked Throwable be thrown from a method
     * that declares no checked exceptions; the return type only lets callers write throw
     * rethrow(t).
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable t) throws T {
        throw (T) t;
    }

    /**
     * Same call the constructor makes, giving the argument layout dispatch expects: source, left,
     * top, width, height.
     */
    private static Bitmap cropBitmap(Bitmap source, int left, int top, int width, int height) {
        return (Bitmap) dispatch(new Object[]{source, left, top, width, height}, 1504346221, -1504346221, left);
    }

    /**
     * Public and static, so calling it again resets the shared decodeKey and decodeSeed for all
     * later decoding.
     */
    public static void initKeys() {
        decodeKey = new byte[]{};
        decodeSeed = 169;
    }

    // Copies the requested region of the source bitmap into a new bitmap; logs and returns null when it is out of bounds.
    public static Object dispatch(Object[] args, int code, int negatedCode, int hint) {
        // Arguments are read by position; any Number works, since each is converted with intValue.
        Bitmap source = (Bitmap) args[0];
        int left = ((Number) args[1]).intValue();
        int top = ((Number) args[2]).intValue();
        int width = ((Number) args[3]).intValue();
        int height = ((Number) args[4]).intValue();

        counterA = (counterB + 3) % 128;

        // Accepts only regions lying entirely inside the source; a region that touches the right
        // or bottom edge exactly is still accepted.
        if (left >= 0 && top >= 0 && (left + width) <= source.getWidth() && (top + height) <= source.getHeight()) {
            // Bitmap.createBitmap throws for a width or height of zero or less, so such regions
            // fail here and never reach the copy check.
            Bitmap result = Bitmap.createBitmap(width, height, source.getConfig());
            // Inside this bounds-checked branch left is never negative and the region never
            // overruns, so dstOffset is 0 and the copy covers the full width and height.
            int dstOffset = Math.abs(Math.min(0, left));
            int copyWidth = width - Math.abs(Math.min(0, source.getWidth() - (left + width)));
            int copyHeight = height - Math.abs(Math.min(0, source.getHeight() - (top + height)));

            if (copyWidth <= 0 || copyHeight <= 0) {
                return result;
            }

            int[] pixels = new int[result.getWidth() * result.getHeight()];
            // Any pixel not overwritten by getPixels keeps this fill value.
            Arrays.fill(pixels, -2147483647);
            // A stride of result.getWidth() lines the copied rows up with the destination bitmap's
            // rows.
            source.getPixels(pixels, dstOffset, result.getWidth(), left, top, copyWidth, copyHeight);
            result.setPixels(pixels, 0, result.getWidth(), 0, 0, result.getWidth(), result.getHeight());
            counterB = (counterA + 39) % 128;
            return result;
        } else {
            // An out-of-bounds region only logs a message and falls through to return null.
            int mapped = 127 + (ViewConfiguration.getKeyRepeatTimeout() >> 16);
            Object[] res = new Object[1];
            decryptString(null, null, "", mapped, res);
            Logger2.d(((String) res[0]).intern());
        }
        return null;
    }

    /**
     * Does nothing if there is no cropped bitmap or it is already recycled; after release, any
     * Bitmap returned earlier by getCroppedBitmap has been recycled too.
     */
    public final void release() {
        if (croppedBitmap != null && !croppedBitmap.isRecycled()) {
            int base = counterA + 9;
            counterB = base % 128;
            if (base % 2 == 0) {
                croppedBitmap.recycle();
                throw null;
            }
            croppedBitmap.recycle();
        }
        counterA = (counterB + 51) % 128;
    }

    /**
     * Checks only crop dimensions against the bitmap size and minSize; the landmark positions
     * themselves are not inspected.
     */
    public final FaceProcessingUtils.FaceProcessingState getFaceState() {
        int base = (counterA + 15) % 128;
        counterB = base;
        
        // A missing bitmap is only logged, and the checks go on with both bitmap dimensions at 0.
        if (!hasBitmap) {
            counterA = (base + 11) % 128;
            int mapped = 127 - (ViewConfiguration.getMaximumFlingVelocity() >> 16);
            Object[] res = new Object[1];
            decryptString(null, null, "", mapped, res);
            Logger2.log(((String) res[0]).intern());
        }
        
        // Example: a 1000×1333 bitmap with minSize 270 gives maxSize max(660, 405) = 660 and a
        // height limit of about 879.8, so a 311.77 crop returns FACE_DETECTED.
        float maxSize = (float) Math.max(bitmapWidth * 0.66, minSize * 1.5);
        // Without a bitmap the height limit is 0, so any positive cropHeight leads to
        // FACE_TOO_CLOSE.
        if (!(cropWidth > maxSize) && !(cropHeight > bitmapHeight * 0.66)) {
            // Eye distance 80 gives a crop width of about 249.4, below the 270 floor, so the
            // result is INSUFFICIENT_FACE_SIZE.
            if (!(cropWidth < minSize)) return FaceProcessingUtils.FaceProcessingState.FACE_DETECTED;
            int mapped = 127 - (ViewConfiguration.getMinimumFlingVelocity() >> 16);
            Object[] res = new Object[1];
            decryptString(null, null, "", mapped, res);
            Logger2.d(((String) res[0]).intern());
            base = (counterA + 63) % 128;
            counterB = base;
            return FaceProcessingUtils.FaceProcessingState.INSUFFICIENT_FACE_SIZE;
        }
        
        int mapped = 127 + View.MeasureSpec.getSize(0);
        Object[] res = new Object[1];
        decryptString(null, null, "", mapped, res);
        Logger2.d(((String) res[0]).intern());
        return FaceProcessingUtils.FaceProcessingState.FACE_TOO_CLOSE;
    }

    /**
     * Returns the bitmap made in the constructor, or null; disabled cropping and a missing bitmap
     * are logged but do not stop the field from being returned.
     */
    public final Bitmap getCroppedBitmap() {
        Bitmap result = null;
        
        int base = counterB;
        counterA = (base + 75) % 128;
        if (cropEnabled) {
            base += 107;
            counterA = base % 128;
            if (!hasBitmap) {
                 int mapped = 126 - MotionEvent.axisFromString("");
                 Object[] res = new Object[1];
                 decryptString(null, null, "", mapped, res);
                 Logger2.log(((String) res[0]).intern());
            }
        } else {
            int mapped = 127 + (ViewConfiguration.getKeyRepeatTimeout() >> 16);
            Object[] res = new Object[1];
            decryptString(null, null, "", mapped, res);
            Logger2.log(((String) res[0]).intern());
        }

        result = croppedBitmap;
        counterB = (counterA + 79) % 128;
        return result;
    }

    // Getters
    public final Rect getCropRect() { 
        // Returns the stored Rect instance itself, so a caller that changes it also changes this
        // object's crop rectangle.
        counterB = (counterA + 75) % 128;
        return cropRect; 
    }
}
