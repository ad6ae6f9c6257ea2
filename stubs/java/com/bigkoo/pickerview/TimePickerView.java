// Stand-in for Android-PickerView 2.x (com.bigkoo.pickerview): picks a date (and, for ALL, a time)
// on wheels; the day wheel follows the month and leap years.
package com.bigkoo.pickerview;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

import com.bigkoo.pickerview.adapter.NumericWheelAdapter;
import com.bigkoo.pickerview.lib.WheelView;
import com.bigkoo.pickerview.listener.OnItemSelectedListener;

import java.util.Calendar;
import java.util.Date;

/**
 * Adds five labelled wheels, hiding hour and minute for YEAR_MONTH_DAY, and starts on the current
 * date. Turning year or month rebuilds the day wheel from that month's length, pulling the day
 * back if it runs past the end; setRange keeps the shown date with its year clamped into the new
 * range, and confirm hands the wheels' date to the listener.
 */
public class TimePickerView extends BasePickerView {

    public enum Type {
        ALL, YEAR_MONTH_DAY
    }

    private final WheelView year;
    private final WheelView month;
    private final WheelView day;
    private final WheelView hour;
    private final WheelView minute;
    private int startYear = 1900;
    private int endYear = 2100;
    private OnTimeSelectListener listener;

    public TimePickerView(Context context, Type type) {
        super(context);
        year = addWheel("年");
        month = addWheel("月");
        day = addWheel("日");
        hour = addWheel("时");
        minute = addWheel("分");
        if (type == Type.YEAR_MONTH_DAY) {
            hour.setVisibility(View.GONE);
            minute.setVisibility(View.GONE);
        }
        month.setAdapter(new NumericWheelAdapter(1, 12));
        hour.setAdapter(new NumericWheelAdapter(0, 23));
        minute.setAdapter(new NumericWheelAdapter(0, 59));
        OnItemSelectedListener dayFollows = new OnItemSelectedListener() {
            @Override
            public void onItemSelected(int index) {
                updateDays();
            }
        };
        year.setOnItemSelectedListener(dayFollows);
        month.setOnItemSelectedListener(dayFollows);
        year.setAdapter(new NumericWheelAdapter(startYear, endYear));
        setTime(new Date());
    }

    private WheelView addWheel(String label) {
        WheelView wheel = new WheelView(context);
        wheel.setLabel(label);
        wheelRow.addView(wheel, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        return wheel;
    }

    private void updateDays() {
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(startYear + year.getCurrentItem(), month.getCurrentItem(), 1);
        int days = calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
        day.setAdapter(new NumericWheelAdapter(1, days));
        if (day.getCurrentItem() >= days) {
            day.setCurrentItem(days - 1);
        }
    }

    /** The years the year wheel offers. */
    public void setRange(int startYear, int endYear) {
        Date shown = selectedDate();
        this.startYear = startYear;
        this.endYear = endYear;
        year.setAdapter(new NumericWheelAdapter(startYear, endYear));
        setTime(shown);
    }

    public void setTime(Date date) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        int y = Math.max(startYear, Math.min(endYear, calendar.get(Calendar.YEAR)));
        year.setCurrentItem(y - startYear);
        month.setCurrentItem(calendar.get(Calendar.MONTH));
        updateDays();
        day.setCurrentItem(calendar.get(Calendar.DAY_OF_MONTH) - 1);
        hour.setCurrentItem(calendar.get(Calendar.HOUR_OF_DAY));
        minute.setCurrentItem(calendar.get(Calendar.MINUTE));
    }

    public void setCyclic(boolean cyclic) {
        year.setCyclic(cyclic);
        month.setCyclic(cyclic);
        day.setCyclic(cyclic);
        hour.setCyclic(cyclic);
        minute.setCyclic(cyclic);
    }

    public void setOnTimeSelectListener(OnTimeSelectListener listener) {
        this.listener = listener;
    }

    private Date selectedDate() {
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(startYear + year.getCurrentItem(), month.getCurrentItem(), day.getCurrentItem() + 1,
                hour.getCurrentItem(), minute.getCurrentItem());
        return calendar.getTime();
    }

    @Override
    void onSubmit() {
        if (listener != null) {
            listener.onTimeSelect(selectedDate());
        }
    }

    public interface OnTimeSelectListener {
        void onTimeSelect(Date date);
    }
}
