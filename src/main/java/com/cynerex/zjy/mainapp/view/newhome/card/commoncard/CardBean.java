package com.cynerex.zjy.mainapp.view.newhome.card.commoncard;

import com.cynerex.bean.BaseBean;

/**
 * One card in the card pack: name, picture and the page it opens.
 */
public class CardBean extends BaseBean {
    private String cardName;
    private String image;
    private String url;

    public String getCardName() {
        return cardName;
    }

    public void setCardName(String cardName) {
        this.cardName = cardName;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
