/*
 * Builds a full-width popup from the pop_privacy layout and wires the link span and both buttons
 * in the constructor. The caller shows it and can set a listener before the user answers. Each
 * button dismisses the popup before calling the listener.
 */
package so.laodao.snd.widget;

import android.app.Activity;
import android.graphics.Color;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import so.laodao.snd.R;
import so.laodao.snd.util.PrefUtil;

/**
 * First-launch privacy consent shown at the bottom of the splash screen. The agreement title in
 * the text opens the user agreement. Agreeing stores "isFirstOpen" as false so it is not asked
 * again; either answer closes the popup and goes to the listener.
 */
public class PrivacyDialog extends PopupWindow {
    private AgreementListener agreementListener;

    public PrivacyDialog(final Activity activity) {
        super(LayoutInflater.from(activity).inflate(R.layout.pop_privacy, null),
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        View view = getContentView();
        TextView content = (TextView) view.findViewById(R.id.privacy_content);
        String text = content.getText().toString();
        // The layout's text must contain this title exactly, because the span's range comes from
        // its first occurrence.
        String title = "《用户服务协议》";
        SpannableString spannable = new SpannableString(text);
        spannable.setSpan(new StringClickableSpan(activity, Color.parseColor("#00b58b"), false),
                text.indexOf(title), text.indexOf(title) + title.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        content.setText(spannable);
        // Without LinkMovementMethod the TextView does not pass taps to the clickable span.
        content.setMovementMethod(LinkMovementMethod.getInstance());
        view.findViewById(R.id.privacy_agree).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Stored before the listener runs, so agree already reads false for isFirstOpen.
                PrefUtil.savePref(activity, "isFirstOpen", false);
                dismiss();
                if (agreementListener != null) {
                    agreementListener.agree();
                }
            }
        });
        view.findViewById(R.id.privacy_disagree).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Disagreeing leaves isFirstOpen as it was.
                dismiss();
                if (agreementListener != null) {
                    agreementListener.disagree();
                }
            }
        });
    }

    /**
     * Optional; with no listener the buttons only store the answer and dismiss.
     */
    public void setAgreementListener(AgreementListener agreementListener) {
        this.agreementListener = agreementListener;
    }

    public interface AgreementListener {
        void agree();

        void disagree();
    }
}
