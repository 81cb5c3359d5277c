/*
 * Holds one credential record as seven string fields, each with a plain getter and setter. No
 * method checks or converts a value, so every field stays null until its setter runs.
 */
package com.cynerex.zjy.mainapp.view.newhome.card.certificate;

import com.cynerex.bean.BaseBean;

/**
 * One e-certificate of the user. licenseTypeId "5" is the medical-insurance voucher, "6" the social-security card.
 */
public class CredentialBean extends BaseBean {
    /**
     * licenseId and licenseTypeId are kept as strings exactly as received; nothing in this class
     * compares or parses them.
     */
    private String licenseId;
    private String licenseTypeId;
    private String certificateName;
    private String certificateNumber;
    private String userName;
    /**
     * image and url are stored as given, with no check that either holds a usable address.
     */
    private String image;
    private String url;

    public String getLicenseId() {
        return licenseId;
    }

    public void setLicenseId(String licenseId) {
        this.licenseId = licenseId;
    }

    public String getLicenseTypeId() {
        return licenseTypeId;
    }

    public void setLicenseTypeId(String licenseTypeId) {
        this.licenseTypeId = licenseTypeId;
    }

    public String getCertificateName() {
        return certificateName;
    }

    public void setCertificateName(String certificateName) {
        this.certificateName = certificateName;
    }

    public String getCertificateNumber() {
        return certificateNumber;
    }

    public void setCertificateNumber(String certificateNumber) {
        this.certificateNumber = certificateNumber;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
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
