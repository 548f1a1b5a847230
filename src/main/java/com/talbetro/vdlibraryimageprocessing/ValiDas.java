package com.talbetro.vdlibraryimageprocessing;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Point;
import android.graphics.Rect;
import android.util.TypedValue;

import androidx.annotation.NonNull;

import com.zenratro.vdlibraryimageprocessing.VDConstantDefinition;
import com.zenratro.vdlibraryimageprocessing.VDConstantDefinition.DisplayOrientation;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import zy.Detector;
import zy.EnvironmentDetector;
import resources.ResourceManager;

/**
 * <p>
 * This class is the entry point to Validas engine. It returns results for the setted delegates and methods for analyzing documents and faces in images.
 * </p>
 */
public class ValiDas implements FaceDetector.FaceDetectionListener, BaseDetector.DetectorListener, NativeEngine.EngineListener {

    /**
     * This interface contains the methods for the ValiDas delegate.
     */
    public interface IValiDas
    {
        /**
         * It is invoked when the device is nearly parallel to the document and ValiDas is starting to search for the document type.
         *
         * @param analysisType the kind of analysis the device has achieved with the capture file.
         */
        void documentDetected(VDConstantDefinition.AnalysisType analysisType);

        /**
         * It is invoked to inform of the progress of the document detection.
         *
         * @param percentage the progress percentage of the detection.
         */
        void documentDetectionProgressPercentage(int percentage);

        /**
         * It is invoked when a face is detected.
         */
        void faceDetected();

        /**
         * It is invoked to check if the face is lost during face detection in a video capture.
         */
        void faceLost();

        /**
         * It is invoked to inform of the document types found, or with null if the detection failed.
         *
         * @param documentTypeList the detected type of the capture document.
         */
        void documentTypeFound(List<String> documentTypeList);

        /**
         * It is invoked to inform of bright spots in the document image.
         *
         * @param rectList the regions of the document image with bright spots.
         */
        void brightDetected(List<Rect> rectList);

        /**
         * It is invoked during a calculation of Frames per Seconds when the calculation is done.
         *
         * @param fpsAverage the average of the calculated Frames per Second.
         * @param fpsLast    the last calculated Frame per Second.
         */
        void finishedFpsCalculation(double fpsAverage, double fpsLast);

        /**
         * It is invoked to inform where the rectangle of the document is.
         *
         * @param templateProximity the proximity of the rectangular shape of the document image to the template of the document.
         */
        void templateDistance(VDConstantDefinition.TemplateProximity templateProximity);
    }

    /**
     * This interface is for printing the logs sent from ValiDas.
     */
    public interface IValiDasLogs
    {
        /**
         * This sends ValiDas logs.
         *
         * @param tag     tag to specify which class sends the log.
         * @param message message to return to the user.
         */
        void vdLog(String tag, String message);
    }

    public static final String TAG = "ValiDas";

    public static final long THREAD_JOIN_TIMEOUT = 30000;

    /**
     * Guards only getInstance and finish; the other static methods are not synchronized with them.
     */
    private static final Object lock = new Object();

    private static IValiDas delegate;
    private static boolean isStarted;
    private static IValiDasLogs logsDelegate;
    /**
     * Singleton used by every static wrapper. It is null before getInstance and after finish, and
     * the wrappers then throw NullPointerException.
     */
    private static ValiDas valiDas;
    private List<String> documentList;
    private Map<String, VDDocumentDetectorBaseConfiguration> configuration;
    /**
     * Side of the last document search. It is null before any search, after any deleteDetectors
     * call and after a face video frame.
     */
    private VDDocumentsDB.CaptureSide previousCapturedSide;
    private NonIntelligentDetector nonIntelligentDetector;
    private DocumentDetector obverseDocumentDetector;
    private DocumentDetector reverseDocumentDetector;
    private PassportDetector passportDetector;
    private FaceDetector faceDetector;
    private RectangleDetector rectangleDetector;
    /**
     * Configuration for the video document search, reloaded when it is null or the side changes.
     */
    private VDDocumentDetectorBaseConfiguration genericConfiguration;
    private DisplayOrientation displayOrientation;
    private float rectangleScale;

    public ValiDas()
    {
        this.faceDetector = null;
        this.previousCapturedSide = null;
        // These defaults are restored whenever a new instance is created, including after finish.
        this.displayOrientation = DisplayOrientation.PORTRAIT;
        this.rectangleScale = 1.0f;
        genericConfiguration = new VDDocumentDetectorBaseConfiguration();
    }

    /**
     * It is used to check if the documents selected by the user are intelligent.
     *
     * @param configuration the list of selected documents configurations is entered.
     * @return true if all the documents are non intelligent. False if at least one document is
     * intelligent.
     */
    private boolean allTheDocumentsAreNonIntelligent(Collection<VDDocumentDetectorBaseConfiguration> configuration) {
        // An empty collection counts as all non-intelligent.
        for(VDDocumentDetectorBaseConfiguration config : configuration)
            if(config.isIntelligent())
                return false;
        return true;
    }

    /**
     * It returns a Rectangle that represents the face in a Bitmap image if it is found in it.
     *
     * @param context application context.
     * @param minRect      minimum possible proportion between the capture dimensions and the
     *                     coordinates in the screen.
     * @param maxRect      maximum possible proportion between the capture dimensions and the
     *                     coordinates in the screen.
     * @param bitmap        image array to be analyzed.
     * @return bounding box of what it has detected (if anything has been detected). If it is not null, it returns four numbers, l, t, r, b, which represent respectively left, top, right and bottom.
     */
    @VDConstantDefinition.PublicApi
    public static Rect analyzeFaceInImage (Context context, Point minRect, Point maxRect, Bitmap bitmap) {
        // Requires getInstance to have been called first.
        return valiDas.analyzeFaceInImageInstance(context, minRect, maxRect, bitmap);
    }

    /**
     * It returns a Rectangle that represents the face in a Bitmap image if it is found in it.
     *
     * @param context application context.
     * @param minRect      minimum possible proportion between the capture dimensions and the
     *                      coordinates in the screen.
     * @param maxRect      maximum possible proportion between the capture dimensions and the
     *                      coordinates in the screen.
     * @param bitmap        image array to be analyzed.
     * @return bounding box of what it has detected (if anything has been detected). If it is not null, it returns four numbers, l, t, r, b, which represent respectively left, top, right and bottom.
     */
    private Rect analyzeFaceInImageInstance (Context context, Point minRect, Point maxRect, Bitmap bitmap) {
        // Created on first use and reused across calls until deleteDetectors or finish releases
        // it.
        if (faceDetector == null) {
            faceDetector = new FaceDetector(context, this);
        }

        applyDetectorEnvironment(faceDetector, minRect, maxRect);
        return faceDetector.detectInBitmap(bitmap);
    }

    /**
     * Orientation and scale are read through the static getters, so they always come from the
     * singleton.
     */
    private void applyDetectorEnvironment(EnvironmentDetector environmentDetector, Point minRect, Point maxRect) {
        environmentDetector.setDisplayOrientation(getDisplayOrientation());
        environmentDetector.setRectangleScale(getRectangleScale());
        environmentDetector.setMaxPoint(maxRect);
        environmentDetector.setMinPoint(minRect);
    }

    /**
     * It is used to calculate the Frames per Second of the passed parameter.
     *
     * @param type type of the delegate to be invoked with the FPS calculated.
     */
    @VDConstantDefinition.PublicApi
    public static void calculateFps(VDConstantDefinition.CameraType type) {
        // Needs no instance; the result arrives through finishedFpsCalculation.
        NativeEngine.calculateFps(type);
    }

    /**
     * This method checks whether some documents whose layout is similar to the one in "list" param are included or not.
     * @param blackList list with the documents to not merge.
     * @return true if some documents have similar layout as the ones in "blackList". False otherwise.
     */
    private boolean containSimilarMXDocument(List<String> blackList) {
        // Exact, case-sensitive match on these two ids only.
        return blackList.contains("MX_IDCard_2019") || blackList.contains("MX_IDCard_2014");
    }

    /**
     * It is used to send a log to the logs delegate, if one is set.
     *
     * @param tag tag of the log.
     * @param txt text of the log.
     */
    public static void delegateLog(String tag, String txt) {
        // Needs no instance. Logs are dropped while no logs delegate is set, including after
        // finish.
        if (logsDelegate != null) {
            logsDelegate.vdLog(tag, txt);
        }
    }

    /**
     * It is used to let the engine know that these arrays of OCR objects and buffers must be freed when the function is executed.
     */
    private void deleteDetectors () {
        deleteDetectors(VDConstantDefinition.ValiDasDetectorType.OBVERSE);
        deleteDetectors(VDConstantDefinition.ValiDasDetectorType.REVERSE);
        deleteDetectors(VDConstantDefinition.ValiDasDetectorType.FACE);
        deleteDetectors(VDConstantDefinition.ValiDasDetectorType.RECTANGLE);
        deleteDetectors(VDConstantDefinition.ValiDasDetectorType.PASSPORT);
        deleteDetectors(VDConstantDefinition.ValiDasDetectorType.NON_INTELLIGENT);
    }

    /**
     * It is used to let the engine know that these arrays of OCR objects and buffers must be freed when the function is executed.
     */
    private void deleteDetectors (VDConstantDefinition.ValiDasDetectorType type) {
        if (type == VDConstantDefinition.ValiDasDetectorType.OBVERSE) {
            if (obverseDocumentDetector != null) {
                obverseDocumentDetector.release();
                obverseDocumentDetector = null;
            }
        }
        if (type == VDConstantDefinition.ValiDasDetectorType.REVERSE) {
            if (reverseDocumentDetector != null) {
                reverseDocumentDetector.release();
                reverseDocumentDetector = null;
            }
        }
        if (type == VDConstantDefinition.ValiDasDetectorType.FACE) {
            if (faceDetector != null) {
                faceDetector.stop();
                faceDetector = null;
            }
        }
        if (type == VDConstantDefinition.ValiDasDetectorType.RECTANGLE) {
            if (rectangleDetector != null) {
                rectangleDetector.release();
                rectangleDetector = null;
            }
        }
        if (type == VDConstantDefinition.ValiDasDetectorType.PASSPORT) {
            if (passportDetector != null) {
                passportDetector.release();
                passportDetector = null;
            }
        }
        if (type == VDConstantDefinition.ValiDasDetectorType.NON_INTELLIGENT) {
            if (nonIntelligentDetector != null) {
                nonIntelligentDetector.release();
                nonIntelligentDetector = null;
            }
        }

        // This shared state is reset on every call, whatever the type. Releasing a single detector
        // therefore also drops the cached document list, side and configurations, and the next
        // search rebuilds them.
        genericConfiguration = new VDDocumentDetectorBaseConfiguration();
        documentList = null;
        previousCapturedSide = null;
        configuration = null;
    }

    /**
     * It is used to let the engine know that these arrays of OCR objects and buffers must be freed when the function is executed.
     */
    @VDConstantDefinition.PublicApi
    public static void deleteObjectDetectors (VDConstantDefinition.ValiDasDetectorType type) {
        valiDas.deleteDetectors(type);
    }

    /**
     * It is used to free the initialized resources.
     */
    @VDConstantDefinition.PublicApi
    public static void finish(Context context) {
        valiDas.finishInstance(context);
    }

    private void finishInstance(Context context) {
        // Guarded by the same lock as getInstance, so starting and finishing cannot interleave. A
        // call while not started does nothing.
        synchronized (lock) {
            if (isStarted) {
                isStarted = false;

                // Keep this order: the detectors are released while ResourceManager and
                // NativeEngine are still loaded.
                deleteDetectors();

                ResourceManager.release(context);

                NativeEngine.release();

                logsDelegate = null;
                // From here on, every static method that reaches valiDas throws
                // NullPointerException until getInstance is called again. The new instance starts
                // again with portrait orientation and scale 1. The main delegate is not cleared.
                valiDas = null;
            }
        }
    }

    /**
     * It is used to initialize engines at country level. Optional method in case we want a faster initialization for the documents of that country.
     * It is used mandatorily in document detection engine and optionally in video detection engine.
     *
     * @param context: app context.
     */
    @VDConstantDefinition.PublicApi
    public static void getCountryDocuments(@NonNull Context context) {
        // Loads resources and starts the document database without creating or starting the
        // singleton.
        ResourceManager.load(context);
        VDDocumentsDB.start();
    }

    /**
     * Returns the display orientation applied to the detectors.
     *
     * @return the current display orientation.
     */
    @VDConstantDefinition.PublicApi
    public static DisplayOrientation getDisplayOrientation() { return valiDas.displayOrientation; }

    /**
     * It is used to initialize all ValiDas detection engines. It must be called before any of the detection method can be used.
     *
     * @param context: app context.
     */
    public static void getInstance (@NonNull Context context) {
        // The instance is created once and initialized only while not started, so repeated calls
        // do nothing.
        synchronized (lock) {
            if (valiDas == null) {
                valiDas = new ValiDas();
            }

            if (!isStarted) {
                valiDas.initialize(context);
                // Set only after initialize returns. An exception there leaves the engine
                // unstarted, and the next call retries initialization.
                isStarted = true;
            }
        }
    }

    /**
     * Returns the rectangle scale applied to the detectors.
     *
     * @return the current rectangle scale.
     */
    @VDConstantDefinition.PublicApi
    public static float getRectangleScale() { return valiDas.rectangleScale; }

    /**
     * Returns the given size, taken as pixels, truncated to a whole number.
     *
     * @param context: app context.
     * @param size: size in pixels.
     */
    @VDConstantDefinition.PublicApi
    public static float getSizeInDp(Context context, float size) {
        // COMPLEX_UNIT_PX returns the value unchanged, so the only effect is truncation toward
        // zero: 12.7 becomes 12.0.
        return (int) TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_PX,
            size,
            context.getResources().getDisplayMetrics()
        );
    }

    /**
     * Converts a size in dp to pixels, truncated to a whole number.
     *
     * @param context: app context.
     * @param size: value to convert from dp to pixels.
     */
    @VDConstantDefinition.PublicApi
    public static int getSizeInPixels(Context context, float size) {
        // Pixels are dp times the display density, truncated toward zero: 10 dp at density 2.75
        // gives 27.5, returned as 27.
        return (int) TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                size,
                context.getResources().getDisplayMetrics()
        );
    }

    /**
     * This method returns the current version of ValiDas library.
     *
     * @return string containing version number of ValiDas. Format A.B.C
     */
    @VDConstantDefinition.PublicApi
    public static String getVersion() {
        return "6.3.0";
    }

    /**
     * It is used to initialize ValiDas library with the required data. It must be called before any of the detection method can be used.
     *
     * @param context Current context of the application.
     */
    private void initialize (Context context) {
        ResourceManager.initialize(context);
        VDDocumentsDB.start();
        // From here on, NativeEngine callbacks are routed to this instance.
        NativeEngine.setEngineListener(this);

        // Starts from no detectors and empty search caches.
        deleteDetectors();
    }

    /**
     * This method checks if at least one document selected by the user is non-intelligent.
     *
     * @return boolean True if one document is non-intelligent or no documents are configured, false if every document is intelligent.
     */
    @VDConstantDefinition.PublicApi
    public static boolean isAtLeastOneDocumentNotIntelligent ()
    {
        Map<String, VDDocumentDetectorBaseConfiguration> conf = valiDas.configuration;

        // With no cached configuration, before any list search or after any deleteDetectors call,
        // this reports true.
        if(conf != null)
            return valiDas.isAtLeastOneDocumentNotIntelligentInstance(conf.values());
        else
            return true;
    }

    /**
     * This method checks if a document image is blurry.
     *
     * @param input is the input array of pixels to be analyzed.
     * @param width is the width of the image.
     * @param height is the height of the image.
     */
    @VDConstantDefinition.PublicApi
    public static boolean isImageBlurry(byte[] input, int width, int height) {
        return DNImageAnalyzer.isImageBlurry(input, width, height);
    }

    /**
     * This method checks if any of the documents chosen is non-intelligent
     *
     * @return true if at least one document is non-intelligent. If all of the documents are
     * intelligent, it returns false.
     */
    @VDConstantDefinition.PublicApi
    public boolean isAtLeastOneDocumentNotIntelligentInstance (Collection<VDDocumentDetectorBaseConfiguration> configurations)
    {
        // An empty collection gives false, while allTheDocumentsAreNonIntelligent gives true for
        // the same input.
        for(VDDocumentDetectorBaseConfiguration conf : configurations)
        {
            if(!conf.isIntelligent())
                return true;
        }

        return false;
    }

    /**
     * It is used to get the proportion of pixels with an intensity of light greater than the threshold.
     *
     * @param bitmap is the input array of pixels to be analyzed.
     * @param threshold will determine if a pixel superates it in intensity of light.
     * @return proportion of pixels with intensity of light greater than the threshold. We return a -1, if the bitmap is not in STANDARD mode.
     */
    @VDConstantDefinition.PublicApi
    public static double luminanceProportionGreaterThan(byte[] bitmap, int threshold){
        return DNImageAnalyzer.getOverThresholdProportion(bitmap, threshold);
    }

    /**
     * It is used to get the proportion of pixels with an intensity of light lesser than the threshold.
     *
     * @param bitmap is the input array of pixels to be analyzed.
     * @param threshold will determine if a pixel is lesser than it in intensity of light.
     * @return proportion of pixels with intensity of light lesser than the threshold. We return a -1, if the bitmap is not in STANDARD mode.
     */
    @VDConstantDefinition.PublicApi
    public static double luminanceProportionLessThan(byte[] bitmap, int threshold){
        return DNImageAnalyzer.getUnderThresholdProportion(bitmap, threshold);
    }

    /**
     * It is used to get an array that contains the proportion of pixels of an image overexposed or underexposed.
     *
     * @param input is the input array of pixels to be analyzed.
     * @return position 0 of the array is for the percentage of overexposed points and position 1 of the array is for the percentage of the underexposed. We return an array with everyone of his values in -1, if the bitmap is not in STANDARD mode.
     */
    @VDConstantDefinition.PublicApi
    public static double[] overAndUnderExposedProportion(byte[] input, int width, int height) {
        return DNImageAnalyzer.getOverAndUnderExposedProportions(input, width, height);
    }

    /**
     * It returns a Rectangle that represents the document in a Bitmap image if it is found in it.
     *
     * @param context application context.
     * @param minRect  minimum possible proportion between the capture dimensions and the coordinates in the screen.
     * @param maxRect  maximum possible proportion between the capture dimensions and the coordinates in the screen.
     * @param document document type [ISO Code] to match against.
     * @param side     side of the document to analyze.
     * @param buffer   image array to be analyzed.
     * @param width    width of the image to analyze.
     * @param height   height of the image to analyze.
     * @param stride   width in bytes of the image scanned line (not fault lines), needed by some devices that space each scanline with some empty bytes where this value has to be set.
     * @return bounding box of what it has detected (if anything has been detected). If it is not null, it returns four numbers, l, t, r, b, which represent respectively left, top, right and bottom.
     */
    @VDConstantDefinition.PublicApi
    public static Rect searchDocumentInImage (Context context, Point minRect, Point maxRect, String document, VDDocumentsDB.CaptureSide side, byte[] buffer, int width, int height, int stride) {
        return valiDas.searchDocumentInImageInstance(context, minRect, maxRect, document, side, buffer, width, height, stride);
    }

    /**
     * It returns a Rectangle that represents the document in a Bitmap image if it is found in it.
     *
     * @param context application context.
     * @param minRect  minimum possible proportion between the capture dimensions and the coordinates in the screen.
     * @param maxRect  maximum possible proportion between the capture dimensions and the coordinates in the screen.
     * @param document document type [ISO Code] to match against.
     * @param side     side of the document to analyze.
     * @param buffer   image array to be analyzed.
     * @param width    width of the image to analyze.
     * @param height   height of the image to analyze.
     * @param stride   width in bytes of the image scanned line (not fault lines), needed by some devices that space each scanline with some empty bytes where this value has to be set.
     * @return bounding box of what it has detected (if anything has been detected). If it is not null, it returns four numbers, l, t, r, b, which represent respectively left, top, right and bottom.
     */
    private Rect searchDocumentInImageInstance (Context context, Point minRect, Point maxRect, String document, VDDocumentsDB.CaptureSide side, byte[] buffer, int width, int height, int stride) {
        DocumentDetector detector;

        List<String> blacklist = new ArrayList<>();
        blacklist.add(document);
        VDDocumentDetectorBaseConfiguration conf =
                VDDocumentsDB.getConfigurationsForIds(context, blacklist, side, VDDocumentsDB.CaptureType.DOCUMENT).get(document);

        // Passport ids are handled before the configuration check, so they are searched even when
        // no configuration is found for them.
        if (ValiDasDocument.isOfPassportType(document)) {
            PassportDetector passportDetector = new PassportDetector(this);
            applyDetectorEnvironment(passportDetector, minRect, maxRect);
            List<Rect> rectList = passportDetector.detectPassportRects(buffer, width, height, stride);
            passportDetector.release();

            deleteDetectors(VDConstantDefinition.ValiDasDetectorType.PASSPORT);

            Rect rect = rectList.get(0);
            // An all-zero rectangle from the passport detector means nothing was found, and it is
            // returned as null.
            if(rect.left == 0 && rect.top == 0 && rect.right == 0 && rect.bottom == 0) {
                return null;
            }else {
                return rect;
            }
        }
        else if (conf == null)
        {
            return null;
        }
        else {
            List<Rect> rectList;

            if (!conf.isIntelligent()) {
                RectangleDetector rectangleDetector = new RectangleDetector(this);
                // This releases the cached rectangleDetector field, not the local instance.
                // Through deleteDetectors it also resets the shared search state.
                deleteDetectors(VDConstantDefinition.ValiDasDetectorType.RECTANGLE);

                applyDetectorEnvironment(rectangleDetector, minRect, maxRect);

                rectList = rectangleDetector.detectRectangles(buffer, width, height, stride);
                rectangleDetector.release();
                if (rectList == null || rectList.isEmpty()) {
                    return null;
                }
            }
            else {
                detector = new DocumentDetector(this);
                applyDetectorEnvironment(detector, minRect, maxRect);

                rectList = detector.detectDocuments(buffer, conf, width, height, stride, conf.getScale(), VDConstantDefinition.DetectionMode.XML);
                detector.release();
                // Releases the cached obverse and reverse detectors. Through deleteDetectors it
                // also clears the cached list, side and configurations used by the list search.
                deleteDetectors(VDConstantDefinition.ValiDasDetectorType.OBVERSE);
                deleteDetectors(VDConstantDefinition.ValiDasDetectorType.REVERSE);

                if (rectList == null || rectList.isEmpty()) {
                    return null;
                }
            }
            // When several rectangles are found, only the first one is returned.
            return rectList.get(0);
        }
    }

    /**
     * It returns a Rectangle that represents the document in a Bitmap image if it is found in it.
     *
     * @param context application context.
     * @param minRect  minimum possible proportion between the capture dimensions and the coordinates in the screen.
     * @param maxRect  maximum possible proportion between the capture dimensions and the coordinates in the screen.
     * @param document document type [ISO Code] to match against.
     * @param side     side of the document to analyze.
     * @param data     direct access to the ZYImage allocated memory buffer.
     * @param width    width of the image to analyze.
     * @param height   height of the image to analyze.
     * @param stride   width in bytes of the image scanned line (not fault lines), needed by some devices that space each scanline with some empty bytes where this value has to be set.
     * @return bounding box of what you detected (if anything is detected). If it is not null, it returns four numbers, l, t, r, b, which represent respectively left, top, right and bottom.
     */
    @VDConstantDefinition.PublicApi
    public static Rect searchDocumentInVideo (Context context, Point minRect, Point maxRect, String document, VDDocumentsDB.CaptureSide side, Object data, int width, int height, int stride) {
        return valiDas.searchDocumentInVideoInstance(context, minRect, maxRect, document, side, data, width, height, stride);
    }

    /**
     * It returns a Rectangle that represents the document in a Bitmap image if it is found in it.
     *
     * @param context application context.
     * @param minRect  minimum possible proportion between the capture dimensions and the coordinates in the screen.
     * @param maxRect  maximum possible proportion between the capture dimensions and the coordinates in the screen.
     * @param document document type [ISO Code] to match against.
     * @param side     side of the document to analyze.
     * @param data     direct access to the ZYImage allocated memory buffer.
     * @param width    width of the image to analyze.
     * @param height   height of the image to analyze.
     * @param stride   width in bytes of the image scanned line (not fault lines), needed by some devices that space each scanline with some empty bytes where this value has to be set.
     * @return bounding box of what you detected (if anything is detected). If it is not null, it returns four numbers, l, t, r, b, which represent respectively left, top, right and bottom.
     */
    private Rect searchDocumentInVideoInstance (Context context, Point minRect, Point maxRect, String document, VDDocumentsDB.CaptureSide side, Object data, int width, int height, int stride) {
        Rect found;
        List<String> blacklist = new ArrayList<>();
        blacklist.add(document);
        if (side == VDDocumentsDB.CaptureSide.OBVERSE) {
            // genericConfiguration starts as a default instance and previousCapturedSide as null,
            // so the first call on either side always loads the configuration. If the id is not
            // found, null is stored, and the next frame tries the lookup again.
            if (genericConfiguration == null || side != previousCapturedSide) {
                // deleteDetectors clears previousCapturedSide and replaces genericConfiguration,
                // so both must be assigned after it; swapping the order would lose the new side
                // and configuration.
                deleteDetectors(VDConstantDefinition.ValiDasDetectorType.OBVERSE);
                previousCapturedSide = side;
                genericConfiguration =
                        VDDocumentsDB.getConfigurationsForIds(context, blacklist, VDDocumentsDB.CaptureSide.OBVERSE, VDDocumentsDB.CaptureType.VIDEO).get(document);
            }

            if (obverseDocumentDetector == null) {
                obverseDocumentDetector = new DocumentDetector(this);
            }

            applyDetectorEnvironment(obverseDocumentDetector, minRect, maxRect);

            found = obverseDocumentDetector.detectDocumentInVideo(data, genericConfiguration, width, height, stride);
        }
        else {
            if (genericConfiguration == null || side != previousCapturedSide) {
                // Same ordering rule as on the obverse: release first, then store the side and
                // configuration.
                deleteDetectors(VDConstantDefinition.ValiDasDetectorType.REVERSE);

                previousCapturedSide = side;
                genericConfiguration =
                        VDDocumentsDB.getConfigurationsForIds(context, blacklist, VDDocumentsDB.CaptureSide.REVERSE, VDDocumentsDB.CaptureType.VIDEO).get(document);

            }

            if (reverseDocumentDetector == null) {
                reverseDocumentDetector = new DocumentDetector(this);
            }

            applyDetectorEnvironment(reverseDocumentDetector, minRect, maxRect);

            found = reverseDocumentDetector.detectDocumentInVideo(data, genericConfiguration, width, height, stride);
        }
        return found;
    }

    /**
     * It returns a Rectangle that represents the face in a image if it is found in it.
     *
     * @param context     application context.
     * @param minRect      minimum possible proportion between the capture dimensions and the
     *                     coordinates in the screen.
     * @param maxRect      maximum possible proportion between the capture dimensions and the
     *                     coordinates in the screen.
     * @param buffer        byte image array to be analyzed.
     * @param width         width of the image to be analyzed.
     * @param height        height of the image to be analyzed.
     * @param stride        width in bytes of the image scanned line (not fault lines), needed by some
     *                      devices that space each scanline with some empty bytes where this value has to be set.
     * @param threaded      if true, NativeEngine is enabled in a thread suitable for recording speed.
     * @param pixelFormat   pixel format the frame is written in memory.
     * @return bounding box of what you detected (if anything is detected). If it is not null, it returns four numbers, l, t, r, b, which represent respectively left, top, right and bottom.
     */
    @VDConstantDefinition.PublicApi
    public static Rect searchFaceInImage (Context context, Point minRect, Point maxRect, byte[] buffer, int width, int height, int stride, Boolean threaded, String pixelFormat) {
        return valiDas.searchFaceInImageInstance(context, minRect, maxRect, buffer, width, height, stride, threaded, pixelFormat);
    }

    /**
     * It returns a Rectangle that represents the face in a image if it is found in it.
     *
     * @param context     application context.
     * @param minRect      minimum possible proportion between the capture dimensions and the
     *                     coordinates in the screen.
     * @param maxRect      maximum possible proportion between the capture dimensions and the
     *                     coordinates in the screen.
     * @param buffer        byte image array to be analyzed.
     * @param width         width of the image to be analyzed.
     * @param height        height of the image to be analyzed.
     * @param stride        width in bytes of the image scanned line (not fault lines), needed by some
     *                      devices that space each scanline with some empty bytes where this value has to be set.
     * @param threaded      if true, NativeEngine is enabled in a thread suitable for recording speed.
     * @param pixelFormat   pixel format the frame is written in memory.
     * @return bounding box of what you detected (if anything is detected). If it is not null, it returns four numbers, l, t, r, b, which represent respectively left, top, right and bottom.
     */
    private Rect searchFaceInImageInstance (Context context, Point minRect, Point maxRect, byte[] buffer, int width, int height, int stride, Boolean threaded, String pixelFormat) {
        if (faceDetector == null) {
            faceDetector = new FaceDetector(context, this);
        }

        applyDetectorEnvironment(faceDetector, minRect, maxRect);

        return faceDetector.searchFaceInImage(buffer, width, height, stride, threaded, pixelFormat);
    }

    /**
     * It returns a Rectangle that represents the face in a image if it is found in it.
     *
     * @param context     application context.
     * @param minRect      minimum possible proportion between the capture dimensions and the
     *                     coordinates in the screen.
     * @param maxRect      maximum possible proportion between the capture dimensions and the
     *                     coordinates in the screen.
     * @param videoData     direct access to the ZYImage allocated memory buffer.
     * @param width         width of the image to be analyzed.
     * @param height        height of the image to be analyzed.
     * @param stride        width in bytes of the image scanned line (not fault lines), needed by some
     *                      devices that space each scanline with some empty bytes where this value has to be set.
     * @param recordingSpeed If true, NativeEngine is enabled in a thread suitable for recording speed.
     * @return bounding box of what you detected (if anything is detected). If it is not null, it returns four numbers, l, t, r, b, which represent respectively left, top, right and bottom.
     */
    @VDConstantDefinition.PublicApi
    public static Rect searchFaceInVideo (Context context, Point minRect, Point maxRect, Object videoData, int width, int height, int stride, Boolean recordingSpeed) {
        return valiDas.searchFaceInVideoInstance(context, minRect, maxRect, videoData, width, height, stride, recordingSpeed);
    }

    /**
     * It returns a Rectangle that represents the face in a image if it is found in it.
     *
     * @param context     application context.
     * @param minRect      minimum possible proportion between the capture dimensions and the
     *                     coordinates in the screen.
     * @param maxRect      maximum possible proportion between the capture dimensions and the
     *                     coordinates in the screen.
     * @param videoData     byte image array to be analyzed.
     * @param width         width of the image to be analyzed.
     * @param height        height of the image to be analyzed.
     * @param stride        width in bytes of the image scanned line (not fault lines), needed by some
     *                      devices that space each scanline with some empty bytes where this value has to be set.
     * @param recordingSpeed If true, NativeEngine is enabled in a thread suitable for recording speed.
     * @return bounding box of what you detected (if anything is detected). If it is not null, it returns four numbers, l, t, r, b, which represent respectively left, top, right and bottom.
     */
    @VDConstantDefinition.PublicApi
    public static Rect searchFaceInVideo (Context context, Point minRect, Point maxRect, byte[] videoData, int width, int height, int stride, Boolean recordingSpeed) {
        return valiDas.searchFaceInVideoInstance(context, minRect, maxRect, videoData, width, height, stride, recordingSpeed);
    }

    /**
     * It returns a Rectangle that represents the face in a image if it is found in it.
     *
     * @param context     application context.
     * @param minRect      minimum possible proportion between the capture dimensions and the
     *                     coordinates in the screen.
     * @param maxRect      maximum possible proportion between the capture dimensions and the
     *                     coordinates in the screen.
     * @param videoData     direct access to the ZYImage allocated memory buffer.
     * @param width         width of the image to be analyzed.
     * @param height        height of the image to be analyzed.
     * @param stride        width in bytes of the image scanned line (not fault lines), needed by some
     *                      devices that space each scanline with some empty bytes where this value has to be set.
     * @param recordingSpeed If true, NativeEngine is enabled in a thread suitable for recording speed.
     * @return bounding box of what you detected (if anything is detected). If it is not null, it returns four numbers, l, t, r, b, which represent respectively left, top, right and bottom.
     */
    private Rect searchFaceInVideoInstance (Context context, Point minRect, Point maxRect, Object videoData, int width, int height, int stride, Boolean recordingSpeed) {
        // previousCapturedSide is non-null only after a document search has stored a side. In that
        // case a fresh FaceDetector is built, and clearing the side below lets the following
        // frames reuse it.
        if ((faceDetector == null) || (previousCapturedSide != null)) {
            if (faceDetector != null) {
                faceDetector.stop();
            }
            faceDetector = new FaceDetector(context, this);
        }

        applyDetectorEnvironment(faceDetector, minRect, maxRect);

        // Must follow the check above. It marks the face detector as current, so the next face
        // frame keeps it.
        previousCapturedSide = null;

        return faceDetector.searchFaceInVideo(videoData, width, height, stride, recordingSpeed);
    }

    /**
     * It returns a Rectangle that represents the face in a image if it is found in it.
     *
     * @param context     application context.
     * @param minRect      minimum possible proportion between the capture dimensions and the
     *                     coordinates in the screen.
     * @param maxRect      maximum possible proportion between the capture dimensions and the
     *                     coordinates in the screen.
     * @param videoData     byte image array to be analyzed.
     * @param width         width of the image to be analyzed.
     * @param height        height of the image to be analyzed.
     * @param stride        width in bytes of the image scanned line (not fault lines), needed by some
     *                      devices that space each scanline with some empty bytes where this value has to be set.
     * @param recordingSpeed If true, NativeEngine is enabled in a thread suitable for recording speed.
     * @return bounding box of what you detected (if anything is detected). If it is not null, it returns four numbers, l, t, r, b, which represent respectively left, top, right and bottom.
     */
    private Rect searchFaceInVideoInstance (Context context, Point minRect, Point maxRect, byte[] videoData, int width, int height, int stride, Boolean recordingSpeed) {
        // Same rule as the other overload: a document search since the last face frame forces a
        // new FaceDetector.
        if ((faceDetector == null) || (previousCapturedSide != null)) {
            if (faceDetector != null) {
                faceDetector.stop();
            }
            faceDetector = new FaceDetector(context, this);
        }

        applyDetectorEnvironment(faceDetector, minRect, maxRect);

        // Must follow the check above, for the same reason as in the other overload.
        previousCapturedSide = null;

        return faceDetector.searchFaceInVideo(videoData, width, height, stride, recordingSpeed);
    }

    private Rect searchPassportWithAnalysisInImageInstance (Context context, Point minRect, Point maxRect, byte[] buffer, int width, int height, int stride, boolean threaded, boolean recordingSpeed) {
        // Kept in the field, so repeated passport frames reuse it until it is released.
        if (passportDetector == null) {
            passportDetector = new PassportDetector(this);
        }

        applyDetectorEnvironment(passportDetector, minRect, maxRect);

        return passportDetector.detect(null, buffer, null, width, height, stride, threaded, false, recordingSpeed);
    }

    /**
     * It returns the cuts of the documents found in the image.
     *
     * @param context application context.
     * @param data     byte image array to be analyzed.
     * @param width    width of the image to be analyzed.
     * @param height   height of the image to be analyzed.
     * @param stride   width in bytes of the image scanned line (not fault lines), needed by some
     *                 devices that space each scanline with some empty bytes where this value has to be set.
     * @param regions  region to search and cut.
     * @return the cut images of what has been detected.
     */
    @VDConstantDefinition.PublicApi
    public static List<byte[]> searchVariousDocumentWithAnalysisAndCutInImage (Context context, Point maxRect, byte[] data, int width, int height, int stride, Rect regions) {
        return valiDas.searchVariousDocumentWithAnalysisAndCutInImageInstance(data, width, height, stride, regions);
    }

    /**
     * It returns the cuts of the documents found in the image.
     *
     * @param data     byte image array to be analyzed.
     * @param width    width of the image to be analyzed.
     * @param height   height of the image to be analyzed.
     * @param stride   width in bytes of the image scanned line (not fault lines), needed by some
     *                 devices that space each scanline with some empty bytes where this value has to be set.
     * @param regions  region to search and cut.
     * @return the cut images of what has been detected.
     */
    private List<byte[]> searchVariousDocumentWithAnalysisAndCutInImageInstance (byte[] data, int width, int height, int stride, Rect regions) {
        // A new detector is built for each call and is not cached.
        RectangleDetector detector = new RectangleDetector(this);
        List<byte[]> cuts = detector.cutRectangles(data, width, height, stride, regions);
        detector.release();
        return cuts;
    }

    /**
     * This method searches the whole documentList (depending on the side) or passport in the exact same way as the method called "searchDocumentInImage" and sends the algorithm results through events (documentDetected, brightDetected, faceDetected).
     *
     * @param context application context.
     * @param minRect  minimum possible proportion between the capture dimensions and the coordinates in the screen.
     * @param maxRect  maximum possible proportion between the capture dimensions and the coordinates in the screen.
     * @param documentList  list of document types [ISO Code] to match against.
     * @param side     side of the document to analyze.
     * @param buffer   byte image array to be analyzed.
     * @param width    width of the image to be analyzed.
     * @param height   height of the image to be analyzed.
     * @param stride   width in bytes of the image scanned line (not fault lines), needed by some devices that space each scanline with some empty bytes where this value has to be set.
     * @param threaded If true, NativeEngine is enabled in a thread suitable for recording speed.
     * @param analize If true, the method checks the quality of the document.
     * @param autoDetectDocument If true, the method tries to find the document of the image.
     * @return bounding box of what it has detected (if anything has been detected). If it is not null, it returns four numbers, l, t, r, b, which represent respectively left, top, right and bottom.
     */
    @VDConstantDefinition.PublicApi
    public static Rect searchVariousDocumentWithAnalysisInImage (Context context, Point minRect, Point maxRect, List<String> documentList, VDDocumentsDB.CaptureSide side, byte[] buffer, int width, int height, int stride, boolean threaded, boolean analize, boolean autoDetectDocument) {
        return valiDas.searchVariousDocumentWithAnalysisInImageInstance(context, minRect, maxRect, documentList, side, buffer, width, height, stride, threaded, analize, autoDetectDocument);
    }

    /**
     * This method searches the whole blacklist (depending on the side) or passport in the exact same way as the method called "searchDocumentInImage" and sends the algorithm results through events (documentDetected, brightDetected, faceDetected).
     *
     * @param context application context.
     * @param minRect  minimum possible proportion between the capture dimensions and the coordinates in the screen.
     * @param maxRect  maximum possible proportion between the capture dimensions and the coordinates in the screen.
     * @param blacklist  list of the documentList types [ISO Code] to search in the image.
     * @param side     side of the document to analyze.
     * @param buffer   byte image array to be analyzed.
     * @param width    width of the image to be analyzed.
     * @param height   height of the image to be analyzed.
     * @param stride   width in bytes of the image scanned line (not fault lines), needed by some devices that space each scanline with some empty bytes where this value has to be set.
     * @param threaded If true, NativeEngine is enabled in a thread suitable for recording speed.
     * @param analize If true, the method checks the quality of the document. It only applies when all documents are intelligent and the obverse is searched.
     * @param autoDetectDocument If true, the method tries to find the document of the image.
     * @return bounding box of what it has detected (if anything has been detected). If it is not null, it returns four numbers, l, t, r, b, which represent respectively left, top, right and bottom.
     */
    private Rect searchVariousDocumentWithAnalysisInImageInstance (Context context, Point minRect, Point maxRect, List<String> blacklist, VDDocumentsDB.CaptureSide side, byte[] buffer, int width, int height, int stride, boolean threaded, boolean analize, boolean autoDetectDocument) {
        Detector detector;

        // The cached list and configurations are rebuilt when the requested ids differ as a set
        // from the cached ones, when the side changes, or when no configuration is cached. The two
        // containsAll checks ignore order and duplicates, so ["A","B"] and ["B","A","A"] both
        // reuse the same cache.
        if (documentList == null || !documentList.containsAll(blacklist) || !blacklist.containsAll(documentList) || previousCapturedSide != side || configuration == null)
        {
            // These releases must run before the new state is stored, because each deleteDetectors
            // call clears documentList, previousCapturedSide and configuration.
            deleteDetectors(VDConstantDefinition.ValiDasDetectorType.NON_INTELLIGENT);
            deleteDetectors(VDConstantDefinition.ValiDasDetectorType.OBVERSE);
            deleteDetectors(VDConstantDefinition.ValiDasDetectorType.RECTANGLE);
            deleteDetectors(VDConstantDefinition.ValiDasDetectorType.REVERSE);

            // A copy is kept so that later changes to the caller's list do not alter the cache
            // comparison above.
            documentList = new ArrayList<>(blacklist);
            previousCapturedSide = side;
            configuration = VDDocumentsDB.getConfigurationsForIds(context, blacklist, side, VDDocumentsDB.CaptureType.DOCUMENT);

            // When no configuration is known for the ids, a default configuration keyed by the
            // first id keeps the map non-empty for the detector choice below. An empty id list
            // throws IndexOutOfBoundsException here.
            if(configuration.isEmpty())
            {
                configuration = new HashMap<>();
                configuration.put(blacklist.get(0), new VDDocumentDetectorBaseConfiguration());
            }
        }

        // Only the first cached id decides the passport path; the remaining ids are not consulted.
        if (ValiDasDocument.isOfPassportType(documentList.get(0))) {
            return valiDas.searchPassportWithAnalysisInImageInstance(context, minRect, maxRect, buffer, width, height, stride, threaded, autoDetectDocument);
        }

        // Detector choice: if every document is non-intelligent, NonIntelligentDetector is used. A
        // mix uses RectangleDetector on the reverse and NonIntelligentDetector on the obverse. If
        // every document is intelligent, the obverse DocumentDetector handles the obverse, and the
        // reverse uses either NonIntelligentDetector or the reverse DocumentDetector. Quality
        // analysis is kept only on the all-intelligent obverse path.
        if(allTheDocumentsAreNonIntelligent(configuration.values()))
        {
            if (nonIntelligentDetector == null) {
                nonIntelligentDetector = new NonIntelligentDetector(this);
            }

            detector = nonIntelligentDetector;
            // Analysis is turned off on every path except the all-intelligent obverse one.
            analize = false;
        }
        else if (isAtLeastOneDocumentNotIntelligentInstance(configuration.values())) {
            if (side != VDDocumentsDB.CaptureSide.OBVERSE)
            {
                if (rectangleDetector == null) {
                    rectangleDetector = new RectangleDetector(this);
                }

                detector = rectangleDetector;
            }
            else {
                if (nonIntelligentDetector == null) {
                    nonIntelligentDetector = new NonIntelligentDetector(this);
                }

                detector = nonIntelligentDetector;
            }
            analize = false;
        }
        else if (side == VDDocumentsDB.CaptureSide.OBVERSE) {
            if (obverseDocumentDetector == null) {
                obverseDocumentDetector = new DocumentDetector(this);
            }

            detector = obverseDocumentDetector;
        }
        else {
            // With several ids on the reverse, NonIntelligentDetector is used unless one of the
            // two ids checked by containSimilarMXDocument is present. A single id always uses the
            // reverse DocumentDetector.
            if (blacklist.size() > 1 && !containSimilarMXDocument(blacklist)) {

                if (nonIntelligentDetector == null) {
                    nonIntelligentDetector = new NonIntelligentDetector(this);
                }

                detector = nonIntelligentDetector;
            }
            else {
                if (reverseDocumentDetector == null) {
                    reverseDocumentDetector = new DocumentDetector(this);
                }

                detector = reverseDocumentDetector;
            }
            analize = false;
        }
            
        applyDetectorEnvironment(detector, minRect, maxRect);

        // The caller's list is passed rather than the cached copy. After the cache check above,
        // both hold the same ids.
        return detector.detect(blacklist, buffer, configuration, width, height, stride, threaded, analize, autoDetectDocument);
    }

    /**
     * It is used to initialize the delegate.
     *
     * @param valiDasDelegate delegate object to deliver the messages from ValiDas.
     */
    @VDConstantDefinition.PublicApi
    public static void setDelegate(@NonNull IValiDas valiDasDelegate) {
        // The delegate is static, needs no instance, and stays set after finish.
        delegate = valiDasDelegate;
    }

    /**
     * Sets the display orientation applied to the detectors.
     *
     * @param displayOrientation the display orientation to use.
     */
    @VDConstantDefinition.PublicApi
    public static void setDisplayOrientation(DisplayOrientation displayOrientation) { valiDas.displayOrientation = displayOrientation; }

    /**
     * It is used to initialize the logs delegate.
     *
     * @param valiDasLogsDelegate delegate object to deliver the logs from ValiDas.
     */
    @VDConstantDefinition.PublicApi
    public static void setLogsDelegate(@NonNull IValiDasLogs valiDasLogsDelegate) { logsDelegate = valiDasLogsDelegate; }

    /**
     * <p>
     * It is used to set the rectangle scale applied to the detectors.
     * </p>
     *
     * <p>
     * Note: this value is "1" by default (100%).
     * </p>
     *
     * @param rectangleScale value to establish what is the maximum and minimum rectangle scale that can be returned as a document or through the delegates.
     */
    @VDConstantDefinition.PublicApi
    public static void setRectangleScale(float rectangleScale) { valiDas.rectangleScale = rectangleScale; }

    /**
     * It is used to get the variance of the Laplacian of an image, which measures its blur.
     *
     * @param input is the input array of pixels to be analyzed.
     * @param width is the width of the image.
     * @param height is the height of the image.
     */
    @VDConstantDefinition.PublicApi
    public static double varianceOfLaplacian(byte[] input, int width, int height) {
        return DNImageAnalyzer.getVarianceOfLaplacian(input, width, height);
    }

    /**
     * Forwards the areas found with too much light to the delegate.
     *
     * @param rectangles areas found with too much light.
     */
    @Override
    public void brightDetected(List<Rect> rectangles) {
        // Every delegate forward assumes setDelegate has been called; with no delegate they throw
        // NullPointerException.
        delegate.brightDetected(rectangles);
    }

    /**
     * Forwards the result of the analysis to the delegate and frees the document detectors.
     *
     * @param result is the result of the analysis.
     */
    @Override
    public void documentDetected(VDConstantDefinition.AnalysisType result) {
        // The delegate is told first, and then the detectors are released. The release also clears
        // the cached list, side and configurations, so the next search rebuilds them.
        delegate.documentDetected(result);

        deleteDetectors(VDConstantDefinition.ValiDasDetectorType.OBVERSE);
        deleteDetectors(VDConstantDefinition.ValiDasDetectorType.REVERSE);
    }

    /**
     * Forwards the detection progress percentage to the delegate.
     *
     * @param percentage the progress percentage of the algorithm that searches the document in the images.
     */
    @Override
    public void documentDetectionProgressPercentage(int percentage) {
        delegate.documentDetectionProgressPercentage(percentage);
    }

    /**
     * Forwards the document type found, together with its similar documents, to the delegate.
     *
     * @param docType is the document type found inside the image.
     */
    @Override
    public void documentTypeFound(String docType) {
        // Any capitalization of this marker is reported to the delegate as null. A null docType
        // throws NullPointerException here.
        if (docType.equalsIgnoreCase("Document_Error")) {
            delegate.documentTypeFound(null);
        } else {
            List<String> blacklist = new ArrayList<>();
            blacklist.add(docType);

            // Similar documents are looked up against the cached list and side from the last list
            // search.
            List<String> allTypes = VDDocumentsDB.addSimilarDocuments(blacklist, documentList, previousCapturedSide);

            delegate.documentTypeFound(allTypes);
        }
    }

    /**
     * Informs the delegate that a face has been detected.
     */
    @Override
    public void faceDetected() {
        delegate.faceDetected();
    }

    /**
     * Informs the delegate that the face has been lost.
     */
    @Override
    public void faceLost() {
        delegate.faceLost();
    }

    /**
     * Forwards the result of the FPS calculation to the delegate.
     */
    @Override
    public void finishedFpsCalculation(double fps, double fpsMean) {
        delegate.finishedFpsCalculation(fps, fpsMean);
    }

    /**
     * Forwards the template proximity to the delegate.
     *
     * @param templateProximity is the proximity between the input rectangle and the found template.
     */
    @Override
    public void templateDistance(VDConstantDefinition.TemplateProximity templateProximity) {
        delegate.templateDistance(templateProximity);
    }

}
