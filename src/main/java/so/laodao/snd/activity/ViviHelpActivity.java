/*
 * Help screen with two tabs that swap two fragments inside one container frame. onCreate binds the
 * views, picks up any fragments already attached under their tags, then fakes a tap on the
 * question tab so a fragment is showing from the start. Every tap goes through onClick, which
 * opens one transaction, hides the fragments that exist, marks the tapped tab selected and adds or
 * re-shows its fragment; the back button just finishes the activity.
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

public class ViviHelpActivity extends AppCompatActivity {

    @Bind(R.id.question)
    TextView question;
    @Bind(R.id.suggestion)
    TextView suggestion;
    @Bind(R.id.title_back)
    LinearLayout titleBack;
    @Bind(R.id.ly_sug_content)
    FrameLayout lySugContent;
    private FragmentManager fManager;
    private SugBackFragment sbFragment;
    private QuestionFragment sqFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_vivi_help);
        ButterKnife.bind(this);
        fManager = getFragmentManager();
        // Looking the fragments up by the same tags used in add() reuses fragments the system
        // restored after a recreation instead of stacking second copies on top.
        sqFragment = (QuestionFragment) fManager.findFragmentByTag("sqFragment");
        sbFragment = (SugBackFragment) fManager.findFragmentByTag("sbFragment");
        // performClick runs onClick with the question id, so the first visible page is the one
        // added under tag "sbFragment".
        question.performClick();
    }

    @OnClick({R.id.title_back, R.id.suggestion, R.id.question})
    public void onClick(View view) {
        FragmentTransaction fTransaction = fManager.beginTransaction();
        // Hiding both first keeps at most one fragment visible; fragments that are still null are
        // skipped.
        hideAllFragment(fTransaction);
        switch (view.getId()) {
            case R.id.title_back:
                finish();
                break;
            case R.id.suggestion:
                setSelected();
                suggestion.setSelected(true);
                // The first tap creates the fragment and adds it under its tag; later taps only
                // show the instance kept in the field.
                if (sqFragment == null) {
                    sqFragment = new QuestionFragment();
                    fTransaction.add(R.id.ly_sug_content, sqFragment, "sqFragment");
                } else {
                    fTransaction.show(sqFragment);
                }
                break;
            case R.id.question:
                setSelected();
                question.setSelected(true);
                if (sbFragment == null) {
                    sbFragment = new SugBackFragment();
                    fTransaction.add(R.id.ly_sug_content, sbFragment, "sbFragment");
                } else {
                    fTransaction.show(sbFragment);
                }
                break;
        }
        // The transaction is committed on every path, including back, where it carries only the
        // hide steps.
        fTransaction.commit();
    }

    /**
     * Clears both tabs so that only the one set right after this call appears selected.
     */
    private void setSelected() {
        suggestion.setSelected(false);
        question.setSelected(false);
    }
    private void  hideAllFragment(FragmentTransaction fragmentTransaction){
        if(sqFragment!=null)fragmentTransaction.hide(sqFragment);
        if(sbFragment!=null)fragmentTransaction.hide(sbFragment);
    }
}
