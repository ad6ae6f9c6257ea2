// Stand-in for Android-PickerView 2.x (com.bigkoo.pickerview): picks one option, or linked
// options on up to three wheels.
package com.bigkoo.pickerview;

import android.content.Context;

import com.bigkoo.pickerview.view.WheelOptions;

import java.util.ArrayList;

/**
 * Puts a WheelOptions on the dialog's wheel row and passes it the data, selection and cyclic flag;
 * on confirm the three current indexes go to the listener, if one is set.
 */
public class OptionsPickerView<T> extends BasePickerView {

    private final WheelOptions<T> wheelOptions;
    private OnOptionsSelectListener listener;

    public OptionsPickerView(Context context) {
        super(context);
        wheelOptions = new WheelOptions<T>(wheelRow);
    }

    public void setPicker(ArrayList<T> optionsItems) {
        wheelOptions.setPicker(optionsItems, null, null, false);
    }

    public void setPicker(ArrayList<T> options1Items, ArrayList<ArrayList<T>> options2Items, boolean linkage) {
        wheelOptions.setPicker(options1Items, options2Items, null, linkage);
    }

    public void setPicker(ArrayList<T> options1Items, ArrayList<ArrayList<T>> options2Items,
                          ArrayList<ArrayList<ArrayList<T>>> options3Items, boolean linkage) {
        wheelOptions.setPicker(options1Items, options2Items, options3Items, linkage);
    }

    public void setSelectOptions(int option1) {
        wheelOptions.setCurrentItems(option1, 0, 0);
    }

    public void setSelectOptions(int option1, int option2) {
        wheelOptions.setCurrentItems(option1, option2, 0);
    }

    public void setCyclic(boolean cyclic) {
        wheelOptions.setCyclic(cyclic);
    }

    public void setOnoptionsSelectListener(OnOptionsSelectListener listener) {
        this.listener = listener;
    }

    @Override
    void onSubmit() {
        if (listener != null) {
            int[] items = wheelOptions.getCurrentItems();
            listener.onOptionsSelect(items[0], items[1], items[2]);
        }
    }

    public interface OnOptionsSelectListener {
        void onOptionsSelect(int options1, int option2, int options3);
    }
}
