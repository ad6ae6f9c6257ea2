// Stand-in for Android-PickerView 2.x (com.bigkoo.pickerview): hears that a wheel stopped on an item.
package com.bigkoo.pickerview.listener;

public interface OnItemSelectedListener {

    void onItemSelected(int index);
}
