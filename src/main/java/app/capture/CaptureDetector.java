/*
 * Runs document detection on camera frames and passes the results to the capture host.
 * processDetection routes each frame by capture state: a spatial search until a document appears,
 * an FPS warm-up, or full sequential detection that reports progress, rectangles and found
 * documents. A frame in the flash-saving state instead turns the flash off, checks the flash
 * frame, converts it to JPEG and starts a save session, which FrameCallback and ShotListener
 * continue. All methods share a cached vector space and its viewport and reference rectangles,
 * rebuilt only when the frame, preview or crop size changes. The detector fields stay null until
 * capture or createDetectors runs, and detachCamera or releaseDetectors clears them.
 */
package app.capture;

import android.content.Context;
import android.graphics.Point;
import android.graphics.Rect;

import com.zenratro.config.PropertyNameNotFoundException;
import com.zenratro.detect.Request;
import com.zenratro.detect.obj.ObjectDetector;
import com.zenratro.detect.obj.document.DocumentDetectorFactory;
import com.zenratro.detect.sequence.SequentialDetectionResult;
import com.zenratro.detect.spatial.SpatialDetectionResult;
import com.zenratro.graphics.Dimension;
import com.zenratro.graphics.Frame;
import com.zenratro.graphics.ImageEncoding;
import com.zenratro.graphics.ImageUtils;
import com.zenratro.log.ILibraryLogger;
import com.zenratro.math.geometry.Matrix;
import com.zenratro.math.geometry.Rectangle;
import com.zenratro.math.geometry.VectorSpace;

import app.camera2.CameraDevice;
import app.camera2.ToggleListener;
import app.config2.BaseConfiguration;
import app.sydevio.SydeVioState;
import app.zallelix.SydeVioFragment;

import seltanor.SeltaNorManager;

import camera.size.CameraSize;

import document.resources.DocumentSide;

import camera.parameters.FlashMode;

import camera.picture.Picture;
import camera.output.CameraOutput;

import log.Logger2;
import app.logging4.Loggers;
import app.logging4.Logger2.LogTag;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Detector implementation of a document
 * capture process.
 */
public class CaptureDetector extends CameraCaptureController {

    public static final String LOG_TAG = "c";
    /**
     * Cached mapping between camera frame, preview and crop rectangle. It starts null so the first
     * updateVectorSpace call always builds it, and it is replaced only when one of those three
     * rectangles changes.
     */
    public volatile VectorSpace vectorSpace = null;

    /**
     * Viewfinder and reference rectangles mapped into viewfinder space, set together with
     * vectorSpace. detectSequential reads them, so its callers run updateVectorSpace first;
     * otherwise they would still be null on the first frame.
     */
    public volatile Rectangle viewportRectangle = null;
    public volatile Rectangle referenceRectangle = null;

    /**
     * True only when the "priority" setting equals "capture" in any letter case; it is passed to
     * detectSequential as the rectangle-help flag.
     */
    public boolean capturePriority;
    public boolean advancedDetectionEnabled;

    public boolean brightsHelpEnabled;

    public boolean captureBrightsDetectionEnabled;

    /**
     * Set when the "facing" setting is "front"; processDocumentDetection uses it to flip the
     * detected rectangle horizontally inside the preview width.
     */
    public boolean mirrored;

    public double megapixels;

    public boolean showDocument;

    public ILibraryLogger logger;

    /**
     * Shared by reference with the constructor's caller. deferredFlag chooses between analyzers in
     * selectDetector; the other two are switched from false to true after a successful document
     * detection frame.
     */
    public final AtomicBoolean deferredFlag;
    public final AtomicBoolean previewDetectedFlag;
    public final AtomicBoolean captureDoneFlag;

    public SeltaNorManager callback;

    /**
     * The detector fields are null until createDetectors and are set back to null by
     * releaseDetectors.
     */
    public ObjectDetector<SpatialDetectionResult> anyDocumentDetector;
    public ObjectDetector<SequentialDetectionResult> anyDocumentAnalyzer;
    public ObjectDetector<SequentialDetectionResult> imageDocumentAnalyzer;
    public ObjectDetector<SequentialDetectionResult> smartDocumentAnalyzer;
    public ObjectDetector<SpatialDetectionResult> imageDocumentDetector;

    /**
     * Reassigned on every detectSequential call. processDocumentDetection reads it for
     * isIntelligent, and handleFlashFrame sends its request through it, so the flash path uses
     * whichever analyzer the last sequential detection chose.
     */
    public ObjectDetector<SequentialDetectionResult> activeDetector;

    /**
     * CaptureDetector constructor.
     * @param sydeVioFragment Document capture fragment.
     * @param host Capture host.
     * @param switching Switching flag.
     * @param deferredFlag Deferred flag.
     * @param previewDetectedFlag Preview detection flag.
     * @param captureDoneFlag Done flag.
     */
    public CaptureDetector(SydeVioFragment sydeVioFragment,
                           CaptureHost host, AtomicBoolean switching,
                           AtomicBoolean deferredFlag, AtomicBoolean previewDetectedFlag, AtomicBoolean captureDoneFlag) {
        super(sydeVioFragment, host, switching);
        this.deferredFlag = deferredFlag;
        this.previewDetectedFlag = previewDetectedFlag;
        this.captureDoneFlag = captureDoneFlag;
    }

    /**
     * When a picture is ready this method
     * is called to analyzer and/or record the image.
     * @param camera Current camera.
     * @param picture Image to analyzer and/or to record.
     * @param state Current capture state.
     */
    @Override
    public void processDetection(CameraDevice camera, Picture picture, SydeVioState state) {

        // Turns detection back on for every incoming frame before it is dispatched.
        detectionEnabled.set(true);
        // The host leaves SAVING_FRAME_WITH_FLASH before the flash is turned off, and the same
        // picture then goes to onFlashPictureReady from the focus callback.
        if (state == SydeVioState.SAVING_FRAME_WITH_FLASH) {
            host.setState(SydeVioState.FRAME_SAVED);
            focusWithFlashMode(FlashMode.OFF, value -> onFlashPictureReady(picture, value));
        } else if (state.isSearching) {
            if (state == SydeVioState.AWAIT_DOCUMENT) {
                detectSpatialDocument(picture);
            } else if (state == SydeVioState.CALCULATING_FPS) {
                runCaptureFps(picture, capturePriority, false, state);
            } else if (state.isSearchingDocument) {
                processDocumentDetection(picture, capturePriority, brightsHelpEnabled, state);
            }
        }
    }

    /**
     * This method must be called to start the
     * detection and record process.
     * @param detectorFactory Detector factory.
     * @param context Current application context.
     * @param callback Toggle callback passed
     *                 to the base capture.
     */
    @Override
    public void capture(DocumentDetectorFactory detectorFactory, Context context, ToggleListener callback) {
        // Detectors are built before the base capture starts, so they exist by the time frames
        // arrive.
        createDetectors(detectorFactory, context);

        super.capture(detectorFactory, context, callback);
    }

    @Override
    public void detachCamera() {
        // The camera is detached first, and only then are the detectors finished and nulled.
        super.detachCamera();
        releaseDetectors();
    }

    /**
     * Load the defined settings to be also
     * updated the detection and capture options.
     * @param config Configuration to read.
     * @throws PropertyNameNotFoundException when a property is missing.
     */
    public void loadConfig(BaseConfiguration config) throws PropertyNameNotFoundException {
        // Keys are read in order. If one throws PropertyNameNotFoundException, the fields already
        // assigned keep their new values and the later ones keep their old ones.
        this.captureBrightsDetectionEnabled = config.getBoolean("capturebrightsdetectionenabled");
        this.brightsHelpEnabled = config.getBoolean("brightshelp");
        // Any "priority" value other than "capture" (for example "quality") leaves capturePriority
        // false.
        this.capturePriority = (config.getString("priority")).equalsIgnoreCase("capture");
        this.advancedDetectionEnabled = config.getBoolean("advanceddetectionenabled");
        this.continuousMode = config.getBoolean("advanceddetectiondeferred");
        this.mirrored = (config.getString("facing")).equalsIgnoreCase("front");
        this.vibrateOnDetect = config.getBoolean("onpicturevibration");
        this.megapixels = config.getDouble("megapixels");
        this.showDocument = config.getBoolean("showdocument");
        this.advancedDetectionEnabled = config.getBoolean("advanceddetectionenabled");
    }

    /**
     * Create the detectors from the detector
     * factory and the current context.
     * @param detectorFactory Detector factory.
     * @param context Current context.
     */
    public void createDetectors(DocumentDetectorFactory detectorFactory, Context context) {
        // Each detector is initialized right after it is created. Calling this again without
        // releaseDetectors replaces the references, which is why recreateDetectors releases first.
        this.anyDocumentAnalyzer = detectorFactory.createAnyDocumentAnalyzer(context);
        this.anyDocumentAnalyzer.initialize();
        this.anyDocumentDetector = detectorFactory.createAnyDocumentDetector(context);
        this.anyDocumentDetector.initialize();

        this.imageDocumentAnalyzer = detectorFactory.createImageDocumentAnalyzer(context);
        this.imageDocumentAnalyzer.initialize();
        this.smartDocumentAnalyzer = detectorFactory.createSmartDocumentAnalyzer(context);
        this.smartDocumentAnalyzer.initialize();
        this.imageDocumentDetector = detectorFactory.createImageDocumentDetector(context);
        this.imageDocumentDetector.initialize();
    }

    /**
     * Make a sequential detection process
     * in order to calculate the current FPS or
     * searching.
     * @param picture Image to analyzer.
     * @param faceDocument Document face.
     * @param searchDocument Flag to search
     *                       the document.
     * @param rectHelp Flag to search the rectangle.
     * @param detectBrightPoints Flag to search
     *                           bright points.
     * @param captureState Current capture state.
     * @return Sequential detection result.
     */
    public final SequentialDetectionResult detectSequential(Picture picture, DocumentSide faceDocument,
                                                      boolean searchDocument, boolean rectHelp,
                                                      boolean detectBrightPoints, SydeVioState captureState) {

        // The analyzer is chosen anew on every call, so a change to deferredFlag or to the
        // advanced setting takes effect on the next frame.
        activeDetector = selectDetector();
        final Frame frame = picture.getFrame();
        final List<String> types = host.getDocumentType();
        // Mirroring is requested only for non-YUV frames from the front lens. A YUV frame from the
        // front camera, or any back-camera frame, is sent unmirrored.
        final Request request = new Request.Builder()
                .frame(frame)
                .viewport(viewportRectangle)
                .referenceObject(referenceRectangle)
                .objectIdentifiers(types)
                .detectLightBlobs(detectBrightPoints)
                .rectangleHelp(rectHelp)
                .mirrored(frame.getEncoding() != ImageEncoding.YUV && camera.getLensFacing() == CameraDevice.LensFacing.FRONT)
                .build();

        // Exceptions from the detector are not caught here; runCaptureFps and
        // processDocumentDetection catch and log them.
        return activeDetector.request(request);
    }

    /**
     * Select the detector being used for
     * the current configuration file.
     * @return Object detector selected.
     */
    public final ObjectDetector<SequentialDetectionResult> selectDetector() {
        boolean deferred = deferredFlag.get();

        // Advanced with deferred gives anyDocumentAnalyzer, and advanced without deferred gives
        // smartDocumentAnalyzer. When advanced detection is off, imageDocumentAnalyzer is used
        // whatever the flag holds.
        if (advancedDetectionEnabled) {
            return deferred ? anyDocumentAnalyzer : smartDocumentAnalyzer;
        }
        return imageDocumentAnalyzer;
    }

    /**
     * Calculate the vector space based on the
     * frames done during the detection process.
     * @param size Frame dimension.
     * @return New vector space object.
     */
    public final synchronized VectorSpace updateVectorSpace(Dimension size) {
        // Synchronized so that two frames cannot interleave the rebuild of vectorSpace and its two
        // rectangles. The volatile fields let readers outside the lock see completed assignments.
        final Point previewSize = detector.getPreviewSize();

        // Three rectangles are compared: the camera frame from the given size, the template from
        // the crop rect, and the preview from the preview size.
        final Rectangle cameraFrame = Rectangle.from(size.toPoint().toPoint());
        final Rectangle templateFrame = Rectangle.from(detector.getCropRect());
        final Rectangle previewFrame = Rectangle.from(previewSize);

        // With the same 1920x1080 frame, preview and crop on each frame, this is false after the
        // first call and the cached space is returned unchanged.
        if (isVectorSpaceChanged(cameraFrame, previewFrame, templateFrame)) {
            this.vectorSpace = new VectorSpace.Builder()
                    .frame(cameraFrame)
                    .viewfinder(previewFrame)
                    .referenceObject(templateFrame)
                    .build();

            // Viewfinder and reference are mapped with the same viewfinder-space matrix, so the
            // request rectangles share one coordinate system.
            final Matrix viewport = vectorSpace.viewfinderSpace();
            this.viewportRectangle = vectorSpace.getViewfinder().times(viewport);
            this.referenceRectangle = vectorSpace.getReferenceObject().times(viewport);
        }
        return vectorSpace;
    }

    /**
     * This method must be called when the flash
     * image taken was ready.
     * @param picture Image obtained with
     *                the flash set.
     * @param result Camera flash result.
     */
    public final void onFlashPictureReady(Picture picture, boolean result) {
        handleFlashFrame(picture);
    }

    /**
     * Looks for any document in the frame with the spatial detector. A non-empty candidate moves
     * the host to CALCULATING_FPS; an exception is logged and the state stays as it is.
     */
    public final void detectSpatialDocument(Picture picture) {

        final Frame frame = picture.getFrame();
        final List<String> types = host.getDocumentType();
        VectorSpace space = updateVectorSpace(frame.getDimensions());

        // The rectangles are derived from the returned space here rather than read from the
        // fields, which were set from the same matrix.
        final Matrix viewport = space.viewfinderSpace();
        final Rectangle viewRect = space.getViewfinder().times(viewport);
        final Rectangle referenceRect = space.getReferenceObject().times(viewport);
        final Request request = new Request.Builder()
                .frame(frame)
                .viewport(viewRect)
                .referenceObject(referenceRect)
                .objectIdentifiers(types)
                .mirrored(frame.getEncoding() != ImageEncoding.YUV
                        && camera.getLensFacing() == CameraDevice.LensFacing.FRONT)
                .build();

        SpatialDetectionResult result = null;
        try {
            result = anyDocumentDetector.request(request);
        } catch (Exception e) {
            Logger2.e(LOG_TAG, e);
            return;
        }

        // An empty candidate leaves the state unchanged, so the next frame runs this search again.
        if (result.getCandidate().isNotEmpty()) {
            host.setState(SydeVioState.CALCULATING_FPS);
        }
    }

    public final void runCaptureFps(Picture picture, boolean capturePriority,
                               boolean detectBrightPoints, SydeVioState captureState) {

        // Frames whose state has no capture face are skipped entirely.
        DocumentSide side = captureState.captureFace;
        if (side != null) {

            // Refreshes the vector space so detectSequential sends current viewport and reference
            // rectangles.
            updateVectorSpace(picture.getFrame().getDimensions());
            SequentialDetectionResult result = null;
            try {
                // Document search is off here; processDetection passes false for bright points in
                // this state.
                result = detectSequential(picture, side, false, capturePriority,
                        detectBrightPoints, captureState);

                final double fps = result.getFps();
                detector.onFpsUpdate(fps);

                // Until the analyzer reports warm-up complete, each frame only reports FPS; after
                // that the detector moves to its initial searching state.
                if (result.getWarmupComplete()) {
                    detector.setInitialSearchingState();
                }

            } catch (Exception e) {
                Logger2.e(LOG_TAG, e);
            }
        }
    }

    public final void processDocumentDetection(Picture picture, boolean capturePriority,
                                          boolean detectBrightPoints, SydeVioState captureState) {

        DocumentSide side = captureState.captureFace;
        if (side != null) {
            final Frame frame = picture.getFrame();
            final VectorSpace space = updateVectorSpace(frame.getDimensions());

            final Matrix viewport = space.viewfinderSpace();
            // The inverse maps results from viewfinder space back to preview coordinates, for both
            // the candidate and the light blobs.
            final Matrix inverse = viewport.inverse();

            SequentialDetectionResult result = null;
            try {
                result = detectSequential(picture, side, true, capturePriority,
                        detectBrightPoints, captureState);
            } catch (Exception e) {
                Logger2.e(LOG_TAG, e);
                // On failure the method returns before any callback or flag update, so the frame
                // leaves no trace.
                return;
            }

            final SpatialDetectionResult spatialResult = result.getSpatialDetectionResult();
            Rectangle rect = spatialResult.getCandidate();
            // An empty candidate means no document; only a non-empty one is mapped back through
            // the inverse.
            final boolean detected = rect.isNotEmpty();

            if (detected) {
                rect = rect.times(inverse);
            }

            final double fps = result.getFps();
            // Progress is rounded half up: 42.5 becomes 43 and 42.4 becomes 42.
            final int progress = (int) Math.round(result.getProgress());
            detector.onFpsUpdate(fps);
            detector.postProgress(progress);
            detector.onTemplateProximityChanged(result.getProximity());

            // Each light blob is mapped back to preview coordinates and converted to an Android
            // Rect before being reported.
            if (spatialResult.getLightBlobDetected()) {
                final List<Rect> detectedRects = new ArrayList<>();
                for (Rectangle r : spatialResult.getLightBlobs()) {
                    detectedRects.add(r.times(inverse).toRect());
                }
                detector.onDetectedRects(detectedRects);
            }

            // A non-empty data string is reported as a one-element list.
            final String data = result.getObjectData();
            final boolean hasData = !data.isEmpty();
            if (hasData) {
                detector.onDocumentsFound(Arrays.asList(data));
            }

            if (result.getObjectDetected()) {
                detector.onDocumentDetected(result.getAnalysisType());
            }

            // compareAndSet from false to true sets both flags on the first frame that gets this
            // far, and they stay true afterwards.
            captureDoneFlag.compareAndSet(false, true);
            previewDetectedFlag.compareAndSet(false, true);


            // Only an analyzer that reports itself as intelligent also drives the host's capture
            // rect; the detection area is updated for every analyzer.
            final boolean smart = activeDetector.isIntelligent();

            if (!detected) {
                Loggers.logTagFormatted(LogTag.ON_PREVIEW_FRAME, "Document not detected with progress: %d", progress);
                if (smart) {
                    host.setCaptureRect(null);
                }
                host.setDetectionArea(null);
            } else {
                Loggers.logTagFormatted(LogTag.ON_PREVIEW_FRAME, "Document detected with progress: %d", progress);

                Rect currentRect = rect.toRect();

                // The rectangle is flipped horizontally in the preview. With a width of 1000, left
                // 100 and right 300 become left 700 and right 900. The vertical edges come out
                // unchanged, because the swapped top and bottom names are passed back in swapped
                // positions.
                if (mirrored) {
                    final Point pSize = detector.getPreviewSize();
                    final int top = currentRect.bottom;
                    final int bottom = currentRect.top;
                    final int left = pSize.x - currentRect.right;
                    final int right = pSize.x - currentRect.left;

                    currentRect = new Rect(left, bottom, right, top);
                }

                host.setDetectionArea(currentRect);

                if (smart) {
                    host.setCaptureRect(currentRect);
                }
            }
        }
    }

    /**
     * This method must obtain all the
     * available information from the Picture
     * and return the detection result of the
     * image contained as observable rectangles.
     * @param picture Image to detect.
     * @return Resultant rectangles.
     */
    @Override
    public SpatialDetectionResult detect(Picture picture) {

        // Builds an RGB frame from the picture's bitmap and rotation, not from its raw frame data.
        final Frame frame = Frame.createRgb(picture.getBitmap(), picture.getRotation());
        final SydeVioState captureState = host.getState();
        final VectorSpace space = updateVectorSpace(frame.getDimensions());
        final Matrix imageVector = space.viewfinderSpace();

        final Rectangle viewportRect = space.getViewfinder().times(imageVector);
        final Rectangle referenceRect = space.getReferenceObject().times(imageVector);

        // Only the first supported document is requested; an empty supported list makes get(0)
        // throw IndexOutOfBoundsException.
        final List<String> detectionTypes = Arrays.asList(host.getSupportedDocuments().get(0));
        final Request.Builder builder = new Request.Builder()
                .frame(frame)
                .viewport(viewportRect)
                .referenceObject(referenceRect)
                .objectIdentifiers(detectionTypes)
                .mirrored(frame.getEncoding() != ImageEncoding.YUV
                        && camera.getLensFacing() == CameraDevice.LensFacing.FRONT)
                .outOfFocusDetectionEnabled(true)
                .detectLightBlobs(captureBrightsDetectionEnabled);

        // Flash and exposure checks are added only when capture is possible and the state is a
        // flash state. Otherwise the request checks focus and, if configured, light blobs.
        if (captureState.isCapturePossible) {
            if (captureState.isWithFlash) {
                builder.detectCameraFlash(true)
                        .underExposureDetectionEnabled(true)
                        .overExposureDetectionEnabled(true);
            }
        }

        final Request request = builder.build();
        // Exceptions from the detector propagate to the caller.
        return imageDocumentDetector.request(request);
    }

    /**
     * Method which allows to reload the detectors
     * through a detector factory.
     * @param detectorFactory Detector factory.
     * @param context Active context.
     */
    public void recreateDetectors(DocumentDetectorFactory detectorFactory, Context context) {
        // The old detectors are finished before new ones replace them.
        releaseDetectors();
        createDetectors(detectorFactory, context);
    }

    /**
     * Finishes a non-null detector and always returns null, so each assignment in releaseDetectors
     * both finishes a field and clears it. A null field is skipped, which makes repeated release
     * calls harmless.
     */
    public <T extends ObjectDetector> T finishDetector(T detector) {
        if (detector != null) {
            detector.finish();
        }

        return null;
    }

    /**
     * Method used to release the detectors
     * if they are no longer being used.
     */
    public void releaseDetectors() {
        anyDocumentAnalyzer = finishDetector(anyDocumentAnalyzer);
        anyDocumentDetector = finishDetector(anyDocumentDetector);
        imageDocumentDetector = finishDetector(imageDocumentDetector);
        imageDocumentAnalyzer = finishDetector(imageDocumentAnalyzer);
        smartDocumentAnalyzer = finishDetector(smartDocumentAnalyzer);
    }

    /**
     * Decides whether the flash frame is worth saving. If it is, the YUV data is converted to
     * BGRA, compressed to JPEG, wrapped as a Picture and handed to saveFlashFrame; if not, the
     * host is told it is ready.
     */
    public final void handleFlashFrame(Picture picture) {

        final Frame frame = picture.getFrame();
        final CameraSize dimensions = picture.getSize();
        final List<String> types = host.getDocumentType();
        final VectorSpace space = updateVectorSpace(frame.getDimensions());
        final Matrix viewport = space.viewfinderSpace();
        final Rectangle viewportRect = space.getViewfinder().times(viewport);
        final Rectangle referenceRect = space.getReferenceObject().times(viewport);
        // This local takes its value from the frame encoding and the lens, not from the mirrored
        // field set by configuration.
        final boolean mirrored = frame.getEncoding() != ImageEncoding.YUV && camera.getLensFacing() == CameraDevice.LensFacing.FRONT;
        final Request request = new Request.Builder()
                .frame(frame)
                .viewport(viewportRect)
                .referenceObject(referenceRect)
                .objectIdentifiers(types)
                .mirrored(mirrored)
                .detectCameraFlash(true)
                .build();

        SequentialDetectionResult result = null;
        try {
            // Sends the request through the analyzer chosen by the last detectSequential call.
            result = activeDetector.request(request);
        } catch (Exception e) {
            Logger2.e(LOG_TAG, e);
            return;
        }

        final SpatialDetectionResult spatialDetectionResult = result.getSpatialDetectionResult();
        final boolean centeredFlash = spatialDetectionResult.getCameraFlashDetected();
        Loggers.logTag(LogTag.PICTURE_HAS_CENTERED_FLASH, "There is a centered flash: " + centeredFlash);
        // Saves when there is no crop rect, when a centered flash is seen, or when the host is
        // unlocked. For example, a crop rect with a locked host and no centered flash goes to
        // onReady and saves nothing.
        if (host.getCropRect() == null || centeredFlash || !host.isLocked()) {
            Loggers.logTagFormatted(LogTag.FRAME_WITH_FLASH_SAVED, "Saving frame of dimensions %dx%d with flash",
                    dimensions.width, dimensions.height);

            final ByteBuffer bytes = frame.getData();
            // Four bytes per pixel for BGRA; at 1280x720 each buffer holds 3,686,400 bytes, and
            // the JPEG buffer gets the same size.
            final ByteBuffer rgbBuffer = ByteBuffer.allocateDirect(dimensions.width * dimensions.height * 4);
            final ByteBuffer jpgBuffer = ByteBuffer.allocateDirect(dimensions.width * dimensions.height * 4);
            ImageUtils utils = new ImageUtils();

            // The raw frame data is treated as YUV here and converted to BGRA before JPEG
            // compression.
            utils.convertYuvToBgra(bytes, rgbBuffer, dimensions.width, dimensions.height);
            utils.compressJpeg(rgbBuffer, jpgBuffer, dimensions.width, dimensions.height);

            Picture pictureWithFlash = new CameraOutput()
                    .fromBuffer(jpgBuffer, dimensions, 0, false, mirrored);

            saveFlashFrame(pictureWithFlash, result.getSpatialDetectionResult());
        } else {
            host.onReady();
        }
    }

    /**
     * This method must be called to save
     * a frame from an image with a flash
     * captured previously.
     * @param picture Image to save.
     * @param result Spatial detection result.
     */
    public final void saveFlashFrame(Picture picture, SpatialDetectionResult result) {
        // The FrameCallback carries the picture and result through the save session, and it
        // triggers the host notifications and the focus request.
        startSessionDefault(new FrameCallback(this, picture, result));
    }

    /**
     * This method must be called to set
     * the capture callback of the library.
     * @param manager Seltanor manager.
     */
    public void setCallback(SeltaNorManager manager) {
        this.callback = manager;
    }

    public void setLogger(ILibraryLogger logger) {
        this.logger = logger;
    }

    /**
     * True when no space is cached yet or when any of frame, reference or viewfinder differs by
     * equals. The viewport argument is compared against the cached viewfinder.
     */
    public final boolean isVectorSpaceChanged(Rectangle frame, Rectangle viewport, Rectangle reference) {
        return vectorSpace == null ||
                !vectorSpace.getFrame().equals(frame) ||
                !vectorSpace.getReferenceObject().equals(reference) ||
                !vectorSpace.getViewfinder().equals(viewport);
    }
}
