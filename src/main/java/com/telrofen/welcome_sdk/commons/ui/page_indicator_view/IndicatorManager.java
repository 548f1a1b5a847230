/*
 * Connects drawing and animation for a page indicator. It builds a DrawManager, hands that
 * manager's Indicator to a new AnimationManager, and registers itself as the animation's update
 * listener. Each animated value therefore goes into the draw manager first, and then the optional
 * Listener is told that the indicator changed.
 */
package com.telrofen.welcome_sdk.commons.ui.page_indicator_view;

import androidx.annotation.Nullable;

import com.telrofen.welcome_sdk.commons.ui.page_indicator_view.animation.AnimationManager;
import com.telrofen.welcome_sdk.commons.ui.page_indicator_view.animation.controller.ValueController;
import com.telrofen.welcome_sdk.commons.ui.page_indicator_view.animation.data.Value;
import com.telrofen.welcome_sdk.commons.ui.page_indicator_view.draw.DrawManager;
import com.telrofen.welcome_sdk.commons.ui.page_indicator_view.draw.data.Indicator;

public class IndicatorManager implements ValueController.UpdateListener {

    private Listener listener;
    private DrawManager drawManager;
    private AnimationManager animationManager;

    public IndicatorManager(@Nullable Listener listener) {
        this.listener = listener;
        this.drawManager = new DrawManager();
        // The animation side works on the same Indicator instance that the draw manager renders.
        this.animationManager = new AnimationManager(drawManager.getIndicator(), this);
    }

    public final Indicator getIndicator() {
        return drawManager.getIndicator();
    }

    public final DrawManager getDrawManager() {
        return drawManager;
    }

    public final AnimationManager getAnimationManager() {
        return animationManager;
    }

    @Override
    public void onValueUpdated(@Nullable Value value) {
        // The draw state is updated before notifying, so a redraw started by the listener sees the
        // new value.
        drawManager.updateValue(value);
        // The listener may be null, as the constructor allows.
        if (listener != null) {
            listener.onIndicatorChanged();
        }
    }

    public interface Listener {
        void onIndicatorChanged();
    }
}
