/*
 * Container that lets the user drag a header view down above a content view, start a refresh once
 * the drag passes the header's height, and animate the header back. dispatchTouchEvent turns
 * vertical finger movement into pullDistance, and onLayout places the header bottom and the
 * content top at that distance. setState swaps the header's text, icons and animations between
 * idle, release, refreshing and done. After release, a RefreshTimer posts a message every 5 ms to
 * updateHandler, which shrinks pullDistance step by step. The first child must be the header and
 * the second must implement PullChecker. refreshFinish ends a refresh.
 */
package so.laodao.snd.widget;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.Timer;
import java.util.TimerTask;

import so.laodao.snd.R;
import callback.PullChecker;

public class PullToRefreshLayout extends RelativeLayout {

	public static final String TAG = "PullToRefreshLayout";

	// 状态的定义
	public static final int STATE_IDLE = 0; // 空闲状态

	public static final int STATE_RELEASE = 1; // 松开刷新状态

	public static final int STATE_REFRESHING = 2; // 刷新中状态

	public static final int STATE_DONE = 3; // 刷新完成状态

	private OnRefreshListener refreshListener;

	private int state = STATE_IDLE;

	/**
	 * Current offset in pixels of header and content. While dragging it is kept between 0 and the
	 * measured height.
	 */
	public float pullDistance = 0; // 界面的偏移距离

	/**
	 * Replaced in the first onLayout by the measured height of the header's first child.
	 */
	private float maxPullHeight = 200; // 触发刷新的下拉距离

	/**
	 * Recomputed on each rebound tick by updateHandler.
	 */
	public float headerOffsetStep = 8; // 头部回退位移量

	private boolean initialized = false;

	/**
	 * Set when the user drags while a refresh is running, and cleared on a release past the
	 * threshold. While set, the handler does not pin the header at the threshold, and
	 * refreshFinish does not start the rebound.
	 */
	private boolean refreshing = false;

	private RotateAnimation reverseAnim;

	private RotateAnimation rotateAnim;

	private View headerView;
	private View pullIconView;
	private View refreshingIcon;
	private TextView stateTextView;
	private View stateIcon;
	private View contentView;

	/**
	 * DIRECTION_UP (0) lets moves pull. It becomes -1 after a second pointer goes down or up, and
	 * the next move then only resets it to 0, so a change of finger causes no jump.
	 */
	private int pointerState;

	public static final int DIRECTION_UP = 0;

	public static final int DIRECTION_DOWN = 1;

	private float downY;

	private float lastY;

	private float lastX;

	private float downX;

	/**
	 * Divisor for finger movement. It is recomputed on each move, so pulling gets stiffer as the
	 * header goes lower.
	 */
	private float dragFactor = 2; // 控制拖拽力度因子

	private RefreshTimer refreshTimer; // 刷新定时器

	/**
	 * When false, touches pass through with no pull.
	 */
	Boolean canPullRefresh = true;

	/**
	 * 执行回弹动画的Handler
	 */
	Handler updateHandler = new Handler() {

		// The no-argument Handler binds to the Looper of the thread that constructs the layout.
		// These updates run there even though the timer fires on its own thread.
		@Override
		public void handleMessage(Message msg) {
			// tan(π/2 × pullDistance / height) grows from 0 toward infinity as the pull nears the
			// full height. So the step is 8 px when barely pulled and 28 px at half height.
			double perc = Math.tan(1.5707963267948966 / getMeasuredHeight() * pullDistance);
			headerOffsetStep = (float) (8 + 20 * perc);


			// A refresh that is not being dragged pins the header at the threshold and stops the
			// timer. The decrement below still runs once in this same message.
			if (!refreshing && state == STATE_REFRESHING && pullDistance <= maxPullHeight) {
				pullDistance = maxPullHeight;
				refreshTimer.cancel();
			}

			if (pullDistance > 0) {
				pullDistance -= headerOffsetStep;
			}
			// Reaching zero ends the rebound. The idle state is restored unless a refresh is still
			// running.
			if (pullDistance <= 0) {
				pullDistance = 0;
				pullIconView.clearAnimation();
				if (state != STATE_REFRESHING) {
					setState(STATE_IDLE);
				}
				refreshTimer.cancel();
			}

			// Relayout moves header and content to the new pullDistance.
			requestLayout();
		}

	};

	public PullToRefreshLayout(Context context) {
		super(context);
		init(context);
	}

	public PullToRefreshLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context);
	}

	public PullToRefreshLayout(Context context, AttributeSet attrs,
			int defStyle) {
		super(context, attrs, defStyle);
		init(context);
	}

	public void setCanPullRefresh(Boolean canPullRefresh){
		this.canPullRefresh =canPullRefresh;
	}

	public void setOnRefreshListener(OnRefreshListener listener) {
		this.refreshListener = listener;
	}
	private void init(Context context) {
		// The timer posts to updateHandler, so its messages drive the rebound.
		refreshTimer = new RefreshTimer(updateHandler);

		reverseAnim = (RotateAnimation) AnimationUtils.loadAnimation(context,R.anim.reverse_anim);
		rotateAnim = (RotateAnimation) AnimationUtils.loadAnimation(context,R.anim.rotating);

		// 动画匀速
		LinearInterpolator lir = new LinearInterpolator();
		reverseAnim.setInterpolator(lir);
		rotateAnim.setInterpolator(lir);
	}

	private void scheduleUpdate() {
		// 执行刷新动画
		refreshTimer.schedule(5);
	}

	/**
	 * The anonymous Handler binds to the calling thread, which therefore needs a Looper. After one
	 * second the header shows the done state and, unless the user is dragging it, springs back.
	 */
	public void refreshFinish(int result) {


		new Handler() {
			@Override
			public void handleMessage(Message msg) {

				setState(STATE_DONE);


				// 执行刷新动画
				if (!refreshing) {
					scheduleUpdate();
				}
			}

		}.sendEmptyMessageDelayed(0, 1000);

	}

	/**
	 * 设置当前状态
	 *
	 * @param state
	 */
	private void setState(int state) {
		// Each state change updates header widgets. This needs the header views found in the first
		// onLayout.
		this.state = state;
		switch (this.state) {
			case STATE_IDLE:
				stateIcon.setVisibility(GONE);
				stateTextView.setText(R.string.pull_to_refresh);
				// A fresh animation is loaded on each return to idle.
				Animation ra = AnimationUtils.loadAnimation(getContext(), R.anim.reverse_anim2);
				pullIconView.startAnimation(ra);
				pullIconView.setVisibility(View.VISIBLE);

				break;
			case STATE_RELEASE:
				stateTextView.setText(R.string.release_to_refresh);
				pullIconView.startAnimation(reverseAnim);
				break;
			case STATE_REFRESHING:
				pullIconView.clearAnimation();
				refreshingIcon.setVisibility(View.VISIBLE);
				pullIconView.setVisibility(View.INVISIBLE);

				refreshingIcon.startAnimation(rotateAnim);

				stateTextView.setText(R.string.refreshing);

				break;
			case STATE_DONE:
				refreshingIcon.clearAnimation();
				refreshingIcon.setVisibility(View.GONE);
				break;
		}
	}

	@Override
	public boolean dispatchTouchEvent(MotionEvent ev) {

		float x = ev.getX();
		float y = ev.getY();


		if (canPullRefresh) {

			switch (ev.getActionMasked()) {
			case MotionEvent.ACTION_DOWN:
				// Down records the start point and cancels any rebound, so the finger takes over
				// the header mid-animation.
				downY = ev.getY();
				lastY = downY;
				downX = x;
				lastX = x;

				refreshTimer.cancel();
				pointerState = DIRECTION_UP;
				break;
			case MotionEvent.ACTION_POINTER_DOWN:
			case MotionEvent.ACTION_POINTER_UP:
				pointerState = -1;
				break;
			case MotionEvent.ACTION_MOVE:

				if (pointerState == DIRECTION_UP) {
					// The cast requires the content view to implement PullChecker. Pulling only
					// happens while it reports being at its top.
					if (((PullChecker) contentView).canPullDown()) {

						int tmpVx = (int) Math.abs(ev.getX() - lastX);
						int tmpVy = (int) Math.abs(ev.getY() - lastY);

						// Mostly horizontal moves go to the children untouched and return early,
						// leaving pullDistance, lastX and lastY unchanged.
						if (tmpVy < tmpVx) {
							super.dispatchTouchEvent(ev);
							return true;
						}

						// Downward moves add dy/dragFactor, and upward moves also add the full dy,
						// so the header retracts faster than it extends. Example: with dragFactor
						// 2, +10 px adds 5 and -10 px subtracts 15.
						pullDistance += (ev.getY() - lastY) / dragFactor;
						if (ev.getY() - lastY < 0) {
							pullDistance += (ev.getY() - lastY);
						}
						if (pullDistance < 0) {
							pullDistance = 0;
						}
						if (pullDistance > getMeasuredHeight()) {
							pullDistance = getMeasuredHeight();
						}

						// Dragging during a refresh sets the flag. A release at or below the
						// threshold then lets the rebound hide the header fully instead of pinning
						// it.
						if (state == STATE_REFRESHING) {
							refreshing = true;
						}
					}
				} else {
					pointerState = 0;
				}
				lastY = ev.getY();
				lastX = ev.getX();

				double perc = Math.tan(1.5707963267948966 / getMeasuredHeight() * pullDistance);
				// Example: pullDistance 0 gives a factor of 2. Half the height gives tan(π/4) = 1
				// and a factor of 5.
				dragFactor = (float) (2 + 3 * perc);

				requestLayout();

				// Crossing the threshold switches between idle and release. A done state also
				// returns to idle once pulled back to the threshold or less.
				if (pullDistance <= maxPullHeight && (state == STATE_RELEASE || state == STATE_DONE)) {
					setState(STATE_IDLE);
				}
				if (pullDistance >= maxPullHeight && state == STATE_IDLE) {
					setState(STATE_RELEASE);

				}

				// 处理拖动事件
				if (pullDistance > 8) {
					// Past 8 px the event reaches the children as a cancel, so they drop any press
					// or scroll while the header moves.
					ev.setAction(MotionEvent.ACTION_CANCEL);
				}
				break;
			case MotionEvent.ACTION_UP:
				if (pullDistance > maxPullHeight) {
					refreshing = false;
				}

				// Only a release in the release state starts a refresh and notifies the listener.
				// Every release schedules the rebound.
				if (state == STATE_RELEASE) {
					setState(STATE_REFRESHING);

                    // 刷新操作
                    if (refreshListener != null) {
                        refreshListener.onRefresh(PullToRefreshLayout.this);
                    }
                }

                scheduleUpdate();
                break;
            }
        } else {
            // With pulling disabled, each event keeps the offset at zero and calls the listener
            // before normal dispatch.
            pullDistance = 0;
            // 刷新操作
            if (refreshListener != null) {
                refreshListener.onRefresh(PullToRefreshLayout.this);
            }
        }
        // The children always get the event, possibly turned into a cancel. Returning true keeps
        // the gesture coming to this layout.
        super.dispatchTouchEvent(ev);
        return true;
    }

	@Override
	protected void onDetachedFromWindow() {
		super.onDetachedFromWindow();
		// Stops the timer thread so it no longer posts to the handler once detached.
		refreshTimer.release();
	}

	private void initViews() {
		pullIconView = headerView.findViewById(R.id.pull_icon);
		stateTextView = (TextView) headerView.findViewById(R.id.state_tv);
		refreshingIcon = headerView.findViewById(R.id.refreshing_icon);
		stateIcon = headerView.findViewById(R.id.state_iv);
	}

	@Override
	protected void onLayout(boolean changed, int l, int t, int r, int b) {

		if (!initialized) {
			headerView = getChildAt(0);
			contentView = getChildAt(1);
			initialized = true;
			initViews();
			// The threshold equals the height of the header's first child, so a refresh arms once
			// that child is fully shown.
			maxPullHeight = ((ViewGroup)headerView).getChildAt(0).getMeasuredHeight();
		}

		// The header's bottom and the content's top both sit at pullDistance. At 0 the header lies
		// entirely above the layout's top edge.
		headerView.layout(0, (int) pullDistance - headerView.getMeasuredHeight(), headerView.getMeasuredWidth(), (int) pullDistance);

		contentView.layout(0, (int) pullDistance, contentView.getMeasuredWidth(), (int) pullDistance + contentView.getMeasuredHeight());
	}

	/**
	 * 刷新监听者
	 */
	public interface OnRefreshListener {
		public void onRefresh(PullToRefreshLayout layout);
	}

    class RefreshTimer {

        private Timer timer;

        private RefreshTask task;

        private Handler handler;

        /**
         * 自动刷新的定时器
         *
         * @param handler
         */
        public RefreshTimer(Handler handler) {
            this.handler = handler;
            timer = new Timer();
        }

        /**
         * 定时
         *
         * @param delay
         *         间隔时间
         */
        public void schedule(long delay) {
            // A TimerTask cannot be scheduled twice, so each call replaces the old task. The Timer
            // is recreated if release dropped it.
            if (task != null) {
                task.cancel();
                task = null;
            }
            task = new RefreshTask(handler);
            if (timer == null) {
                timer = new Timer();
            }
            // Starts at once and repeats every delay milliseconds.
            timer.schedule(task, 0, delay);
        }

        /**
         * Cancels the current task and the Timer's thread. A later schedule creates a new Timer.
         */
        private void release() {
            cancel();
            if (timer != null) {
                timer.cancel();
                timer = null;
            }
        }

        /**
         * 停止计时器
         */
        public void cancel() {
            if (task != null) {
                task.cancel();
                task = null;
            }
        }

        class RefreshTask extends TimerTask {

            private Handler handler;

            /**
             * 刷新任务
             *
             * @param handler
             */
            public RefreshTask(Handler handler) {
                this.handler = handler;
            }

            @Override
            public void run() {
                // Runs on the Timer thread and only posts an empty message, so the handler does
                // the work on its own thread.
                handler.obtainMessage().sendToTarget();
            }

        }
    }

}
