/*
 * Wraps a native face detector whose four native methods load a model, set a thread count, run
 * detection on a Bitmap against a score threshold and remove the native object; they can only be
 * bound after the static initializer has loaded the native library. Class initialization fills the
 * static tables and keys, decodes the library name from the byte table and passes it to
 * loadNativeLibrary. That method picks a cache directory, asks the class loader for the library
 * path and reads the file, either directly or as an archive entry. It passes the bytes through
 * wrapStream, writes a copy into the cache directory and loads it through reflective Runtime
 * calls. Every name handed to a reflective lookup in loadNativeLibrary comes from decodeChars,
 * decodeString or decodeBytes, so the three init methods must run before any of them.
 */
package com.telrofen.recogkitandroid;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
import android.os.Build;
import android.os.Environment;
import android.os.SystemClock;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.telrofen.welcome_sdk.CharDecodeState;
import com.telrofen.welcome_sdk.StringDecodeState;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileDescriptor;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Method;
import java.net.URL;
import java.util.ArrayList;
import java.util.Map;
import java.util.zip.ZipFile;

public class SelfieFaceDetectorKit {
    /**
     * Byte table read by decodeBytes; the entries at indexes 5 and 15 supply the seeds for the
     * library-name decode, and later entries feed each step of that decode.
     */
    private static byte[] dataTable = null;
    /**
     * Read once in the static initializer, where it is added to 69 to compute index.
     */
    private static int counter;
    private static int index;
    /**
     * Mixed into every character in decodeChars together with the position and the caller's key.
     */
    private static long keyC;
    /**
     * Combined with a fixed mask and XORed into every character value produced in decodeString.
     */
    private static long keyB;
    /**
     * Source characters for decodeChars; each call reads a slice starting at its offset argument.
     */
    private static char[] charTable;
    /**
     * Passed with keyByte to BitMasks.xorByBits, which transforms wrapStream's copy of the key.
     */
    private static long keyA;
    private static byte keyByte;
    private static int threadCount = 0;
    public static final String TAG = "";

    static {
        // The tables and keys are filled first because decodeBytes reads dataTable here, and
        // loadNativeLibrary then needs charTable for decodeChars, keyB for decodeString and keyA
        // and keyByte for wrapStream.
        initDataTable();
        counter = 0;
        index = 1;
        initCharTable();
        initKeyA();
        // A failed library load is logged and the labelled block is left at once, so class
        // initialization still completes; the native methods then cannot be bound, and calling
        // them raises UnsatisfiedLinkError.
        decodeAndLoad: {
            try {
                byte[] table = dataTable;
                // The same negated table[5] and plain table[15] seeds are used again inside
                // loadNativeLibrary, so both places decode the same library name.
                byte valueSeed = (byte) -table[5];
                byte lengthSeed = (byte) table[15];
                Object[] result = new Object[1];
                decodeBytes(valueSeed, valueSeed, lengthSeed, result);
                // Only UnsatisfiedLinkError is caught here; anything else that loadNativeLibrary
                // rethrows through sneakyThrow escapes the initializer and fails class
                // initialization.
                loadNativeLibrary((String) result[0]);
            } catch (UnsatisfiedLinkError e) {
                Log.e("", "");
                break decodeAndLoad;
            }
            // Counter bookkeeping; an even value aborts class initialization.
            int next = counter + 69;
            // With counter set to 0 just above, next is 69, so index becomes 69 and 69 % 2 is 1;
            // the throw below is not reached on this path.
            index = next % 128;
            if (next % 2 == 0) {
                throw null;
            }
        }
    }

    /**
     * Creates the wrapper without a model; loadModel can be called later on the same instance.
     */
    public SelfieFaceDetectorKit() {
    }

    /**
     * Implemented in the library loaded by the static initializer; if that load failed, calling
     * this or any other native method here raises UnsatisfiedLinkError.
     */
    public native void loadModel(String modelPath) throws RecogKitInitException;

    public native void removeCPPObject();

    public native ArrayList<Face> detect(Bitmap bitmap, float threshold) throws RecogKitInvalidInputException, RecogKitProcessException;

    public native void setNumThreads(int numThreads, int mode);

    /**
     * Any RecogKitInitException from the native loadModel escapes the constructor, so no
     * half-built instance is returned to the caller.
     */
    public SelfieFaceDetectorKit(String modelPath) throws RecogKitInitException {
        loadModel(modelPath);
    }

    // Locates the native library, decrypts a copy of it if needed and loads it through Runtime.
    private static void loadNativeLibrary(String libraryName) {
        // The whole body sits in one try whose catch passes every Throwable, checked ones
        // included, through sneakyThrow, because this method declares no exceptions.
        try {
            Object[] accessorName = new Object[1];
            // Each argument combines a literal with an Android utility call; decodeChars uses them
            // as the charTable offset, the key and the length. The resulting name is for a static,
            // no-argument Runtime method whose return value is the receiver of each later load
            // call.
            decodeChars(53 - android.os.Process.getGidForName(""), (char) (Color.alpha(0) + 13868),
                    10 - (ViewConfiguration.getKeyRepeatDelay() >> 16), accessorName);
            String runtimeAccessorName = (String) accessorName[0];
            int primaryOffset = Gravity.getAbsoluteGravity(0, 0);
            long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
            Object[] primaryDir = new Object[1];
            // Decodes the path of the first candidate directory for the cached library copy.
            decodeChars(primaryOffset,
                    (char) (33707 - (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1)),
                    TextUtils.indexOf("", "", 0, 0) + 32, primaryDir);
            String primaryDirPath = (String) primaryDir[0];
            Throwable error;
            // failed collects a Throwable in error and jumps to the rethrow at the end; found is
            // left as soon as cacheDir holds a directory that passes the decoded File check.
            failed: {
                Object cacheDir;
                found: {
                    try {
                        // The candidate File is built reflectively from the decoded path, and a
                        // decoded no-argument File method returning Boolean decides whether it is
                        // used.
                        cacheDir = File.class.getDeclaredConstructor(String.class).newInstance(primaryDirPath);
                        long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                        Object[] checkName = new Object[1];
                        decodeChars((packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1) + 32,
                                (char) (9083 - ExpandableListView.getPackedPositionGroup(0L)),
                                View.combineMeasuredStates(0, 0) + 8, checkName);
                        if ((Boolean) File.class.getMethod((String) checkName[0]).invoke(cacheDir)) {
                            break found;
                        }
                    } catch (Throwable t) {
                        error = t;
                        break failed;
                    }
                    // Second candidate: a system property whose name is decoded here, with that
                    // same name as the default value when the property is unset.
                    long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
                    Object[] propertyName = new Object[1];
                    decodeChars(40 - Gravity.getAbsoluteGravity(0, 0), (char) View.resolveSize(0, 0),
                            13 - (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1),
                            propertyName);
                    String propertyKey = (String) propertyName[0];
                    String propertyDirPath = System.getProperty(propertyKey, propertyKey);
                    try {
                        cacheDir = File.class.getDeclaredConstructor(String.class).newInstance(propertyDirPath);
                        float minVolume = AudioTrack.getMinVolume();
                        Object[] checkName = new Object[1];
                        decodeChars(32 - (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1),
                                (char) (-16768133 - Color.rgb(0, 0, 0)), Color.blue(0) + 8, checkName);
                        if ((Boolean) File.class.getMethod((String) checkName[0]).invoke(cacheDir)) {
                            break found;
                        }
                    } catch (Throwable t) {
                        error = t;
                        break failed;
                    }
                    // Last resort when neither candidate passes the check; this directory is used
                    // without being checked.
                    cacheDir = Environment.getExternalStorageDirectory();
                }
                // The library name is decoded a second time with the same seeds as in the static
                // initializer, rather than taken from the libraryName parameter.
                ClassLoader classLoader = SelfieFaceDetectorKit.class.getClassLoader();
                byte[] table = dataTable;
                byte nameValueSeed = (byte) -table[5];
                byte nameLengthSeed = (byte) table[15];
                Object[] libraryNameOut = new Object[1];
                decodeBytes(nameValueSeed, nameValueSeed, nameLengthSeed, libraryNameOut);
                String decodedLibraryName = (String) libraryNameOut[0];
                String libraryPath;
                // Calls a declared ClassLoader method that takes one String, made accessible
                // first, on this class's loader; its String result is the library path, or null
                // when no path is returned.
                try {
                    byte lookupValueSeed = (byte) table[15];
                    byte lookupLengthSeed = (byte) -table[5];
                    Object[] lookupName = new Object[1];
                    decodeBytes(lookupValueSeed, lookupValueSeed, lookupLengthSeed, lookupName);
                    Method lookup = ClassLoader.class.getDeclaredMethod((String) lookupName[0], String.class);
                    lookup.setAccessible(true);
                    libraryPath = (String) lookup.invoke(classLoader, decodedLibraryName);
                } catch (Throwable t) {
                    // A reflective invoke wraps the target's exception in
                    // InvocationTargetException, so the cause is rethrown when there is one and
                    // the original Throwable otherwise; the same unwrapping recurs after every
                    // reflective call below.
                    Throwable cause = t.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw t;
                }
                Object libraryFile;
                InputStream libraryStream;
                opened: {
                    try {
                        // Without a path the library is loaded by its plain name through a decoded
                        // Runtime method taking a String, using the libraryName argument, and the
                        // method returns without making any copy.
                        if (libraryPath == null) {
                            Object runtime = Runtime.class.getMethod(runtimeAccessorName).invoke(null);
                            long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
                            Object[] loadName = new Object[1];
                            decodeChars(TextUtils.indexOf("", '0', 0, 0) + 65,
                                    (char) ((packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1) + 1),
                                    TextUtils.lastIndexOf("", '0') + 12, loadName);
                            Runtime.class.getMethod((String) loadName[0], String.class).invoke(runtime, libraryName);
                            return;
                        }
                        // The int from a decoded String method called with 47, plus one, becomes
                        // the start index passed to a second decoded String method, whose result
                        // names the cache file created inside cacheDir.
                        Object[] nameStartMethod = new Object[1];
                        decodeChars(74 - TextUtils.lastIndexOf("", '0', 0),
                                (char) (ViewConfiguration.getKeyRepeatDelay() >> 16),
                                (ViewConfiguration.getScrollDefaultDelay() >> 16) + 11, nameStartMethod);
                        int nameStart = ((Integer) String.class.getMethod((String) nameStartMethod[0], int.class)
                                .invoke(libraryPath, 47)).intValue() + 1;
                        Object[] fileNameMethod = new Object[1];
                        decodeChars(85 - TextUtils.lastIndexOf("", '0'), (char) (17062 - (KeyEvent.getMaxKeyCode() >> 16)),
                                Drawable.resolveOpacity(0, 0) + 9, fileNameMethod);
                        Object fileName = String.class.getMethod((String) fileNameMethod[0], int.class)
                                .invoke(libraryPath, nameStart);
                        libraryFile = File.class.getDeclaredConstructor(File.class, String.class)
                                .newInstance(cacheDir, fileName);
                        // A decoded String predicate on the path decides the source: when it is
                        // false the path is opened as an ordinary file, and when true control
                        // falls through to the archive branch below.
                        Object[] pathCheckName = new Object[1];
                        decodeString("", Color.alpha(0) + 65393, pathCheckName);
                        if (!(Boolean) String.class.getMethod((String) pathCheckName[0], CharSequence.class)
                                .invoke(libraryPath, "")) {
                            libraryStream = FileInputStream.class.getDeclaredConstructor(String.class)
                                    .newInstance(libraryPath);
                            break opened;
                        }
                    } catch (Throwable t) {
                        error = t;
                        break failed;
                    }
                    // The library sits inside an archive: open its entry directly.
                    Object[] prefix = new Object[1];
                    // A decoded prefix is put in front of the library path and parsed as a URL so
                    // its path component can be cut up further.
                    decodeString("", 17077 - (ViewConfiguration.getMinimumFlingVelocity() >> 16), prefix);
                    String archiveUrl = new StringBuilder().append((String) prefix[0]).append(libraryPath).toString();
                    String urlPath = new URL(archiveUrl).getPath();
                    String archivePath;
                    try {
                        Object[] separatorMethod = new Object[1];
                        // One decoded String method gives an end index in the URL path; a second,
                        // two-int method called with 5 and that index returns the file path opened
                        // as a ZipFile.
                        decodeChars(TextUtils.lastIndexOf("", '0') + 76,
                                (char) (ExpandableListView.getPackedPositionChild(0L) + 1),
                                KeyEvent.getDeadChar(0, 0) + 11, separatorMethod);
                        int separatorIndex = ((Integer) String.class.getMethod((String) separatorMethod[0], String.class)
                                .invoke(urlPath, "")).intValue();
                        Object[] rangeMethod = new Object[1];
                        decodeChars(View.combineMeasuredStates(0, 0) + 86,
                                (char) (android.os.Process.getGidForName("") + 17063),
                                KeyEvent.getDeadChar(0, 0) + 9, rangeMethod);
                        archivePath = (String) String.class.getMethod((String) rangeMethod[0], int.class, int.class)
                                .invoke(urlPath, 5, separatorIndex);
                    } catch (Throwable t) {
                        error = t;
                        break failed;
                    }
                    ZipFile archive = new ZipFile(archivePath);
                    String entryName;
                    try {
                        // The entry name comes from three decoded calls on the library path: an
                        // index lookup, a tail from that index, and a final call on that tail with
                        // argument 2.
                        Object[] entryStartMethod = new Object[1];
                        decodeChars(75 - (ViewConfiguration.getTapTimeout() >> 16),
                                (char) ((byte) KeyEvent.getModifierMetaStateMask() + 1),
                                View.resolveSizeAndState(0, 0, 0) + 11, entryStartMethod);
                        int entryStart = ((Integer) String.class.getMethod((String) entryStartMethod[0], String.class)
                                .invoke(libraryPath, "")).intValue();
                        Object[] entryTailMethod = new Object[1];
                        decodeChars(85 - TextUtils.indexOf("", '0'),
                                (char) (17062 - (ViewConfiguration.getScrollBarSize() >> 8)),
                                (KeyEvent.getMaxKeyCode() >> 16) + 9, entryTailMethod);
                        Object entryTail = String.class.getMethod((String) entryTailMethod[0], int.class)
                                .invoke(libraryPath, entryStart);
                        Object[] entryNameMethod = new Object[1];
                        decodeChars(85 - TextUtils.indexOf("", '0'),
                                (char) (17062 - (ViewConfiguration.getScrollBarFadeDuration() >> 16)),
                                9 - (ViewConfiguration.getFadingEdgeLength() >> 16), entryNameMethod);
                        entryName = (String) String.class.getMethod((String) entryNameMethod[0], int.class)
                                .invoke(entryTail, 2);
                    } catch (Throwable t) {
                        error = t;
                        break failed;
                    }
                    // The stream of the named zip entry becomes the source for the same
                    // copy-and-load steps used for a plain file.
                    libraryStream = archive.getInputStream(archive.getEntry(entryName));
                }
                BufferedInputStream bufferedStream = new BufferedInputStream(libraryStream);
                // The table seed, key bytes and mode are built from literals plus Android utility
                // calls and go to wrapStream, which copies and transforms the key before building
                // the returned stream.
                InputStream source = wrapStream(bufferedStream, TextUtils.lastIndexOf("", '0', 0) + 965955301,
                        new byte[]{},
                        3 - (ViewConfiguration.getMaximumFlingVelocity() >> 16));
                // When wrapStream returns a different object, that stream is wrapped in a class
                // named by decodeChars, whose public constructor takes one argument of a type
                // named by decodeString, and the result is buffered again.
                if (bufferedStream != source) {
                    long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
                    Object[] wrapperName = new Object[1];
                    decodeChars((elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1) + 94,
                            (char) (View.resolveSize(0, 0) + 16962), 33 - TextUtils.indexOf("", "", 0, 0), wrapperName);
                    Class<?> wrapperClass = Class.forName((String) wrapperName[0]);
                    Object[] argumentName = new Object[1];
                    decodeString("", 11437 - Color.argb(0, 0, 0, 0), argumentName);
                    InputStream wrapped = (InputStream) wrapperClass
                            .getConstructor(Class.forName((String) argumentName[0])).newInstance(source);
                    source = new BufferedInputStream(wrapped);
                }
                if (bufferedStream == source) {
                    // Nothing to decrypt: load the library from its original location.
                    source.close();
                    // Up to three load attempts on the original path, in order: a decoded Runtime
                    // method taking a String and a ClassLoader, then on API 27 or lower a second
                    // decoded method of that shape, then a third that is checked for an error
                    // string. The first success returns.
                    directLoad: {
                        Object runtime;
                        try {
                            runtime = Runtime.class.getMethod(runtimeAccessorName).invoke(null);
                        } catch (Throwable t) {
                            try {
                                Throwable cause = t.getCause();
                                if (cause != null) {
                                    throw cause;
                                }
                                throw t;
                            } catch (Exception ignored) {
                                break directLoad;
                            }
                        }
                        try {
                            ClassLoader loader = SelfieFaceDetectorKit.class.getClassLoader();
                            try {
                                long zoomTimeout = ViewConfiguration.getZoomControlsTimeout();
                                long elapsedRealtime = SystemClock.elapsedRealtime();
                                float minVolume = AudioTrack.getMinVolume();
                                Object[] loadName = new Object[1];
                                decodeChars(129 - (zoomTimeout < 0L ? -1 : zoomTimeout == 0L ? 0 : 1),
                                        (char) ((elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1) - 1),
                                        (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1) + 4, loadName);
                                Method load = Runtime.class.getDeclaredMethod((String) loadName[0], String.class,
                                        ClassLoader.class);
                                load.setAccessible(true);
                                load.invoke(runtime, libraryPath, loader);
                                return;
                            } catch (Throwable t) {
                                Throwable cause = t.getCause();
                                if (cause != null) {
                                    throw cause;
                                }
                                throw t;
                            }
                        } catch (Exception ignored) {
                        }
                    }
                    try {
                        // This attempt runs only up to API level 27. Only NoSuchMethodException is
                        // ignored and moves on to the final attempt; any other failure propagates
                        // and ends the method through sneakyThrow.
                        if (Build.VERSION.SDK_INT <= 27) {
                            Object runtime;
                            try {
                                runtime = Runtime.class.getMethod(runtimeAccessorName).invoke(null);
                            } catch (Throwable t) {
                                Throwable cause = t.getCause();
                                if (cause != null) {
                                    throw cause;
                                }
                                throw t;
                            }
                            ClassLoader loader = SelfieFaceDetectorKit.class.getClassLoader();
                            try {
                                Object[] loadName = new Object[1];
                                decodeChars(View.MeasureSpec.makeMeasureSpec(0, 0) + 132,
                                        (char) (ViewConfiguration.getTapTimeout() >> 16),
                                        6 - TextUtils.getOffsetBefore("", 0), loadName);
                                Method load = Runtime.class.getDeclaredMethod((String) loadName[0], String.class,
                                        ClassLoader.class);
                                load.setAccessible(true);
                                load.invoke(runtime, libraryPath, loader);
                                return;
                            } catch (Throwable t) {
                                Throwable cause = t.getCause();
                                if (cause != null) {
                                    throw cause;
                                }
                                throw t;
                            }
                        }
                    } catch (NoSuchMethodException ignored) {
                    }
                    Object runtime;
                    try {
                        runtime = Runtime.class.getMethod(runtimeAccessorName).invoke(null);
                    } catch (Throwable t) {
                        error = t;
                        break failed;
                    }
                    ClassLoader loader = SelfieFaceDetectorKit.class.getClassLoader();
                    // The final load holds the runtime object's monitor, so it cannot overlap with
                    // other code that synchronizes on that same object.
                    synchronized (runtime) {
                        String loadError;
                        try {
                            long uptimeMillis = SystemClock.uptimeMillis();
                            Object[] loadName = new Object[1];
                            decodeString("", 27198 - (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1), loadName);
                            Method load = Runtime.class.getDeclaredMethod((String) loadName[0], String.class,
                                    ClassLoader.class);
                            load.setAccessible(true);
                            // This method returns a String; null means the load succeeded, and any
                            // other value is the message carried by the UnsatisfiedLinkError
                            // thrown just below.
                            loadError = (String) load.invoke(runtime, libraryPath, loader);
                        } catch (Throwable t) {
                            Throwable cause = t.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw t;
                        }
                        if (loadError != null) {
                            throw new UnsatisfiedLinkError(loadError);
                        }
                    }
                    return;
                }
                // Write the decrypted library to the cache file and load that copy.
                OutputStream fileStream;
                try {
                    // A FileOutputStream opened on a File without the append flag truncates any
                    // earlier copy, so a stale file from a previous run is overwritten in full.
                    fileStream = FileOutputStream.class.getDeclaredConstructor(File.class).newInstance(libraryFile);
                } catch (Throwable t) {
                    error = t;
                    break failed;
                }
                OutputStream output = new BufferedOutputStream(fileStream);
                byte[] buffer = new byte[1024];
                int count;
                // Copies in 1024-byte chunks until read returns -1; a zero-byte read writes
                // nothing and simply loops again.
                while ((count = source.read(buffer)) >= 0) {
                    output.write(buffer, 0, count);
                }
                // The buffer is flushed into fileStream first so every byte reaches the file
                // before the descriptor call below and before the file is loaded.
                output.flush();
                try {
                    // A decoded no-argument FileOutputStream method yields a descriptor object,
                    // and a decoded no-argument FileDescriptor method is then invoked on it; this
                    // happens before the streams are closed and the copy is loaded.
                    Object[] descriptorName = new Object[1];
                    decodeString("", MotionEvent.axisFromString("") + 47162, descriptorName);
                    Object descriptor = FileOutputStream.class.getMethod((String) descriptorName[0]).invoke(fileStream);
                    Object[] syncName = new Object[1];
                    decodeString("", 34146 - ExpandableListView.getPackedPositionChild(0L), syncName);
                    FileDescriptor.class.getMethod((String) syncName[0]).invoke(descriptor);
                } catch (Throwable t) {
                    error = t;
                    break failed;
                }
                output.close();
                source.close();
                // Same three-step load order as for the original path, but each attempt uses the
                // copied file's path, obtained from a decoded no-argument File method; a success
                // jumps past the rest to the cleanup call.
                loaded: {
                    fallback: {
                        Object runtime;
                        try {
                            runtime = Runtime.class.getMethod(runtimeAccessorName).invoke(null);
                        } catch (Throwable t) {
                            try {
                                Throwable cause = t.getCause();
                                if (cause != null) {
                                    throw cause;
                                }
                                throw t;
                            } catch (Exception ignored) {
                                break fallback;
                            }
                        }
                        Object copiedPath;
                        try {
                            // The path of the copied file is fetched afresh in each attempt rather
                            // than shared, so a failure here only skips the first attempt.
                            float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                            Object[] pathName = new Object[1];
                            decodeChars(138 - (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1),
                                    (char) (37781 - View.resolveSize(0, 0)), 15 - (KeyEvent.getMaxKeyCode() >> 16),
                                    pathName);
                            copiedPath = File.class.getMethod((String) pathName[0]).invoke(libraryFile);
                        } catch (Throwable t) {
                            try {
                                Throwable cause = t.getCause();
                                if (cause != null) {
                                    throw cause;
                                }
                                throw t;
                            } catch (Exception ignored) {
                                break fallback;
                            }
                        }
                        try {
                            ClassLoader loader = SelfieFaceDetectorKit.class.getClassLoader();
                            try {
                                float maxVolume = AudioTrack.getMaxVolume();
                                Object[] loadName = new Object[1];
                                decodeChars((maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) + 127,
                                        (char) (ViewConfiguration.getMinimumFlingVelocity() >> 16),
                                        4 - (KeyEvent.getMaxKeyCode() >> 16), loadName);
                                Method load = Runtime.class.getDeclaredMethod((String) loadName[0], String.class,
                                        ClassLoader.class);
                                load.setAccessible(true);
                                load.invoke(runtime, copiedPath, loader);
                                break loaded;
                            } catch (Throwable t) {
                                Throwable cause = t.getCause();
                                if (cause != null) {
                                    throw cause;
                                }
                                throw t;
                            }
                        } catch (Exception ignored) {
                        }
                    }
                    try {
                        // Mirrors the API 27 or lower attempt used for the original path, with the
                        // copied file's path as the argument.
                        if (Build.VERSION.SDK_INT <= 27) {
                            Object runtime;
                            try {
                                runtime = Runtime.class.getMethod(runtimeAccessorName).invoke(null);
                            } catch (Throwable t) {
                                Throwable cause = t.getCause();
                                if (cause != null) {
                                    throw cause;
                                }
                                throw t;
                            }
                            Object copiedPath;
                            try {
                                Object[] pathName = new Object[1];
                                decodeChars((ViewConfiguration.getWindowTouchSlop() >> 8) + 138,
                                        (char) ((ViewConfiguration.getKeyRepeatTimeout() >> 16) + 37781),
                                        (ViewConfiguration.getWindowTouchSlop() >> 8) + 15, pathName);
                                copiedPath = File.class.getMethod((String) pathName[0]).invoke(libraryFile);
                            } catch (Throwable t) {
                                Throwable cause = t.getCause();
                                if (cause != null) {
                                    throw cause;
                                }
                                throw t;
                            }
                            ClassLoader loader = SelfieFaceDetectorKit.class.getClassLoader();
                            try {
                                long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
                                Object[] loadName = new Object[1];
                                decodeChars(131 - TextUtils.lastIndexOf("", '0', 0, 0),
                                        (char) (1 - (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1)),
                                        (ViewConfiguration.getLongPressTimeout() >> 16) + 6, loadName);
                                Method load = Runtime.class.getDeclaredMethod((String) loadName[0], String.class,
                                        ClassLoader.class);
                                load.setAccessible(true);
                                load.invoke(runtime, copiedPath, loader);
                                break loaded;
                            } catch (Throwable t) {
                                Throwable cause = t.getCause();
                                if (cause != null) {
                                    throw cause;
                                }
                                throw t;
                            }
                        }
                    } catch (NoSuchMethodException ignored) {
                    }
                    // Final attempt: failing to get the runtime or the copied path sends control
                    // to the common rethrow, and a non-null String from the load becomes an
                    // UnsatisfiedLinkError.
                    Object runtime;
                    Object copiedPath;
                    try {
                        runtime = Runtime.class.getMethod(runtimeAccessorName).invoke(null);
                        Object[] pathName = new Object[1];
                        decodeChars(TextUtils.getTrimmedLength("") + 138, (char) (View.MeasureSpec.getMode(0) + 37781),
                                (android.os.Process.myTid() >> 22) + 15, pathName);
                        copiedPath = File.class.getMethod((String) pathName[0]).invoke(libraryFile);
                    } catch (Throwable t) {
                        error = t;
                        break failed;
                    }
                    ClassLoader loader = SelfieFaceDetectorKit.class.getClassLoader();
                    synchronized (runtime) {
                        String loadError;
                        try {
                            Object[] loadName = new Object[1];
                            decodeString("", ExpandableListView.getPackedPositionType(0L) + 27197, loadName);
                            Method load = Runtime.class.getDeclaredMethod((String) loadName[0], String.class,
                                    ClassLoader.class);
                            load.setAccessible(true);
                            loadError = (String) load.invoke(runtime, copiedPath, loader);
                        } catch (Throwable t) {
                            Throwable cause = t.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw t;
                        }
                        if (loadError != null) {
                            throw new UnsatisfiedLinkError(loadError);
                        }
                    }
                }
                // Once the copy is loaded, a decoded no-argument File method is invoked on it; an
                // Exception there is ignored and the method returns either way.
                try {
                    Object[] cleanupMethod = new Object[1];
                    decodeChars(153 - (ViewConfiguration.getEdgeSlop() >> 16), (char) (9811 - View.MeasureSpec.getMode(0)),
                            6 - View.getDefaultSize(0, 0), cleanupMethod);
                    File.class.getMethod((String) cleanupMethod[0]).invoke(libraryFile);
                    return;
                } catch (Throwable t) {
                    try {
                        Throwable cause = t.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw t;
                    } catch (Exception ignored) {
                        return;
                    }
                }
            }
            // Reached only through break failed; error holds the recorded Throwable, and its cause
            // is preferred so reflective wrappers do not hide the real failure.
            Throwable cause = error.getCause();
            if (cause != null) {
                throw cause;
            }
            throw error;
        } catch (Throwable thrown) {
            // sneakyThrow lets checked Throwables leave this method even though it declares none,
            // so callers see the original exception type.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Builds the stream that loadNativeLibrary reads the library bytes through. The key is copied
     * before BitMasks.xorByBits changes it with keyByte and keyA, so the caller's array is left as
     * it was. Aes.splitBits turns the table seed into the byte tables that the
     * DecryptingInputStream gets together with the mode and the transformed key.
     */
    private static InputStream wrapStream(InputStream source, int tableSeed, byte[] key, int mode) throws IOException {
        int length = key.length;
        byte[] keyCopy = new byte[length];

        System.arraycopy(key, 0, keyCopy, 0, length);

        BitMasks.xorByBits(keyCopy, keyByte, keyA);
        byte[][] tables = Aes.splitBits(tableSeed);

        return new DecryptingInputStream(source, mode, keyCopy, tables);
    }

    /**
     * Decodes length characters of charTable starting at offset and stores the String in out[0].
     * For each position one cached method turns the character into a long and another mixes that
     * long with the position, keyC and the key. A second pass narrows each value to a char. offset
     * + length must stay within charTable, or the array read throws.
     */
    private static void decodeChars(int offset, char key, int length, Object[] out) {
        try {
            CharDecodeState state = new CharDecodeState();
            long[] decoded = new long[length];
            // The loop index lives in state.position and is read back each pass, so termination
            // depends on the reflective advance call changing it; both passes restart it at 0.
            state.position = 0;
            Throwable error;
            while (true) {
                int position = state.position;
                if (position >= length) {
                    char[] chars = new char[length];
                    state.position = 0;
                    while (true) {
                        int charPosition = state.position;
                        if (charPosition >= length) {
                            out[0] = new String(chars);
                            return;
                        }
                        // The cast keeps only the low 16 bits of the mixed long value.
                        chars[charPosition] = (char) (int) decoded[charPosition];
                        try {
                            Object[] args = new Object[2];
                            args[1] = state;
                            args[0] = state;
                            // Resolved methods are cached in DecoderRegistry.methodCache under
                            // fixed int keys, so the class lookup and getMethod happen only on
                            // first use; both passes share the same advance key.
                            Map methodCache = DecoderRegistry.methodCache;
                            Object advance = methodCache.get(2054055798);
                            if (advance == null) {
                                advance = ((Class) DecoderRegistry.resolveClass(View.resolveSizeAndState(0, 0, 0),
                                        Color.green(0) + 44, (char) (56783 - Color.red(0))))
                                        .getMethod("", Object.class, Object.class);
                                methodCache.put(2054055798, advance);
                            }
                            ((Method) advance).invoke(null, args);
                        } catch (Throwable t) {
                            error = t;
                            break;
                        }
                    }
                    break;
                }
                // Precondition: offset + position must be a valid index into charTable.
                char encoded = charTable[offset + position];
                Map methodCache;
                long charValue;
                try {
                    Object[] args = new Object[]{(int) encoded};
                    methodCache = DecoderRegistry.methodCache;
                    Object toLong = methodCache.get(-1958493859);
                    if (toLong == null) {
                        long elapsedRealtime = SystemClock.elapsedRealtime();
                        toLong = ((Class) DecoderRegistry.resolveClass(1
                                - (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1),
                                44 - (ViewConfiguration.getScrollDefaultDelay() >> 16),
                                (char) (android.os.Process.getGidForName("") + 56784))).getMethod("", int.class);
                        methodCache.put(-1958493859, toLong);
                    }
                    charValue = (Long) ((Method) toLong).invoke(null, args);
                } catch (Throwable t) {
                    error = t;
                    break;
                }
                // The position is widened to long and passed with keyC and the key widened to int,
                // so each character's result depends on where it sits in the slice.
                long statePosition = state.position;
                long charKey = keyC;
                long decodedValue;
                try {
                    Object[] args = new Object[4];
                    args[3] = (int) key;
                    args[2] = charKey;
                    args[1] = statePosition;
                    args[0] = charValue;
                    Object mix = methodCache.get(518584491);
                    if (mix == null) {
                        long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
                        Class decoderClass = (Class) DecoderRegistry.resolveClass(-1
                                - (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1),
                                ExpandableListView.getPackedPositionChild(0L) + 45,
                                (char) (56783 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24)));
                        mix = decoderClass.getMethod("", long.class, long.class, long.class, int.class);
                        methodCache.put(518584491, mix);
                    }
                    decodedValue = (Long) ((Method) mix).invoke(null, args);
                } catch (Throwable t) {
                    error = t;
                    break;
                }
                // Stored first and converted only in the second pass, once every position has been
                // mixed.
                decoded[position] = decodedValue;
                try {
                    Object[] args = new Object[2];
                    args[1] = state;
                    args[0] = state;
                    Object advance = methodCache.get(2054055798);
                    if (advance == null) {
                        advance = ((Class) DecoderRegistry.resolveClass(ViewConfiguration.getLongPressTimeout() >> 16,
                                92 - AndroidCharacter.getMirror('0'), (char) (56783 - KeyEvent.getDeadChar(0, 0))))
                                .getMethod("", Object.class, Object.class);
                        methodCache.put(2054055798, advance);
                    }
                    ((Method) advance).invoke(null, args);
                    continue;
                } catch (Throwable t) {
                    error = t;
                }
                break;
            }
            // Reached after a reflective failure; the cause is rethrown when present, and
            // sneakyThrow carries the Throwable out unchanged.
            Throwable cause = error.getCause();
            if (cause != null) {
                throw cause;
            }
            throw error;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Decodes each character of source into out[0]. The key is stored in the state object, and for
     * each position a cached method taking the character and the state twice returns a long that
     * is then XORed with keyB combined with a fixed mask. The result has the same length as
     * source.
     */
    private static void decodeString(String source, int key, Object[] out) {
        try {
            char[] chars = source != null ? source.toCharArray() : null;
            StringDecodeState state = new StringDecodeState();
            state.key = key;
            // A null source leaves chars null, so this access throws NullPointerException, which
            // the outer catch rethrows through sneakyThrow.
            int length = chars.length;
            long[] decoded = new long[length];
            state.position = 0;
            Throwable error;
            while (true) {
                int position = state.position;
                if (position >= chars.length) {
                    char[] result = new char[length];
                    state.position = 0;
                    while (true) {
                        int resultPosition = state.position;
                        if (resultPosition >= chars.length) {
                            out[0] = new String(result);
                            return;
                        }
                        result[resultPosition] = (char) (int) decoded[resultPosition];
                        try {
                            Object[] args = new Object[2];
                            args[1] = state;
                            args[0] = state;
                            Map methodCache = DecoderRegistry.methodCache;
                            Object advance = methodCache.get(666115480);
                            if (advance == null) {
                                long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
                                advance = ((Class) DecoderRegistry.resolveClass((packedPositionForChild < 0L ? -1
                                        : packedPositionForChild == 0L ? 0 : 1) + 1,
                                        ExpandableListView.getPackedPositionGroup(0L) + 44,
                                        (char) (56782 - TextUtils.indexOf("", '0', 0, 0))))
                                        .getMethod("", Object.class, Object.class);
                                methodCache.put(666115480, advance);
                            }
                            ((Method) advance).invoke(null, args);
                        } catch (Throwable t) {
                            error = t;
                            break;
                        }
                    }
                    break;
                }
                char encoded = chars[position];
                Map methodCache;
                long charValue;
                try {
                    Object[] args = new Object[3];
                    args[2] = state;
                    args[1] = state;
                    args[0] = (int) encoded;
                    methodCache = DecoderRegistry.methodCache;
                    // Cached under its own key, separate from the advance method shared by both
                    // loops.
                    Object step = methodCache.get(-1885255537);
                    if (step == null) {
                        int blue = Color.blue(0);
                        int nameLength = 44 - (ViewConfiguration.getJumpTapTimeout() >> 16);
                        float minVolume = AudioTrack.getMinVolume();
                        step = ((Class) DecoderRegistry.resolveClass(blue, nameLength,
                                (char) ((minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1) + 56783)))
                                .getMethod("", int.class, Object.class, Object.class);
                        methodCache.put(-1885255537, step);
                    }
                    charValue = (Long) ((Method) step).invoke(null, args);
                } catch (Throwable t) {
                    error = t;
                    break;
                }
                // keyB is static, so the combined mask is the same for every character;
                // per-position variation can come only from the state-based call above.
                decoded[position] = charValue ^ (keyB ^ 0x7089cffcda577e2cL);
                try {
                    Object[] args = new Object[2];
                    args[1] = state;
                    args[0] = state;
                    Object advance = methodCache.get(666115480);
                    if (advance == null) {
                        float pointLength = PointF.length(0.0F, 0.0F);
                        advance = ((Class) DecoderRegistry.resolveClass(pointLength > 0.0F ? 1 : pointLength == 0.0F ? 0 : -1,
                                44 - (ViewConfiguration.getLongPressTimeout() >> 16),
                                (char) ((ViewConfiguration.getKeyRepeatDelay() >> 16) + 56783)))
                                .getMethod("", Object.class, Object.class);
                        methodCache.put(666115480, advance);
                    }
                    ((Method) advance).invoke(null, args);
                    continue;
                } catch (Throwable t) {
                    error = t;
                }
                // Reached only when the advance call fails; the loop otherwise leaves through the
                // inner pass's return.
                break;
            }
            Throwable cause = error.getCause();
            if (cause != null) {
                throw cause;
            }
            throw error;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Replaces the byte table that decodeBytes reads and sets threadCount to 201; the static
     * initializer calls this before any decode, and calling it later affects every later
     * decodeBytes call.
     */
    public static void initDataTable() {
        dataTable = new byte[]{};
        threadCount = 201;
    }

    /**
     * Sets the long and byte that wrapStream passes to BitMasks.xorByBits; these must be set
     * before wrapStream runs.
     */
    public static void initKeyA() {
        keyA = 6956100443173794449L;
        keyByte = -78;
    }

    /**
     * Sets charTable with keyC for decodeChars and keyB for decodeString; calling it again changes
     * the output of every later decode.
     */
    public static void initCharTable() {
        charTable = new char[]{};
        keyC = 3069482872509542286L;
        keyB = -3191278118110399724L;
    }

    /**
     * Builds a String of length bytes from dataTable by running arithmetic: the start value, the
     * length and the table position each come from a seed. Example with valueSeed 1, positionSeed
     * 1 and lengthSeed 2: value starts at 82, length is 7 and position 3, so the first byte is 82
     * and the second is 82 minus table[4] minus 3. length must be at least 1.
     */
    private static void decodeBytes(byte valueSeed, int positionSeed, int lengthSeed, Object[] out) {
        int value = 102 - valueSeed * 20;
        int length = 15 - lengthSeed * 4;
        byte[] table = dataTable;
        int position = 17 - positionSeed * 14;
        byte[] bytes = new byte[length];
        int count = 0;
        // With no table, the first value is replaced by position minus value minus 3 before the
        // loop.
        if (table == null) {
            value = position + -value - 3;
        }
        while (true) {
            // The position is advanced before it is used, so the first table entry read is one
            // past the starting position.
            position++;
            int next = count + 1;
            bytes[count] = (byte) value;
            if (next == length) {
                // The two-argument String constructor with high byte 0 maps each byte to the
                // character with the same unsigned value, giving one char per byte and no charset
                // lookup.
                out[0] = new String(bytes, 0);
                return;
            }
            // Subtracting the signed table byte and 3 derives each value from the one before it;
            // the byte cast above keeps only the low 8 bits.
            value = value + -table[position] - 3;
            count = next;
        }
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
