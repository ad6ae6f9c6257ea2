/*
 * Drives five wheel views (year, month, day, hour, minute) found inside a given root view to pick
 * a date and time. setPicker must be called first. It looks up the wheels, gives each a numeric
 * range and a start position, hides wheels according to the TimeType mode and sets their text
 * size. setCyclic and getTime then use the wheels it stored. Listeners on the year and month
 * wheels rebuild the day wheel whenever either changes, so its range matches the month's length,
 * leap years included.
 */
package so.laodao.snd.widget;

import android.content.Context;
import android.view.View;

import com.bigkoo.pickerview.adapter.NumericWheelAdapter;
import com.bigkoo.pickerview.lib.WheelView;
import com.bigkoo.pickerview.listener.OnItemSelectedListener;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

import so.laodao.snd.R;
import so.laodao.snd.activity.EducationExperitionActivity.TimeType;

public class WheelTimePicker {
    private WheelView yearWheel;
    private WheelView monthWheel;
    private WheelView dayWheel;
    private WheelView hourWheel;
    private WheelView minuteWheel;
    private View rootView;
    /**
     * Decides which wheels stay visible and what text size they use; it is ALL unless the
     * two-argument constructor is used.
     */
    private TimeType pickerMode;

    public static DateFormat dateFormat = new SimpleDateFormat(
            "yyyy-MM-dd HH:mm", Locale.getDefault());

    /**
     * These only set the starting values of startYear and endYear; changing them after
     * construction has no effect.
     */
    public int defaultStartYear = 1950;
    public int defaultEndYear = 2050;

    /**
     * Read by setPicker, the listeners and getTime. Set it before setPicker, since the year
     * adapter and the index offset are built from it there.
     */
    private int startYear = defaultStartYear;
    private int endYear = defaultEndYear;


    public WheelTimePicker(View view) {
        rootView = view;
        pickerMode = TimeType.ALL;
        setView(rootView);
    }


    public WheelTimePicker(View view, TimeType type) {
        rootView = view;
        pickerMode = type;
        setView(rootView);
    }

    /**
     * Starts the time wheels at 00:00.
     */
    public void setPicker(int year, int month, int day) {
        this.setPicker(year, month, day, 0, 0);
    }

    /**
     * month is zero-based (0 = January), while day is one-based. year must lie between startYear
     * and endYear for its index to land on the wheel.
     */
    public void setPicker(int year, final int month, final int day, int h,
                          int m) {
        String[] months_big = { "1", "3", "5", "7", "8", "10", "12" };
        String[] months_little = { "4", "6", "9", "11" };
        final List<String> list_big = Arrays.asList(months_big);
        final List<String> list_little = Arrays.asList(months_little);
        Context context = rootView.getContext();
        yearWheel = (WheelView) rootView.findViewById(R.id.year);
        yearWheel.setAdapter(new NumericWheelAdapter(startYear, endYear));
        // Wheel indices count from the first year: 1990 with startYear 1950 is index 40.
        yearWheel.setCurrentItem(year - startYear);
        monthWheel = (WheelView) rootView.findViewById(R.id.month);
        monthWheel.setAdapter(new NumericWheelAdapter(1, 12));
        monthWheel.setCurrentItem(month);

        dayWheel = (WheelView) rootView.findViewById(R.id.day);

        // Other listed months get 30 days, and February gets 28 or 29. For example, month 1
        // (February) in 2024 gets 1..29.
        if (list_big.contains(String.valueOf(month + 1))) {
            dayWheel.setAdapter(new NumericWheelAdapter(1, 31));
        } else if (list_little.contains(String.valueOf(month + 1))) {
            dayWheel.setAdapter(new NumericWheelAdapter(1, 30));
        } else {
            // 闰年
            if ((year % 4 == 0 && year % 100 != 0) || year % 400 == 0)
                dayWheel.setAdapter(new NumericWheelAdapter(1, 29));
            else
                dayWheel.setAdapter(new NumericWheelAdapter(1, 28));
        }

        // Day 15 sits at index 14.
        dayWheel.setCurrentItem(day - 1);

        hourWheel = (WheelView) rootView.findViewById(R.id.hour);
        hourWheel.setAdapter(new NumericWheelAdapter(0, 23));
        hourWheel.setLabel(context.getString(R.string.pickerview_hours));
        hourWheel.setCurrentItem(h);

        minuteWheel = (WheelView) rootView.findViewById(R.id.min);
        minuteWheel.setAdapter(new NumericWheelAdapter(0, 59));
        minuteWheel.setLabel(context.getString(R.string.pickerview_minutes));
        minuteWheel.setCurrentItem(m);

        // 添加"年"监听
        OnItemSelectedListener wheelListener_year = new OnItemSelectedListener() {
            @Override
            public void onItemSelected(int index) {
                // Rebuilds the day range for the newly picked year and the current month, then
                // clamps the day so it never points past the new range.
                int year_num = index + startYear;
                // 判断大小月及是否闰年,用来确定"日"的数据
                int maxItem = 28;
                if (list_big.contains(String.valueOf(monthWheel
                        .getCurrentItem() + 1))) {
                    dayWheel.setAdapter(new NumericWheelAdapter(1, 31));
                    maxItem=31;
                } else if (list_little.contains(String.valueOf(monthWheel
                        .getCurrentItem() + 1))) {
                    dayWheel.setAdapter(new NumericWheelAdapter(1, 30));
                    maxItem=30;
                } else {
                    if ((year_num % 4 == 0 && year_num % 100 != 0)
                            || year_num % 400 == 0) {
                        dayWheel.setAdapter(new NumericWheelAdapter(1, 29));
                        maxItem=29;
                    } else {
                        dayWheel.setAdapter(new NumericWheelAdapter(1, 28));
                    }
                }
                // Example: 29 February 2024 (index 28) moved to 2023 gives maxItem 28, so the day
                // falls back to index 27, the 28th.
                if( (dayWheel.getCurrentItem()) > (maxItem-1)){
                    dayWheel.setCurrentItem(maxItem-1);
                }
            }
        };
        // 添加"月"监听
        OnItemSelectedListener wheelListener_month = new OnItemSelectedListener() {
            @Override
            public void onItemSelected(int index) {
                // Same rule, keyed on the new month. Moving from 31 March to April gives maxItem
                // 30, and day index 30 is pulled back to 29.
                int month_num = index + 1;
                // 判断大小月及是否闰年,用来确定"日"的数据
                int maxItem = 28;
                if (list_big.contains(String.valueOf(month_num))) {
                    dayWheel.setAdapter(new NumericWheelAdapter(1, 31));
                    maxItem=31;
                } else if (list_little.contains(String.valueOf(month_num))) {
                    dayWheel.setAdapter(new NumericWheelAdapter(1, 30));
                    maxItem=30;
                } else {
                    // A leap year is divisible by 4 but not by 100, or divisible by 400; 2000
                    // qualifies, 1900 does not.
                    if (((yearWheel.getCurrentItem() + startYear) % 4 == 0 && (yearWheel
                            .getCurrentItem() + startYear) % 100 != 0)
                            || (yearWheel.getCurrentItem() + startYear) % 400 == 0)
                    {
                        dayWheel.setAdapter(new NumericWheelAdapter(1, 29));
                        maxItem=29;
                    } else {
                        dayWheel.setAdapter(new NumericWheelAdapter(1, 28));
                    }
                }
                if( (dayWheel.getCurrentItem()) > (maxItem-1)){
                    dayWheel.setCurrentItem(maxItem-1);
                }
            }
        };

        yearWheel.setOnItemSelectedListener(wheelListener_year);
        monthWheel.setOnItemSelectedListener(wheelListener_month);

        // Modes not listed below keep size 6.
        int textSize = 6;
        switch (pickerMode) {
            case YEAR_MONTH_DAY:
                textSize = 24;
                hourWheel.setVisibility(View.GONE);
                minuteWheel.setVisibility(View.GONE);
                break;
            case HOURS_MINS:
                textSize = 24;
                yearWheel.setVisibility(View.GONE);
                monthWheel.setVisibility(View.GONE);
                dayWheel.setVisibility(View.GONE);
                break;
            case MONTH_DAY_HOUR_MIN:
                yearWheel.setVisibility(View.GONE);
                textSize = 18;
                break;
            case YEAR_MONTH:
                textSize = 24;
                dayWheel.setVisibility(View.GONE);
                hourWheel.setVisibility(View.GONE);
                minuteWheel.setVisibility(View.GONE);
                break;
            case ALL:
                textSize = 18;
                break;
            default:
                break;
        }
        dayWheel.setTextSize(textSize);
        monthWheel.setTextSize(textSize);
        yearWheel.setTextSize(textSize);

        hourWheel.setTextSize(textSize);
        minuteWheel.setTextSize(textSize);
    }

    /**
     * Throws NullPointerException if called before setPicker, because the wheels are still null.
     */
    public void setCyclic(boolean cyclic) {
        yearWheel.setCyclic(cyclic);
        monthWheel.setCyclic(cyclic);
        dayWheel.setCyclic(cyclic);
        hourWheel.setCyclic(cyclic);
        minuteWheel.setCyclic(cyclic);
    }

    /**
     * Converts indices back to values without zero padding. For example, 5 March 2024 at 09:07
     * gives "2024-3-5 9:7". Hidden wheels still contribute their current values.
     */
    public String getTime() {
        StringBuffer sb = new StringBuffer();
        sb.append( (yearWheel.getCurrentItem() + startYear)).append("-").append(monthWheel.getCurrentItem() + 1)
                .append("-").append((dayWheel.getCurrentItem() + 1))
                .append(" ").append(hourWheel.getCurrentItem()).append(":")
                .append(minuteWheel.getCurrentItem());
        return sb.toString();
    }

    public View getView() {
        return rootView;
    }

    /**
     * Only stores the view; the wheels are looked up later, in setPicker.
     */
    public void setView(View rootView) {
        this.rootView = rootView;
    }

    public int getStartYear() {
        return startYear;
    }

    public void setStartYear(int startYear) {
        this.startYear = startYear;
    }

    public int getEndYear() {
        return endYear;
    }

    public void setEndYear(int endYear) {
        this.endYear = endYear;
    }
}
