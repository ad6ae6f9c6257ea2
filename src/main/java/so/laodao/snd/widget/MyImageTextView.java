package so.laodao.snd.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LevelListDrawable;
import android.text.Html;
import android.util.AttributeSet;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;

/**
 * TextView for the company introduction. Text holding HTML (the editor's &lt;br&gt; and
 * &lt;img&gt; tags) is shown formatted, with each picture loaded and scaled to the view's width.
 */
public class MyImageTextView extends TextView {

	public MyImageTextView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	public void setText(CharSequence text, BufferType type) {
		// Plain text keeps its line breaks; only text with tags is parsed.
		if (text instanceof String && ((String) text).contains("<")) {
			text = Html.fromHtml((String) text, new Html.ImageGetter() {
				@Override
				public Drawable getDrawable(String source) {
					return loadImage(source);
				}
			}, null);
		}
		super.setText(text, type);
	}

	/**
	 * Returns an empty drawable at once and fills it when the picture arrives.
	 */
	private Drawable loadImage(String url) {
		final LevelListDrawable drawable = new LevelListDrawable();
		// Loading with the application context ties the request to the app rather than to an
		// Activity, so the callback may still arrive after the screen is closed.
		Glide.with(getContext().getApplicationContext()).load(url).asBitmap().into(new SimpleTarget<Bitmap>() {
			@Override
			public void onResourceReady(Bitmap bitmap, GlideAnimation<? super Bitmap> animation) {
				int width = getWidth() - getPaddingLeft() - getPaddingRight();
				// Before layout the width is 0, so the picture keeps its own width.
				if (width <= 0) {
					width = bitmap.getWidth();
				}
				drawable.addLevel(1, 1, new BitmapDrawable(getResources(), bitmap));
				// The height keeps the aspect ratio. Example: an 800x600 picture in a 400 px wide
				// view becomes 400x300.
				drawable.setBounds(0, 0, width, bitmap.getHeight() * width / bitmap.getWidth());
				drawable.setLevel(1);
				// Setting the same text again lays it out with the picture's new size.
				setText(getText());
			}
		});
		return drawable;
	}
}
