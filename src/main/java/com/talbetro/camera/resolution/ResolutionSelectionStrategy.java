package com.talbetro.camera.resolution;

import java.util.List;

/**
 * Chooses one of the resolutions a camera offers.
 */
public interface ResolutionSelectionStrategy {

    /**
     * @param resolutions         the resolutions the camera offers
     * @param preferredResolution the resolution asked for, or null
     * @return the chosen resolution, or null when there is none to choose
     */
    Resolution select(List<Resolution> resolutions, Resolution preferredResolution);
}
