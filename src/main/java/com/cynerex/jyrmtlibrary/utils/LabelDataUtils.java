/*
 * Keeps four independent recent-search histories, one per SPUtils key, each stored as a single
 * string of entries joined by a separator. Each setter reads its list back through StringToList,
 * moves the new query to the front, trims the list to 20 and writes it back with listToString. The
 * getters only parse. The remove methods store an empty string, so later reads return an empty
 * list. The four groups of methods are identical apart from their key.
 */
package com.cynerex.jyrmtlibrary.utils;

import java.util.ArrayList;

public class LabelDataUtils {
    private static final String bianmin_query = "bianmin_query_key";
    private static final String service_qeury_key = "service_qeury_key";
    private static final String shequn_qeury_key = "shequn_qeury_key";
    private static final String conveniences_qeury_key = "conveniences_qeury_key";

    /**
     * Every entry in the stored string is followed by this token. String.split treats it as a
     * regular expression, but it has no special characters, so it matches literally. A query that
     * itself contains the token comes back as separate entries.
     */
    private static final String separated = "@#!#";



    public static void removeBianminServiceQuery() {
        SPUtils.setString(bianmin_query, "");
    }

    public static ArrayList<String> getBianminServiceQuery() {
        return StringToList(SPUtils.getString(bianmin_query));
    }

    public static void setBianminServiceQuery(String query) {
        if (query == null) {
            return;
        }
        if (StringUtils.isEmpty(query)) {
            return;
        }
        // Read-modify-write: remove drops the first equal entry, so a repeated query moves to the
        // front instead of appearing twice. Example: with stored [b, a], query a gives [a, b].
        // Query c on a full list of 20 gives 21 items, and the last, oldest one is removed.
        ArrayList<String> query_list = LabelDataUtils.getBianminServiceQuery();
        query_list.remove(query);
        query_list.add(0, query);
        int list_size = query_list.size();
        if (list_size > 20) {
            query_list.remove(list_size - 1);
        }
        SPUtils.setString(bianmin_query, listToString(query_list));
    }

    public static void removeServiceQuery() {
        SPUtils.setString(service_qeury_key, "");
    }

    public static void removeShequnQuery() {
        SPUtils.setString(shequn_qeury_key, "");
    }

    public static ArrayList<String> getServiceQuery() {
        return StringToList(SPUtils.getString(service_qeury_key));
    }

    public static ArrayList<String> getShequnQuery() {
        return StringToList(SPUtils.getString(shequn_qeury_key));
    }

    public static void setServiceQuery(String query) {
        if (query == null) {
            return;
        }
        if (StringUtils.isEmpty(query)) {
            return;
        }
        ArrayList<String> query_list = LabelDataUtils.getServiceQuery();
        query_list.remove(query);
        query_list.add(0, query);
        int list_size = query_list.size();
        if (list_size > 20) {
            query_list.remove(list_size - 1);
        }
        SPUtils.setString(service_qeury_key, listToString(query_list));
    }

    public static void setShequnQuery(String query) {
        if (query == null) {
            return;
        }
        if (StringUtils.isEmpty(query)) {
            return;
        }
        ArrayList<String> query_list = LabelDataUtils.getShequnQuery();
        query_list.remove(query);
        query_list.add(0, query);
        int list_size = query_list.size();
        if (list_size > 20) {
            query_list.remove(list_size - 1);
        }
        SPUtils.setString(shequn_qeury_key, listToString(query_list));
    }

    public static void removeConveniencesQuery() {
        SPUtils.setString(conveniences_qeury_key, "");
    }

    public static ArrayList<String> getConveniencesQuery() {
        return StringToList(SPUtils.getString(conveniences_qeury_key));
    }

    public static void setConveniencesQuery(String query) {
        if (query == null) {
            return;
        }
        if (StringUtils.isEmpty(query)) {
            return;
        }
        ArrayList<String> query_list = LabelDataUtils.getConveniencesQuery();
        query_list.remove(query);

        query_list.add(0, query);
        int list_size = query_list.size();
        if (list_size > 20) {
            query_list.remove(list_size - 1);
        }
        SPUtils.setString(conveniences_qeury_key, listToString(query_list));
    }


    /**
     * 将list转换成格式串
     * @param list
     * @return
     */
    private static String listToString(ArrayList<String> list) {
        // A null or empty list stores an empty string. Example: [a, b] becomes a@#!#b@#!#, with a
        // trailing separator.
        if (list == null || list.size() <= 0) {
            return "";
        }
        StringBuffer sb = new StringBuffer();
        for (String param : list) {
            sb.append(param);
            sb.append(separated);
        }
        return sb.toString();
    }

    /**
     * 将格式串转换成List
     */
    private static ArrayList<String> StringToList(String save_strings) {
        ArrayList<String> list = new ArrayList<String>();
        // split drops trailing empty pieces and the loop skips pieces that StringUtils.isEmpty
        // flags, so a@#!#b@#!# parses back to [a, b]. A new mutable ArrayList is returned, which
        // the setters modify in place.
        if (save_strings == null || StringUtils.isEmpty(save_strings)) {
            return list;
        }
        String[] datas = save_strings.split(separated);
        for (String data : datas) {
            if (!StringUtils.isEmpty(data)) {
                list.add(data);
            }
        }
        return list;
    }

}
