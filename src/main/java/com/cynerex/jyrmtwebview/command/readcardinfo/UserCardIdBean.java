/*
 * Plain holder for five String fields read from an ID card, each with a getter and setter and no
 * checks, so any of them can be null.
 */
package com.cynerex.jyrmtwebview.command.readcardinfo;

import java.io.Serializable;

/**
 * The fields read from an ID card by OCR, handed back to the page by command 10018.
 */
public class UserCardIdBean implements Serializable {
    /**
     * Being Serializable with only String fields, an instance can be put whole into an Intent or
     * Bundle extra.
     */
    String name;
    /**
     * num is a String, so any letters or leading zeros in the number are kept as read.
     */
    String num;
    String gender;
    String address;
    String nation;

    public UserCardIdBean() {
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getNum() {
        return num;
    }

    public void setNum(String num) {
        this.num = num;
    }

    public String getGender() {
        return gender;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getNation() {
        return nation;
    }

    public void setNation(String nation) {
        this.nation = nation;
    }

}
