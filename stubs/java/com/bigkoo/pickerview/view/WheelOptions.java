// Stand-in for Android-PickerView 2.x (com.bigkoo.pickerview): up to three linked wheels of
// options (the second follows the first, the third the second). It uses the WheelViews inside the
// given view, in layout order, or adds three to it when it holds none.
package com.bigkoo.pickerview.view;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.bigkoo.pickerview.adapter.WheelAdapter;
import com.bigkoo.pickerview.lib.WheelView;
import com.bigkoo.pickerview.listener.OnItemSelectedListener;

import java.util.ArrayList;
import java.util.List;

public class WheelOptions<T> {

    private final List<WheelView> wheels = new ArrayList<WheelView>();
    private ArrayList<ArrayList<T>> options2Items;
    private ArrayList<ArrayList<ArrayList<T>>> options3Items;
    private boolean linkage;

    /**
     * The library finds its wheels by fixed view ids; it does not walk the layout for them or add
     * new ones.
     */
    public WheelOptions(View view) {
        findWheels(view);
        boolean add = wheels.isEmpty() && view instanceof ViewGroup;
        while (wheels.size() < 3) {
            WheelView wheel = new WheelView(view.getContext());
            if (add) {
                ((ViewGroup) view).addView(wheel, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1));
            }
            wheels.add(wheel);
        }
    }

    private void findWheels(View view) {
        if (view instanceof WheelView) {
            wheels.add((WheelView) view);
        } else if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                findWheels(group.getChildAt(i));
            }
        }
    }

    public void setPicker(ArrayList<T> options1Items, ArrayList<ArrayList<T>> options2Items,
                          ArrayList<ArrayList<ArrayList<T>>> options3Items, boolean linkage) {
        this.options2Items = options2Items;
        this.options3Items = options3Items;
        this.linkage = linkage;
        wheels.get(0).setAdapter(new ListAdapter<T>(options1Items));
        wheels.get(0).setCurrentItem(0);
        wheels.get(1).setVisibility(options2Items == null ? View.GONE : View.VISIBLE);
        wheels.get(2).setVisibility(options3Items == null ? View.GONE : View.VISIBLE);
        wheels.get(0).setOnItemSelectedListener(new OnItemSelectedListener() {
            @Override
            public void onItemSelected(int index) {
                if (WheelOptions.this.linkage) {
                    setCurrentItems(index, 0, 0);
                }
            }
        });
        wheels.get(1).setOnItemSelectedListener(new OnItemSelectedListener() {
            @Override
            public void onItemSelected(int index) {
                if (WheelOptions.this.linkage) {
                    setCurrentItems(wheels.get(0).getCurrentItem(), index, 0);
                }
            }
        });
        setCurrentItems(0, 0, 0);
    }

    public void setCurrentItems(int option1, int option2, int option3) {
        wheels.get(0).setCurrentItem(option1);
        int first = linkage ? option1 : 0;
        if (options2Items != null && first < options2Items.size()) {
            wheels.get(1).setAdapter(new ListAdapter<T>(options2Items.get(first)));
            wheels.get(1).setCurrentItem(option2);
        }
        if (options3Items != null && first < options3Items.size()) {
            ArrayList<ArrayList<T>> thirds = options3Items.get(first);
            int second = linkage ? option2 : 0;
            if (second < thirds.size()) {
                wheels.get(2).setAdapter(new ListAdapter<T>(thirds.get(second)));
                wheels.get(2).setCurrentItem(option3);
            }
        }
    }

    public void setLabels(String label1, String label2, String label3) {
        String[] labels = {label1, label2, label3};
        for (int i = 0; i < 3; i++) {
            if (labels[i] != null) {
                wheels.get(i).setLabel(labels[i]);
            }
        }
    }

    public void setCyclic(boolean cyclic) {
        setCyclic(cyclic, cyclic, cyclic);
    }

    public void setCyclic(boolean cyclic1, boolean cyclic2, boolean cyclic3) {
        wheels.get(0).setCyclic(cyclic1);
        wheels.get(1).setCyclic(cyclic2);
        wheels.get(2).setCyclic(cyclic3);
    }

    public int[] getCurrentItems() {
        return new int[]{wheels.get(0).getCurrentItem(), wheels.get(1).getCurrentItem(), wheels.get(2).getCurrentItem()};
    }

    private static class ListAdapter<T> implements WheelAdapter<T> {

        private final List<T> items;

        ListAdapter(List<T> items) {
            this.items = items;
        }

        @Override
        public int getItemsCount() {
            return items.size();
        }

        @Override
        public T getItem(int index) {
            return items.get(index);
        }
    }
}
