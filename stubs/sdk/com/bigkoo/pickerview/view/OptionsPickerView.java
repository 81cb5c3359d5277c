/*
 * Stand-in for the linked options picker of the com.bigkoo picker library (UI library, not
 * served): up to three wheels, where the second lists the children of the first's choice and the
 * third those of the second's. Items show IPickerViewData.getPickerViewText() (else toString()).
 */
package com.bigkoo.pickerview.view;

import android.view.View;
import android.widget.NumberPicker;

import com.bigkoo.pickerview.configure.PickerOptions;
import com.contrarywind.interfaces.IPickerViewData;

import java.util.List;

public class OptionsPickerView<T> extends BasePickerView {

    private final NumberPicker wheel1;
    private final NumberPicker wheel2;
    private final NumberPicker wheel3;
    private List<T> items1;
    private List<? extends List<T>> items2;
    private List<? extends List<? extends List<T>>> items3;

    public OptionsPickerView(PickerOptions options) {
        super(options);
        wheel1 = addWheel();
        wheel2 = addWheel();
        wheel3 = addWheel();
        wheel1.setOnValueChangedListener((picker, oldVal, newVal) -> fillSecond(0));
        wheel2.setOnValueChangedListener((picker, oldVal, newVal) -> fillThird(0));
    }

    public void setPicker(List<T> options1Items, List<? extends List<T>> options2Items,
                          List<? extends List<? extends List<T>>> options3Items) {
        items1 = options1Items;
        items2 = options2Items;
        items3 = options3Items;
        wheel2.setVisibility(items2 == null ? View.GONE : View.VISIBLE);
        wheel3.setVisibility(items3 == null ? View.GONE : View.VISIBLE);
        setEntries(wheel1, texts(items1), 0);
        fillSecond(0);
    }

    private void fillSecond(int selection) {
        int i1 = wheel1.getValue();
        setEntries(wheel2, texts(items2 != null && i1 < items2.size() ? items2.get(i1) : null), selection);
        fillThird(0);
    }

    private void fillThird(int selection) {
        int i1 = wheel1.getValue(), i2 = wheel2.getValue();
        List<T> list = null;
        if (items3 != null && i1 < items3.size() && items3.get(i1) != null && i2 < items3.get(i1).size()) {
            list = items3.get(i1).get(i2);
        }
        setEntries(wheel3, texts(list), selection);
    }

    private static String[] texts(List<?> list) {
        if (list == null) {
            return new String[0];
        }
        String[] out = new String[list.size()];
        for (int i = 0; i < out.length; i++) {
            Object o = list.get(i);
            out[i] = o instanceof IPickerViewData ? ((IPickerViewData) o).getPickerViewText() : String.valueOf(o);
        }
        return out;
    }

    @Override
    protected void onConfirm(View v) {
        if (options.optionsSelectListener != null) {
            options.optionsSelectListener.onOptionsSelect(wheel1.getValue(), wheel2.getValue(), wheel3.getValue(), v);
        }
    }
}
