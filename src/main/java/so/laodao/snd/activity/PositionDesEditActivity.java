/*
 * Edits one text section of the PositionInfo for the "pid" extra. The "index" extra picks the
 * section: 0 is description, 1 is responsibilities and 2 is temptation. onCreate reads the intent,
 * titles the screen for that section, labels tv_read as save, loads the record or creates one, and
 * fills the editor. Saving puts the trimmed text into the matching setter, persists the record,
 * sets result code 200 and finishes. Going back with changed, non-empty text first asks whether to
 * save. positionDescription and descriptionType are set in onCreate, and every click path relies
 * on them.
 */
package so.laodao.snd.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import so.laodao.snd.R;
import so.laodao.snd.model.PositionInfo;

public class PositionDesEditActivity extends AppCompatActivity {

    /**
     * After loadDescription this is never null: it is either the stored record or a new one
     * carrying the pid.
     */
    PositionInfo positionDescription;

    /**
     * descriptionType is expected to be 0, 1 or 2. Any other value leaves the title as "" and
     * makes save persist the record unchanged.
     */
    int descriptionType, positionId;
    String text;

    @Bind(R.id.title_back)
    LinearLayout titleBack;
    @Bind(R.id.tv_title_center)
    TextView tvTitleCenter;
    @Bind(R.id.tv_read)
    TextView tvRead;
    @Bind(R.id.title)
    RelativeLayout title;
    @Bind(R.id.et_text)
    EditText et_text;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //加载自定义的标题
        ActionBar actionBar = getSupportActionBar();
        actionBar.setDisplayShowCustomEnabled(true);
        actionBar.setDisplayShowHomeEnabled(false);
        actionBar.setCustomView(R.layout.activty_title);
        setContentView(R.layout.activity_position_des_edit);

        ButterKnife.bind(this);

        // These defaults are overwritten at once by readIntent and loadDescription.
        positionId = 0;
        positionDescription = null;
        text = "";

        // The order matters: readIntent sets descriptionType, and both refreshTitle and
        // loadDescription branch on it.
        readIntent();
        refreshTitle();
        loadDescription(positionId);
    }

    private void refreshTitle() {
        switch (descriptionType) {
            case 0:
                text = "任职资格";
                break;
            case 1:
                text = "岗位要求";
                break;
            case 2:
                text = "职位诱惑";
                break;
        }
        // text is shared: here it holds the title, and loadDescription then overwrites it with the
        // section content.
        tvTitleCenter.setText(text);
        tvRead.setText(R.string.save);
    }

    private void readIntent() {
        Intent intent = getIntent();
        // Both extras default to 0 when absent, which means position 0 and the description
        // section.
        positionId = intent.getIntExtra("pid", 0);   //职位ID
        descriptionType = intent.getIntExtra("index", 0);//编辑类型
    }

    private void loadDescription(int pid) {
        // A null result means no stored record. The new PositionInfo built below exists only in
        // memory until a save.
        positionDescription = PositionInfo.getRandom(pid);
        if (positionDescription == null) {
            positionDescription = new PositionInfo();
            positionDescription.setPid(pid);
            // With no record, the editor starts empty whatever the section.
            text = "";
        } else {
            switch (descriptionType) {
                case 0:
                    text = positionDescription.getDescription();
                    break;
                case 1:
                    text = positionDescription.getResponsibilities();
                    break;
                case 2:
                    text = positionDescription.getTemptation();
                    break;
            }
        }
        // The editor shows the stored text, so the back check compares the user's edits against
        // this same value.
        et_text.setText(text);
        switch (descriptionType) {
            case 0:
                break;
            case 1:
                break;
            case 2:
                break;
        }
    }

    @OnClick({R.id.title_back, R.id.tv_read})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.title_back:
                //判断编辑的类型获取对应的数据
                if (descriptionType == 0) {
                    //如果已经修改，则提示是否保存后退出
                    if (!et_text.getText().toString().trim().equals(positionDescription.getDescription()) && et_text.getText().toString().trim().length() > 0) {
                        // The prompt appears only when the trimmed text differs from the stored
                        // description and is not empty. Example: stored "A" and editor " A " trim
                        // to equal strings, so the screen just finishes. Clearing the editor also
                        // exits without prompting or saving.
                        new AlertDialog.Builder(this).setMessage("您的任职资格没有保存，是否保存后退出？").setNegativeButton("取消", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {
                                // Cancel closes without saving and without setting a result code.
                                finish();
                            }
                        }).setPositiveButton("确定", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {
                                positionDescription.setDescription(et_text.getText().toString().trim());
                                positionDescription.save();
                                // Result code 200 tells the caller a section was saved.
                                setResult(200);
                                finish();
                            }
                        }).create().show();
                    } else {
                        finish();
                    }
                } else if (descriptionType == 1) {
                    // This is the same unsaved-change check, made against the responsibilities
                    // text.
                    if (!et_text.getText().toString().trim().equals(positionDescription.getResponsibilities()) && et_text.getText().toString().trim().length() > 0) {
                        new AlertDialog.Builder(this).setMessage("您的岗位要求没有保存，是否保存后退出？").setNegativeButton("取消", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {
                                finish();
                            }
                        }).setPositiveButton("确定", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {
                                positionDescription.setResponsibilities(et_text.getText().toString().trim());
                                positionDescription.save();
                                setResult(200);
                                finish();
                            }
                        }).create().show();
                    } else {
                        finish();
                    }
                } else if (descriptionType == 2) {
                    // This is the same unsaved-change check, made against the temptation text.
                    if (!et_text.getText().toString().trim().equals(positionDescription.getTemptation()) && et_text.getText().toString().trim().length() > 0) {
                        Log.e("editdebug", "message = " + et_text.getText().toString().trim() + "length = " + et_text.getText().toString().trim().length());
                        new AlertDialog.Builder(this).setMessage("您的职位诱惑没有保存，是否保存后退出？").setNegativeButton("取消", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {
                                finish();
                            }
                        }).setPositiveButton("确定", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {
                                positionDescription.setTemptation(et_text.getText().toString().trim());
                                positionDescription.save();
                                setResult(200);
                                finish();
                            }
                        }).create().show();
                    } else {
                        finish();
                    }
                }
                break;

            case R.id.tv_read:
                // Save trims the input, so text made only of spaces counts as empty.
                String message = et_text.getText().toString().trim();
                // Empty input shows a toast and refocuses the editor, leaving the record untouched
                // and the screen open.
                if (message.isEmpty()) {
                    Toast.makeText(getApplicationContext(), "输入不能为空", Toast.LENGTH_SHORT).show();
                    et_text.requestFocus();
                } else {
                    // Only the field for the current section changes; the record's other two
                    // sections keep their loaded values.
                    switch (descriptionType) {
                        case 0:
                            positionDescription.setDescription(message);
                            break;
                        case 1:
                            positionDescription.setResponsibilities(message);
                            break;
                        case 2:
                            positionDescription.setTemptation(message);
                            break;
                    }
                    // For a new record this save creates it with the pid set in loadDescription.
                    positionDescription.save();
                    setResult(200);
                    finish();
                }
                break;
        }
    }
}
