/*
 * Wraps one AnimationController built from the indicator and update listener. play ends any
 * running animation before starting again, stop only ends it, and setProgress forwards a progress
 * value.
 */
package com.telrofen.welcome_sdk.commons.ui.page_indicator_view.animation;

import androidx.annotation.NonNull;

import com.telrofen.welcome_sdk.commons.ui.page_indicator_view.animation.controller.AnimationController;
import com.telrofen.welcome_sdk.commons.ui.page_indicator_view.animation.controller.ValueController;
import com.telrofen.welcome_sdk.commons.ui.page_indicator_view.draw.data.Indicator;

public class AnimationManager {

    private AnimationController controller;

    public AnimationManager(@NonNull Indicator indicator, @NonNull ValueController.UpdateListener listener) {
        controller = new AnimationController(indicator, listener);
    }

    public final void setProgress(float progress) {
        if (controller != null) {
            controller.setProgress(progress);
        }
    }

    public final void play() {
        if (controller != null) {
            // Ending first keeps an earlier animation from running alongside the new one.
            controller.end();
            controller.animate();
        }
    }

    public final void stop() {
        if (controller != null) {
            controller.end();
        }
    }
}
