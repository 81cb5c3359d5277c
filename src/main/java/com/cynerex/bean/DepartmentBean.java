/*
 * Holds one department as six public string fields with matching accessors. Nothing is computed,
 * checked or defaulted.
 */
package com.cynerex.bean;

/**
 * A department of the CMS (app?template=org): its ids, name, icon, description and the colour
 * of its detail page.
 */
public class DepartmentBean extends BaseBean {
    /**
     * orgId and orgNo are separate identifiers; neither is derived from the other here.
     */
    public String orgId;
    public String orgNo;
    public String orgName;
    public String icon;
    public String description;
    /**
     * Kept as text. This class does not turn it into a colour value, so a badly formed string
     * passes through unchanged until it is parsed wherever the colour is applied.
     */
    public String bgColor;

    public DepartmentBean() {
    }

    public String getOrgId() {
        return orgId;
    }

    public void setOrgId(String orgId) {
        this.orgId = orgId;
    }

    public String getOrgNo() {
        return orgNo;
    }

    public void setOrgNo(String orgNo) {
        this.orgNo = orgNo;
    }

    public String getOrgName() {
        return orgName;
    }

    public void setOrgName(String orgName) {
        this.orgName = orgName;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getBgColor() {
        return bgColor;
    }

    public void setBgColor(String bgColor) {
        this.bgColor = bgColor;
    }

}
