/*
 * Holds the getMineData reply. It carries the profile header values used by FaxianMineActivity
 * and, in listobj, one page of ShequnNewsBean items used by FaxianMineFragment. The counts
 * guanzhu, fensi and huozan and the nickname are strings and are passed to TextView.setText as
 * they are; is_follow and he_follow_me are ints.
 */
package com.cynerex.zjy.mainapp.view.life.city;

import com.cynerex.bean.BaseBean;
import com.cynerex.zjy.mainapp.siteapp.bean.ShequnNewsBean;

import java.util.List;

public class FaxianMineBean extends BaseBean {
    private String listtype;
    private String guanzhu;
    private String fensi;
    private String huozan;
    private String user_nicename;
    private String avatar;
    /**
     * Null when the reply carries no list; FaxianMineFragment checks both it and its list before
     * using either.
     */
    private ListobjDTO listobj;
    private int is_follow;
    private int he_follow_me;

    public int getHe_follow_me() {
        return he_follow_me;
    }

    public void setHe_follow_me(int he_follow_me) {
        this.he_follow_me = he_follow_me;
    }

    public int getIs_follow() {
        return is_follow;
    }

    public void setIs_follow(int is_follow) {
        this.is_follow = is_follow;
    }

    public ListobjDTO getListobj() {
        return listobj;
    }

    public void setListobj(ListobjDTO listobj) {
        this.listobj = listobj;
    }

    public String getHuozan() {
        return huozan;
    }

    public void setHuozan(String huozan) {
        this.huozan = huozan;
    }

    public String getUser_nicename() {
        return user_nicename;
    }

    public void setUser_nicename(String user_nicename) {
        this.user_nicename = user_nicename;
    }

    public String getFensi() {
        return fensi;
    }

    public void setFensi(String fensi) {
        this.fensi = fensi;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getListtype() {
        return listtype;
    }

    public void setListtype(String listtype) {
        this.listtype = listtype;
    }

    public String getGuanzhu() {
        return guanzhu;
    }

    public void setGuanzhu(String guanzhu) {
        this.guanzhu = guanzhu;
    }


    /**
     * Paging block of the reply. lastpage is an int while total, page and pagenum are strings, so
     * those three must be parsed before they are compared as numbers.
     */
    public static class ListobjDTO {
        private String total;
        private int lastpage;
        private String shareurl;
        private String page;
        private String pagenum;
        /**
         * The items of the requested page. FaxianMineFragment replaces its list with these on page
         * 1 and passes them to the adapter's loadMore on later pages.
         */
        private List<ShequnNewsBean> list;

        public String getTotal() {
            return total;
        }

        public void setTotal(String total) {
            this.total = total;
        }

        public int getLastpage() {
            return lastpage;
        }

        public void setLastpage(int lastpage) {
            this.lastpage = lastpage;
        }

        public String getShareurl() {
            return shareurl;
        }

        public void setShareurl(String shareurl) {
            this.shareurl = shareurl;
        }

        public String getPage() {
            return page;
        }

        public void setPage(String page) {
            this.page = page;
        }

        public String getPagenum() {
            return pagenum;
        }

        public void setPagenum(String pagenum) {
            this.pagenum = pagenum;
        }

        public List<ShequnNewsBean> getList() {
            return list;
        }

        public void setList(List<ShequnNewsBean> list) {
            this.list = list;
        }


    }
}
