/*
 * Picks the resolution with the most megapixels by sorting with LargestFirstComparator and taking
 * the first element. The preferred resolution argument is ignored.
 */
package com.talbetro.camera.resolution;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * Resolution selection strategy that will always select the largest resolution.
 */
public class LargestResolutionSelectionStrategy implements ResolutionSelectionStrategy {

    @Override
    public Resolution select(List<Resolution> resolutions, Resolution preferredResolution) {
        Resolution chosenResolution = null;
        if (!resolutions.isEmpty()) {
            // Sorts the caller's list in place, so its order changes. An empty list skips this
            // step and yields null.
            Collections.sort(resolutions, new LargestResolutionSelectionStrategy.LargestFirstComparator());
            chosenResolution = resolutions.get(0);
        }
        return chosenResolution;
    }

    /**
     * Compares resolutions by megapixels. Largest resolutions first.
     */
    public static class LargestFirstComparator implements Comparator<Resolution> {

        @Override
        public int compare(Resolution firstResolution, Resolution secondResolution) {
            // Negative when the first resolution has more megapixels. For example, 12 and 8 give 8
            // - 12 = -4, so 12 sorts first.
            return secondResolution.mp - firstResolution.mp;
        }
    }
}
