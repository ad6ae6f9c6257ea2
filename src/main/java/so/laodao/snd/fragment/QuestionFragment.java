/*
 * Shows the static fragment_qestion layout, with no bindings, data or listeners of its own.
 */
package so.laodao.snd.fragment;

import android.app.Fragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import so.laodao.snd.R;

public class QuestionFragment extends Fragment {

    public QuestionFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_qestion, container, false);
        return rootView;
    }
}
