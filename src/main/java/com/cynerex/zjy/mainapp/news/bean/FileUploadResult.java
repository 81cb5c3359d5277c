package com.cynerex.zjy.mainapp.news.bean;

import com.cynerex.bean.BaseBean;

/**
 * Reply of the picture upload (api/set/pvupload). code 0 with data.file set means success; file
 * is the stored path, which callers prefix with the files host.
 */
public class FileUploadResult extends BaseBean {

    private int code;
    private String msg;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * The stored file.
     */
    public static class DataBean extends BaseBean {
        private String file;

        public String getFile() {
            return file;
        }

        public void setFile(String file) {
            this.file = file;
        }
    }
}
