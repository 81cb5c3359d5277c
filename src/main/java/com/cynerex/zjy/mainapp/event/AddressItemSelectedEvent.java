/*
 * Carries one AddressItemBean in a public field set by the constructor.
 */
package com.cynerex.zjy.mainapp.event;

import com.cynerex.bean.AddressItemBean;

public class AddressItemSelectedEvent {
    public AddressItemBean itemBean;

    public AddressItemSelectedEvent(AddressItemBean itemBean) {
        this.itemBean = itemBean;
    }
}
