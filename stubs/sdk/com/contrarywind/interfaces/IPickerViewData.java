/*
 * Stand-in for the item interface of the com.contrarywind wheel view (UI library, not served):
 * the text a picker shows for an item.
 */
package com.contrarywind.interfaces;

public interface IPickerViewData {
    String getPickerViewText();
}
