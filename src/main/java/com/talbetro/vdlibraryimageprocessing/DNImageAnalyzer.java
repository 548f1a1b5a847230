package com.talbetro.vdlibraryimageprocessing;

import android.graphics.Rect;

import java.util.ArrayList;
import java.util.List;

/**
 * Static Java front end for the native image analysis. Image inputs are NV21 byte arrays.
 */
public class DNImageAnalyzer {

	static {
		// Each library loads after the ones it links against: the C++ runtime, then OpenCV, then
		// the analyzer and its JNI wrapper. This block runs once, on first use of the class.
		System.loadLibrary("c++_shared");
		System.loadLibrary("opencv_java4");
		System.loadLibrary("ImageAnalyzer");
		System.loadLibrary("ImageAnalyzerWrapper");
	}

	/**
	 * Get the proportion of the image that has luminance over a threshold
	 *
	 * @param bytes     the image in nv21 format
	 * @param threshold threshold luminance
	 * @return the proportion
	 */
	public static double getOverThresholdProportion(byte[] bytes, int threshold) {
		return getImageProportionWithLuminanceOverThreshold(bytes, threshold);
	}

	/**
	 * Finds the light spots in the picture
	 *
	 * @param bytes       nv21 byte array
	 * @param columns     number of columns of the byte array
	 * @param rows        number of rows of the byte array
	 * @param rotation    rotation information of the image
	 * @param minArea     minimum area to consider
	 * @param maxArea     maximum area to consider
	 * @param minIntensity intensity value to consider the group pixels in the NV21 byte array a light spot
	 * @return a list with the rects of the light spots found
	 */
	public static List<Rect> findLightSpotRects(byte[] bytes, int columns, int rows,
				   int rotation, float minArea, float maxArea, int minIntensity) {
		// The native result is a flat array of STRIDE ints per rectangle, read at the RectField
		// offsets.
		int params[] = findLightSpots(bytes, columns, rows, rotation, minArea, maxArea, minIntensity);
		List<Rect> result = new ArrayList<>();
		// A null native result gives an empty list, never null.
		if(params != null) {
			for (int i = 0; i < params.length; i+=DetectorBase.RectField.STRIDE.value) {
				int x = params[i + DetectorBase.RectField.LEFT.value];
				int y = params[i + DetectorBase.RectField.TOP.value];
				int width = params[i + DetectorBase.RectField.WIDTH.value];
				int height = params[i + DetectorBase.RectField.HEIGHT.value];
				// Rect takes right and bottom edges, so width and height are added to the origin.
				// For example, x=10 and width=20 give right=30.
				Rect r = new Rect(x, y, x + width, y + height);
				result.add(r);
			}
		}
		return result;
	}

	/**
	 * Tells whether the image in the bytes array given as parameter is blurry
	 * @param bytes a byte array with the image data
	 * @param width the widt of the image
	 * @param height the height of the image
	 *
	 * @return true if the image is blurry
     */
	public static boolean isImageBlurry(byte[] bytes, int width, int height) {
		// The blur cutoff here is 100. DocumentImage.isBlurry uses 600, so the two can disagree on
		// the same frame.
		return varianceOfLaplacianNative(bytes, width, height) < 100.0;
	}

	/**
	 * Get the proportion of the image that has luminance below a threshold
	 * @param bytes     the image in nv21 format
	 * @param threshold threshold luminance
	 *
	 * @return the proportion
	 */
	public static double getUnderThresholdProportion(byte[] bytes, int threshold) {
		return getImageProportionWithLuminanceBelowThreshold(bytes, threshold);
	}

	/**
	 * Get the proportion of image that is over-exposed and under-exposed
	 * @param bytes the input image
	 * @param overExposedThreshold the threshold to consider a pixel over-exposed
	 * @param underExposedThreshold threshold to consider a  pixel under-exposed
     * @return an array with two values, the first corresponds to the over-exposed
     * proportion and the second to the under-exposed proportions of the input image
     */
    public static double[] getOverAndUnderExposedProportions(byte bytes[],
															 int overExposedThreshold,
															 int underExposedThreshold) {
        return overAndUnderExposedProportions(bytes, overExposedThreshold, underExposedThreshold);
    }

	/**
	 * Gets the variance of the laplacian
	 *
	 * @param bytes    the image
	 * @param columns number of columns of the image
	 * @param rows number of rows
	 * @return a value indicating the level of blur
	 */
	public static double getVarianceOfLaplacian(byte bytes[], int columns, int rows) {
		// Same native call as isImageBlurry, but it returns the raw value so callers can apply
		// their own threshold.
		return varianceOfLaplacianNative(bytes, columns, rows);
	}

	/**
	 * {@link DNImageAnalyzer#getOverAndUnderExposedProportions(byte[], int, int)}
 	 */
	public static native double[] overAndUnderExposedProportions(byte bytes[], int overThreshold, int underThreshold);

	/**
	 * {@link DNImageAnalyzer#getUnderThresholdProportion(byte[], int)}
	 */
	public static native double getImageProportionWithLuminanceBelowThreshold(byte[] bytes, int threshold);

	/**
	 * {@link DNImageAnalyzer#getOverThresholdProportion(byte[], int)}
	 */
	public static native double getImageProportionWithLuminanceOverThreshold(byte[] bytes, int threshold);

	/**
	 *{@link DNImageAnalyzer#findLightSpotRects(byte[], int, int, int, float, float, int)}
	 */
	public static native int[] findLightSpots(byte[] bytes, int columns, int rows,
											   int rotation, float minArea, float maxArea, int minIntensity);

	/**
	  * {@link DNImageAnalyzer#getVarianceOfLaplacian(byte[], int, int)}
	  */
	public static native double varianceOfLaplacianNative(byte bytes[], int columns, int rows);
}
