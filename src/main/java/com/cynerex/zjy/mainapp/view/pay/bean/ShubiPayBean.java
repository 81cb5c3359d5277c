/*
 * A plain data holder with getters and setters for a sub-wallet's display name, icon and token,
 * plus a check flag that starts false.
 */
package com.cynerex.zjy.mainapp.view.pay.bean;

import com.cynerex.bean.BaseBean;

/**
 * One e-CNY sub-wallet the user can pay with; check marks the chosen row.
 */
public class ShubiPayBean extends BaseBean {
    private String walletName;
    private String walletIcon;
    private String subWalletToken;
    /**
     * Nothing in this class keeps only one row checked; that is up to whoever calls setCheck on
     * the other rows.
     */
    private boolean check;

    public String getWalletName() {
        return walletName;
    }

    public void setWalletName(String walletName) {
        this.walletName = walletName;
    }

    public String getWalletIcon() {
        return walletIcon;
    }

    public void setWalletIcon(String walletIcon) {
        this.walletIcon = walletIcon;
    }

    public String getSubWalletToken() {
        return subWalletToken;
    }

    public void setSubWalletToken(String subWalletToken) {
        this.subWalletToken = subWalletToken;
    }

    public boolean isCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }
}
