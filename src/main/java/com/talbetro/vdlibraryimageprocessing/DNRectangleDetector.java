package com.talbetro.vdlibraryimageprocessing;

import android.graphics.Rect;

import java.util.ArrayList;
import java.util.List;

public class DNRectangleDetector extends DetectorBase{
	static {
		System.loadLibrary("c++_shared");
		System.loadLibrary("opencv_java4");
		System.loadLibrary("RectangleDetector");
		System.loadLibrary("RectangleDetectorWrapper");
	}

	public native int[] detect(byte[] bytes, int columns, int rows, int rotation);

	public final native void cut(byte[] bytes, int columns, int rows, int rotation, int[] rect);

	public final native void create();

	public byte[] primaryCrop;
	public byte[] secondaryCrop;

	public DNRectangleDetector() {
		create();
	}

	/**
	 * Detects the rectangle of a document in the image given in nv21 format
	 * @param bytes image in nv21 format
	 * @param columns image width
	 * @param rows image height
	 * @param rotation image rotation with respect to the portrait orientation
	 * @return the rects containing the document
	 */
	public List<Rect> detectRects(Object bytes, int columns, int rows, int rotation,
								  double minQuality) {

		byte data[] = (byte[]) bytes;
		int params[] = detect(data, columns, rows, rotation);

		return toRects(params);
	}

	public List<byte[]> cropRegions(byte[] bytes, int cols, int rows, int rotation,
			 final Rect documentToCut) {
		int params[] = null;
		if (documentToCut != null) {
			// Packs the Rect into the RectField layout, taking width and height from the edges.
			// For example, left 10 and right 110 give width 100. A null Rect passes null to cut.
			params = new int[RectField.STRIDE.value];

			params[RectField.LEFT.value] = documentToCut.left;
			params[RectField.TOP.value] = documentToCut.top;
			params[RectField.WIDTH.value] = documentToCut.right - documentToCut.left;
			params[RectField.HEIGHT.value] = documentToCut.bottom - documentToCut.top;
		}

		// Cleared first, so a crop left over from an earlier call is never returned with this one.
		setCropResults(null, null);
		cut(bytes, cols, rows, rotation, params);
		// Holds zero to two crops, primary before secondary, skipping any that are null.
		List<byte[]> croppedImages = new ArrayList<>();
		if (primaryCrop != null) {
			croppedImages.add(primaryCrop);
		}
		if (secondaryCrop != null) {
			croppedImages.add(secondaryCrop);
		}
		return croppedImages;
	}

	public void setCropResults(byte[] primaryCrop, byte[] secondaryCrop) {
		this.primaryCrop = primaryCrop;
		this.secondaryCrop = secondaryCrop;
	}

}
