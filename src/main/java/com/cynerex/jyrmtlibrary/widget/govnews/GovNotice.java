/*
 * Holds one notice; the flipper adapters read only its content text.
 */
package com.cynerex.jyrmtlibrary.widget.govnews;

/**
 * 政务实体类
 */
public class GovNotice {
    public String content;
    /**
     * 图片地址
     */
    public String image;
}
