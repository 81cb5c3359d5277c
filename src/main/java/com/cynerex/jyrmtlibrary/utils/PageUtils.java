/*
 * Tracks the page number and size for paged loading, along with whether another page is expected.
 * pageIndex and pageSize are the current values, and nextPage, returnPage and initPage move them.
 * The isNext overloads that take arguments update the shared flag that the no-argument isNext
 * reads.
 */
package com.cynerex.jyrmtlibrary.utils;

import java.util.List;

public class PageUtils {

    boolean isNext = true;

    /**
     * Starting page and size restored by initPage. index is also the floor for returnPage.
     */
    private int index = 1;
    private int size = 10;

    public PageUtils() {
    }

    public PageUtils(int size) {
        this.pageSize = size;
        this.size = size;
    }

    public PageUtils(int pageIndex, int pageSize) {
        this.pageIndex = pageIndex;
        this.pageSize = pageSize;
        this.size = pageSize;
        this.index = pageIndex;
    }

    private int pageIndex = 1;

    private int pageSize = 10;

    public void nextPage() {
        pageIndex++;
    }
    public void returnPage() {
        pageIndex--;
        // Never goes below the starting page: with a start of 1 and a current page of 1, it stays
        // 1.
        if(pageIndex<=index){
            pageIndex=index;
        }

    }

    /**
     * 每次刷新都 重新计数
     */
    public void initPage() {
        this.pageIndex = index;
        this.pageSize = size;
        isNext = true;
    }

    public int getPageIndex() {
        return pageIndex;
    }


    public int getPageSize() {
        return pageSize;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
        this.size = pageSize;
    }


    public boolean isNext(List list) {
        if (list == null) {
            //就一页
            isNext = false;
            return isNext;
        }
        // A short page means the end. With pageSize 10, 7 items gives false, while exactly 10
        // gives true even if the next page turns out empty.
        if (list.size() < pageSize) {
            isNext = false;
            return false;
        }
        isNext = true;
        return true;
    }

    public boolean isNext(int nowCount, int proCount) {
        isNext = nowCount < proCount;
        return isNext;
    }

    public boolean isNext() {
        return isNext;
    }
}
