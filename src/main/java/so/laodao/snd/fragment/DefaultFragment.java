/*
 * Shows a fixed page: onCreateView inflates fragment_defaultpage without attaching it to the
 * container, and nothing else is bound.
 */
package so.laodao.snd.fragment;

import android.app.Fragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import so.laodao.snd.R;

public class DefaultFragment extends Fragment {
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_defaultpage,container,false);
        return view;
    }
}
