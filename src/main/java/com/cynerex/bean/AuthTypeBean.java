package com.cynerex.bean;

/**
 * One real-name method offered by the server (gdmmDictionary queryAuthenticationType): value 3
 * is the carrier check by name and ID number, 4 the face check. name is its label.
 */
public class AuthTypeBean extends BaseBean {

    private String name;
    private int value;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getValue() {
        return value;
    }

    public void setValue(int value) {
        this.value = value;
    }
}
