package com.talbetro.vdlibraryimageprocessing;

import android.graphics.Rect;

import java.util.ArrayList;
import java.util.List;

/**
 * Common base of the native document detectors (template, xml/cascade, passport, rectangle). The
 * native side returns rectangles as a flat int array, STRIDE ints per rectangle, read at the
 * RectField offsets.
 */
public abstract class DetectorBase {

	public enum RectField {
		LEFT(0),
		TOP(1),
		WIDTH(2),
		HEIGHT(3),
		STRIDE(4);

		public final int value;

		RectField(int value) {
			this.value = value;
		}
	}

	public abstract List<Rect> detectRects(Object bytes, int columns, int rows, int rotation, double minQuality);

	/**
	 * Unpacks the native result into rectangles; a null result gives an empty list.
	 */
	protected List<Rect> toRects(int[] params) {
		List<Rect> rects = new ArrayList<>();
		if (params != null) {
			for (int i = 0; i + RectField.STRIDE.value <= params.length; i += RectField.STRIDE.value) {
				int left = params[i + RectField.LEFT.value];
				int top = params[i + RectField.TOP.value];
				rects.add(new Rect(left, top, left + params[i + RectField.WIDTH.value],
						top + params[i + RectField.HEIGHT.value]));
			}
		}
		return rects;
	}
}
