/*
 * Scatters a set of dot views at random, spaced-out positions inside this layout's padded area and
 * replays a pop-in/pop-out sequence on them in a loop. start() sets the running flag and calls
 * startAnimation, which clears the old dots, builds new ones through addDots, createDot and
 * findFreePosition, staggers each dot's fade-in and fade-out, and then posts restart() to begin
 * the next round. onLayout has to run before dots are placed, because it sets the position ranges
 * and the dot size. stop() clears the flag, so the next scheduled restart removes the dots instead
 * of starting another round.
 */
package com.telrofen.welcome_sdk.commons.ui;

import android.content.Context;
import android.graphics.Point;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;

import com.telrofen.welcome_sdk.R;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Random;
import java.util.concurrent.atomic.AtomicBoolean;

public class DotAnimation extends FrameLayout {

    /**
     * Pixel size of each dot. It starts as the drawable's intrinsic size and computeDotSize
     * shrinks it to fit the available area.
     */
    private int dotWidth;
    private int dotHeight;
    /**
     * Number of dots placed per round; addDots stops sooner if no free spot is found.
     */
    private int dotCount = 6;
    private Drawable dotDrawable;
    private List<DotView> dotViews;

    /**
     * Exclusive upper bounds for a dot's left and top margins: the padded content size minus the
     * dot size, clamped at zero, set in onLayout.
     */
    private int availableWidth;
    private int availableHeight;

    private Random random;
    /**
     * Set by addDots and reset by clearDots, so a second set of dots cannot be added before the
     * current set is cleared.
     */
    private boolean animating;
    /**
     * Static, so every instance's init overwrites it; it extends the restart delay so the last
     * pop-out can finish.
     */
    private static long popOutDuration;
    /**
     * Atomic so that start's compareAndSet lets only one caller begin a loop while the flag is
     * set.
     */
    private final AtomicBoolean running = new AtomicBoolean(false);
    /**
     * Static counters shared by all instances and rewritten as methods run; their parity chooses
     * between branches in several methods.
     */
    private static int modCounter = 0;
    private static int stepCounter = 1;

    public DotAnimation(Context context) {
        super(context);
        init();
    }

    public DotAnimation(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public DotAnimation(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    /**
     * Loads the pop-out animation only to read its duration, and the dot drawable only to size the
     * dots; each DotView loads its own image and animations.
     */
    private void init() {
        setClipToPadding(false);
        random = new Random();
        Animation animation = AnimationUtils.loadAnimation(getContext(), R.anim.onboard_sdk_pop_out);
        popOutDuration = animation.computeDurationHint();
        dotDrawable = getResources().getDrawable(R.drawable.onboard_sdk_animation_dot);
        dotViews = new ArrayList<>();
        modCounter = (stepCounter + 1) % 128;
    }

    /**
     * Synchronized with clearDots. Each dot is added to dotViews before the next one is created,
     * so every new position is checked against the dots already placed in this round.
     */
    private synchronized void addDots() {
        int i = stepCounter + 21;
        modCounter = i % 128;
        if (i % 2 != 0) {
            boolean wasAnimating = animating;
            int i3 = 72 / 0;
            if (wasAnimating) {
                return;
            }
        } else if (animating) {
            return;
        }
        animating = true;
        int count = 0;
        while (count < dotCount) {
            int i4 = modCounter + 69;
            stepCounter = i4 % 128;
            if (i4 % 2 == 0) {
                createDot(dotViews, availableWidth, availableHeight);
                throw null;
            }
            final DotView dot = createDot(dotViews, availableWidth, availableHeight);
            // Null means the random search failed, so the remaining dots are skipped; animating
            // stays true and the dots placed so far still play.
            if (dot == null) {
                return;
            }
            int i5 = modCounter + 83;
            stepCounter = i5 % 128;
            if (i5 % 2 == 0) {
                dotViews.add(dot);
                addView(dot);
                count += 124;
            } else {
                dotViews.add(dot);
                addView(dot);
                count++;
            }
            modCounter = (stepCounter + 35) % 128;
        }
    }

    /**
     * When running is false the dots are removed and nothing is reposted, which is how the loop
     * ends after stop().
     */
    private void startAnimation() {
        modCounter = (stepCounter + 5) % 128;
        if (!running.get()) {
            clearDots();
            return;
        }
        clearDots();
        addDots();
        int index = 0;
        Iterator<DotView> iterator = dotViews.iterator();
        while (iterator.hasNext()) {
            modCounter = (stepCounter + 3) % 128;
            final DotView dotView = iterator.next();
            // Delay is drawn again for each dot (50 to 99 ms) and multiplied by its index, so dots
            // appear in order at uneven gaps; e.g. delay 70 at index 2 fades in at 140 ms and out
            // at 1540 ms.
            int delay = random.nextInt(50) + 50;
            dotView.postDelayed(() -> fadeIn(dotView), (long) delay * index);
            dotView.postDelayed(() -> fadeOut(dotView), ((long) (delay * index)) + 1400);
            index++;
        }
        // The last of six dots starts fading out by 5*99+1400 = 1895 ms at the latest, so the
        // 1300+6*100 = 1900 ms base plus popOutDuration lets that fade finish before the next
        // round clears it.
        postDelayed(() -> restart(),
                (long) (1300 + index * 100 + popOutDuration));
    }

    /**
     * Returns a detached DotView sized dotWidth by dotHeight and placed through its left and top
     * margins, which FrameLayout measures from the padding edge.
     */
    private DotView createDot(List<DotView> dots, int availableWidth, int availableHeight) {
        modCounter = (stepCounter + 7) % 128;
        Point position = findFreePosition(dots, availableWidth, availableHeight);
        if (position == null) {
            int i3 = modCounter + 47;
            stepCounter = i3 % 128;
            if (i3 % 2 == 0) {
                throw null;
            }
            return null;
        }
        final DotView dotView = new DotView(getContext());
        LayoutParams layoutParams = new LayoutParams(dotWidth, dotHeight);
        layoutParams.leftMargin = position.x;
        layoutParams.topMargin = position.y;
        dotView.setLayoutParams(layoutParams);
        return dotView;
    }

    // Picks random positions until one is not too close to an existing dot, giving up after 30 tries.
    private Point findFreePosition(List<DotView> dots, int availableWidth, int availableHeight) {
        int i = stepCounter + 55;
        modCounter = i % 128;
        int x = 0;
        int y;
        int count;
        if (i % 2 != 0) {
            y = 1;
            count = 0;
        } else {
            y = 0;
            count = 0;
        }
        int i6;
        do {
            // A zero range leaves that coordinate at its starting value or at the value from the
            // previous try.
            if (availableWidth > 0) {
                x = random.nextInt(availableWidth);
            }
            if (availableHeight > 0) {
                modCounter = (stepCounter + 57) % 128;
                y = random.nextInt(availableHeight);
            }
            count++;
            // This dispatch key runs the position check: true means some existing dot lies within
            // the spacing distance, so the loop tries again.
            if (!(Boolean) dispatch(new Object[]{dots, Integer.valueOf(x), Integer.valueOf(y)}, 991314767,
                    -991314767, x)) {
                break;
            }
            i6 = modCounter + 31;
            stepCounter = i6 % 128;
        } while (i6 % 2 == 0 ? count < 36 : count < 30);
        // Null tells createDot, and through it addDots, to stop placing dots this round.
        if (count >= 30) {
            return null;
        }
        return new Point(x, y);
    }

    /**
     * Returns true when some dot in the list lies within the spacing distance of (x, y), the same
     * check findFreePosition makes.
     */
    private static boolean isFreePosition(List<DotView> dots, int x, int y) {
        return (Boolean) dispatch(new Object[]{dots, Integer.valueOf(x), Integer.valueOf(y)}, 991314767,
                -991314767, x);
    }

    /**
     * Runs from the runnable posted by startAnimation and either builds the next round or, after
     * stop(), only clears the dots.
     */
    private void restart() {
        modCounter = (stepCounter + 121) % 128;
        startAnimation();
        int i = modCounter + 47;
        stepCounter = i % 128;
        if (i % 2 == 0) {
            throw null;
        }
    }

    private static void fadeIn(DotView dotView) {
        int i = stepCounter + 85;
        modCounter = i % 128;
        int i1 = i % 2;
        dotView.fadeIn();
        if (i1 != 0) {
            throw null;
        }
    }

    /**
     * Hides the dot through DotView's static dispatch, which plays the pop-out animation.
     */
    private static void fadeOut(DotView dotView) {
        modCounter = (stepCounter + 9) % 128;
        DotView.dispatch(new Object[]{dotView}, 1326446390, -1326446390, System.identityHashCode(dotView));
        int i2 = stepCounter + 111;
        modCounter = i2 % 128;
        if (i2 % 2 != 0) {
            throw null;
        }
    }

    /**
     * Cancels each dot's animation, removes it from the layout, then empties dotViews and resets
     * animating so addDots can run again.
     */
    private synchronized void clearDots() {
        int i = stepCounter + 51;
        modCounter = i % 128;
        if (i % 2 == 0) {
            Iterator<DotView> iterator = dotViews.iterator();
            while (iterator.hasNext()) {
                int i2 = modCounter + 79;
                stepCounter = i2 % 128;
                if (i2 % 2 == 0) {
                    DotView next = iterator.next();
                    next.clearAnimation();
                    removeView(next);
                    int i3 = 9 / 0;
                } else {
                    DotView view = iterator.next();
                    view.clearAnimation();
                    removeView(view);
                }
                stepCounter = (modCounter + 29) % 128;
            }
            dotViews.clear();
            animating = false;
            return;
        }
        dotViews.iterator();
        throw null;
    }

    private void computeDotSize() {
        // With no drawable the size keeps its previous values, which are zero before the first
        // layout.
        if (dotDrawable == null) {
            return;
        }
        dotWidth = dotDrawable.getIntrinsicWidth();
        dotHeight = dotDrawable.getIntrinsicHeight();
        if (availableWidth < dotWidth) {
            modCounter = (stepCounter + 93) % 128;
            int i = modCounter;
            if (i % 2 == 0) {
                // Proportional shrink keeps the aspect ratio: a 40x40 drawable with 20 px of width
                // gives ratio 0.5 and a 20x20 dot.
                float ratio = (float) availableWidth / dotWidth;
                dotWidth = (int) (dotWidth * ratio);
                dotHeight = (int) (dotHeight * ratio);
            } else {
                float ratio = (float) availableWidth * dotWidth;
                dotWidth = (int) (dotWidth + ratio);
                dotHeight = (int) (dotHeight / ratio);
            }
        }
        if (availableHeight < dotHeight) {
            stepCounter = (modCounter + 109) % 128;
            int i2 = stepCounter;
            if (i2 % 2 == 0) {
                float ratio = (float) availableHeight - dotHeight;
                dotWidth = (int) (dotWidth - ratio);
                dotHeight = (int) (dotHeight + ratio);
            } else {
                float ratio = (float) availableHeight / dotHeight;
                dotWidth = (int) (dotWidth * ratio);
                dotHeight = (int) (dotHeight * ratio);
            }
        }
    }

    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        stepCounter = (modCounter + 9) % 128;
        super.onLayout(changed, left, top, right, bottom);
        // The full padded content size is needed first so that computeDotSize can fit the dot
        // inside it.
        availableWidth = Math.max(getMeasuredWidth() - getPaddingStart() - getPaddingEnd(), 0);
        availableHeight = Math.max(getMeasuredHeight() - getPaddingTop() - getPaddingBottom(), 0);
        computeDotSize();
        // Subtracting the dot size keeps margin plus dot within the content: 300 px wide with 10
        // px padding per side and a 24 px dot gives 280, then 256.
        availableWidth = Math.max(availableWidth - dotWidth, 0);
        availableHeight = Math.max(availableHeight - dotHeight, 0);
        modCounter = (stepCounter + 115) % 128;
    }

    public final boolean isRunning() {
        // This key pair selects the branch that reads this view's running flag.
        return (Boolean) dispatch(new Object[]{this}, 1674645155, -1674645154, System.identityHashCode(this));
    }

    public final void start() {
        stepCounter = (modCounter + 55) % 128;
        boolean started = running.compareAndSet(false, true);
        // A call made while the flag is already set returns at once, so repeated calls never start
        // parallel loops.
        if (!started) {
            return;
        }
        modCounter = (stepCounter + 55) % 128;
        int i2 = modCounter;
        if (i2 % 2 == 0) {
            startAnimation();
        } else {
            startAnimation();
            throw null;
        }
    }

    public final void stop() {
        stepCounter = (modCounter + 29) % 128;
        // Dots stay on screen until the pending restart runs and clears them.
        running.set(false);
        int i2 = stepCounter + 119;
        modCounter = i2 % 128;
        if (i2 % 2 != 0) {
            throw null;
        }
    }

    // The key arguments select between reporting the running state and checking a position
    // against the existing dots.
    public static Object dispatch(Object[] args, int key, int keyOffset, int seed) {
        int notKeyOffset = ~keyOffset;
        int notKey = ~key;
        int notSeed = ~seed;
        if (key * 495 + keyOffset * -493 + (key | notKeyOffset) * -988 + (keyOffset | notKey | notSeed) * 494
                + (~(key | keyOffset) | (~(notSeed | keyOffset) | ~(notKeyOffset | notKey))) * 494
                != 1) {
            // Position branch: args hold the dot list, x and y. It returns TRUE at the first dot
            // whose isFarEnough is true and FALSE when the list runs out, so an empty list accepts
            // any point.
            List list = (List) args[0];
            int x = ((Number) args[1]).intValue();
            int y = ((Number) args[2]).intValue();
            modCounter = (stepCounter + 67) % 128;
            Iterator iterator = list.iterator();
            do {
                if (!iterator.hasNext()) {
                    return Boolean.FALSE;
                }
                stepCounter = (modCounter + 95) % 128;
            } while (!((DotView) iterator.next()).isFarEnough(x, y));
            return Boolean.TRUE;
        }
        // Running branch: args[0] is the layout whose flag is read.
        DotAnimation animation = (DotAnimation) args[0];
        modCounter = (stepCounter + 23) % 128;
        boolean isRunning = animation.running.get();
        stepCounter = (modCounter + 15) % 128;
        return isRunning;
    }
}
