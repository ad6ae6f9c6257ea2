/*
 * A file attachment entry. Tapping it opens the system content chooser for any type and marks this
 * instance as the editor's selected view, so the chosen path can be stored here and shown by its
 * last segment. Only the path is exported, wrapped in a FileBean.
 */
package so.laodao.snd.widget.pooredit.views;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import so.laodao.snd.widget.pooredit.PoorEdit;
import so.laodao.snd.widget.pooredit.bean.EditBean;
import so.laodao.snd.widget.pooredit.constants.ActionCodes;

/**
 * Attachment entry showing the file name. A tap picks the file; PoorEdit hands the result back
 * through setFilePath. Exported as type 84.
 */
public class File extends BaseContainer {
    private TextView nameView;
    private String filePath;

    public File(Context context) {
        super(context);
    }

    @Override
    public void initUI() {
        nameView = new TextView(getContext());
        nameView.setTextSize(16);
        nameView.setText("添加附件");
        addView(nameView);
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
                intent.setType("*/*");
                // This static marker is how the returning result is matched to this entry. A tap
                // on another entry overwrites it, so only the latest requester is remembered.
                PoorEdit.selectedView = File.this;
                ((Activity) getContext()).startActivityForResult(intent, ActionCodes.REQUEST_FILE);
            }
        });
    }

    @Override
    protected void setup() {
        type = 84;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
        // Shows only what follows the last slash, so "/sdcard/docs/report.pdf" shows "report.pdf".
        // A path without a slash gives lastIndexOf -1 and shows whole. A null path throws
        // NullPointerException.
        nameView.setText(filePath.substring(filePath.lastIndexOf('/') + 1));
    }

    @Override
    public Object getJsonBean() {
        return new FileBean(filePath);
    }

    @Override
    public boolean isEmpty() {
        // Stays empty until setFilePath runs, and an empty string counts as set.
        return filePath == null;
    }

    @Override
    public void focus() {
        requestFocus();
    }

    static class FileBean extends EditBean {
        private String filePath;

        FileBean(String filePath) {
            this.filePath = filePath;
        }

        @Override
        public FileBean setType() {
            this.type = 84;
            return this;
        }
    }
}
