/*
 * Data holder for one theme: its id and the title shown for it, with getters and setters only.
 */
package com.cynerex.zjy.mainapp.view.zhengwu;

import com.cynerex.bean.BaseBean;

/**
 * A gov-affairs theme (special/getAllGovernmentCategory).
 */
public class ZhengwuThemeBean extends BaseBean {
    /**
     * Package-private, so same-package code can read both fields without the getters.
     */
    String id;
    String title;

    public ZhengwuThemeBean() {
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

}
