/*
 * A vertical layout whose first child is a header and whose second child holds a list with id
 * mylist. The layout scrolls up by at most the header's height, so the list can take over the
 * view. onInterceptTouchEvent takes vertical drags while the header is still partly shown, or when
 * the list is at its top and the finger moves down. onTouchEvent then scrolls the layout or flings
 * it through the OverScroller. dispatchTouchEvent and onTouchEvent restart the gesture with
 * synthetic events so one drag can pass between list and layout. scrollTo clamps every offset and
 * keeps isFullyScrolled current for these checks.
 */
package so.laodao.snd.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.OverScroller;

import so.laodao.snd.R;
import callback.PullChecker;

public class ScrollRelativeLayout extends LinearLayout implements PullChecker {
    private OverScroller scroller;
    private View headerView;
    private View listView;
    private float lastTouchY;
    private boolean isDragging;
    private int touchSlop;
    private int maxFlingVelocity;
    private int minFlingVelocity;
    private VelocityTracker velocityTracker;
    ViewGroup listContainer;
    private int maxScroll;

    private boolean initialized = false;
    public float scrollDelta = 0;
    private float pullLimit = 200f;
    private float initialOffset;
    private float downX;
    private float touchDownY;
    /**
     * Makes the cancel-and-restart in dispatchTouchEvent run once per downward pull. It is cleared
     * in onTouchEvent when an upward drag collapses the header again.
     */
    private boolean cancelSent = false;
    private boolean isFullyScrolled = false;
    /**
     * 0 after ACTION_DOWN; set to NONE when a second pointer goes down or up, which turns off the
     * hand-off check for the rest of that gesture.
     */
    private int touchPhase;

    public ScrollRelativeLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(LinearLayout.VERTICAL);
        scroller = new OverScroller(context);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        maxFlingVelocity = ViewConfiguration.get(context).getScaledMaximumFlingVelocity();
        minFlingVelocity = ViewConfiguration.get(context).getScaledMinimumFlingVelocity();
    }

    public ScrollRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(LinearLayout.VERTICAL);
        scroller = new OverScroller(context);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        maxFlingVelocity = ViewConfiguration.get(context).getScaledMaximumFlingVelocity();
        minFlingVelocity = ViewConfiguration.get(context).getScaledMinimumFlingVelocity();
    }

    public ScrollRelativeLayout(Context context) {
        super(context);
        setOrientation(LinearLayout.VERTICAL);
        scroller = new OverScroller(context);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        maxFlingVelocity = ViewConfiguration.get(context).getScaledMaximumFlingVelocity();
        minFlingVelocity = ViewConfiguration.get(context).getScaledMinimumFlingVelocity();
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Needs at least two children, with the second a ViewGroup; otherwise the cast or the
        // later measuring fails.
        if (!initialized) {
            headerView = this.getChildAt(0);
            listContainer = (ViewGroup) this.getChildAt(1);
            initialized = true;
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {

        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);

        // 测量子View
        measureChildren(widthMeasureSpec, heightMeasureSpec);
        // Each child is measured against this view's full height, so the list container can be as
        // tall as the layout and fill it once the header is scrolled off.
        setMeasuredDimension(widthSize, heightSize);
        // maxScroll follows the header's height. For example, a 240 px header lets the scroll
        // offset range from 0 to 240.
        listView = listContainer.findViewById(R.id.mylist);
        maxScroll = headerView.getMeasuredHeight();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        maxScroll = headerView.getMeasuredHeight();
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        float x = event.getX();
        float y = event.getY();

        int action = event.getActionMasked();
        switch (action) {
            case MotionEvent.ACTION_DOWN:
                downX = x;
                touchDownY = y;
                lastTouchY = touchDownY;
                touchPhase = 0;
                break;
            case MotionEvent.ACTION_MOVE:
                float deltaY = y - lastTouchY;

                if (touchPhase == 0 && listView instanceof ListView) {
                    ListView lv = (ListView) listView;
                    View topChild = lv.getChildAt(lv.getFirstVisiblePosition());
                    // With the header collapsed, the list's top child at 0 and the finger moving
                    // down, the list cannot scroll further, so the gesture is handed over. The
                    // current event goes down as ACTION_CANCEL, ending the list's gesture. A copy
                    // is then sent as ACTION_DOWN, so onInterceptTouchEvent sees a fresh gesture
                    // and can take the following moves.
                    if (!cancelSent && topChild != null && topChild.getTop() == 0
                            && isFullyScrolled && deltaY > 0) {
                        cancelSent = true;
                        event.setAction(MotionEvent.ACTION_CANCEL);
                        MotionEvent cancel = MotionEvent.obtain(event);
                        dispatchTouchEvent(event);
                        cancel.setAction(MotionEvent.ACTION_DOWN);
                        return dispatchTouchEvent(cancel);
                    }
                }
                break;
            case MotionEvent.ACTION_POINTER_DOWN:
            case MotionEvent.ACTION_POINTER_UP:
                touchPhase = NONE;
                break;
            case MotionEvent.ACTION_UP:
                break;
        }
        // The result of super is ignored, so this view always reports the event consumed and keeps
        // receiving the rest of each gesture.
        super.dispatchTouchEvent(event);
        return true;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        int action = event.getAction();
        float y = event.getY();
        switch (action) {
            case MotionEvent.ACTION_DOWN:
                if (!scroller.isFinished()) {
                    scroller.abortAnimation();
                }
                lastTouchY = y;
                break;

            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_UP:
                isDragging = false;
                recycleVelocityTracker();
                break;
            case MotionEvent.ACTION_MOVE:
                float deltaY = y - lastTouchY;
                // 滑动距离要比系统认为的滑动最小距离要大
                if (Math.abs(deltaY) > touchSlop) {
                    isDragging = true;
                    // 如果开始滑动的话，拦截由父View消费
                    if (listView instanceof ListView) {
                        ListView lv = (ListView) listView;
                        View topChild = lv.getChildAt(lv.getFirstVisiblePosition());
                        // 父容器未滑到底部，或listView已在顶端且向下滑动时拦截
                        if (!isFullyScrolled || (topChild != null && topChild.getTop() == 0 && isFullyScrolled && deltaY > 0
                                || (lv.getChildCount() == 0 && isFullyScrolled && deltaY > 0))) {
                            // While the header is not fully collapsed, drags in either direction
                            // go to the layout. Once it is collapsed, only a downward drag with
                            // the list at its top, or with no rows, is taken. lastTouchY is reset
                            // so onTouchEvent measures from here.
                            initVelocityTracker();
                            scrollDelta = deltaY;
                            velocityTracker.addMovement(event);
                            lastTouchY = y;
                            return true;
                        }
                    }
                }
                break;
        }
        return super.onInterceptTouchEvent(event);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        initVelocityTracker();
        velocityTracker.addMovement(event);
        int action = event.getAction();
        float y = event.getY();
        switch (action) {
            case MotionEvent.ACTION_DOWN:
                if (!scroller.isFinished()) {
                    scroller.abortAnimation();
                }
                lastTouchY = y;
                return true;
            case MotionEvent.ACTION_MOVE:
                float deltaY = y - lastTouchY;
                if (!isDragging && Math.abs(deltaY) > touchSlop) {
                    isDragging = true;
                }
                if (isDragging) {
                    // The offset moves against the finger: a 15 px upward move (deltaY -15) calls
                    // scrollBy(0, 15). scrollBy goes through the overridden scrollTo, so the
                    // offset stays within 0..maxScroll.
                    int currY = (int) -deltaY;
                    scrollBy(0, currY);
                    // When an upward drag collapses the header, the event is sent again as
                    // ACTION_DOWN, so the list starts its own gesture and keeps scrolling with the
                    // finger. cancelSent is cleared so a later downward pull can be handed back.
                    if(getScrollY() == maxScroll && deltaY < 0){
                        event.setAction(MotionEvent.ACTION_DOWN);
                        dispatchTouchEvent(event);
                        cancelSent = false;
                    }
                }
                lastTouchY = y;
                break;
            case MotionEvent.ACTION_UP:
                isDragging = false;
                velocityTracker.computeCurrentVelocity(1000, maxFlingVelocity);
                int velocityY = (int) velocityTracker.getYVelocity();
                if (Math.abs(velocityY) > minFlingVelocity) {
                    // Negated because the offset runs against finger motion. A downward flick of
                    // 2000 px/s becomes -2000, which scrolls back toward 0 and reveals the header.
                    int velocity = -velocityY;
                    fling(velocity);
                }
                recycleVelocityTracker();
                break;
            case MotionEvent.ACTION_CANCEL:
                isDragging = false;
                recycleVelocityTracker();
                if (!scroller.isFinished()) {
                    scroller.abortAnimation();
                }
                break;
        }
        return super.onTouchEvent(event);
    }

    /**
     * 利用OverScroller 实现平滑滚动
     *
     * @param velocityY
     */
    public void fling(int velocityY) {
        // Limits the fling to offsets 0..maxScroll; invalidate triggers computeScroll, which
        // applies each frame's position.
        scroller.fling(0, getScrollY(),
                0, velocityY,
                0, 0,
                0, maxScroll);
        invalidate();
    }

    @Override
    public void scrollTo(int x, int y) {
        // Every scroll passes through this clamp, including fling frames. With maxScroll 240, a
        // request for 300 becomes 240 and a request for -10 becomes 0.
        if (y < 0) {
            y = 0;
        }
        if (y > maxScroll) {
            y = maxScroll;
        }
        if (y != getScrollY()) {
            super.scrollTo(x, y);
        }
        isFullyScrolled = getScrollY() == maxScroll;
    }

    @Override
    public void computeScroll() {
        if (scroller.computeScrollOffset()) {
            scrollTo(0, scroller.getCurrY());
            invalidate();
        }
    }

    private void initVelocityTracker() {
        if (velocityTracker == null) {
            velocityTracker = VelocityTracker.obtain();
        }
    }

    private void recycleVelocityTracker() {
        if (velocityTracker != null) {
            velocityTracker.recycle();
            velocityTracker = null;
        }
    }

    private static final int NONE = -1;

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
    }

    @Override
    public boolean canPullDown() {
        // True only when the list is at its very top and the header is fully shown; lists of other
        // types never allow it.
        if (listView instanceof ListView) {
            return getMyScrolY() == 0 && getScrollY() == 0;
        } else {
            return false;
        }
    }

    @Override
    public boolean canPullUp() {
        return false;
    }

    public int getMyScrolY() {
        // This unchecked cast throws ClassCastException if mylist is not a ListView; canPullDown
        // checks the type before calling.
        ListView lv = (ListView) listView;
        View c = lv.getChildAt(0);
        if (c == null) {
            return 0;
        }
        int firstVisiblePosition = lv.getFirstVisiblePosition();
        // Estimates the list's scroll distance, assuming every row is as tall as the first child.
        // With first visible position 3, 100 px rows and a top child at -40, the result is 40 +
        // 300 = 340.
        return -c.getTop() + firstVisiblePosition * c.getHeight();
    }
}
