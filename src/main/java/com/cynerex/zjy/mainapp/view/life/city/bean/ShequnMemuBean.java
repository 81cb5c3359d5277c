package com.cynerex.zjy.mainapp.view.life.city.bean;

import com.cynerex.bean.BaseBean;

/**
 * A channel of the community home menu. type "guanzhu" is the follow page; other types are
 * feeds filtered by type and id.
 */
public class ShequnMemuBean extends BaseBean {
    String id;
    String name;
    String type;

    public ShequnMemuBean() {
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

}
