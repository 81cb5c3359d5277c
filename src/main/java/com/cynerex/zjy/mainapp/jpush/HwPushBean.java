/*
 * Carries a push message in three parts: a title, a body and an NExtrasBean naming where a tap
 * leads. Fields are reached only through their getters and setters. Every field left unset reads
 * null, except linkmodule, which reads 0.
 */
package com.cynerex.zjy.mainapp.jpush;

/**
 * Vendor push message as JSON (read with Gson): title, content and the app's jump extras.
 */
public class HwPushBean {
    private String n_title;
    private String n_content;
    /**
     * Null when the message carries no jump target, so readers check it before calling its
     * getters.
     */
    private NExtrasBean n_extras;

    public String getN_title() {
        return n_title;
    }

    public void setN_title(String n_title) {
        this.n_title = n_title;
    }

    public String getN_content() {
        return n_content;
    }

    public void setN_content(String n_content) {
        this.n_content = n_content;
    }

    public NExtrasBean getN_extras() {
        return n_extras;
    }

    public void setN_extras(NExtrasBean n_extras) {
        this.n_extras = n_extras;
    }

    /**
     * Jump target of the message: a page code (or uri) with its page url, or a link.
     */
    public static class NExtrasBean {
        private String linkto;
        /**
         * Unlike the other extras this is an int, so an absent value reads as 0 and can't be told
         * apart from a real 0.
         */
        private int linkmodule;
        private String linktype;
        private String resourceid;
        private String linkurl;
        private String pageurl;
        private String pagecode;
        /**
         * uri is kept alongside pagecode as a plain string, and nothing here checks that only one
         * of them is set.
         */
        private String uri;

        public String getLinkto() {
            return linkto;
        }

        public void setLinkto(String linkto) {
            this.linkto = linkto;
        }

        public int getLinkmodule() {
            return linkmodule;
        }

        public void setLinkmodule(int linkmodule) {
            this.linkmodule = linkmodule;
        }

        public String getLinktype() {
            return linktype;
        }

        public void setLinktype(String linktype) {
            this.linktype = linktype;
        }

        public String getResourceid() {
            return resourceid;
        }

        public void setResourceid(String resourceid) {
            this.resourceid = resourceid;
        }

        public String getLinkurl() {
            return linkurl;
        }

        public void setLinkurl(String linkurl) {
            this.linkurl = linkurl;
        }

        public String getPageurl() {
            return pageurl;
        }

        public void setPageurl(String pageurl) {
            this.pageurl = pageurl;
        }

        public String getPagecode() {
            return pagecode;
        }

        public void setPagecode(String pagecode) {
            this.pagecode = pagecode;
        }

        public String getUri() {
            return uri;
        }

        public void setUri(String uri) {
            this.uri = uri;
        }
    }
}
