/*
 * Wraps one non-cancelable Dialog with the loading_dialog style and layout, built in the
 * constructor. Show and cancel check isShowing, so a repeated call does nothing.
 */
package so.laodao.snd.util;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import so.laodao.snd.R;

public class LoadingDialog {

	Dialog  dialog = null;
	public  LoadingDialog(Context context){
		dialog = new Dialog(context, R.style.loading_dialog);
		View    v   = LayoutInflater.from(context).inflate(R.layout.loading_dialog,null);
		// The back key cannot close the dialog, so it stays up until code cancels it, e.g. through
		// cancelLodingDiaLog.
		dialog.setCancelable(false);
		dialog.setContentView(v, new LinearLayout.LayoutParams(
				ViewGroup.LayoutParams.WRAP_CONTENT,
				ViewGroup.LayoutParams.WRAP_CONTENT));
	}
	public  void showLodingDiaLog(){
		if(dialog!=null&&!dialog.isShowing()){
			dialog.show();
		}

	}
	public  void cancelLodingDiaLog(){
		if(dialog!=null&&dialog.isShowing()){
			dialog.cancel();
		}
	}
}
