package com.talbetro.vdlibraryimageprocessing;

import android.graphics.Rect;

import com.talbetro.util.reference.GeometryUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Wraps one NV21 frame and computes the blur, exposure and light-spot results lazily, caching each
 * one on first query. The results reflect the bytes as they were at that first query.
 */
public class DocumentImage {
	private byte[] bytes;
	private int width;
	private int height;
	private int rotation;

	private double varianceOfLaplacian = 0;
	private List<Rect> flashes = null;
	private List<Rect> brights = null;
	private double overExposedProportion = 0;
	private double underExposedProportion = 0;

	/**
	 * Areas are in square pixels: flashes span 225 to 90000 and brights 2500 to 250000. Both use
	 * intensity 245.
	 */
	private final static float MIN_AREA_FOR_FLASH = 15 * 15;
	private final static float MAX_AREA_FOR_FLASH = 300 * 300;
	private final static int INTENSITY_FOR_FLASH = 245;
	private final static float MIN_AREA_FOR_BRIGHT = 50*50;
	private final static float MAX_AREA_FOR_BRIGHT = 500 * 500;
	private final static int INTENSITY_FOR_BRIGHT = 245;
	/**
	 * Per-pixel luminance cutoffs passed to the native exposure analysis.
	 */
	private final static int UNDER_EXPOSED_THRESHOLD = 35;
	private final static int OVER_EXPOSED_THRESHOLD = 230;
	/*
	If the proportion of pixels over OVER_EXPOSED_THRESHOLD is above 60%
	we consider the image over-exposed.
	If the proportion of pixels under UNDER_EXPOSED_THRESHOLD is above 75%
	we consider the image under-exposed.
	*/
    private final static double PROPORTION_TO_CONSIDER_IMAGE_OVER_EXPOSED = 0.6;
    private final static double PROPORTION_TO_CONSIDER_IMAGE_UNDER_EXPOSED = 0.75;
	public DocumentImage(byte[] bytes, int width, int height, int rotation) {
		this.bytes = bytes;
		this.width = width;
		this.height = height;
		this.rotation = rotation;
	}

	/**
	 * Calculates the proportions of the image that are over-exposed and under-exposed
	 * if they haven't been calculated yet
	 */
	private void computeExposureIfNecessary() {
		// 0 marks "not computed", so the native call runs again on every query while either
		// proportion is exactly 0, for example on a frame with no dark pixels.
		if (overExposedProportion == 0 || underExposedProportion == 0) {
			double[] exposedProportions = DNImageAnalyzer.getOverAndUnderExposedProportions(bytes, OVER_EXPOSED_THRESHOLD, UNDER_EXPOSED_THRESHOLD);
			overExposedProportion = exposedProportions[0];
			underExposedProportion = exposedProportions[1];
			ValiDas.delegateLog("PICTURE_EXPOSURE", "Overexposed proportion: " + overExposedProportion + "; UnderExposed proportion: " + underExposedProportion);
		}
	}

	/**
	 * Calculates the variance of the laplacian of the picture, used to check whether it is blurry.
	 * It calculates it if is the first time we want to use it
	 */
	private void computeVarianceOfLaplacianIfNecessary() {
		// 0 marks "not computed", so a true variance of 0 is recomputed on each call.
		if (varianceOfLaplacian==0) {
			varianceOfLaplacian = DNImageAnalyzer.getVarianceOfLaplacian(bytes, width, height);
			ValiDas.delegateLog("PICTURE_BLURRINESS", "variance of laplacian: " + varianceOfLaplacian);
		}
	}

	private void searchForBrightsIfNecessary() {
		// null marks "not searched". An empty result list is cached like any other.
		if (brights == null) {
			brights = DNImageAnalyzer.findLightSpotRects(bytes, width, height, rotation, MIN_AREA_FOR_BRIGHT, MAX_AREA_FOR_BRIGHT, INTENSITY_FOR_BRIGHT);
		}
	}

	/**
	 * Looks for flashes if haven't been calculated yet
	 */
	private void searchForFlashIfNecessary() {
		if (flashes == null) {
			flashes = DNImageAnalyzer.findLightSpotRects(bytes, width, height, rotation, MIN_AREA_FOR_FLASH, MAX_AREA_FOR_FLASH, INTENSITY_FOR_FLASH);
			ValiDas.delegateLog("PICTURE_HAS_FLASH", "number flashes: " + flashes.size());
		}
	}

	/**
	 * Get the brights in the region given as parameter
	 * @param region to search the brights
	 */
	public List<Rect> brightsInRegion(Rect region) {
		List<Rect> brights = new ArrayList<>();
		searchForBrightsIfNecessary();
		if(this.brights.isEmpty()) {
			return brights;
		}
		for(Rect bright: this.brights) {
			// Brights are matched by isTheRectOverlapped and flashes by isTheRectInside, so the
			// two region queries apply different tests.
			if(GeometryUtils.isTheRectOverlapped(bright, region)) {
				brights.add(bright);
			}
		}
		return brights;
	}

	/**
	 * Gets the proportion of pixels in the image with luminance higher than the one specified as parameter.
	 * @param threshold threshold to calculate the proportion of pixels with luminance higher than it
	 * @return the proportion of pixels with luminance higher than the one specified as parameter
	 */
	public double checkLuminanceGreaterThan(int threshold) {
		// Not cached; each call runs the native analysis over the whole image.
		return DNImageAnalyzer.getOverThresholdProportion(bytes, threshold);
	}

	/**
	 * Gets the proportion of pixels in an image with luminance lower than the specified as parameter
	 * @param threshold lower that the pixels of the image must have
	 * @return returns a double representing the proportion of pixels with luminance the one specified
	 * as parameter
	 */
	public double checkLuminanceLessThan(int threshold) {
		return DNImageAnalyzer.getUnderThresholdProportion(bytes, threshold);
	}

	/**
	 * Get the flashes in the region given as parameter
	 * @param region to search the flashes
	 */
	public List<Rect> flashesInRegion(Rect region) {
		List<Rect> flashes = new ArrayList<>();
		searchForFlashIfNecessary();
		if(this.flashes.isEmpty()) {
			return flashes;
		}
		for(Rect flash: this.flashes) {
			if (GeometryUtils.isTheRectInside(flash, region)) {
				flashes.add(flash);
			}
		}
		return flashes;
	}

	/**
	 * Get all the flashes in the image
	 * @return return the list of rect of the flashes
	 */
	public List<Rect> getFlashes() {
		searchForFlashIfNecessary();
		return flashes;
	}

	/**
	 * Checks if there is at least one flash in the image.
	 * It calculates it if is the first time we want to use it
	 * @return true if at least there is a flash in the image
	 */
	public boolean hasAtLeastOneFlash() {
		searchForFlashIfNecessary();
		return !flashes.isEmpty();
	}

	/**
	 * Checks if there is at least one flash in the image and if it is in the region
	 * It calculates it if is the first time we want to use it
	 * @param region the region to check if there is a flash
	 *
	 * @return true if at least there is a flash in the image
	 */
	public boolean hasAtLeastOneFlash(Rect region) {
		searchForFlashIfNecessary();
		if (flashes.isEmpty()) {
			return false;
		}
		for (Rect flash: flashes) {
			if (GeometryUtils.isTheRectInside(flash, region)) {
				return true;
			}
		}
		return false;
	}

	/**
	 * Checks if there is a bright in a region
	 * @param rectangle the region to inspect
	 * @return true if there is a bright overlapping the region specified
     */
	public boolean hasBrightInTheRegion(Rect rectangle) {
		searchForBrightsIfNecessary();
		if(brights.isEmpty()) {
			return false;
		}
		for(Rect rect : brights) {
			if(GeometryUtils.isTheRectOverlapped(rect, rectangle)) {
				ValiDas.delegateLog("FRAME_HAS_BRIGHT", "The frame has a bright in the region");
				return true;
			}
		}
		return false;
	}

	/**
	 * Checks whether the picture is blurry by analyzing the variance of its laplacian.
	 * It calculates it if is the first time we want to use it
	 */
	public boolean isBlurry() {
		computeVarianceOfLaplacianIfNecessary();
		// Cutoff 600, stricter than the 100 used in DNImageAnalyzer.isImageBlurry.
		return varianceOfLaplacian < 600.0;
	}

	/**
	 * Check if the image was over exposed
	 *
	 * @return true if the image has over exposed
	 */
	public boolean isOverExposed() {
		computeExposureIfNecessary();
		return overExposedProportion > PROPORTION_TO_CONSIDER_IMAGE_OVER_EXPOSED;
	}

	/**
	 * Check if the image does not have under- nor over-exposure
     * @return true only if exposed is correct
     */
	public boolean isTheExposureCorrect() {
		computeExposureIfNecessary();
		// The comparisons are strict. An over-exposed proportion of exactly 0.6 makes both
		// isOverExposed and this method return false.
		return overExposedProportion < PROPORTION_TO_CONSIDER_IMAGE_OVER_EXPOSED
				&& underExposedProportion < PROPORTION_TO_CONSIDER_IMAGE_UNDER_EXPOSED;
	}

	/**
	 * Checks if the image was under exposed
	 *
	 * @return true if the image has under exposed
	 */
	public boolean isUnderExposed() {
		computeExposureIfNecessary();
		return underExposedProportion > PROPORTION_TO_CONSIDER_IMAGE_UNDER_EXPOSED;
	}

}
