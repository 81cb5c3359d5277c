/*
 * Receives the three region levels picked in the picker, top level first.
 */
package com.cynerex.jyrmtlibrary.widget.pickeraddr;

public interface OnPickerSelectListener {
    void onOptionsSelect(AddrBean province, AddrBean city, AddrBean area);
}
