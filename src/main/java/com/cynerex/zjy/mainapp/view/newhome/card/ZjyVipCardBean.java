package com.cynerex.zjy.mainapp.view.newhome.card;

import com.cynerex.bean.BaseBean;

/**
 * A city membership card the user may pay with: discount is the fraction paid (0.95 = 5% off).
 */
public class ZjyVipCardBean extends BaseBean {
    private String id;
    private String cardName;
    private float discount;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getCardName() {
        return cardName;
    }

    public void setCardName(String cardName) {
        this.cardName = cardName;
    }

    public float getDiscount() {
        return discount;
    }

    public void setDiscount(float discount) {
        this.discount = discount;
    }
}
