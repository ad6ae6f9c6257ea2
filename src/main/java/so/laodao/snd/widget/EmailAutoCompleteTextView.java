/*
 * An email input that suggests domains after the name the user types. Filtering uses only the part
 * from the '@' onward. The adapter's rows and the replacement text both put whatever comes before
 * the '@' in the current input in front of the chosen domain. On losing focus, the whole address
 * is checked against a pattern and a toast appears if it fails. Suggestions come from a built-in
 * domain array unless setAdapterString supplies another.
 */
package so.laodao.snd.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.TextView;
import android.widget.Toast;

import so.laodao.snd.R;

/**
 * 邮箱地址自动补全文本框
 */
public class EmailAutoCompleteTextView extends AutoCompleteTextView {
    private static final String TAG = "EmailAutoCompleteTextView";
    /**
     * Every entry starts with '@'. performFiltering relies on this when matching, and replaceText
     * when joining.
     */
    private String[] domains = {
            "@qq.com",
            "@163.com",
            "@126.com",
            "@gmail.com",
            "@sina.com",
            "@hotmail.com",
            "@yahoo.cn",
            "@sohu.com",
            "@foxmail.com",
            "@139.com",
            "@yeah.net",
            "@vip.qq.com",
            "@vip.sina.com"
    };

    public EmailAutoCompleteTextView(Context context) {
        super(context);
        initView(context);
    }

    public EmailAutoCompleteTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public EmailAutoCompleteTextView(Context context, AttributeSet attrs,
                                     int defStyle) {
        super(context, attrs, defStyle);
        initView(context);
    }

    /**
     * Null or empty arrays are ignored. Otherwise the adapter is rebuilt from the new array.
     */
    public void setAdapterString(String[] domains) {
        if (domains != null && domains.length > 0) {
            this.domains = domains;
            setAdapter(new DomainAdapter(getContext(), R.layout.register_auto_complete_item, this.domains));
        }
    }

    private void initView(final Context context) {
        setAdapter(new DomainAdapter(context, R.layout.register_auto_complete_item, domains));

        // 设置输入一个字符提示，默认为两个字符
        setThreshold(1);

        // 获得焦点时提示，失去焦点时校验邮件地址格式
        setOnFocusChangeListener(new OnFocusChangeListener() {

            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    String text = EmailAutoCompleteTextView.this.getText()
                            .toString();
                    // When the field gains focus with text already in it, the suggestions reopen
                    // through the overridden performFiltering.
                    if (!"".equals(text)) {
                        // 提供默认提示
                        EmailAutoCompleteTextView.this
                                .performFiltering(text, 0);
                    }
                } else {
                    String inputText = ((EmailAutoCompleteTextView) v)
                            .getText().toString();
                    String regex = "^[a-zA-Z0-9_.]+@[a-zA-Z0-9]+(\\.[a-zA-Z0-9]+)+$";
                    if (inputText == null || (!inputText.matches(regex))) {
                        Toast.makeText(context, "邮件地址格式不正确",
                                Toast.LENGTH_SHORT).show();
                    }
                }
            }
        });
    }

    @Override
    protected void replaceText(CharSequence text) {
        String str = getText().toString();
        String subText = str;
        int atindex = str.indexOf("@");
        if (atindex != -1) {
            subText = str.substring(0, atindex);
        }

        super.replaceText(subText + text);
    }

    @Override
    protected void performFiltering(CharSequence text, int keyCode) {
        String filterText = text.toString();
        int atindex = filterText.indexOf("@");
        if (atindex == -1) {
            String regex = "^[a-zA-Z0-9_]+$";
            if (filterText.matches(regex))
                super.performFiltering("@", keyCode);
            else {
                // 含有其他字符时不提示
                this.dismissDropDown();
            }
        } else {
            filterText = filterText.substring(atindex);
            super.performFiltering(filterText, keyCode);
        }

    }

    private class DomainAdapter extends ArrayAdapter<String> {

        public DomainAdapter(Context context, int resource, String[] objects) {
            super(context, resource, objects);
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {

            // A recycled row is reused as is; a row is inflated only when none is supplied.
            if (convertView == null) {
                convertView = LayoutInflater.from(getContext()).inflate(
                        R.layout.register_auto_complete_item, null);
            }
            TextView textView = (TextView) convertView.findViewById(R.id.tv);
            String text = EmailAutoCompleteTextView.this.getText().toString();
            int atindex = text.indexOf("@");
            String preText = text;
            if (atindex != -1) {
                preText = text.substring(0, atindex);
            }

            textView.setText(preText + getItem(position));

            return convertView;
        }

    }

}
