/*
 * Shows a two-tab screen whose tabs swap fragments inside one frame. onCreate sends users who have
 * no stored key to the login screen. It then picks up any fragments the manager still holds under
 * the tags question and suggestion, and clicks the question tab. onClick puts every tap through
 * one transaction: hide each fragment that exists, mark the tapped tab, add its fragment on first
 * use or show it later, and commit.
 */
package so.laodao.snd.activity;

import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import so.laodao.snd.R;
import so.laodao.snd.fragment.SugBackFragment;
import so.laodao.snd.fragment.QuestionFragment;
import so.laodao.snd.util.PrefUtil;
import so.laodao.snd.util.IntentUtil;

public class ActivitySuggest extends AppCompatActivity {
    @Bind(R.id.ly_sug_content)
    FrameLayout lySugContent;
    @Bind(R.id.question)
    TextView question;
    @Bind(R.id.suggestion)
    TextView suggestion;
    @Bind(R.id.title_back)
    LinearLayout titleBack;

    private FragmentManager fragmentManager;
    /**
     * Null until the fragment is found by tag in onCreate or added on the first tap of its tab.
     */
    private QuestionFragment questionFragment;
    private SugBackFragment sugBackFragment;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_suggestion);
        ButterKnife.bind(this);
        if (PrefUtil.getStringPref(getApplicationContext(), "key", "").isEmpty()) {
            IntentUtil.start(this, LoginActivity.class);
            // finish does not end this method, so the lookups and the first tab click below still
            // run.
            this.finish();
        }
        fragmentManager = getFragmentManager();
        questionFragment = (QuestionFragment) fragmentManager.findFragmentByTag("question");
        sugBackFragment = (SugBackFragment) fragmentManager.findFragmentByTag("suggestion");
        // performClick sends the starting selection through onClick, so the default tab is set up
        // exactly as a user tap would set it up.
        question.performClick();
    }

    private void resetTabs() {
        suggestion.setSelected(false);
        question.setSelected(false);
    }

    private void hideFragments(FragmentTransaction transaction) {
        if (questionFragment != null) {
            transaction.hide(questionFragment);
        }
        if (sugBackFragment != null) {
            transaction.hide(sugBackFragment);
        }
    }

    @OnClick({R.id.title_back, R.id.suggestion, R.id.question})
    public void onClick(View view) {
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        // Hiding both fragments first leaves only the one shown below visible. For the back
        // button, the hides are still committed just before the activity finishes.
        hideFragments(transaction);
        switch (view.getId()) {
            case R.id.title_back:
                finish();
                break;
            case R.id.question:
                resetTabs();
                question.setSelected(true);
                if (questionFragment == null) {
                    questionFragment = new QuestionFragment();
                    // This tag must match the one looked up in onCreate; otherwise a recreated
                    // activity would add a second copy instead of reusing the existing fragment.
                    transaction.add(R.id.ly_sug_content, questionFragment, "question");
                } else {
                    transaction.show(questionFragment);
                }
                break;
            case R.id.suggestion:
                resetTabs();
                suggestion.setSelected(true);
                if (sugBackFragment == null) {
                    sugBackFragment = new SugBackFragment();
                    transaction.add(R.id.ly_sug_content, sugBackFragment, "suggestion");
                } else {
                    transaction.show(sugBackFragment);
                }
                break;
            default:
                break;
        }
        transaction.commit();
    }
}
