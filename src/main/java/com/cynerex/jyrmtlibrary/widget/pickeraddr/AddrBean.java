/*
 * Holds one region record from the parsed list; parentId points at its parent's id, and 0 marks a
 * top-level entry.
 */
package com.cynerex.jyrmtlibrary.widget.pickeraddr;

import com.contrarywind.interfaces.IPickerViewData;

public class AddrBean implements IPickerViewData {
    public int id;
    public int parentId;
    public int regionId;
    public String name;
    public String type;
    public String parentName;

    @Override
    public String getPickerViewText() {
        return this.name;
    }
}
