/*
 * Plain stand-in for the ESSC page callback bean (parsed by fastjson from the page's JSON).
 */
package essclib.pingan.ai.request.biap.bean;

public class H5CallBackBean {
    private String flag;
    private String action;

    public String getFlag() {
        return flag;
    }

    public void setFlag(String flag) {
        this.flag = flag;
    }

    public String getAction() {
        return action;
    }

    public void setAction(String action) {
        this.action = action;
    }
}
