/*
 * Holds a single int points total, read for the balance label; 0 until set.
 */
package com.cynerex.zjy.mainapp.score;

import com.cynerex.bean.BaseBean;

/**
 * The user's points balance.
 */
public class IntegralBean extends BaseBean {
    private int integral;

    public int getIntegral() {
        return integral;
    }

    public void setIntegral(int integral) {
        this.integral = integral;
    }
}
