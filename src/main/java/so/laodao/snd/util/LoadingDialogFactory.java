/*
 * Builds a non-cancelable Dialog with the default theme and the loading_dialog layout filling the
 * window.
 */
package so.laodao.snd.util;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import so.laodao.snd.R;

public class LoadingDialogFactory {

	Dialog  dialog = null;
	/**
	 * Each call creates a new Dialog and overwrites the field, so the field holds only the latest
	 * one, and showing it is left to the caller.
	 */
	public  Dialog getLoddingDialog(Context context){
		View    view   = LayoutInflater.from(context).inflate(R.layout.loading_dialog,null);

		dialog = new Dialog(context);
		dialog.setCancelable(false);
		dialog.setContentView(view, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT,
				ViewGroup.LayoutParams.FILL_PARENT));
		return dialog;
	}
}
