package so.laodao.snd.widget.pooredit.views;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.BackgroundColorSpan;
import android.text.style.ImageSpan;
import android.text.style.StrikethroughSpan;
import android.text.style.UnderlineSpan;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.google.gson.Gson;
import com.google.gson.internal.LinkedTreeMap;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.display.SimpleBitmapDisplayer;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import so.laodao.snd.R;
import event.ArticlePhoto;
import event.ArticleDetail;
import so.laodao.snd.widget.pooredit.PoorEdit;
import so.laodao.snd.widget.pooredit.bean.EditBean;

public class EditView extends LinearLayout {
	/**
	 * Title created by initView, or the one that loadData puts at child index 0; loadData also
	 * publishes it through PoorEdit.titleView.
	 */
	Title title;
	private DisplayImageOptions imageOptions;
	/**
	 * Reassigned by every initView call, so it points at the most recently constructed EditView.
	 */
	public static EditView instance;
	/**
	 * append continues the numbering from this value and resets it to -1 whenever the appended
	 * block is not a NumberItem.
	 */
	public int numberCounter = -1;//编号计数器，-1代表没有有序项存在
	/**
	 * Filled by loadData and loadDataEdit with the source of each ImageSpan, in the order getSpans
	 * returned them.
	 */
	private String[] spanSources = null;
	/**
	 * Allocated by loadData and loadDataEdit with the same length as spanSources.
	 */
	private ImageView[] spanViews = null;
	/**
	 * Only append (when it inserts an Image after the focused block) adds to this list, and only
	 * the confirmed-delete dialog removes from it; addImage and the loaders do not register their
	 * images here.
	 */
	public List<Image> images = null;
	public static BaseContainer lastContainer;
	View titleView;
/**
 * Returns the field itself, so callers see and can change the live list.
 */
public List<Image> getImages(){	
	return images;
}
	public EditView(Context context) {
		super(context);
		images = new ArrayList<Image>();
		initView(context);
	}

	public EditView(Context context, AttributeSet attrs) {
		super(context, attrs);
		images = new ArrayList<Image>();
		initView(context);

	}
	 
	/**
	 * On a fresh layout the first append sees no children: getChildAt(-1) returns null, so it adds
	 * the hint Text, then a second empty Text, and focuses the first. A new EditView therefore
	 * starts with two Text blocks.
	 */
	private void initView(Context context) {
		this.setOrientation(LinearLayout.VERTICAL);
		instance = this;
		title = new Title(getContext());
		PoorEdit.titleView = title;
		append(new Text(getContext()).setHint("添加内容"));
		// Loader options use one placeholder drawable for empty, loading and failed images, cache
		// on disk but not in memory, and decode to RGB_565.
		imageOptions = new DisplayImageOptions.Builder()
				.showImageForEmptyUri(R.drawable.defalt_bg)
				.showImageOnLoading(R.drawable.defalt_bg).cacheInMemory(false)
				.showImageOnFail(R.drawable.defalt_bg)
				.resetViewBeforeLoading(false).cacheOnDisk(true)
				.imageScaleType(ImageScaleType.EXACTLY)
				.bitmapConfig(Bitmap.Config.RGB_565).considerExifParams(false)
				.displayer(new SimpleBitmapDisplayer()).build();

	}

	/**
	 * Used by loadJson and loadData; the title is placed at the given child index without focusing
	 * it.
	 */
	private Title addTitle(int index) {
		Title title = new Title(getContext());
		this.addView(title, index);
		return title;
	}

	private Text addText(int index) {
		Text text = new Text(getContext());
		text.setColor(Color.BLACK);
		this.addView(text, index);
		return text;
	}

	/**
	 * The check looks at the layout's last child, not at the child after index, so a blank Text is
	 * appended at the very end only when the whole layout does not already end with a Text.
	 */
	private Image addImage(int index) {
		Image image = new Image(getContext());
		this.addView(image, index);
		// 自动在图片后插入空文本框
		if (!(this.getChildAt(this.getChildCount() - 1) instanceof Text)) {
			this.addView(new Text(getContext()).setColor(Color.BLACK));
		}
		
		return image;
	}

	// 插入待办条目
	private Todo addTodo(int index) {
		Todo todo = new Todo(getContext());
		this.addView(todo, index);
		// 自动在条目后插入文本框
		if (!(this.getChildAt(this.getChildCount() - 1) instanceof Text)) {
			this.addView(new Text(getContext()));
		}
		// 聚焦到新的待办条目
		todo.focus();

		return todo;
	}

	// 插入无序序条目
	private Item addItem(int index) {
		// Same pattern as addTodo, but for an Item block.
		Item item = new Item(getContext());
		this.addView(item, index);
		// 自动在条目后插入文本框
		if (!(this.getChildAt(this.getChildCount() - 1) instanceof Text)) {
			this.addView(new Text(getContext()));
		}
		// 聚焦到新的无序条目
		item.focus();

		return item;
	}

	// 插入附件
	private File addFile(int index) {
		// Same trailing-Text rule as addImage, with no focus change.
		File file = new File(getContext());
		this.addView(file, index);
		// 自动在条目后插入文本框
		if (!(this.getChildAt(this.getChildCount() - 1) instanceof Text)) {
			this.addView(new Text(getContext()));
		}

		return file;
	}

	/**
	 * Places a new block relative to the focused child and keeps numbered items counting in
	 * sequence.
	 */
	public void append(BaseContainer view) {
		final BaseContainer lastView = (BaseContainer) this.getChildAt(this
				.getChildCount() - 1);
		// Numbering example: if the counter is -1 and the last child is a NumberItem showing 3,
		// the new item gets 4; if the counter is already 4, the next one gets 5.
		if (view instanceof NumberItem) {
			if (numberCounter == -1) {
				if (lastView instanceof NumberItem) {
					numberCounter = ((NumberItem) this.getChildAt(this
							.getChildCount() - 1)).getNum() + 1;
				} else {
					numberCounter = 1;
				}
			} else {
				numberCounter++;
			}
			((NumberItem) view).setNum(numberCounter);
		} else {
			numberCounter = -1;
		}

		// 最后一项不是文字控件且不止一项时，直接追加到末尾并补一个文本框；否则插入到当前焦点之后
		boolean closeFlag = !(lastView instanceof Text) && this.getChildCount()>1;
		if (!closeFlag) {
			// indexOfChild returns -1 when no child has focus, so in that case the view is
			// inserted at index 0.
			int location = this.indexOfChild(this.getFocusedChild());

			if(this.getChildCount()>1){
				
				if(location!=this.getChildCount()){
					if( view instanceof Image){
						// An Image gets an empty Text right after it and is added to the images
						// list; other block types are inserted alone after the focused block.
						this.addView(view, location+1);
						this.addView(new Text(getContext()), location+2);
						images.add((Image) view);
					}else{
						this.addView(view, location+1);
					}
				}else{
					this.addView(view, this.getChildCount() - 1);
				}
				
			}else{
				// With fewer than two children the view is appended, followed by an empty Text
				// unless it is a Title, and then takes focus.
				this.addView(view);
				if(!(view instanceof Title)){
					this.addView(new Text(getContext()));
				}
				view.focus();
			}

		} else {
			this.addView(view);
			this.addView(new Text(getContext()));
		}
	}

	/**
	 * projectPath is joined to "content.json" by plain string concatenation, so it must end with a
	 * path separator; for example "dir/" gives "dir/content.json". The method returns only the
	 * file name.
	 */
	public String exportJSON(String projectPath) {
		java.io.File dir = new java.io.File(projectPath);
		if (!dir.exists()) {
			dir.mkdirs();
		}
		java.io.File file = new java.io.File(projectPath + "content.json");
		try {
			// A failure here is only logged; the FileWriter below still attempts to open the file.
			file.createNewFile();
		} catch (IOException e1) {
			e1.printStackTrace();
		}

		int count = this.getChildCount();
		ArrayList<EditBean> beans = new ArrayList<EditBean>();

		int escapeCounter = 0;// 此项为转义计数器，空条目不导出到json。用此变量计数被省略的条目，使后面条目的序号不错位。
		// Only non-empty blocks of types 81, 80, 82, 85 and 84 are written. Types not listed in
		// the switch, such as 87, are skipped without incrementing escapeCounter, so they still
		// occupy an index. Example: an empty Text, then an Image, then a Text give escapeCounter 1
		// and indexes 0 and 1.
		for (int i = 0; i < count; i++) {
			switch (((BaseContainer) this.getChildAt(i)).getType()) {
			case 81:
				BaseContainer image = (BaseContainer) this.getChildAt(i);
				if (!image.isEmpty()) {
					beans.add(((EditBean) image.getJsonBean())
							.setIndex(i - escapeCounter));
				} else
					escapeCounter++;
				break;

			case 80:
				BaseContainer text = (BaseContainer) this.getChildAt(i);
				if (!text.isEmpty()) {
					beans.add(((EditBean) text.getJsonBean()).setIndex(i
							- escapeCounter));
				} else
					escapeCounter++;

				break;

			case 82:
				BaseContainer todo = (BaseContainer) this.getChildAt(i);
				if (!todo.isEmpty()) {
					beans.add(((EditBean) todo.getJsonBean()).setIndex(i
							- escapeCounter));
				} else
					escapeCounter++;
				break;

			case 85:
				BaseContainer item = (BaseContainer) this.getChildAt(i);
				if (!item.isEmpty()) {
					beans.add(((EditBean) item.getJsonBean()).setIndex(i
							- escapeCounter));
				} else
					escapeCounter++;
				break;

			case 84:
				BaseContainer fileItem = (BaseContainer) this.getChildAt(i);
				if (!fileItem.isEmpty()) {
					beans.add(((EditBean) fileItem.getJsonBean()).setIndex(i
							- escapeCounter));
				} else
					escapeCounter++;
				break;

			}
		}

		// 转化json字串并写入文件
		FileWriter fw = null;
		// Write errors are only logged, and the file name is returned whether or not the write
		// succeeded.
		Gson gson = new Gson();
		try {
			fw = new FileWriter(file);
			fw.write(gson.toJson(beans));
		} catch (IOException e) {
			e.printStackTrace();
		} finally {
			if (fw != null) {
				try {
					fw.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}
		return file.getName();
	}

	/**
	 * Rebuilds the blocks from content.json, inserting each one at its stored index with the add*
	 * helper for its type.
	 */
	public void loadJson(String projectPath) {
		java.io.File file = new java.io.File(projectPath + "content.json");
		BufferedReader br = null;
		String str = "", readLine;
		try {
			br = new BufferedReader(new FileReader(file));
			// Lines are concatenated without separators. If the read fails, str stays empty and
			// Gson returns null, so the method returns with all views removed.
			while ((readLine = br.readLine()) != null) {
				str += readLine;
			}
		} catch (IOException e) {
			e.printStackTrace();
		} finally {
			try {
				if (br != null)
					br.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}

		// The children are cleared only after the file has been read, so the existing blocks are
		// discarded even when nothing is loaded back.
		this.removeAllViews();// 清空所有view，准备加载

		// Deserializing into the raw ArrayList class makes Gson produce LinkedTreeMap objects and
		// Double numbers, which is why every numeric field is cast to double and rounded.
		ArrayList<LinkedTreeMap<String, Object>> list = new Gson().fromJson(
				str, ArrayList.class);
		if (list == null)
			return;
        
		int type;
		for (LinkedTreeMap<String, Object> basebean : list) {
			type = (int) Math.round(((double) basebean.get("type")));
			switch (type) {
			case 81:
				Image image = addImage((int) Math.round(((double) basebean
						.get("index"))));
				image.setneturl((String) basebean.get("neturl"));
				image.setImage((String) basebean.get("imgPath"),
						(int) Math.round(((double) basebean.get("width"))));
				break;
			case 80:
				Text text = addText((int) Math.round(((double) basebean
						.get("index"))));
				SpannableString spanText = new SpannableString(
						Html.fromHtml((String) basebean.get("text")));
				// Styles are applied to the full converted string first; the subSequence below
				// keeps only the spans that fall within the shortened range.
				applyStyles(basebean, spanText);
				text.setText(spanText);
				break;

			case 82:
				Todo todo = addTodo((int) Math.round(((double) basebean
						.get("index"))));
				SpannableString spanTodo = new SpannableString(
						Html.fromHtml((String) basebean.get("text")));
				applyStyles(basebean, spanTodo);
				todo.setText((SpannableString) spanTodo.subSequence(0,
						spanTodo.length() - 2));// 去掉末尾的两个字符
				// Gson maps JSON booleans to Boolean, which unboxes into the boolean cast here.
				todo.setChecked((boolean) basebean.get("checked"));

				break;

			case 85:
				Item item = addItem((int) Math.round(((double) basebean
						.get("index"))));
				SpannableString spanItem = new SpannableString(
						Html.fromHtml((String) basebean.get("text")));
				applyStyles(basebean, spanItem);
				item.setText((SpannableString) spanItem.subSequence(0,
						spanItem.length() - 2));
				break;
			case 84:
				File file1 = addFile((int) Math.round(((double) basebean
						.get("index"))));
				file1.setFilePath((String) basebean.get("filePath"));

				break;
			case 87:
				Title title = addTitle((int) Math.round(((double) basebean
						.get("index"))));
				title.settitle((String) basebean.get("titlename"));
				// Each call passes one of the three cover slots, as a network URL and local path
				// pair.
				title.setImage((String) basebean.get("neturl1"),(String) basebean.get("imgPath1"));
				title.setImage((String) basebean.get("neturl2"),(String) basebean.get("imgPath2"));
				title.setImage((String) basebean.get("neturl3"),(String) basebean.get("imgPath3"));
				
				break;				
			}
		}
	}

	/**
	 * styles, starts and ends are parallel lists: entry i of each describes one span. Unknown
	 * style codes are ignored, and an empty or missing styles list leaves the text unchanged.
	 */
	private void applyStyles(LinkedTreeMap<String, Object> basebean,
			SpannableString spanItem) {
		ArrayList<Object> styles = (ArrayList<Object>) basebean.get("styles");

		// 无格式化样式
		if (styles == null || styles.size() == 0) {
			return;
		}

		ArrayList<Object> starts = (ArrayList<Object>) basebean.get("starts");
		ArrayList<Object> ends = (ArrayList<Object>) basebean.get("ends");

		// 施加样式
		for (int i = 0; i < styles.size(); i++) {
			switch (toInt(styles.get(i))) {
			case 66:// 下划线
				// EXCLUSIVE_EXCLUSIVE stops the span from growing when text is typed at either
				// edge.
				spanItem.setSpan(new UnderlineSpan(), toInt(starts.get(i)),
						toInt(ends.get(i)), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
				break;
			case 80:// 删除线
				spanItem.setSpan(new StrikethroughSpan(), toInt(starts.get(i)),
						toInt(ends.get(i)), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
				break;
			case 73:// 高亮
				spanItem.setSpan(new BackgroundColorSpan(Color.YELLOW),
						toInt(starts.get(i)), toInt(ends.get(i)),
						Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
				break;

			}
		}
	}

	/**
	 * Gson numbers arrive as Double; for example 3.0 becomes 3.
	 */
	private int toInt(Object obj) {
		return (int) Math.round((double) obj);
	}

	/**
	 * Handles a delete request at the start of a block by removing or merging it with the block
	 * before.
	 */
	public void requestDelete(final BaseContainer view) {
        //如果view在别的容器里
		try {
			if (view.getParent().getParent() instanceof BaseContainer) {
				int index = this.indexOfChild((BaseContainer) view.getParent().getParent());
				this.removeView((View) view.getParent().getParent());
				// 插入一个空的文字控件，以接受焦点
				this.addView(new Text(getContext()), index);
				return;
			}
		} catch (NullPointerException e) {

		}
		int childIndex = this.indexOfChild(view);
		// The first block, or a view that is not a direct child (index -1), has nothing before it
		// and is left alone.
		if (childIndex < 1)
			return;
		final BaseContainer previousContainer = (BaseContainer) this.getChildAt(childIndex - 1);
		if (previousContainer.getType() == 80 && previousContainer.isEmpty()) {
			this.removeView(previousContainer);
		} else if (previousContainer.getType() == 80 && !previousContainer.isEmpty() && view.getType() == 80 && !view.isEmpty()) {
			// 前后都是有内容的文字控件时，把当前文字并入前一个文字控件并把光标移到衔接处
			String str = ((Text) view).getText();
			Text text = ((Text) previousContainer);
			String previousStr = text.getText();
			int length = previousStr.length();
			previousContainer.requestFocus();
			text.setText(previousStr + str);
			text.setSelection(length);
			this.removeView(view);

		} else if (previousContainer.getType() == 80 && !previousContainer.isEmpty() && view.getType() == 80 && view.isEmpty()) {
			
			Text previousEdit = ((Text) previousContainer);
			int length = previousEdit.getText().length();
			previousContainer.requestFocus();
			previousEdit.setSelection(length);
			// Previous blocks of type 80 were already handled above, so this branch is reached
			// only when the previous block is type 85 or 82. It is skipped when the empty Text is
			// the last child, which keeps a trailing Text in place.
			this.removeView(view);
		} else if (view.getType() == 80 && view.isEmpty() && childIndex != this.getChildCount() - 1 && (previousContainer.getType() == 80 || previousContainer.getType() == 85 || previousContainer	.getType() == 82)) {

			previousContainer.requestFocus();			
			this.removeView(view);
		} else if (previousContainer.getType() == 82) {
		    this.removeView(previousContainer);
		} else {
			String type = null;
			// 删除之前会弹窗确认
			switch (previousContainer.getType()) {
			case 81:
				type = "Image";				
				break;
			case 84:
				type = "File";
				break;
			case 83:
				type = "Voice";
				break;
			}
			// Only types 81, 84 and 83 get a confirmation dialog; any other previous block is left
			// in place.
			if (type == null)
				return;
			AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
			AlertDialog dialog = builder.setMessage("确认删除图片吗？")
					.setPositiveButton("是", new DialogInterface.OnClickListener() {
								public void onClick(DialogInterface dialog, int which) {
									removeView(previousContainer);
									// Removing from images has no effect when the block was never
									// registered there.
									images.remove(previousContainer);
									dialog.dismiss();					
								}
							}).setNegativeButton("否", new DialogInterface.OnClickListener() {

								public void onClick(DialogInterface dialog, int which) {
									dialog.dismiss();
								}
							}).create();
			dialog.show();
		}

	}

	public void requestNext(final BaseContainer view) {
		BaseContainer edit = (BaseContainer) view.getParent().getParent();

		if (edit instanceof Todo) {
			// 插入下一个待办条目
			int location = this.indexOfChild(edit);
			addTodo(location + 1);
		}

		if (edit instanceof Item) {
			// 插入下一个无序条目
			int location = this.indexOfChild(edit);
			addItem(location + 1);
		}
	}

	/**
	 * Splits a Text block at the cursor: for "hello" with the cursor at 2, "he" stays and "llo"
	 * goes into a new Text inserted right after it. Views that are not Text are ignored, and the
	 * new block is not focused.
	 */
	public void requestNextText(BaseContainer view) {
		if (view instanceof Text) {
			Text text = (Text) view;
			String str = text.getText();
			int index = text.getSelectionStart();
			String str1 = str.substring(0, index);
			String str2 = str.substring(index);
			text.setText(str1);

			int childIndex = this.indexOfChild(view);
			Text text2 = new Text(getContext());

			text2.setText(str2);
			this.addView(text2, childIndex + 1);
		}
	}

	/**
	 * Builds three parallel forms in one pass: content (text plus image tags, with newlines), text
	 * (text blocks only) and editcontent (the same as content, but with newlines turned into br
	 * tags). It also collects photo records and the title and cover.
	 */
	public ArticleDetail getArtcleDetail() {
		ArticleDetail articledetail = new ArticleDetail();
		List<ArticlePhoto> artphotos = new ArrayList<ArticlePhoto>();
		String content = "";
		String text = "";
		String editcontent="";
		int data1type = 0;//上一个处理的条目类型
		BaseContainer contain;
		Text.TextBean textbean;
		int pictype=1;//记录图片的序号
		for (int i = 0; i < this.getChildCount(); i++) {
			contain = (BaseContainer) this.getChildAt(i);
			switch (contain.getType()) {
			case 80:
				if (!contain.isEmpty()) {
					textbean = ((Text.TextBean) contain.getJsonBean());
					String tempstr=textbean.getText();
					
					// Each non-empty text block is forced to end with exactly one added newline,
					// so consecutive blocks stay on separate lines.
					if (tempstr.endsWith("\n")){
						content=content+tempstr;
						text=text+tempstr;
						editcontent=editcontent+tempstr;
					}
					else{
						content=content+tempstr+"\n";
						text=text+tempstr+"\n";
						editcontent=editcontent+tempstr+"\n";
					}
						
					// The replacement runs over the whole accumulated string. Example: text "a"
					// gives "a<br>"; a following image then gives "a<br>" plus its img tag plus
					// "<br>".
					editcontent = editcontent.replace("\n", "<br>");
					data1type = 80;
				}
				break;
			case 81:
				if (!contain.isEmpty()) {
					
					if (data1type==80){
						if (editcontent.endsWith("\n")){
						editcontent=editcontent.substring(0, editcontent.length()-1);
						}
						
					}
					
					data1type = 81;
					String strimgbean=editcontent+"<img src=\""+"http://media.example/"+((Image.ImageBean) contain.getJsonBean()).getNeturl()+"\">"+"\n";
					
					ArticlePhoto artphoto = new ArticlePhoto();
					// pictype starts at 1 and grows only for non-empty images, so the flags run
					// 图片1, 图片2 and so on in document order.
					artphoto.setFlag("【图片" + pictype + "】");
					artphoto.setLocalpath(((Image.ImageBean) contain.getJsonBean()).getImgPath());
					artphoto.setPhotopath(((Image.ImageBean) contain.getJsonBean()).getNeturl());
					artphotos.add(artphoto);
					
					content=content+"<img src=\""+"http://media.example/"+((Image.ImageBean) contain.getJsonBean()).getNeturl()+"\">"+"\n";
					pictype+=1;
					editcontent = strimgbean.replace("\n", "<br>");
				}
				break;
			case 87:
				if (!contain.isEmpty()) {
					
					articledetail.setTitle(((Title.TitleBean) contain.getJsonBean()).getTitlename());
					
					// Empty or null cover URLs are skipped, so the cover list holds zero to three
					// entries.
					List<String> imgpaths = new ArrayList<String>();
					String neturl1 = ((Title.TitleBean) contain.getJsonBean()).getNeturl1();
					if(neturl1!=null&&!neturl1.isEmpty())
					{imgpaths.add(neturl1);}
					
					String neturl2 = ((Title.TitleBean) contain.getJsonBean()).getNeturl2();
					if(neturl2!=null&&!neturl2.isEmpty()){
						imgpaths.add(neturl2);
					}
					String neturl3 = ((Title.TitleBean) contain.getJsonBean()).getNeturl3();
					if(neturl3!=null&&!neturl3.isEmpty()){
						imgpaths.add(neturl3);
					}
					articledetail.setCover(imgpaths);
					data1type=87;
				}
				break;
			}
		}
		articledetail.setContent(content);
		articledetail.setText(text);
		articledetail.setEditcontent(editcontent);
		articledetail.setArtphotos(artphotos);
		return articledetail;
	}

	/**
	 * Rebuilds the blocks from editcontent HTML. Html.fromHtml turns each img tag into an
	 * ImageSpan; the text before each span becomes a Text block, and the span's source becomes an
	 * Image block. index is the next insertion position.
	 */
	public void loadDataEdit(ArticleDetail articledetail) {
		this.removeAllViews();
		String imgstr1 = articledetail.getEditcontent();
		if (imgstr1!=null&&!imgstr1.isEmpty()){
		Spanned htmlSpan = Html.fromHtml(imgstr1);
		SpannableStringBuilder spannedContent = new SpannableStringBuilder(htmlSpan);

		ImageSpan[] imageSpans = spannedContent.getSpans(0, spannedContent.length(),
				ImageSpan.class);
		if (imageSpans != null && imageSpans.length>0) {
			spanSources = new String[imageSpans.length];
		    spanViews = new ImageView[imageSpans.length];

			Text text1;
			Image image1;
			int end, start = 0, index = 0;
			for (int i = 0; i < imageSpans.length; i++) {
				ImageSpan imageSpan = imageSpans[i];
				spanSources[i] = imageSpan.getSource();
				end = spannedContent.getSpanStart(imageSpan);
				if (start < end) {
					// Doubled newlines are collapsed to one, which undoes the extra line breaks
					// that the br conversion adds.
					String text = spannedContent.subSequence(start, end).toString().replace("\n\n", "\n"); 
					if (this.getChildCount() >= 1
							&& this.getChildAt(this.getChildCount() - 1) instanceof Text) {
						text1 = (Text) this.getChildAt(this.getChildCount() - 1);
						// A blank Text left at the end (such as the one added after the previous
						// image) is filled in place rather than joined by a new block, so index
						// does not advance.
						if (text1.getText().trim().isEmpty())
							text1.setText(text);
						else {
							text1 = new Text(getContext());
							text1.setText(text);
							text1.setColor(Color.BLACK);
							this.addView(text1, index);
							 ++index; 
						}
					} else {
						text1 = new Text(getContext());
						text1.setText(text);
						text1.setColor(Color.BLACK);
						this.addView(text1, index);
						 ++index; 
					}
				}

				start = spannedContent.getSpanEnd(imageSpan);

				image1 = new Image(getContext());
				image1.setneturl(spanSources[i]);
				image1.setImage(spanSources[i]);
				this.addView(image1, index);
				 ++index;
				// If the new image ended up as the layout's last child, an empty Text is added
				// after it so editing can continue below the image.
				if(!(this.getChildAt(this.getChildCount()-1) instanceof Text)){
					this.addView(new Text(getContext()).setColor(Color.BLACK), index);
							 ++index;
				}
			}
			// start > 0 means at least one image span ended somewhere; any text after the last
			// image goes into a Text, reusing a blank trailing one as in the loop.
			if (start > 0) {
				if (start < spannedContent.length()) {
					String text = spannedContent.subSequence(start, spannedContent.length()).toString().replace("\n\n", "\n"); 
					if (this.getChildCount() >= 1
							&& this.getChildAt(this.getChildCount() - 1) instanceof Text) {
						text1 = (Text) this.getChildAt(this.getChildCount() - 1);
						if (text1.getText().trim().isEmpty())
							text1.setText(text);
						else {
							text1 = new Text(getContext());
							text1.setColor(Color.BLACK);
							text1.setText(text);
							this.addView(text1, index);
						}
					} else {
						text1 = new Text(getContext());
						text1.setColor(Color.BLACK);
						this.addView(text1, index);
					}
				}
			}
			// Focus goes to the first block so the editor opens at the top.
			final BaseContainer view = (BaseContainer) this.getChildAt(0);
			view.setFocusable(true);
			view.setFocusableInTouchMode(true);
			view.requestFocus();
		} else {
			// Without image spans the whole HTML becomes one Text block of plain text; a null or
			// empty editcontent gives one blank Text.
			Text text1 = new Text(getContext());
			text1.setColor(Color.BLACK);
			text1.setText(htmlSpan.toString().replace("\n\n", "\n"));
			this.addView(text1, 0);
		}
	}else{
		Text text1 = new Text(getContext());
		text1.setColor(Color.BLACK);
		
		this.addView(text1, 0);
	}

	}

	/**
	 * Like loadDataEdit, but it reads the content field, puts a new Title with the title and cover
	 * at index 0 (so insertion starts at 1), and keeps the spans from the converted HTML instead
	 * of flattening them to strings.
	 */
	public void loadData(ArticleDetail articledetail) {
		this.removeAllViews();
		title = addTitle(0);
		PoorEdit.titleView = title;
		title.settitle(articledetail.getTitle());
		List<String> cover = articledetail.getCover(); 
	   title.setImage(cover);
		String imgstr1 = articledetail.getContent();
		if (imgstr1!=null&&!imgstr1.isEmpty()){
		Spanned htmlSpan = Html.fromHtml(imgstr1);
		SpannableStringBuilder spannedContent = new SpannableStringBuilder(htmlSpan);

		ImageSpan[] imageSpans = spannedContent.getSpans(0, spannedContent.length(),
				ImageSpan.class);
		if (imageSpans != null && imageSpans.length>0) {
			spanSources = new String[imageSpans.length];
		    spanViews = new ImageView[imageSpans.length];

			Text text1;
			Image image1;
			int end, start = 0, index = 1;
			for (int i = 0; i < imageSpans.length; i++) {
				ImageSpan imageSpan = imageSpans[i];
				spanSources[i] = imageSpan.getSource();
				end = spannedContent.getSpanStart(imageSpan);
				if (start < end) {
					text1 = new Text(getContext());
					CharSequence text = spannedContent.subSequence(start, end);
					text1.setText(text);
					text1.setColor(Color.BLACK);
					this.addView(text1, index);
					 ++index; 
				}

				start = spannedContent.getSpanEnd(imageSpan);

				image1 = new Image(getContext());
				image1.setneturl(spanSources[i]);
				image1.setImage(spanSources[i]);
				this.addView(image1, index);
				 ++index;
				if(!(this.getChildAt(this.getChildCount()-1) instanceof Text)){
					this.addView(new Text(getContext()).setColor(Color.BLACK), index);
							 ++index;
				}
			}
			// The layout always ends with a Text here: the text after the last image if there is
			// any, otherwise a blank one.
			if (start > 0 && start < spannedContent.length()) {
				text1 = new Text(getContext());
				text1.setColor(Color.BLACK);
				CharSequence text = spannedContent.subSequence(start, spannedContent.length());
				text1.setText(text);
				this.addView(text1, index);
			} 
			else {
				text1 = new Text(getContext());
				text1.setColor(Color.BLACK);
				this.addView(text1, index);
			}
		} else {
			Text text1 = new Text(getContext());
			text1.setColor(Color.BLACK);
			text1.setText(htmlSpan);
			this.addView(text1, 1);
		}
	}else{
		Text text1 = new Text(getContext());
		text1.setColor(Color.BLACK);
		
		this.addView(text1, 1);
	}

	}

	public String getHtmlDetail() {
		BaseContainer contain;
		String imgstr = "";
		int escapeCounter = 0;
		int count = this.getChildCount();
		ArrayList<EditBean> beans = new ArrayList<EditBean>();
		for (int i = 0; i < count; i++) {
			contain = ((BaseContainer) this.getChildAt(i));
			switch (contain.getType()) {
			case 81:
				if (!contain.isEmpty()) {
					imgstr = imgstr + "<img src=\""
							+ "http://media.example/"
							+ ((Image.ImageBean) contain.getJsonBean()).getNeturl()
							+ "\">" + "<br>";
					break;
				}
				else 
					escapeCounter++;
				break;
			case 87:
				if (!contain.isEmpty()) {
					break;
				}
				else 
					escapeCounter++;
				break;

			case 80:
				if (!contain.isEmpty()) {
					imgstr = imgstr + ((Text.TextBean) contain.getJsonBean()).getText();
					break;
				}
				else escapeCounter++;
				break;

			case 82:
				if (!contain.isEmpty()) {
					beans.add(((EditBean) contain.getJsonBean())
							.setIndex(i - escapeCounter));
					break;
				}
				else 
					escapeCounter++;
				break;

			case 85:
				if (!contain.isEmpty()) {
					beans.add(((EditBean) contain.getJsonBean())
							.setIndex(i - escapeCounter));
					break;
				}
					else 
						escapeCounter++;
				break;

			case 84:
				if (!contain.isEmpty()) {
					beans.add(((EditBean) contain.getJsonBean())
							.setIndex(i - escapeCounter));
					break;
				}
				else 
					escapeCounter++;
				break;


			}

		}
		return imgstr;

	}

	/**
	 * Passes the call to every Title and Image child; other block types are skipped.
	 */
	public void clearbitmap() {
		BaseContainer contain ;
		for (int i = 0; i < this.getChildCount(); i++) {
			contain = (BaseContainer) this.getChildAt(i);
			switch (contain.getType()) {
			case 87:
				(( Title)contain).clearbitmap();
				break;
			case 81:
				((Image)contain).clearbitmap();
				break;
			}
		}
		
		
	}

	 /**
	  * Counts every type-81 child, including empty ones, unlike the export methods, which skip
	  * empty blocks.
	  */
	 public int getImagcount() {
			BaseContainer contain;
			int imgcount=0;
			for (int i = 0; i < this.getChildCount(); i++) {
				contain = (BaseContainer) this.getChildAt(i);
				switch (contain.getType()) {
				case 81:
					imgcount++;	
					break;
				}
				
			}
			return imgcount;
		}
}
