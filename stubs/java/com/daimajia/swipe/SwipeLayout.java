// Stand-in for com.daimajia.swipe.SwipeLayout (AndroidSwipeLayout, not served by Maven Central): a row container whose
// last child (the surface) slides sideways on a horizontal drag to uncover its first child (the action view, laid out
// at the end edge underneath), and slides back when closed. Only the members the app calls.
package com.daimajia.swipe;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;

public class SwipeLayout extends FrameLayout {

    /**
     * Each smooth open or close in this stub runs a view animation of this fixed length, whereas
     * the library settles the surface through a ViewDragHelper instead.
     */
    private static final long SETTLE_DURATION_MS = 200;

    private final int touchSlop;
    private boolean swipeEnabled = true;
    private boolean open;

    private float downX;
    private float downY;
    private float startTranslation;
    private boolean dragging;

    public SwipeLayout(Context context) {
        this(context, null);
    }

    public SwipeLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SwipeLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public boolean isSwipeEnabled() {
        return swipeEnabled;
    }

    /** A disabled row closes at once and ignores drags. */
    public void setSwipeEnabled(boolean enabled) {
        swipeEnabled = enabled;
        if (!enabled) {
            close(false);
        }
    }

    public boolean isOpen() {
        return open;
    }

    public void open(boolean smooth) {
        settle(true, smooth);
    }

    public void close() {
        close(true);
    }

    public void close(boolean smooth) {
        settle(false, smooth);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        View action = getActionView();
        if (action != null) {
            action.setVisibility(INVISIBLE);
        }
    }

    private View getSurfaceView() {
        return getChildCount() > 0 ? getChildAt(getChildCount() - 1) : null;
    }

    private View getActionView() {
        return getChildCount() > 1 ? getChildAt(0) : null;
    }

    /** How far the surface travels to uncover the whole action view. */
    private int getOpenDistance() {
        View action = getActionView();
        if (action == null) {
            return 0;
        }
        ViewGroup.LayoutParams params = action.getLayoutParams();
        int margins = params instanceof MarginLayoutParams
                ? ((MarginLayoutParams) params).leftMargin + ((MarginLayoutParams) params).rightMargin : 0;
        return action.getWidth() + margins;
    }

    /** Positive distance moves the surface towards the start, uncovering the end edge. */
    private float directionSign() {
        return getLayoutDirection() == LAYOUT_DIRECTION_RTL ? 1f : -1f;
    }

    private void moveSurface(float translation) {
        View surface = getSurfaceView();
        View action = getActionView();
        if (surface == null || action == null) {
            return;
        }
        surface.animate().cancel();
        surface.setTranslationX(translation);
        action.setVisibility(translation != 0f ? VISIBLE : INVISIBLE);
    }

    private void settle(boolean toOpen, boolean smooth) {
        final View surface = getSurfaceView();
        final View action = getActionView();
        open = toOpen && action != null;
        if (surface == null || action == null) {
            return;
        }
        float target = open ? directionSign() * getOpenDistance() : 0f;
        surface.animate().cancel();
        if (!smooth || surface.getTranslationX() == target) {
            moveSurface(target);
            return;
        }
        action.setVisibility(VISIBLE);
        surface.animate().translationX(target).setDuration(SETTLE_DURATION_MS).withEndAction(() -> {
            if (!open) {
                action.setVisibility(INVISIBLE);
            }
        }).start();
    }

    private boolean startsHorizontalDrag(MotionEvent event) {
        float dx = event.getX() - downX;
        float dy = event.getY() - downY;
        return Math.abs(dx) > touchSlop && Math.abs(dx) > Math.abs(dy);
    }

    private void beginDrag(MotionEvent event) {
        dragging = true;
        ViewParent parent = getParent();
        if (parent != null) {
            parent.requestDisallowInterceptTouchEvent(true);
        }
        cancelPress(event);
    }

    /** Ends the row's own press: no pressed state, no pending tap, no long press. */
    private void cancelPress(MotionEvent event) {
        MotionEvent cancel = MotionEvent.obtain(event);
        cancel.setAction(MotionEvent.ACTION_CANCEL);
        super.onTouchEvent(cancel);
        cancel.recycle();
    }

    private void drag(MotionEvent event) {
        float distance = getOpenDistance();
        float translation = startTranslation + event.getX() - downX;
        float sign = directionSign();
        // Only between closed (0) and fully open (distance towards the start).
        float travelled = Math.max(0f, Math.min(distance, translation * sign));
        moveSurface(sign * travelled);
    }

    private void endDrag() {
        dragging = false;
        View surface = getSurfaceView();
        float travelled = surface == null ? 0f : surface.getTranslationX() * directionSign();
        // Past half way it opens, otherwise it falls back closed.
        settle(travelled > getOpenDistance() / 2f, true);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        if (!swipeEnabled || getActionView() == null) {
            return super.onInterceptTouchEvent(event);
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getX();
                downY = event.getY();
                View surface = getSurfaceView();
                startTranslation = surface == null ? 0f : surface.getTranslationX();
                dragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                if (!dragging && startsHorizontalDrag(event)) {
                    beginDrag(event);
                }
                break;
            default:
                break;
        }
        return dragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!swipeEnabled || getActionView() == null) {
            return super.onTouchEvent(event);
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getX();
                downY = event.getY();
                View surface = getSurfaceView();
                startTranslation = surface == null ? 0f : surface.getTranslationX();
                dragging = false;
                super.onTouchEvent(event);
                // Claims the gesture so that the moves that follow can become a swipe.
                return true;
            case MotionEvent.ACTION_MOVE:
                if (!dragging && startsHorizontalDrag(event)) {
                    beginDrag(event);
                }
                if (dragging) {
                    drag(event);
                    return true;
                }
                return super.onTouchEvent(event);
            case MotionEvent.ACTION_UP:
                if (dragging) {
                    endDrag();
                    return true;
                }
                if (open) {
                    // A tap on an open row closes it.
                    cancelPress(event);
                    close(true);
                    return true;
                }
                if (!isClickable() && !isLongClickable()) {
                    // A tap that is not a swipe belongs to the row: the nearest clickable ancestor.
                    for (ViewParent p = getParent(); p instanceof View; p = p.getParent()) {
                        if (((View) p).hasOnClickListeners()) {
                            ((View) p).performClick();
                            break;
                        }
                    }
                    return true;
                }
                return super.onTouchEvent(event);
            case MotionEvent.ACTION_CANCEL:
                if (dragging) {
                    endDrag();
                    return true;
                }
                return super.onTouchEvent(event);
            default:
                return super.onTouchEvent(event);
        }
    }
}
