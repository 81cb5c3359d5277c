package com.cynerex.bean;

/**
 * A content node of a department page: its name and code, the CMS template that lists it and
 * the list type (1 news, 2 policy, 3 activity).
 */
public class GovNodeBean extends BaseBean {
    public String name;
    public String code;
    public String template;
    public int listType;

    public GovNodeBean() {
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getTemplate() {
        return template;
    }

    public void setTemplate(String template) {
        this.template = template;
    }

    public int getListType() {
        return listType;
    }

    public void setListType(int listType) {
        this.listType = listType;
    }

}
