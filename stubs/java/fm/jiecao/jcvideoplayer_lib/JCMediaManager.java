// Stand-in for the jiecao video player library (fm.jiecao:jiecaovideoplayer): the shared media player.
package fm.jiecao.jcvideoplayer_lib;

import android.media.MediaPlayer;

public class JCMediaManager {

    private static JCMediaManager instance;

    /** The player of the video that is playing or paused; null when none is. */
    public MediaPlayer mediaPlayer;

    public static JCMediaManager instance() {
        if (instance == null) {
            instance = new JCMediaManager();
        }
        return instance;
    }
}
