/*
 * Data holder for one category of the code page, filled from server data and read by the page
 * through getters and setters; it adds no logic of its own.
 */
package com.cynerex.zjy.mainapp.view.zjycode.bean;

import com.cynerex.bean.BaseBean;

/**
 * One code category of the identity-code page: its icons (selected / not selected), and either a code image or a link.
 */
public class ZjyCodeCategoryBean extends BaseBean {
    private String title;
    /**
     * selected and noselected are the two icon addresses; the page picks one according to the
     * select flag.
     */
    private String selected;
    private String noselected;
    /**
     * img and url are alternatives, so a reader should expect one of them to be null or empty.
     */
    private String img;
    private String url;
    /**
     * Starts false, so a new category is unselected until setSelect(true) is called.
     */
    private boolean select;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getSelected() {
        return selected;
    }

    public void setSelected(String selected) {
        this.selected = selected;
    }

    public String getNoselected() {
        return noselected;
    }

    public void setNoselected(String noselected) {
        this.noselected = noselected;
    }

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
