package com.cydaza.rider.ui.views;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.MotionEvent;
import android.widget.FrameLayout;

import de.greenrobot.event.EventBus;

/**
 * View wrapper that listen for touch events. Down and up events are always
 * forwarded, while move events are throttled: only every eighth one is forwarded.
 * This is needed to avoid slowing down the UI thread when there are
 * continuous touch events (e.g. when the user is dragging heavily the map)
 */
public class TouchableWrapper extends FrameLayout {

    private int touchCounter = 0;

    public TouchableWrapper(Context context) {
        super(context);
    }

    @Override
    public boolean dispatchTouchEvent(@NonNull MotionEvent event) {
        // Other actions, such as ACTION_CANCEL, are neither posted nor reset the counter.
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_UP: {
                // Each gesture starts a fresh count.
                touchCounter = 0;
                sendMotionEvent(event);
                break;
            }
            case MotionEvent.ACTION_MOVE: {
                // The first seven moves only increment; the eighth is posted and resets, so moves
                // 8, 16, 24 of a gesture are posted.
                if (touchCounter >= 7) {
                    sendMotionEvent(event);
                    touchCounter = 0;
                    break;
                }
                touchCounter++;
                break;
            }
        }
        // The event always reaches the children, whether posted or not.
        return super.dispatchTouchEvent(event);
    }

    private void sendMotionEvent(@NonNull MotionEvent motionEvent) {
        EventBus.getDefault().post(motionEvent);
    }
}
