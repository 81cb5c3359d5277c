/*
 * Treats null like an empty list and copies a bounded prefix into a new list.
 */
package com.cynerex.jyrmtlibrary.utils;

import java.util.ArrayList;
import java.util.List;

/**
 * List 工具
 */
public class ListUtils {

    public static boolean isEmpty(List<?> list) {
        return list == null || list.isEmpty();
    }

    /**
     * 取前 max 个, 返回新的可修改列表
     */
    public static <T> List<T> limit(List<T> list, int max) {
        List<T> result = new ArrayList<>();
        if (list == null) {
            return result;
        }
        // max must not be negative, or subList throws. When max is at least the size, every
        // element is copied.
        result.addAll(list.size() > max ? list.subList(0, max) : list);
        return result;
    }
}
