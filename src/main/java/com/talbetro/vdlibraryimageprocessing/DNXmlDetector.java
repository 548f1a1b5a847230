/*
 * Wraps a native detector built from the path returned by getCascadePath and the scale, neighbour,
 * flag, size and transformation settings of a configuration object. detectRects accepts a Bitmap,
 * an int pixel array or a byte array frame and hands it to the matching native detect overload. It
 * then turns the result into rectangles with the inherited toRects. releaseDetector frees the
 * native side.
 */
package com.talbetro.vdlibraryimageprocessing;

import android.graphics.Bitmap;
import android.graphics.Rect;

import java.util.List;

public class DNXmlDetector extends DetectorBase {

	static {
		System.loadLibrary("c++_shared");
		System.loadLibrary("opencv_java4");
		System.loadLibrary("XmlDetector");
		System.loadLibrary("XmlDetectorWrapper");
	}

	public final native void create(String templatePath,
							   double scale,
							   int minNeighbours,
							   int flags,
							   int minSize,
							   int maxSize,
							   int maxObjects,
							   double xTransform,
							   double yTransform,
							   double widthTransform,
							   double heightTransform);

	public native int[] detect(byte bytes[], int columns, int rows, int rotation, double minQuality);

	public native int[] detect(int[] rgbPixels, int widthInPixels, int heightInPixels, double minSize);

	public native void release();

	public DNXmlDetector(DNXmlDetectorConfiguration configuration) {
		create(configuration.getCascadePath(),
			   configuration.getScale(),
			   configuration.getNeighbours(),
			   configuration.getFlags(),
			   configuration.getMinSize(),
			   configuration.getMaxSize(),
			   configuration.getMaxObjects(),
			   configuration.getXTransformationFactor(),
			   configuration.getYTransformationFactor(),
			   configuration.getWidthTransformationFactor(),
			   configuration.getHeightTransformationFactor());
	}

	public List<Rect> detectRects(Object comparableBytes, int columns, int rows, int rotation,
			 double minQuality) {
		int params[];
		byte[] bytes;
		// A Bitmap is first read into an int array of columns*rows pixels and then takes the
		// int-array path. columns and rows must not exceed the bitmap's size.
		if(comparableBytes instanceof Bitmap) {
			final int arrayLength = columns * rows;
			final int[] args = new int[arrayLength];
			((Bitmap)comparableBytes).getPixels(args, 0, columns, 0, 0, columns, rows);
			comparableBytes = args;
		}
		// On the int path, minQuality is passed as the native parameter named minSize, and
		// rotation is not used.
		if(comparableBytes instanceof int []) {
			int[] rgb = (int[]) comparableBytes;
			params = detect(rgb, columns, rows, minQuality);
		}
		else {
			bytes = (byte []) comparableBytes;
			params = detect(bytes, columns, rows, rotation, minQuality);
		}
		return toRects(params);
	}

	public void releaseDetector() {
		release();
	}
}
