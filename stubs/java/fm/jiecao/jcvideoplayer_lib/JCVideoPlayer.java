// Stand-in for the jiecao video player library (fm.jiecao:jiecaovideoplayer): a player view that
// plays its URL in place with the platform MediaPlayer (no fullscreen mode).
package fm.jiecao.jcvideoplayer_lib;

import android.content.Context;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.Sensor;
import android.media.MediaPlayer;
import android.util.AttributeSet;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.widget.FrameLayout;

public abstract class JCVideoPlayer extends FrameLayout implements View.OnClickListener, SurfaceHolder.Callback {

    public static final int CURRENT_STATE_NORMAL = 0;
    public static final int CURRENT_STATE_PREPARING = 1;
    public static final int CURRENT_STATE_PLAYING = 2;
    public static final int CURRENT_STATE_PAUSE = 5;
    public static final int CURRENT_STATE_AUTO_COMPLETE = 6;
    public static final int CURRENT_STATE_ERROR = 7;

    private static JCVideoPlayer current;

    public int currentState = CURRENT_STATE_NORMAL;
    /** Position in ms to seek to once the video is prepared; -1 or 0 start from the beginning. */
    public int seekToInAdvance;
    public String url;
    protected SurfaceView surfaceView;
    private int cachedPosition = -1;

    public JCVideoPlayer(Context context) {
        this(context, null);
    }

    public JCVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
        surfaceView = new SurfaceView(context);
        surfaceView.getHolder().addCallback(this);
        addView(surfaceView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        setOnClickListener(this);
    }

    public void setUp(String url, int screen, Object... objects) {
        if (current == this) {
            releaseAllVideos();
        }
        // screen and objects are ignored here; the library shows objects[0] as the title and lays
        // the player out for screen.
        this.url = url;
        setUiWitStateAndScreen(CURRENT_STATE_NORMAL);
    }

    /** A tap starts the video, pauses it while playing and resumes it while paused. */
    @Override
    public void onClick(View v) {
        // Here a tap anywhere does this. In the library only the start button does, and a tap on
        // the video shows or hides its controls.
        MediaPlayer player = JCMediaManager.instance().mediaPlayer;
        if (currentState == CURRENT_STATE_PLAYING && player != null) {
            player.pause();
            setUiWitStateAndScreen(CURRENT_STATE_PAUSE);
        } else if (currentState == CURRENT_STATE_PAUSE && player != null && current == this) {
            player.start();
            setUiWitStateAndScreen(CURRENT_STATE_PLAYING);
        } else if (currentState != CURRENT_STATE_PREPARING && url != null) {
            // Starts at once; the library first asks before playing a network URL when not on
            // Wi-Fi.
            prepare();
        }
    }

    private void prepare() {
        releaseAllVideos();
        current = this;
        final MediaPlayer player = new MediaPlayer();
        JCMediaManager.instance().mediaPlayer = player;
        player.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                if (seekToInAdvance > 0) {
                    mp.seekTo(seekToInAdvance);
                    seekToInAdvance = 0;
                }
                mp.start();
                setUiWitStateAndScreen(CURRENT_STATE_PLAYING);
            }
        });
        player.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                setUiWitStateAndScreen(CURRENT_STATE_AUTO_COMPLETE);
            }
        });
        player.setOnErrorListener(new MediaPlayer.OnErrorListener() {
            @Override
            public boolean onError(MediaPlayer mp, int what, int extra) {
                setUiWitStateAndScreen(CURRENT_STATE_ERROR);
                return true;
            }
        });
        try {
            player.setDataSource(getContext(), android.net.Uri.parse(url));
            if (surfaceView.getHolder().getSurface().isValid()) {
                player.setDisplay(surfaceView.getHolder());
            }
            setUiWitStateAndScreen(CURRENT_STATE_PREPARING);
            player.prepareAsync();
        } catch (Exception e) {
            setUiWitStateAndScreen(CURRENT_STATE_ERROR);
        }
    }

    /** Sets the state and shows it; subclasses show their controls for it. */
    public void setUiWitStateAndScreen(int state) {
        currentState = state;
    }

    /** Reports a user action (the JCUserAction codes); the app registers no action listener. */
    public void onEvent(int type) {
    }

    /** Keeps the position shown now, so that refreshCache can show it again after a pause. */
    public void obtainCache() {
        cachedPosition = getCurrentPositionWhenPlaying();
    }

    /** Shows the position kept by obtainCache: the next start resumes from it. */
    public void refreshCache() {
        MediaPlayer player = JCMediaManager.instance().mediaPlayer;
        if (cachedPosition >= 0 && player != null && current == this) {
            player.seekTo(cachedPosition);
        }
        cachedPosition = -1;
    }

    public int getCurrentPositionWhenPlaying() {
        MediaPlayer player = JCMediaManager.instance().mediaPlayer;
        if (current != this || player == null
                || (currentState != CURRENT_STATE_PLAYING && currentState != CURRENT_STATE_PAUSE)) {
            return 0;
        }
        return player.getCurrentPosition();
    }

    public int getDuration() {
        MediaPlayer player = JCMediaManager.instance().mediaPlayer;
        if (current != this || player == null
                || (currentState != CURRENT_STATE_PLAYING && currentState != CURRENT_STATE_PAUSE)) {
            return 0;
        }
        return player.getDuration();
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        MediaPlayer player = JCMediaManager.instance().mediaPlayer;
        if (current == this && player != null) {
            player.setDisplay(holder);
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        MediaPlayer player = JCMediaManager.instance().mediaPlayer;
        if (current == this && player != null) {
            player.setDisplay(null);
        }
    }

    /** Players here never go fullscreen, so there is nothing for Back to leave. */
    public static boolean backPress() {
        return false;
    }

    public static void releaseAllVideos() {
        MediaPlayer player = JCMediaManager.instance().mediaPlayer;
        JCMediaManager.instance().mediaPlayer = null;
        if (player != null) {
            player.release();
        }
        if (current != null) {
            current.setUiWitStateAndScreen(CURRENT_STATE_NORMAL);
            current = null;
        }
    }

    /**
     * Accelerometer listener the library uses to turn a playing video fullscreen on tilt; players
     * here stay in place, so the readings are not acted on.
     */
    public static class JCAutoFullscreenListener implements SensorEventListener {
        @Override
        public void onSensorChanged(SensorEvent event) {
        }

        @Override
        public void onAccuracyChanged(Sensor sensor, int accuracy) {
        }
    }
}
