/*
 * Stand-in for the time picker of the com.bigkoo picker library (UI library, not served): wheels
 * for the fields the builder's type enables (year, month, day, hour, minute, second), starting at
 * the current time and kept inside the builder's date range.
 */
package com.bigkoo.pickerview.view;

import android.view.View;
import android.widget.NumberPicker;

import com.bigkoo.pickerview.configure.PickerOptions;

import java.util.Calendar;
import java.util.Locale;

public class TimePickerView extends BasePickerView {

    private static final int[] FIELDS = {Calendar.YEAR, Calendar.MONTH, Calendar.DAY_OF_MONTH,
            Calendar.HOUR_OF_DAY, Calendar.MINUTE, Calendar.SECOND};

    private final NumberPicker[] wheel = new NumberPicker[FIELDS.length];
    private final Calendar start;
    private final Calendar end;
    private final Calendar selected = Calendar.getInstance();

    public TimePickerView(PickerOptions options) {
        super(options);
        start = Calendar.getInstance();
        if (options.startDate != null) {
            start.setTimeInMillis(options.startDate.getTimeInMillis());
        } else {
            start.set(1900, Calendar.JANUARY, 1, 0, 0, 0);
        }
        end = Calendar.getInstance();
        if (options.endDate != null) {
            end.setTimeInMillis(options.endDate.getTimeInMillis());
        } else {
            end.set(2100, Calendar.DECEMBER, 31, 23, 59, 59);
        }
        NumberPicker.Formatter twoDigits = value -> String.format(Locale.CHINA, "%02d", value);
        for (int i = 0; i < FIELDS.length; i++) {
            wheel[i] = addWheel();
            if (i > 0) {
                wheel[i].setFormatter(i == 1 ? (NumberPicker.Formatter) value -> String.format(Locale.CHINA, "%02d", value + 1) : twoDigits);
            }
            boolean shown = options.type == null || (i < options.type.length && options.type[i]);
            wheel[i].setVisibility(shown ? View.VISIBLE : View.GONE);
            wheel[i].setOnValueChangedListener((picker, oldVal, newVal) -> readWheels());
        }
        // Hidden time-of-day fields start at 0, so a date-only pick is at 00:00:00.
        for (int i = 3; i < FIELDS.length; i++) {
            if (wheel[i].getVisibility() != View.VISIBLE) {
                selected.set(FIELDS[i], 0);
            }
        }
        selected.set(Calendar.MILLISECOND, 0);
        updateWheels();
    }

    private void readWheels() {
        int year = wheel[0].getValue(), month = wheel[1].getValue();
        Calendar c = Calendar.getInstance();
        c.clear();
        c.set(year, month, 1);
        int day = Math.min(wheel[2].getValue(), c.getActualMaximum(Calendar.DAY_OF_MONTH));
        selected.set(year, month, day, wheel[3].getValue(), wheel[4].getValue(), wheel[5].getValue());
        updateWheels();
    }

    /** Clamps the choice into the range and sets every wheel's bounds and value from it. */
    private void updateWheels() {
        if (selected.before(start)) {
            selected.setTimeInMillis(start.getTimeInMillis());
        }
        if (selected.after(end)) {
            selected.setTimeInMillis(end.getTimeInMillis());
        }
        setRange(0, start.get(Calendar.YEAR), end.get(Calendar.YEAR));
        setRange(1, 0, 11);
        setRange(2, 1, selected.getActualMaximum(Calendar.DAY_OF_MONTH));
        setRange(3, 0, 23);
        setRange(4, 0, 59);
        setRange(5, 0, 59);
        for (int i = 0; i < FIELDS.length; i++) {
            wheel[i].setValue(selected.get(FIELDS[i]));
        }
    }

    private void setRange(int i, int min, int max) {
        wheel[i].setMinValue(min);
        wheel[i].setMaxValue(max);
    }

    @Override
    protected void onConfirm(View v) {
        if (options.timeSelectListener != null) {
            options.timeSelectListener.onTimeSelect(selected.getTime(), v);
        }
    }
}
