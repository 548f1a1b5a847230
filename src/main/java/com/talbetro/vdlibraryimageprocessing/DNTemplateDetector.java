/*
 * Wraps a native template-matching detector. The constructor flattens the template bitmap into an
 * int pixel array and passes it to the native create call, together with every tuning value read
 * from the configuration. detectRects picks one of two native detect overloads by frame type and
 * converts the returned integers into rectangles with the inherited toRects. releaseDetector frees
 * the native side.
 */
package com.talbetro.vdlibraryimageprocessing;

import android.graphics.Bitmap;
import android.graphics.Rect;

import java.util.List;

public class DNTemplateDetector extends DetectorBase {

	static {
		System.loadLibrary("c++_shared");
		System.loadLibrary("opencv_java4");
		System.loadLibrary("TemplateDetector");
		System.loadLibrary("TemplateDetectorWrapper");
	}

	public final native void create(int pyramidRange, double pyramidFactor, boolean isGray, double roiFactor, double minimumFactor, double maxThresholdValue, int areaThresholdValue, int overlapMargin, int[] template, int templateWidth, int templateHeight, double xTransForm, double yTransForm, double widthTransForm, double heightTransForm);

	public native int[] detect(byte bytes[], int columns, int rows, int rotation);

	public native int[] detect(int[] rgbPixels, int widthInPixels, int heightInPixels);

	public native void release();


	public DNTemplateDetector(DNTemplateDetectorConfiguration configuration, Bitmap template) {
		// The array holds one int per pixel, row by row, with the stride equal to the width; for
		// example, a 40x20 template gives 800 entries.
		int[] pixels = new int[template.getWidth() * template.getHeight()];
		template.getPixels(pixels, 0, template.getWidth(), 0, 0, template.getWidth(), template.getHeight());
		create(configuration.getPyramidRange(),
			   configuration.getPyramidFactor(),
			   configuration.isGray(),
			   configuration.getRoiFactor(),
			   configuration.getMinimumFactor(),
			   configuration.getThresholdMaximumValue(),
			   configuration.getThresholdArea(),
			   configuration.getPreviousMargin(),
			   pixels,
			   template.getWidth(),
			   template.getHeight(),
			   configuration.getXTransformationFactor(),
			   configuration.getYTransformationFactor(),
			   configuration.getWidthTransformationFactor(),
			   configuration.getHeightTransformationFactor());
	}

	/*
	  Passes the frame to the native detector, as rgb pixels or in nv21 format, to detect the template
	 */
	public List<Rect> detectRects(Object bytes, int columns, int rows, int rotation, double minQuality) {
		int[] params;
		// An int array goes to the pixel overload, which ignores rotation. Anything else is cast
		// to a byte array, so other types throw ClassCastException.
		if (bytes instanceof int[]) {
			params = detect((int[]) bytes, columns, rows);
		} else {
			params = detect((byte[]) bytes, columns, rows, rotation);
		}
		return toRects(params);
	}

	public void releaseDetector() {
		release();
	}
}
