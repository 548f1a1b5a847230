/*
 * Java binding to a native passport detector that is created on construction. detectRects accepts
 * only a byte array frame, and turns the native integer output into rectangles with the inherited
 * toRects.
 */
package com.talbetro.vdlibraryimageprocessing;

import android.graphics.Rect;

import java.util.List;

public class DNPassportDetector extends DetectorBase {

	static {
		System.loadLibrary("c++_shared");
		System.loadLibrary("opencv_java4");
		System.loadLibrary("PassportDetector");
		System.loadLibrary("PassportDetectorWrapper");
	}

	public final native void create();

	public native int[] detect(byte bytes[], int columns, int rows, int rotation);

	public DNPassportDetector() {
		create();
	}

	public List<Rect> detectRects(Object bytes, int cols, int rows, int rotation,
							 double minQuality) {

		byte[] barray = (byte[]) bytes;
		int params[] = detect(barray, cols, rows, rotation);

		return toRects(params);
	}
}
