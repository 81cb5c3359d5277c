/*
 * Gives subclasses save, load and remove against SPUtils storage keyed by the runtime class name.
 */
package com.cynerex.bean;

import com.cynerex.jyrmtlibrary.utils.SPUtils;

import java.io.Serializable;

public class BaseBean implements Serializable {
    public void save() {
        SPUtils.setObject(getClass().getName(), this);
    }

    /**
     * Returns the stored object rather than filling this instance; any exception is printed and
     * null returned.
     */
    public BaseBean load() {
        try {
            return SPUtils.getObject(getClass().getName(), getClass());
        } catch (Exception e) {
            e.printStackTrace();
        }

        return null;
    }

    public void remove() {
        SPUtils.remove(getClass().getName());
    }
}
