/*
 * Builds the editor's bottom toolbar: a fixed-height row holding a RelativeLayout with an
 * image-insert button on the left, a text publish button on the right and a thin divider along the
 * top. ToolButton clicks read the static EditView.lastContainer and EditView.instance. They act
 * only once the editor has focused a Text box, and then append a new block, toggle a text style,
 * or read the article back out. The publish button checks that the article has text or photos
 * before opening TestContentActivity with the content. initView sets dpUnit before ToolBarLayout
 * is built, because every size there multiplies it.
 */
package so.laodao.snd.widget.pooredit.views;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Color;
import android.text.Html;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import so.laodao.snd.R;
import so.laodao.snd.activity.TestContentActivity;
import event.ArticlePhoto;
import event.ArticleDetail;
import so.laodao.snd.widget.pooredit.PoorEdit;

/**
 * 编辑器按钮工具栏
 */
public class ToolBar extends LinearLayout {
    PoorEdit.PoorEditCallback callback;

    /**
     * Whole pixels per dp: the screen density truncated to an int. For density 2.75 it is 2, so a
     * 20dp margin becomes 40px.
     */
    int dpUnit;
    /**
     * Created inside ToolBarLayout and kept on the outer class so its click handler can reach it;
     * it starts INVISIBLE.
     */
    TextView publishButton;

    /**
     * Article id recorded by the overridden setId and written as "ID" in the publish JSON; it
     * stays 0 when setId was never called.
     */
    private int articleId = 0;

    /**
     * ImageView whose click action is chosen by the code passed to setFunction. The active flag
     * tracks the on/off icon state for the highlight and strikethrough toggles only.
     */
    class ToolButton extends ImageView {
        private int function;
        private boolean active = false;

        /**
         * Function codes. Only their distinctness matters: they are matched in the click switch,
         * and the two style codes are passed on to Text.applySelectionStyle.
         */
        public final static int FUNC_SPARE_16 = 0x00000010;
        public final static int FUNC_EXPORT = 0x00000040;
        public final static int FUNC_LOAD = 0x00000041;
        public final static int FUNC_PUBLISH = 0x00000042;
        public final static int FUNC_TODO = 0x00000043;
        public final static int FUNC_IMAGE = 0x00000044;
        public final static int FUNC_SPARE_69 = 0x00000045;
        public final static int FUNC_FILE = 0x00000046;
        public final static int FUNC_VOICE = 0x00000047;
        public final static int FUNC_ITEM = 0x00000048;
        public final static int FUNC_HIGHLIGHT = 0x00000049;
        //strikethrough
        public final static int FUNC_STRIKETHROUGH = 0x00000050;
        public final static int FUNC_NUMBER_ITEM = 0x00000051;


        public ToolButton(Context context) {
            super(context);

            // Full toolbar height with the icon's width; ToolBarLayout replaces these params after
            // construction.
            this.setLayoutParams(new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
            this.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Focus on a non-Text view, or no focus, returns here before the cast.
                    if (!(EditView.lastContainer instanceof Text)) {
                        return;
                    }
                    Text selectedTextBox = (Text) EditView.lastContainer;

                    // A code left at its default 0, or one with no case here such as
                    // FUNC_SPARE_16, does nothing on click.
                    switch (function) {
                        case FUNC_IMAGE:
                            // Unlike the other insert cases, nothing is appended here; the work is
                            // handed to Image.startactivity with the argument 6.
                            new Image(getContext()).startactivity(6);
                            break;
                        case FUNC_FILE:
                            EditView.instance.append(new File(getContext()));
                            break;
                        case FUNC_VOICE:
                            EditView.instance.append(new VoiceRecorderView(getContext()));
                            break;
                        case FUNC_ITEM:
                            EditView.instance.append(new Item(getContext()));
                            break;
                        case FUNC_NUMBER_ITEM:
                            EditView.instance.append(new NumberItem(getContext()));
                            break;
                        case FUNC_HIGHLIGHT:
                            // With a selection, the style is applied to that range once and the
                            // icon and active flag stay as they are. Without one, the button
                            // toggles the box's typing style: the first click turns highlighting
                            // on and shows highlight_filled, the second turns it off.
                            if (selectedTextBox.getSelection() != null) {
                                selectedTextBox.applySelectionStyle(ToolButton.FUNC_HIGHLIGHT);
                            } else {
                                // active belongs to this button, not to the Text box, so after
                                // focus moves to another box the next click still flips from the
                                // button's last state.
                                if (!active) {
                                    selectedTextBox.setHighlighting(true);
                                    ToolButton.this.setImageResource(R.drawable.highlight_filled);
                                    active = true;
                                } else {
                                    selectedTextBox.setHighlighting(false);
                                    ToolButton.this.setImageResource(R.drawable.highlight);
                                    active = false;
                                }
                            }
                            break;
                        // Same two-path logic as highlight, using setStroking and the
                        // strikethrough icons.
                        case FUNC_STRIKETHROUGH:
                            if (selectedTextBox.getSelection() != null) {
                                selectedTextBox.applySelectionStyle(ToolButton.FUNC_STRIKETHROUGH);
                            } else {
                                if (!active) {
                                    selectedTextBox.setStroking(true);
                                    ToolButton.this.setImageResource(R.drawable.strikethrough_filled);
                                    active = true;
                                } else {
                                    selectedTextBox.setStroking(false);
                                    ToolButton.this.setImageResource(R.drawable.strikethrough);
                                    active = false;
                                }
                            }
                            break;
                        case FUNC_EXPORT:
                            // Export and load both pass the same fixed directory path to EditView.
                            EditView.instance.exportJSON("/sdcard/pooredit/debug/");
                            break;
                        case FUNC_LOAD:
                            EditView.instance.loadJson("/sdcard/pooredit/debug/");
                            break;
                        case FUNC_PUBLISH:
                            Intent intent = new Intent();
                            String detail = EditView.instance.getHtmlDetail();
                            ArticleDetail articleDetail = EditView.instance.getArtcleDetail();
                            intent.putExtra("detail", detail);

                            JSONObject detailObject = new JSONObject();
                            try {
                                detailObject.put("ID", articleId);
                                detailObject.put("type", 1);
                                detailObject.put("title", articleDetail.getTitle());
                                detailObject.put("abs", Html.fromHtml(articleDetail.getContent()));
                                detailObject.put("contentsEdit", articleDetail.getEditcontent());

                                // Each photo becomes an object holding PhotoPath, passed through
                                // toRelativePath, and its flag. getArtphotos must return a
                                // non-null list or size() throws.
                                JSONArray photoArray = new JSONArray();
                                List<ArticlePhoto> artPhotos = articleDetail.getArtphotos();
                                for (int i = 0; i < artPhotos.size(); ++i) {
                                    ArticlePhoto articlePhoto = artPhotos.get(i);
                                    JSONObject artphoto = new JSONObject();
                                    String photopath = articlePhoto.getPhotopath();
                                    artphoto.put("PhotoPath", toRelativePath(photopath));
                                    artphoto.put("flag", articlePhoto.getFlag());
                                    photoArray.put(artphoto);
                                }
                                detailObject.put("photo", photoArray);

                                // Cover entries keep the path as given, without toRelativePath,
                                // and get an empty flag.
                                JSONArray coverArray = new JSONArray();
                                List<String> cover = articleDetail.getCover();
                                for (int i = 0; i < cover.size(); ++i) {
                                    String photopath = cover.get(i);
                                    JSONObject coverobject = new JSONObject();
                                    coverobject.put("PhotoPath", photopath);
                                    coverobject.put("flag", "");
                                    coverArray.put(coverobject);
                                }
                                detailObject.put("cover", coverArray);
                            } catch (JSONException e) {
                                // A JSONException from put is only printed; control still reaches
                                // the break.
                                e.printStackTrace();
                            }

                            break;
                        case FUNC_TODO:
                            EditView.instance.append(new Todo(getContext()));
                            break;
                    }
                }
            });
        }

        /**
         * Both setters return this so construction can chain them, as ToolBarLayout does with
         * setFunction and setImage.
         */
        public ToolButton setImage(int id) {
            this.setImageResource(id);
            return this;
        }

        public ToolButton setFunction(int function) {
            this.function = function;
            return this;
        }
    }

    /**
     * Toolbar content laid out by RelativeLayout rules. The order of addView only sets drawing
     * order, so the divider, added last, draws over the other two where they overlap at the top
     * edge.
     */
    class ToolBarLayout extends RelativeLayout {
        public ToolBarLayout(Context context) {
            super(context);

            // 右侧发布按钮
            LayoutParams publishParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
            publishParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
            publishParams.addRule(RelativeLayout.CENTER_VERTICAL);
            // 20dp in whole pixels via dpUnit.
            publishParams.rightMargin = dpUnit * 20;
            publishButton = new TextView(this.getContext());
            publishButton.setVisibility(View.INVISIBLE);
            publishButton.setText("发布");
            publishButton.setGravity(Gravity.CENTER);
            publishButton.setTextColor(Color.parseColor("#43bd61"));
            publishButton.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Publishing is refused only when there is no text and also no photos. Content
                    // "" with one photo still goes through, and content "hi" goes through without
                    // touching the photo list even when it is null.
                    ArticleDetail articleDetail = EditView.instance.getArtcleDetail();
                    String content = articleDetail.getContent();
                    String editcontent = articleDetail.getEditcontent();
                    List<ArticlePhoto> artphotos = articleDetail.getArtphotos();
                    if (content == null || content.isEmpty()) {
                        if (artphotos == null || artphotos.size() <= 0) {
                            Toast.makeText(getContext(), "请输入文章内容", Toast.LENGTH_SHORT).show();
                            return;
                        }
                    }
                    Intent intent = new Intent();
                    intent.setClass(getContext(), TestContentActivity.class);
                    // The target activity gets one string: "content:" plus the content, a newline,
                    // then "edit:" plus the edit content. A null value appears as the word null.
                    intent.putExtra("text", "content:" + content + "\n" + "edit:" + editcontent);
                    getContext().startActivity(intent);
                    publishButton.setClickable(true);
                }
            });
            publishButton.setLayoutParams(publishParams);
            this.addView(publishButton);

            // 图片添加
            LayoutParams buttonParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            buttonParams.leftMargin = dpUnit * 20;
            buttonParams.addRule(RelativeLayout.CENTER_VERTICAL);
            ToolButton imageButton = new ToolButton(getContext())
                    .setFunction(ToolButton.FUNC_IMAGE)
                    .setImage(R.drawable.addpic);
            imageButton.setLayoutParams(buttonParams);
            this.addView(imageButton);

            // 顶部分割线
            View borderLine = new View(getContext());
            // A dpUnit-pixel line, about 1dp, across the full width.
            LayoutParams borderParams = new LayoutParams(LayoutParams.MATCH_PARENT, dpUnit * 1);
            borderParams.addRule(ALIGN_PARENT_TOP);
            borderLine.setBackgroundColor(Color.parseColor("#dfdfdf"));
            borderLine.setLayoutParams(borderParams);
            this.addView(borderLine);
        }
    }

    public ToolBar(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        initView();
    }

    public ToolBar(Context context) {
        super(context);
        initView();
    }

    private void initView() {
        this.getContext().getResources();
        // Uses the system display metrics rather than this context's resources. The cast drops the
        // fraction, so density 1.5 gives 1 and the bar below becomes 50px instead of 75px.
        dpUnit = (int) Resources.getSystem().getDisplayMetrics().density;
        LayoutParams toolBarParms = new LayoutParams(LayoutParams.MATCH_PARENT, 50 * dpUnit);
        this.setLayoutParams(toolBarParms);
        ToolBarLayout toolBarLayout = new ToolBarLayout(getContext());
        this.addView(toolBarLayout);
    }


    public void setCallback(PoorEdit.PoorEditCallback callback) {
        this.callback = callback;
    }

    /**
     * Strips the fixed media host prefix so stored photo paths become relative: the prefix
     * followed by img/a.jpg yields img/a.jpg. Any other path comes back unchanged, and a null path
     * throws from startsWith.
     */
    private String toRelativePath(String path) {
        if (path.startsWith("http://media.example/")) {
            int length = "http://media.example/".length();
            String substring = path.substring(length);
            return substring;
        }
        return path;
    }

    /**
     * Overrides View.setId without calling super. The value becomes the article id used in the
     * publish JSON, and the view's own id is not assigned by this call.
     */
    @Override
    public void setId(int id) {
        this.articleId = id;
    }
}
