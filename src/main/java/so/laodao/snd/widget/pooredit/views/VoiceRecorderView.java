/*
 * Voice block that the toolbar's FUNC_VOICE button appends to the editor. It is a BaseContainer
 * whose initUI adds one microphone image and sends clicks on the whole container to handleClick.
 * The recorder, player, path and recording/playing flags are meant to hold recording state.
 * isEmpty reports the empty flag, which starts true, and getJsonBean returns null.
 */
package so.laodao.snd.widget.pooredit.views;

import android.content.Context;
import android.media.MediaPlayer;
import android.media.MediaRecorder;
import android.view.View;
import android.widget.ImageView;

import so.laodao.snd.R;

/**
 * Voice entry in PoorEdit, shown as a microphone icon
 */
public class VoiceRecorderView extends BaseContainer {
    private MediaRecorder recorder;
    private MediaPlayer player;
    private boolean empty = true;

    private String voicePath;

    private boolean recording = false;
    private boolean playing = false;


    public VoiceRecorderView(Context context) {
        super(context);
    }

    @Override
    public void initUI() {
        Context context = this.getContext();
        ImageView micImage = new ImageView(context);
        micImage.setImageResource(R.drawable.voice);
        this.addView(micImage);

        // The listener sits on the container, not on the image, so a tap anywhere in the block
        // reaches handleClick.
        this.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                handleClick(v);
            }
        });
    }

    /**
     * handles click on voice recorder view
     *
     * @param v click view
     * @return always false, the click is not consumed
     */
    private boolean handleClick(View v) {
        if (this.recording) {

        } else {
            return false;
        }
        return false;
    }

    @Override
    protected void setup() {

    }

    @Override
    public Object getJsonBean() {
        return null;
    }

    @Override
    public boolean isEmpty() {
        return empty;
    }

    @Override
    public void focus() {

    }
}
