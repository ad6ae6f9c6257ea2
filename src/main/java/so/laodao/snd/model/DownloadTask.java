/*
 * Plain in-memory record of one download: its progress plus local and remote paths. They start at
 * 0 and null until a caller fills them in.
 */
package so.laodao.snd.model;

public class DownloadTask {

    /**
     * A double with no range check, so the scale used is up to whoever sets and reads it.
     */
    private double progress;
    private String localPath;

    private String netPath;

    public DownloadTask(){
        progress = 0;
        localPath = null;
        netPath = null;
    }

    public double getProgress() {
        return progress;
    }

    public void setProgress(double progress) {
        this.progress = progress;
    }

    public String getLocalPath() {
        return localPath;
    }

    public void setLocalPath(String localPath) {
        this.localPath = localPath;
    }

    public String getNetPath() {
        return netPath;
    }

    public void setNetPath(String netPath) {
        this.netPath = netPath;
    }
}
