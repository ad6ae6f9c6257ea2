// Stand-in for the jiecao video player library (fm.jiecao:jiecaovideoplayer): the player with a
// cover image and a play mark.
package fm.jiecao.jcvideoplayer_lib;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * Only a cover and a play mark, unlike the library's player with its title, seek bar and
 * fullscreen button; a title passed to setUp is not shown.
 */
public class JCVideoPlayerStandard extends JCVideoPlayer {

    /** Cover shown until the video plays. */
    public ImageView thumbImageView;
    private TextView startButton;

    public JCVideoPlayerStandard(Context context) {
        this(context, null);
    }

    public JCVideoPlayerStandard(Context context, AttributeSet attrs) {
        super(context, attrs);
        thumbImageView = new ImageView(context);
        thumbImageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        addView(thumbImageView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        startButton = new TextView(context);
        startButton.setText("\u25B6");
        startButton.setTextSize(40);
        startButton.setTextColor(Color.WHITE);
        addView(startButton, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
    }

    @Override
    public void setUiWitStateAndScreen(int state) {
        super.setUiWitStateAndScreen(state);
        if (thumbImageView == null) {
            return;
        }
        boolean showsVideo = state == CURRENT_STATE_PLAYING || state == CURRENT_STATE_PAUSE;
        thumbImageView.setVisibility(showsVideo ? View.GONE : View.VISIBLE);
        startButton.setVisibility(state == CURRENT_STATE_PLAYING || state == CURRENT_STATE_PREPARING ? View.GONE : View.VISIBLE);
        startButton.setText(state == CURRENT_STATE_ERROR ? "!" : "\u25B6");
    }
}
