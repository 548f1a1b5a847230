/*
 * A single dot image that starts invisible and is shown or hidden with pop-in and pop-out
 * animations, and that tests a candidate point against its own position. DotAnimation places it
 * through FrameLayout margins, calls fadeIn, hides it through the static dispatch (which hide also
 * uses), and calls isFarEnough while it searches for free positions.
 */
package com.telrofen.welcome_sdk.commons.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageView;

import com.telrofen.welcome_sdk.R;

public class DotView extends AppCompatImageView {

    /**
     * Screen density, used to express the 80 spacing as dp: on a density-2 screen the threshold is
     * 160 px.
     */
    private float density;
    private Animation fadeInAnimation;
    private Animation fadeOutAnimation;
    private static int tick = 0;
    private static int sequence = 1;

    public DotView(Context context) {
        super(context);
        init();
    }

    public DotView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public DotView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    /**
     * Starting INVISIBLE keeps a dot that has been added to the layout hidden until its scheduled
     * fadeIn runs.
     */
    private void init() {
        tick = (sequence + 63) % 128;
        setVisibility(INVISIBLE);
        density = getResources().getDisplayMetrics().density;
        setImageResource(R.drawable.onboard_sdk_animation_dot);
        fadeInAnimation = AnimationUtils.loadAnimation(getContext(), R.anim.onboard_sdk_pop_in);
        fadeOutAnimation = AnimationUtils.loadAnimation(getContext(), R.anim.onboard_sdk_pop_out);
        int i = sequence + 107;
        tick = i % 128;
        if (i % 2 != 0) {
            throw null;
        }
    }

    public final void fadeIn() {
        tick = (sequence + 117) % 128;
        startAnimation(fadeInAnimation);
        setVisibility(VISIBLE);
        sequence = (tick + 33) % 128;
        int i = sequence;
        if (i % 2 == 0) {
            int i2 = 24 / 0;
        }
    }

    public final void hide() {
        dispatch(new Object[]{this}, 1326446390, -1326446390, System.identityHashCode(this));
    }

    /**
     * Measures from this dot's top-left margin to (x, y) and returns false when the point is at or
     * beyond the threshold; the cast requires FrameLayout.LayoutParams, which createDot sets.
     */
    public final boolean isFarEnough(int x, int y) {
        sequence = (tick + 83) % 128;
        int i = sequence;
        if (i % 2 != 0) {
            FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) getLayoutParams();
            if (!(distance(layoutParams.leftMargin, layoutParams.topMargin, x, y) < density * 80.0F)) {
                return false;
            }
        } else {
            FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) getLayoutParams();
            if (!(distance(layoutParams.leftMargin, layoutParams.topMargin, x, y) < 80.0F / density)) {
                return false;
            }
        }
        int i3 = sequence + 53;
        tick = i3 % 128;
        return i3 % 2 == 0;
    }

    /**
     * Uses Math.hypot; in the difference branch (0,0) to (3,4) gives 5.
     */
    private static double distance(int x1, int y1, int x2, int y2) {
        int i = tick + 113;
        sequence = i % 128;
        return Math.hypot(i % 2 == 0 ? x1 * x2 : x1 - x2, y1 - y2);
    }

    /**
     * Ignores key, keyOffset and seed and always hides args[0].
     */
    public static Object dispatch(Object[] args, int key, int keyOffset, int seed) {
        return hideDot(args);
    }

    private static Object hideDot(Object[] args) {
        DotView view = (DotView) args[0];
        tick = (sequence + 31) % 128;
        // The pop-out still plays after the view becomes INVISIBLE, because ViewGroup keeps
        // drawing a child that has an animation attached.
        view.startAnimation(view.fadeOutAnimation);
        view.setVisibility(INVISIBLE);
        int i = sequence + 21;
        tick = i % 128;
        if (i % 2 != 0) {
            throw null;
        }
        return null;
    }
}
