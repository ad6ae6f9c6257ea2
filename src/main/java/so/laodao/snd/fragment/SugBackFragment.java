/*
 * Sends user feedback to the server. The login token is read from preferences once when the view
 * is created. On the submit click, an entered email must be valid, though it may be left empty,
 * and the trimmed suggestion must be non-empty before ApiClient.feedBack is called. The response
 * code chooses the toast. Only code 200 clears both fields.
 */
package so.laodao.snd.fragment;

import android.app.Fragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.volley.VolleyError;

import org.json.JSONObject;

import so.laodao.snd.R;
import so.laodao.snd.api.ApiClient;
import callback.VolleyCallback;
import so.laodao.snd.util.PrefUtil;
import so.laodao.snd.util.ToastUtil;
import so.laodao.snd.util.ValidateUtil;

public class SugBackFragment extends Fragment {

    @Bind(R.id.edEmail)
    EditText edEmail;
    @Bind(R.id.edSuggest)
    EditText edSuggest;
    @Bind(R.id.btnCommit)
    Button btnCommit;

    /**
     * Copied from the "key" preference in onCreateView; the click uses this copy rather than
     * re-reading the preference.
     */
    String token;

    public SugBackFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_suggestion, container, false);
        ButterKnife.bind(this, rootView);
        token = PrefUtil.getStringPref(getActivity(), "key", "");
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

    @OnClick(R.id.btnCommit)
    public void onClick() {
        String email = edEmail.getText().toString();
        // An empty email passes, so the address is optional. A non-empty one must satisfy
        // ValidateUtil.isEmail.
        if (!email.isEmpty() && !ValidateUtil.isEmail(email)) {
            ToastUtil.show(getActivity(), "请输正确的邮箱", Toast.LENGTH_SHORT);
            return;
        }
        // The suggestion is trimmed, so input made only of spaces counts as empty. The email is
        // sent untrimmed.
        String suggest = edSuggest.getText().toString().trim();
        if (suggest.isEmpty()) {
            ToastUtil.show(getActivity(), "请输入您的宝贵意见", Toast.LENGTH_SHORT);
            return;
        }
        ApiClient client = new ApiClient(getActivity(), new VolleyCallback() {
            @Override
            public void onSuccess(String response) {
               try{
                   JSONObject json = new JSONObject(response);
                   int code = json.getInt("code");
                   // Code 200 means success and clears both fields. Code -1 shows the server's
                   // "message" text. Any other code prompts the user to log in.
                   if (code==200){
                       ToastUtil.show(getActivity(), "提交成功", Toast.LENGTH_SHORT);
                       edSuggest.setText("");
                       edEmail.setText("");
                   } else if (code==-1){
                       ToastUtil.show(getActivity(), json.getString("message"), Toast.LENGTH_SHORT);
                   }else{
                       ToastUtil.show(getActivity(), "请先登录", Toast.LENGTH_SHORT);
                   }

               }catch (Exception e){e.printStackTrace();ToastUtil.show(getActivity(), "网络连接错误，请重新提交", Toast.LENGTH_SHORT);}
            }

            @Override
            public void onError(VolleyError error) {
                ToastUtil.show(getActivity(), "请检查您的网络是否连接", Toast.LENGTH_SHORT);
            }
        });
        client.feedBack(token,email,suggest);
    }
}
