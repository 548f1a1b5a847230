/*
 * Wraps a native spatial object detector behind SpatialObjectDetector: subclasses supply the three
 * bridge calls, and this class guards them with a lifecycle based on a handle. initialize sends
 * tables of JNI class names and flattened member names to the bridge and stores the handle it gets
 * back. request passes a frame backed by a direct buffer, together with an empty
 * IntermediateDetectionResult for the bridge to fill, then picks one candidate, checks it against
 * the request's boundaries and adds a geometric analysis. initialize must run before request or
 * finish, and bridge failures surface as the detector's own exception types.
 */
package app.detect.bridge

import app.spatial.GeometricAnalysisBuilder
import com.zenratro.detect.DetectionRequestException
import com.zenratro.detect.FinishDetectorException
import com.zenratro.detect.ImageAnalysis
import com.zenratro.detect.InitializeDetectorException
import com.zenratro.detect.Request
import com.zenratro.detect.spatial.SpatialDetectionResult
import com.zenratro.detect.spatial.SpatialObjectDetector
import com.zenratro.detect.spatial.bridge.IntermediateDetectionResult
import com.zenratro.graphics.Dimension
import com.zenratro.graphics.Frame
import com.zenratro.graphics.ImageEncoding
import com.zenratro.math.geometry.Rectangle
import com.zenratro.math.geometry.Vector2
import java.nio.ByteBuffer
import kotlin.reflect.KClass
import kotlin.reflect.jvm.jvmName

/*
Base class for SpatialObjectDetector
 */
abstract class NativeSpatialObjectDetector(
    /*
    The comparator used to decide which candidate is preferred when there are several
     */
    protected val bestResultComparator: Comparator<Rectangle> = AreaComparator(),
    private val geometricAnalysisBuilder: GeometricAnalysisBuilder
) : SpatialObjectDetector {

    /**
     * Ranks rectangles by area in ascending order and treats a null rectangle as area 0.0. With
     * this default the first entry after sorting is the smallest; for example, areas 12.0 and 30.0
     * put the 12.0 rectangle first.
     */
    class AreaComparator : Comparator<Rectangle> {
        override fun compare(o1: Rectangle?, o2: Rectangle?): Int {
            val area1 = o1?.area() ?: 0.0
            val area2 = o2?.area() ?: 0.0
            return area1.compareTo(area2)
        }
    }

    /**
     * Subclass hook that sets up the native detector from the type and member tables and returns
     * the handle stored in nativeHandle; only initialize calls it.
     */
    abstract fun bridgeInitialize(classTypes: Array<String>, memberNames: Array<String>): Long
    /**
     * Receives the current handle with empty tables and returns the value nativeHandle takes
     * afterwards; only a result of 0 lets initialize run again.
     */
    abstract fun bridgeFinish(reference: Long, classTypes: Array<String>, memberNames: Array<String>): Long
    /**
     * Fills the given IntermediateDetectionResult in place rather than returning one, and request
     * reads its candidates afterwards.
     */
    abstract fun bridgeRequest(
        classTypes: Array<String>, memberNames: Array<String>,
        reference: Long, request: Request, result: IntermediateDetectionResult
    )

    /**
     * Zero means not initialized: initialize requires it to be 0, while finish and request require
     * it to be non-zero.
     */
    protected var nativeHandle: Long = 0

    override fun initialize(): Boolean {
        // A second initialize throws here unless a finish in between has set the handle back to 0.
        if (nativeHandle != 0L) {
            throw IllegalStateException("This objectDetector has already been initialized.")
        }
        val classTypes = getClassTypes()
        val memberNames = getMemberNames()
        // Any bridge exception is rethrown as InitializeDetectorException, and the handle keeps
        // its previous value of 0.
        try {
            nativeHandle = bridgeInitialize(classTypes, memberNames)
        } catch (e: Exception) {
            throw InitializeDetectorException(e)
        }
        return true
    }

    override fun finish(): Boolean {
        if (nativeHandle == 0L) {
            throw IllegalStateException("This objectDetector was not initialized.")
        }
        // Unlike initialize, this passes empty tables to the bridge.
        val classTypes = arrayOf<String>()
        val memberNames = arrayOf<String>()
        try {
            // Bridge exceptions become FinishDetectorException and leave the old handle in place.
            nativeHandle = bridgeFinish(nativeHandle, classTypes, memberNames)
        } catch (e: Exception) {
            throw FinishDetectorException(e)
        }
        return true
    }

    override fun request(request: Request): SpatialDetectionResult {
        if (nativeHandle == 0L) {
            throw IllegalStateException("This objectDetector was not initialized.")
        }
        val frame = request.frame
        // The bridge needs a direct buffer with non-zero capacity. These checks run before the try
        // block, so they throw a plain IllegalArgumentException, not DetectionRequestException.
        if (!frame.data.isDirect) {
            throw IllegalArgumentException("The frame data must be a direct buffer.")
        }
        if (frame.data.capacity() <= 0) {
            throw IllegalArgumentException("The frame data was empty.")
        }

        // Exceptions from the bridge and from building the result are both wrapped in
        // DetectionRequestException.
        try {
            val classTypes = arrayOf<String>()
            val memberNames = arrayOf<String>()
            // A new one is created for each request, so each result holds only this frame's
            // output.
            val intermediateDetectionResult = IntermediateDetectionResult()
            bridgeRequest(classTypes, memberNames, nativeHandle, request, intermediateDetectionResult)
            return buildDetectionResult(request, intermediateDetectionResult)
        } catch (e: Exception) {
            throw DetectionRequestException(e)
        }
    }

    /**
     * Tests the minimum boundary: an empty boundary accepts anything, and otherwise the detection
     * must envelop it.
     */
    private fun containsBoundary(detection: Rectangle, boundary: Rectangle): Boolean {
        if (boundary.isEmpty()) {
            return true
        }
        return detection.envelops(boundary)
    }

    /**
     * Tests the maximum boundary: an empty boundary accepts anything, and otherwise the candidate
     * must lie within it.
     */
    private fun isWithinBoundary(candidate: Rectangle, boundary: Rectangle): Boolean {
        if (boundary.isEmpty()) {
            return true
        }
        return candidate.within(boundary)
    }

    /*
    The intermediate result doesn't have all the needed information to create the full detection result
     */
    private fun buildDetectionResult(request: Request, intermediateDetectionResult: IntermediateDetectionResult):
            SpatialDetectionResult {
        // Stays empty when there are no candidates or the chosen one fails a boundary test; the
        // analysis and the result then use the empty rectangle.
        var bestCandidate = Rectangle.empty()
        val candidates = intermediateDetectionResult.candidates
        if (candidates.isNotEmpty()) {
            val maxBoundary = request.maxBoundary
            val minBoundary = request.minBoundary
            // Only the first candidate after sorting is tested, and if it fails, no other
            // candidate is tried. With AreaComparator, candidates of area 12.0 and 30.0 give the
            // 12.0 one, which must envelop a non-empty minBoundary and lie within a non-empty
            // maxBoundary.
            val possibleBestCandidate = candidates.sortedWith(bestResultComparator)[0]
            if (containsBoundary(possibleBestCandidate, minBoundary) && isWithinBoundary(
                    possibleBestCandidate, maxBoundary)
            ) {
                bestCandidate = possibleBestCandidate
            }
        }

        // The builder is a shared field, so each call sets all three inputs again before build.
        val geometricAnalysis = geometricAnalysisBuilder
            .setFirst(request.referenceObject)
            .setSecond(bestCandidate)
            .setThird(request.viewport)
            .build()

        // Besides the chosen candidate, the result keeps the full candidate list, the request and
        // the raw intermediate output.
        return SpatialDetectionResult.Builder()
            .geometricAnalysis(geometricAnalysis)
            .intermediateDetectionResult(intermediateDetectionResult)
            .request(request)
            .candidate(bestCandidate)
            .candidates(candidates)
            .build()
    }

    private fun getClassTypes(): Array<String> {

        val frameTypeId = toJniClassName(Frame::class)
        val analysisTypeId = toJniClassName(ImageAnalysis::class)
        val encodingTypeId = toJniClassName(ImageEncoding::class)
        val byteBufferTypeId = toJniClassName(ByteBuffer::class)
        val dimensionTypeId = toJniClassName(Dimension::class)

        val vector2TypeId = toJniClassName(Vector2::class)
        val rectangleTypeId = toJniClassName(Rectangle::class)

        // The trailing numbers give each entry's index, with String at 0. The [n] tags in the
        // member-name comments below refer to these positions, for example [8] is Request and [5]
        // is Frame, so any reordering must keep them in step.
        return arrayOf(
            toJniClassName(String::class),
            vector2TypeId,  // 1
            rectangleTypeId,  // 2
            dimensionTypeId,  // 3
            byteBufferTypeId,  // 4
            frameTypeId,  // 5
            encodingTypeId,  // 6
            analysisTypeId,  // 7
            toJniClassName(Request::class),  // 8
            toJniClassName(IntermediateDetectionResult::class) // 9
        )
    }

    /**
     * Flattens the names depth-first: each member that has its own type is followed at once by
     * that type's member names. The request part gives 2, plus 8 for frame, plus 7 each for
     * viewport, referenceObject, maxBoundary and actualDetection, plus 15 for imageAnalysis, plus
     * 1, which makes 54. The result part adds 6, so 60 in all.
     */
    private fun getMemberNames(): Array<String> {
        val memberList = mutableListOf<String>()
        addRequestMemberNames(memberList)
        addResultMemberNames(memberList)
        return memberList.toTypedArray()
    }

    private fun addRequestMemberNames(memberList: MutableList<String>) {
        memberList.add("scale") // [8] 0 -> 0
        memberList.add("mirrored") // [8] 1 -> 1

        // The seven Frame names follow right after this entry.
        memberList.add("frame") // [8] 2 -> 2 -> 5
        addFrameMemberNames(memberList)

        memberList.add("viewport") // [8] 3 -> 3 -> 2
        addRectangleMemberNames(memberList)

        memberList.add("referenceObject") // [8] 4 -> 4 -> 2
        addRectangleMemberNames(memberList)

        memberList.add("maxBoundary") // [8] 5 -> 5 -> 2
        addRectangleMemberNames(memberList)

        memberList.add("imageAnalysis") // [8] 6 -> 6 -> 7
        addAnalysisMemberNames(memberList)

        memberList.add("actualDetection") // [8] 7 -> 7 -> 2
        addRectangleMemberNames(memberList)

        // This is the last request entry; the result method names start right after it.
        memberList.add("useCropAlgorithm") // [8] 8 -> 8
    }

    // [5] Frame
    private fun addFrameMemberNames(memberList: MutableList<String>) {
        // Frame adds seven names: code is placed inline after encoding, and width and height after
        // dimensions.
        memberList.add("encoding") // [5] 0 -> 0 -> 6
        memberList.add("code") // [5] 0 -> 1

        memberList.add("data") // [5] 1 -> 0 -> 4

        memberList.add("dimensions") // [5] 2 -> 0 -> 3
        memberList.add("width") // [5] 2 -> 1
        memberList.add("height") // [5] 2 -> 2

        memberList.add("orientation") // [5] 3 -> 0
    }

    // [7] Analysis
    private fun addAnalysisMemberNames(memberList: MutableList<String>) {
        // Fourteen flat names, none with nested members, so this block always adds 14 entries.
        memberList.add("underExposureDetectionEnabled") // [7] 0 -> 0
        memberList.add("underExposureThreshold") // [7] 1 -> 0
        memberList.add("overExposureDetectionEnabled") // [7] 2 -> 0
        memberList.add("overExposureThreshold") // [7] 3 -> 0
        memberList.add("outOfFocusDetectionEnabled") // [7] 4 -> 0

        memberList.add("detectLightBlobs") // [7] 5 -> 0
        memberList.add("lightBlobMinArea") // [7] 6 -> 0
        memberList.add("lightBlobMaxArea") // [7] 7 -> 0
        memberList.add("lightBlobIntensity") // [7] 8 -> 0

        memberList.add("detectCameraFlash") // [7] 9 -> 0
        memberList.add("cameraFlashMinArea") // [7] 10 -> 0
        memberList.add("cameraFlashMaxArea") // [7] 11 -> 0
        memberList.add("cameraFlashIntensity") // [7] 12 -> 0

        memberList.add("isImageAnalysisEnabled") // [7] 13 -> 0

    }

    // [2] Rectangle and [3] Dimension
    private fun addRectangleMemberNames(memberList: MutableList<String>) {
        // Each call adds six names: position followed by its Vector2 x and y, then dimensions
        // followed by its x and y. It runs four times for the request table.
        memberList.add("position") // [2] 0 -> 0
        memberList.add("x") // [1] 0 -> 0
        memberList.add("y") // [1] 1 -> 0
        memberList.add("dimensions") // [2] 1 -> 0
        memberList.add("x") // [3] 0 -> 0
        memberList.add("y") // [3] 1 -> 0
    }

    /**
     * Names of the methods on IntermediateDetectionResult that the bridge is given for storing its
     * output, six in all.
     */
    private fun addResultMemberNames(memberList: MutableList<String>) {
        memberList.add("putUnderExposureValue") // [9] 0 -> 0
        memberList.add("putOverExposureValue") // [9] 1 -> 0
        memberList.add("putOutOfFocusValue") // [9] 2 -> 0
        memberList.add("setCameraFlashes") // [9] 3 -> 0
        memberList.add("setCandidates") // [9] 4 -> 0
        memberList.add("setLightBlobs") // [9] 5 -> 0
    }

    /**
     * Turns the JVM binary name into JNI slash form; for example, java.nio.ByteBuffer becomes
     * java/nio/ByteBuffer.
     */
    private fun toJniClassName(c: KClass<*>): String {
        val name = c.jvmName
        return name.replace(".", "/")
    }

    /**
     * The type and member tables above, for subclasses that append their own entries after them;
     * the super* names are the same tables.
     */
    @get:JvmName("classTypesTable")
    protected val classTypes: Array<String> get() = getClassTypes()

    /**
     * Each read rebuilds the 60-name list, so a subclass can append to the array it gets without
     * changing later reads.
     */
    @get:JvmName("memberNamesTable")
    protected val memberNames: Array<String> get() = getMemberNames()

    /**
     * It reads through classTypes, so it also returns a new array each time.
     */
    protected val superClassTypes: Array<String> get() = classTypes

    protected val superMemberNames: Array<String> get() = memberNames

    /** The JNI slash form of this class's name, as toJniClassName gives it. */
    @JvmName("jniClassNameOf")
    protected fun KClass<*>.toJniClassName(): String = toJniClassName(this)

    /**
     * Inside these extensions, toJniClassName(this) resolves to the private one-argument method,
     * so neither calls itself; for example, ByteBuffer::class.className gives java/nio/ByteBuffer.
     */
    protected val KClass<*>.className: String get() = toJniClassName(this)
}
