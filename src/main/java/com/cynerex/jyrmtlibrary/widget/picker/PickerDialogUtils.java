/*
 * Builds four bottom-anchored picker dialogs: date, time, a single list and city/area region. Each
 * Builder gathers settings into its own Params object. create() inflates a layout, fills LoopView
 * wheels from Params and hands that same Params to the dialog. The dialog's setters and getters
 * then move and read those wheels. The finish button dismisses the dialog and passes the shown
 * wheel strings to an OnSelectedListener. Numeric wheels hold two-digit strings built by
 * buildPaddedRange and matched by indexOfPadded.
 */
package com.cynerex.jyrmtlibrary.widget.picker;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.cynerex.jyrmtlibrary.R;
import com.cynerex.jyrmtlibrary.utils.DateUtils;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PickerDialogUtils {
    /**
     * 时间选择日期
     */
    public static class DatePickerDialog extends Dialog {
        /**
         * Assigned only by Builder.create(); the instance setters read it and its wheels, so they
         * need a dialog obtained from create().
         */
        private Params params;

        public DatePickerDialog(Context context, int theme) {
            super(context, theme);
        }

        private void setParams(Params params) {
            this.params = params;
        }

        /**
         * Collects settings in one Params; create() gives that same Params to the dialog, so
         * builder and dialog share it afterwards.
         */
        public static class Builder {
            private Context context;
            private DatePickerDialog dialog;
            private Params params;

            public Builder(Context context) {
                this.context=context;
                params = new Params();
            }

            /*点击完成时的回调*/
            public Builder setOnSelectedListener(OnSelectedListener callback) {
                params.callback = callback;
                return this;
            }

            /*设置最小年*/
            public Builder setMinYear(int min) {
                params.MIN_YEAR = min;
                return this;
            }

            /**
             * Upper year bound; initYear sizes the wheel as MAX_YEAR - MIN_YEAR, so this year
             * itself is not listed: min 2015, max 2020 lists 2015 to 2019.
             */
            public Builder setManYear(int max) {
                params.MAX_YEAR = max;
                return this;
            }

            /*设置当前年*/
            public Builder setYear(int year) {
                params.currentYear = year;
                return this;
            }

            /*设置当前月*/
            public Builder setMonth(int month) {
                params.currentMonth = month;
                return this;
            }

            /*设置当前日*/
            public Builder setDay(int day) {
                params.currentDay = day;
                return this;
            }

            /*设置当前时间,格式固定yyyy-MM-dd*/
            public Builder setItem(Date date) {
                params.currentYear = DateUtils.getDateToInt(date, Calendar.YEAR);
                // Calendar months are zero-based; adding 1 matches the 01–12 month wheel.
                params.currentMonth = DateUtils.getDateToInt(date, Calendar.MONTH) + 1;
                params.currentDay = DateUtils.getDateToInt(date, Calendar.DAY_OF_MONTH);
                return this;
            }

            /**
             * If parsing throws or yields null, the stored year, month and day stay as they were.
             */
            public Builder setItem(String time) {
                Date date = null;
                try {
                    date = DateUtils.parse(time, "yyyy-MM-dd");
                } catch (Exception ex) {

                }
                if (date != null) {
                    params.currentYear = DateUtils.getDateToInt(date, Calendar.YEAR);
                    params.currentMonth = DateUtils.getDateToInt(date, Calendar.MONTH) + 1;
                    params.currentDay = DateUtils.getDateToInt(date, Calendar.DAY_OF_MONTH);
                }
                return this;
            }

            public DatePickerDialog create() {
                // shadow defaults to true in Params and no setter here changes it.
                dialog = new DatePickerDialog(context, params.shadow ? R.style.Theme_Light_NoTitle_Dialog :
                        R.style.Theme_Light_NoTitle_NoShadow_Dialog);
                LayoutInflater inflater = LayoutInflater.from(context);
                View view = inflater.inflate(R.layout.layout_picker_date, null);
                //year
                initYear();
                params.loopYear = view.findViewById(R.id.loop_year);
                params.loopYear.setArrayList(params.yearList);
                // The year is matched by its padded string; a year outside the built list gives
                // index -1.
                params.loopYear.setCurrentItem(indexOfPadded(params.yearList, params.currentYear));
                params.loopYear.setNotLoop();
                //month
                initMonth();
                params.loopMonth = view.findViewById(R.id.loop_month);
                params.loopMonth.setArrayList(params.monthList);
                params.loopMonth.setCurrentItem(indexOfPadded(params.monthList, params.currentMonth));
                params.loopMonth.setNotLoop();
                //day
                initDay();
                // initDay, called just above, sized dayList from the year and month wheels'
                // current values, which is why it runs after their setup.
                params.loopDay = view.findViewById(R.id.loop_day);
                params.loopDay.setArrayList(params.dayList);
                params.loopDay.setCurrentItem(indexOfPadded(params.dayList, params.currentDay));
                params.loopDay.setNotLoop();

                // Changing year or month rebuilds the day list so it has 28 to 31 entries; the day
                // wheel has no listener of its own.
                params.loopYear.setListener(maxDaySyncListener);
                params.loopMonth.setListener(maxDaySyncListener);
                // Dismisses first, then reports {year, month, day} as the wheel strings, e.g.
                // {"2020", "03", "07"}.
                view.findViewById(R.id.tx_finish).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                        if (params.callback != null) {
                            params.callback.onSelected(dialog.getCurrDateValues());
                        }
                    }
                });
                //窗口尺寸
                setWin(dialog);
                dialog.setContentView(view);
                // canCancel defaults to true in Params and this builder has no setter for it.
                dialog.setCanceledOnTouchOutside(params.canCancel);
                dialog.setCancelable(params.canCancel);
                // The dialog gets the same Params and wheels, so its setters and getCurrDateValues
                // act on this view.
                dialog.setParams(params);
                return dialog;
            }

            /**
             * Values of zero or less mean unset and default from the current year Y: current Y,
             * min Y-10, max Y+10, so the wheel lists Y-10 through Y+9 (size MAX_YEAR - MIN_YEAR =
             * 20).
             */
            private void initYear() {
                Calendar c = Calendar.getInstance();
                if (params.currentYear <= 0) {
                    params.currentYear = c.get(Calendar.YEAR);
                }
                if (params.MIN_YEAR <= 0) {
                    params.MIN_YEAR = c.get(Calendar.YEAR) - 10;
                }
                if (params.MAX_YEAR <= 0) {
                    params.MAX_YEAR = c.get(Calendar.YEAR) + 10;
                }
                // Keeps the size positive, since buildPaddedRange would fail allocating a
                // negative-size array; min 2000, max 1990 becomes max 2005, listing 2000 to 2004.
                if (params.MAX_YEAR <= params.MIN_YEAR) {
                    params.MAX_YEAR = params.MIN_YEAR + 5;
                }
                params.yearList = buildPaddedRange(params.MIN_YEAR, params.MAX_YEAR - params.MIN_YEAR);
            }

            /**
             * The month list is 01 to 12; an unset month defaults to today's month, converted from
             * Calendar's zero-based value.
             */
            private void initMonth() {
                Calendar c = Calendar.getInstance();
                params.monthList = buildPaddedRange(1, 12);
                if (params.currentMonth <= 0) {
                    params.currentMonth = c.get(Calendar.MONTH) + 1;
                }
            }

            /**
             * Month length comes from rolling DAY_OF_MONTH back one from day 1. The roll wraps to
             * the last day without changing the month: a leap-year February gives 29, other
             * Februaries 28, and April 30.
             */
            private void initDay() {
                Calendar c = Calendar.getInstance();
                if (params.currentDay <= 0) {
                    params.currentDay = c.get(Calendar.DAY_OF_MONTH);
                }
                // Uses the wheels' strings, not currentYear and currentMonth, so "03" parses to 3
                // and becomes Calendar month 2.
                c.set(Integer.parseInt(params.loopYear.getCurrentItemValue()), Integer.parseInt(params.loopMonth.getCurrentItemValue()) - 1, 1);
                c.roll(Calendar.DAY_OF_MONTH, false);
                int maxday = c.get(Calendar.DAY_OF_MONTH);
                params.dayList = buildPaddedRange(1, maxday);

            }

            /*最大日期同步*/
            private LoopListener maxDaySyncListener = new LoopListener() {
                // Rebuilds the day list for the chosen year and month. If the previously selected
                // day no longer exists, it selects the last day: day 31 followed by a 30-day month
                // selects "30".
                @Override
                public void onItemSelect(int index) {
                    initDay();
                    params.loopDay.setArrayList(params.dayList);
                    // The day list starts at 01, so the index plus 1 is the day number: index 30
                    // is day 31.
                    int dayValue = params.loopDay.getCurrentItem() + 1;
                    if (indexOfPadded(params.dayList, dayValue) < 0) {
                        params.loopDay.setCurrentItem(params.dayList.size() - 1);
                    }
                }
            };

        }

        /*当前时间的参数集合*/
        private static class Params {
            /**
             * Shared by Builder and dialog. create() assigns the wheels and the init methods build
             * the lists. The current fields hold 1-based year, month and day; zero or less means
             * unset until create() picks today's value.
             */
            private LoopView loopYear;
            private LoopView loopMonth;
            private LoopView loopDay;
            private List<String> yearList; //年
            private List<String> monthList;
            private List<String> dayList;
            private int MIN_YEAR;
            private int MAX_YEAR;
            private int currentYear;
            private int currentMonth;
            private int currentDay;
            private boolean shadow = true;
            private boolean canCancel = true;
            private OnSelectedListener callback;
        }

        //年月日
        public String[] getCurrDateValues() {
            // Reads what the three wheels show, so the values are padded strings.
            return new String[]{params.loopYear.getCurrentItemValue(), params.loopMonth.getCurrentItemValue(),
                    params.loopDay.getCurrentItemValue()};
        }

        /**
         * Moves only the year wheel; this method does not rebuild the day list.
         */
        public void setYear(int year) {
            params.currentYear = year;
            params.loopYear.setCurrentItem(indexOfPadded(params.yearList, params.currentYear));
        }

        public void setMonth(int month) {
            params.currentMonth = month;
            params.loopMonth.setCurrentItem(indexOfPadded(params.monthList, params.currentMonth));
        }

        public void setDay(int day) {
            params.currentDay = day;
            params.loopDay.setCurrentItem(indexOfPadded(params.dayList, params.currentDay));
        }

        /**
         * dayList is not rebuilt here, so the day is looked up in the list for the month shown
         * before this call.
         */
        public void setItem(Date date) {
            params.currentYear = DateUtils.getDateToInt(date, Calendar.YEAR);
            params.currentMonth = DateUtils.getDateToInt(date, Calendar.MONTH) + 1;
            params.currentDay = DateUtils.getDateToInt(date, Calendar.DAY_OF_MONTH);
            params.loopYear.setCurrentItem(indexOfPadded(params.yearList, params.currentYear));
            params.loopMonth.setCurrentItem(indexOfPadded(params.monthList, params.currentMonth));
            params.loopDay.setCurrentItem(indexOfPadded(params.dayList, params.currentDay));
        }

        /**
         * If parsing throws or yields null, the wheels are left where they were.
         */
        public void setItem(String time) {
            Date date = null;
            try {
                date = DateUtils.parse(time, "yyyy-MM-dd");
            } catch (Exception ex) {

            }
            if (date != null) {
                params.currentYear = DateUtils.getDateToInt(date, Calendar.YEAR);
                params.currentMonth = DateUtils.getDateToInt(date, Calendar.MONTH) + 1;
                params.currentDay = DateUtils.getDateToInt(date, Calendar.DAY_OF_MONTH);
                params.loopYear.setCurrentItem(indexOfPadded(params.yearList, params.currentYear));
                params.loopMonth.setCurrentItem(indexOfPadded(params.monthList, params.currentMonth));
                params.loopDay.setCurrentItem(indexOfPadded(params.dayList, params.currentDay));
            }
        }
    }


    /**
     * 时间选择
     */
    public static class TimePickerDialog extends Dialog {
        private Params params;

        public TimePickerDialog(Context context, int theme) {
            super(context, theme);
        }

        private void setParams(Params params) {
            this.params = params;
        }

        public static class Builder {
            private Context context;
            private TimePickerDialog dialog;
            private Params params;

            public Builder(Context context) {
                this.context=context;
                params = new Params();
            }

            /**
             * The lists start at 0, so the hour wheel (00–23) and minute wheel (00–59) have index
             * equal to value; currentHour and currentMin go straight to setCurrentItem. setNotLoop
             * is not called on these wheels.
             */
            public TimePickerDialog create() {
                dialog = new TimePickerDialog(context, params.shadow ? R.style.Theme_Light_NoTitle_Dialog :
                        R.style.Theme_Light_NoTitle_NoShadow_Dialog);
                LayoutInflater inflater = LayoutInflater.from(context);
                View view = inflater.inflate(R.layout.layout_picker_time, null);
                params.loopHour = view.findViewById(R.id.loop_hour);
                params.loopHour.setArrayList(buildPaddedRange(0, 24));
                params.loopHour.setCurrentItem(params.currentHour);
                params.loopMin = view.findViewById(R.id.loop_min);
                params.loopMin.setArrayList(buildPaddedRange(0, 60));
                params.loopMin.setCurrentItem(params.currentMin);

                view.findViewById(R.id.tx_finish).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                        if (params.callback != null) {
                            params.callback.onSelected(dialog.getCurrDateValues());
                        }
                    }
                });
                //窗口尺寸
                setWin(dialog);
                dialog.setContentView(view);
                dialog.setCanceledOnTouchOutside(params.canCancel);
                dialog.setCancelable(params.canCancel);
                dialog.setParams(params);
                return dialog;
            }

            /**
             * Only 1 to 23 are stored; 0 and out-of-range values keep the previous hour, which
             * starts at 0.
             */
            public Builder setHour(int hour) {
                if (hour > 0 && hour < 24) {
                    params.currentHour = hour;
                }
                return this;
            }

            public Builder setMin(int min) {
                if (min > 0 && min < 60) {
                    params.currentMin = min;
                }
                return this;
            }

            /**
             * HOUR_OF_DAY gives 0–23 and MINUTE 0–59, matching the wheel indexes directly.
             */
            public Builder setItem(Date date) {
                params.currentHour = DateUtils.getDateToInt(date, Calendar.HOUR_OF_DAY);
                params.currentMin = DateUtils.getDateToInt(date, Calendar.MINUTE);
                return this;
            }

            /*点击完成时的回调*/
            public Builder setOnSelectedListener(OnSelectedListener callback) {
                params.callback = callback;
                return this;
            }


        }

        /*当前时间的参数集合*/
        private static class Params {
            /**
             * currentHour and currentMin double as wheel indexes and both start at 0.
             */
            private LoopView loopHour;
            private LoopView loopMin;
            private int currentHour;
            private int currentMin;
            private boolean shadow = true;
            private boolean canCancel = true;
            private OnSelectedListener callback;
        }

        public void setHour(int hour) {
            // Out-of-range values are ignored.
            if (hour >= 0 && hour < 24) {
                params.currentHour = hour;
                params.loopHour.setCurrentItem(params.currentHour);
            }
        }

        /**
         * Same rule for minutes, 0 to 59; the value is used as the wheel index.
         */
        public void setMin(int min) {
            if (min >= 0 && min < 60) {
                params.currentMin = min;
                params.loopMin.setCurrentItem(params.currentMin);
            }
        }

        public void setItem(Date date) {
            params.currentHour = DateUtils.getDateToInt(date, Calendar.HOUR_OF_DAY);
            params.currentMin = DateUtils.getDateToInt(date, Calendar.MINUTE);
            params.loopHour.setCurrentItem(params.currentHour);
            params.loopMin.setCurrentItem(params.currentMin);
        }

        /**
         * "08:30" moves the wheels to indexes 8 and 30; if parsing throws or yields null, nothing
         * changes.
         */
        public void setItem(String time) {
            Date date = null;
            try {
                date = DateUtils.parse(time, "HH:mm");
            } catch (Exception ex) {

            }
            if (date != null) {
                params.currentHour = DateUtils.getDateToInt(date, Calendar.HOUR_OF_DAY);
                params.currentMin = DateUtils.getDateToInt(date, Calendar.MINUTE);
                params.loopHour.setCurrentItem(params.currentHour);
                params.loopMin.setCurrentItem(params.currentMin);
            }
        }

        //时分
        public String[] getCurrDateValues() {
            // Returns {hour, minute} as padded strings, e.g. {"08", "05"}.
            return new String[]{params.loopHour.getCurrentItemValue(), params.loopMin.getCurrentItemValue()};
        }
    }


    /**
     * 通用单项选择
     */
    public static class ContentPickerDialog extends Dialog {
        /**
         * Null until Builder.create() calls setParams; every instance method below dereferences
         * it.
         */
        private Params params;

        /**
         * dataList starts as an empty list owned by Params; Builder.setData copies into it, while
         * the dialog's setData replaces the reference.
         */
        private static class Params {
            private LoopView loopData;
            private String title = "";
            private String unit = "";
            private List<String> dataList = new ArrayList<>();
            private int initSelection;
            private boolean shadow = true;
            private boolean canCancel = true;
            private OnSelectedListener callback;
        }

        private ContentPickerDialog(Context context) {
            super(context);
        }

        private ContentPickerDialog(Context context, int theme) {
            super(context, theme);
        }

        private void setParams(Params params) {
            this.params = params;
        }

        /*指定索引*/
        public void setSelection(String key) {
            // Finds the key by equality among the data strings; an unknown key or an empty list
            // changes nothing.
            if (params.dataList.size() > 0) {
                int index = params.dataList.indexOf(key);
                if (index >= 0) {
                    params.initSelection = index;
                    params.loopData.setCurrentItem(params.initSelection);
                }
            }
        }

        /*指定索引*/
        public void setSelection(int index) {
            // Only an empty list is skipped; the index goes to the wheel as given.
            if (params.dataList.size() > 0) {
                params.initSelection = index;
                params.loopData.setCurrentItem(params.initSelection);
            }
        }

        /*设置数据源*/
        public void setData(List<String> data) {
            // Stores the caller's list by reference and reapplies the stored initSelection to it.
            params.dataList = data;
            params.loopData.setArrayList(params.dataList);
            params.loopData.setNotLoop();
            if (params.dataList.size() > 0) {
                params.loopData.setCurrentItem(params.initSelection);
            }
        }

        /**
         * A one-element array, to fit OnSelectedListener.
         */
        public String[] getCurrValue() {
            return new String[]{params.loopData.getCurrentItemValue()};
        }

        /**
         * Private constructor; obtained through createContentPickerBuilder.
         */
        public static class Builder {
            private ContentPickerDialog dialog;
            private Context context;
            private Params params;

            private Builder(Context context) {
                this.context=context;
                params = new Params();
            }

            /*数据源*/
            public Builder setData(List<String> data) {
                // Copies the items into the Params list, so later changes to the caller's list do
                // not reach it; a null argument makes addAll throw.
                params.dataList.clear();
                params.dataList.addAll(data);
                return this;
            }

            /*标题*/
            public Builder setTitle(String title) {
                params.title = title;
                return this;
            }

            /*单位*/
            public Builder setUnit(String unit) {
                params.unit = unit;
                return this;
            }

            /*指定索引*/
            public Builder setSelection(int index) {
                // Stored as given and applied in create() only when the list is non-empty.
                params.initSelection = index;
                return this;
            }

            /*指定索引*/
            public Builder setSelection(String key) {
                // Needs setData to run first; otherwise the key is not found and the selection
                // stays.
                if (params.dataList.size() > 0) {
                    int index = params.dataList.indexOf(key);
                    if (index >= 0) {
                        params.initSelection = index;
                    }
                }
                return this;
            }

            /*选中事件监听*/
            public Builder setOnDataSelectedListener(OnSelectedListener callback) {
                params.callback = callback;
                return this;
            }


            public ContentPickerDialog create() {
                dialog = new ContentPickerDialog(context, params.shadow ? R.style.Theme_Light_NoTitle_Dialog :
                        R.style.Theme_Light_NoTitle_NoShadow_Dialog);
                LayoutInflater inflater = LayoutInflater.from(context);
                View view = inflater.inflate(R.layout.layout_picker_content, null);
                // An empty or null title or unit keeps the layout's own text.
                if (!TextUtils.isEmpty(params.title)) {
                    ((TextView) view.findViewById(R.id.tx_title)).setText(params.title);
                }
                if (!TextUtils.isEmpty(params.unit)) {
                    ((TextView) view.findViewById(R.id.tx_unit)).setText(params.unit);
                }
                LoopView loopData = view.findViewById(R.id.loop_data);
                loopData.setArrayList(params.dataList);
                loopData.setNotLoop();
                // An empty list skips selection, so no index is applied to an empty wheel.
                if (params.dataList.size() > 0) {
                    loopData.setCurrentItem(params.initSelection);
                }
                view.findViewById(R.id.tx_finish).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                        if (params.callback != null) {
                            params.callback.onSelected(dialog.getCurrValue());
                        }
                    }
                });
                //窗口尺寸
                Window window = dialog.getWindow();
                // Same settings as setWin: full width, content height, bottom gravity and rising
                // animation.
                window.getDecorView().setPadding(0, 0, 0, 0);
                WindowManager.LayoutParams lp = window.getAttributes();
                lp.width = WindowManager.LayoutParams.MATCH_PARENT;
                lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
                window.setAttributes(lp); //使设置生效
                window.setGravity(Gravity.BOTTOM);
                window.setWindowAnimations(R.style.Animation_Bottom_Rising); //设置窗口弹出动画
                dialog.setContentView(view);
                dialog.setCanceledOnTouchOutside(params.canCancel);
                dialog.setCancelable(params.canCancel);
                // The wheel reaches Params only here, so the dialog's setters need a dialog
                // returned from create().
                params.loopData = loopData;
                dialog.setParams(params);
                return dialog;
            }
        }
    }

    /**
     * 地区选择
     */
    public static class RegionPickerDialog extends Dialog {
        private Params params;

        /**
         * cityList holds the top-level names in the order they are read; areaList maps each name
         * to its areas.
         */
        private static class Params {
            private LoopView loopCity;  //城市
            private LoopView loopArea;  //地区
            private ArrayList<String> cityList;
            private Map<String, List<String>> areaList;
            private int initSelection;
            private boolean shadow = true;
            private boolean canCancel = true;
            private OnSelectedListener callback;

        }

        public RegionPickerDialog(Context context, int theme) {
            super(context, theme);
        }

        private void setParams(Params params) {
            this.params = params;
        }

        public static class Builder {
            private Params params;
            private Context context;

            /**
             * Reads assets/city_data.json as an array of objects, each mapping a name to an array
             * of area strings. For example, [{"A":["a1","a2"]},{"B":["b1"]}] gives cityList [A, B]
             * and areaList {A:[a1,a2], B:[b1]}.
             */
            public Builder(Context context) {
                this.context=context;
                params = new Params();
                try (InputStreamReader is = new InputStreamReader(context.getAssets().open("city_data.json"));
                     BufferedReader reader = new BufferedReader(is)) {
                    // Lines are joined without separators, which JSON parsing tolerates because
                    // line breaks are only whitespace between tokens.
                    StringBuffer sb = new StringBuffer();
                    String line = null;
                    while ((line = reader.readLine()) != null) {
                        sb.append(line);
                    }
                    JSONArray arr = JSON.parseArray(sb.toString());
                    params.areaList = new HashMap<>();
                    params.cityList = new ArrayList<>();
                    for (int i = 0, count = arr.size(); i < count; i++) {
                        JSONObject obj = arr.getJSONObject(i);
                        for (String province : obj.keySet()) {
                            List<String> areas = new ArrayList<>();
                            JSONArray areaArr = obj.getJSONArray(province);
                            for (int j = 0; j < areaArr.size(); j++) {
                                areas.add(areaArr.getString(j));
                            }
                            // A name seen twice keeps only its last areas in the map but appears
                            // twice in cityList.
                            params.areaList.put(province, areas);
                            params.cityList.add(province);
                        }
                    }
                } catch (Exception ex) {
                    // Any read or parse failure falls back to empty collections, so create() still
                    // builds with an empty city wheel.
                    Log.e("RegionPickerDialog", "The Region source file does not exist or has been damaged");
                    params.areaList = new HashMap<>();
                    params.cityList = new ArrayList<>();
                }
            }

            /*获取选择的城市地区*/
            private String[] getCurrRegionValue() {
                // Read by the finish handler; returns {city, area} from the wheels assigned in
                // create().
                return new String[]{params.loopCity.getCurrentItemValue(), params.loopArea.getCurrentItemValue()};
            }

            /*指定索引*/
            public RegionPickerDialog.Builder setSelection(int selectionIndex) {
                // Applied in create() only if the city list is non-empty.
                params.initSelection = selectionIndex;
                return this;
            }

            /*选中事件监听*/
            public Builder setOnSelectedListener(OnSelectedListener callback) {
                params.callback = callback;
                return this;
            }


            /**
             * The finish listener is attached before the wheels are assigned, but it reads them
             * only on click, after create() has set them.
             */
            public RegionPickerDialog create() {
                RegionPickerDialog dialog = new RegionPickerDialog(context, params.shadow ? R.style.Theme_Light_NoTitle_Dialog :
                        R.style.Theme_Light_NoTitle_NoShadow_Dialog);
                LayoutInflater inflater = LayoutInflater.from(context);
                View view = inflater.inflate(R.layout.layout_picker_region, null);
                view.findViewById(R.id.tx_finish).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                        if (params.callback != null) {
                            params.callback.onSelected(getCurrRegionValue());
                        }
                    }
                });
                params.loopCity = view.findViewById(R.id.loop_city);
                params.loopCity.setArrayList(params.cityList);
                params.loopCity.setNotLoop();
                if (params.cityList.size() > 0) {
                    params.loopCity.setCurrentItem(params.initSelection);
                }
                params.loopArea = view.findViewById(R.id.loop_area);
                // The area list is looked up by the string the city wheel shows, so it follows
                // initSelection.
                String currCity = params.loopCity.getCurrentItemValue();
                params.loopArea.setArrayList(params.areaList.get(currCity));
                params.loopArea.setNotLoop();
                /*市列表变化时，改变地区列表数据*/
                params.loopCity.setListener(new LoopListener() {
                    @Override
                    public void onItemSelect(int index) {
                        String currProvince = params.loopCity.getCurrentItemValue();
                        params.loopArea.setArrayList(params.areaList.get(currProvince));
                    }
                });
                //窗口尺寸
                setWin(dialog);
                dialog.setContentView(view);
                dialog.setCanceledOnTouchOutside(params.canCancel);
                dialog.setCancelable(params.canCancel);
                dialog.setParams(params);
                return dialog;
            }
        }

        public interface OnRegionSelectedListener {
            void onRegionSelected(String[] regionValues);  //[市，区/县]
        }

    }

    /*选中回调*/
    public interface OnSelectedListener {
        /**
         * Receives the shown wheel strings: three for the date, two for time and region, one for
         * content.
         */
        void onSelected(String[] items);
    }

    /**
     * Each call returns a fresh builder; create() builds the dialog but does not show it.
     */
    public static DatePickerDialog.Builder createDatePickerBuilder(Context context) {
        return new DatePickerDialog.Builder(context);
    }

    public static TimePickerDialog.Builder createTimePickerBuilder(Context context) {
        return new TimePickerDialog.Builder(context);
    }

    public static ContentPickerDialog.Builder createContentPickerBuilder(Context context) {
        return new ContentPickerDialog.Builder(context);
    }

    /*设置窗口属性*/
    private static void setWin(Dialog dialog) {
        // Called in each create() before setContentView; removing the decor padding lets the
        // content span the full width at the bottom.
        Window window = dialog.getWindow();
        window.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(lp); //使设置生效
        window.setGravity(Gravity.BOTTOM);
        window.setWindowAnimations(R.style.Animation_Bottom_Rising); //设置窗口弹出动画

    }

    /*创建日期格式为两位数的集合*/
    private static List<String> buildPaddedRange(int start, int size) {
        // size counts entries, not an end value: start 1, size 12 gives 01..12, and start 0, size
        // 24 gives 00..23. Arrays.asList returns a fixed-size list.
        String[] temp = new String[size];
        int k = 0;
        for (int i = start; i < start + size; i++) {
            temp[k] = ((i < 10 ? "0" : "") + i);
            k++;
        }
        return Arrays.asList(temp);
    }

    /**
     * Same padding as buildPaddedRange, so lookups match its strings: 7 gives "07", 12 gives "12".
     */
    private static String padTwoDigits(int value) {
        return (value < 10 ? "0" : "") + value;
    }

    /**
     * Returns -1 when the padded value is absent, e.g. day 31 in a 30-entry list.
     */
    private static int indexOfPadded(List<String> list, int value) {
        return list.indexOf(padTwoDigits(value));
    }


}
