package com.cynerex.bean;

/**
 * One convenience search hit: type 1 is a service (opens the service search by name), any other type is a shop (opened by id).
 */
public class BianminSearchBean extends BaseBean {
    private int type;
    private String id;
    private String name;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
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
}
