/*
 * Builds the credit list screen: one CreditXinyiLayout row for each entry of the name array,
 * filled from three parallel string arrays, and it also fetches three service urls by numeric id.
 * Rows report taps on their right-hand label through the shared eventCallBack, which routes to the
 * url for that label. The url fields are written by HTTP success callbacks and read by the click
 * handler, so a tap that comes before the reply sees null.
 */
package com.cynerex.zjy.mainapp.view.pages.creditManifest;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.cynerex.bean.CreditXinyiInfo;
import com.cynerex.jyrmtlibrary.http.HttpUtils;
import com.cynerex.jyrmtlibrary.http.bean.HttpBean;
import com.cynerex.jyrmtlibrary.http.listener.OnHttpListener;
import com.cynerex.jyrmtlibrary.utils.StringUtils;
import com.cynerex.zjy.R;
import com.cynerex.zjy.mainapp.base.BaseActivity;
import com.cynerex.zjy.mainapp.utils.Router;
import com.cynerex.zjy.mainapp.view.pages.creditManifest.widget.CreditXinyiLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 信用清单.
 */
public class CreditManifestActivity extends BaseActivity {

    /**
     * Holds the rows; setData empties it before adding new ones.
     */
    @BindView(R.id.ll_container)
    LinearLayout containerLl;
    /**
     * Url fields are null until the matching request succeeds with data; only queryHttpDataUrl
     * writes them.
     */
    String yuYueGuaHaoUrl;
    String jieYueUrl;
    String ggzxcUrl;

    /**
     * These ids are sent to the service, and they also key the switch that picks which url field a
     * reply fills.
     */
    public static final int CODE_YUYUEGUAHAO = 524;
    public static final int CODE_JIEYUEZHENG = 528;
    public static final int CODE_GGZXC = 517;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_credit_manifest;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        tUtils.setBack().setTitle(getString(R.string.gov_credit_xinyi))
                .setBackground(R.mipmap.icon_credit_3);
        setData();
    }

    public void setData(){
        // The four arrays are read as columns indexed by the same i. The loop runs over the name
        // array's length, so each other array must be at least that long or indexing throws
        // ArrayIndexOutOfBoundsException.
        String[] stringArray = StringUtils.getStringArray(_act, R.array.credit_name);
        String[] projectArray = StringUtils.getStringArray(_act, R.array.credit_project);
        String[] methodArray = StringUtils.getStringArray(_act, R.array.credit_method);
        String[] unitArray = StringUtils.getStringArray(_act, R.array.credit_units);
        // Clearing first stops a repeated setData call from adding a second set of rows.
        containerLl.removeAllViews();
        for (int i = 0; i < stringArray.length; i++) {
            // The row is inflated with no parent, and addView attaches it below; the cast needs
            // the layout's root element to be a CreditXinyiLayout.
            CreditXinyiLayout inflate = (CreditXinyiLayout) LayoutInflater.from(_act).inflate(R.layout.layout_credit_xinyi, null);
            inflate.setData(stringArray[i], projectArray[i], methodArray[i], unitArray[i]);
            inflate.setEventCallBack(eventCallBack);
            containerLl.addView(inflate);
        }
        // The three requests finish independently. Until a reply arrives, the matching url field
        // stays null; a click on a row without its own fallback route then requests that url again.
        queryHttpDataUrl(CODE_YUYUEGUAHAO);
        queryHttpDataUrl(CODE_JIEYUEZHENG);
        queryHttpDataUrl(CODE_GGZXC);
    }

    CreditXinyiLayout.EventCallBack eventCallBack = new CreditXinyiLayout.EventCallBack() {
        @Override
        public void eventClick(String arg) {
            // The list holding 2 and 4 is passed unchanged to Router.route on every branch.
            List<Integer> list = new ArrayList<>();
            list.add(2);list.add(4);
            // arg is the text of the row's right-hand label as set in CreditXinyiLayout.setData,
            // so these branches depend on those exact strings.
            if ("借阅证".equals(arg)) {
                // The tap itself is dropped; only a later tap, after the reply has set jieYueUrl,
                // opens the page.
                if (jieYueUrl == null) {
                    queryHttpDataUrl(CODE_JIEYUEZHENG);
                    return;
                }
                Router.route(_this,"图书借读" , jieYueUrl, null, list, false, null);
            } else if ("预约挂号".equals(arg)) {
                if (yuYueGuaHaoUrl == null) {
                    queryHttpDataUrl(CODE_YUYUEGUAHAO);
                    return;
                }
                Router.route(_this,"预约挂号" , yuYueGuaHaoUrl, null, list, false, null);
            } else if ("公共自行车".equals(arg)) {
                // This branch does not wait for ggzxcUrl: it passes the url as it stands, null or
                // not, with a fixed route string beside it.
                Router.route(_this, "公共自行车",
                        ggzxcUrl, "mhjy:///gov/publicBicycle", list, false, null);
            }
        }
    };

    /**
     * 根据id查询url
     */
    public void queryHttpDataUrl(int code){
        // The id is sent as a decimal string, e.g. 524 becomes "524".
        HttpUtils.getInstance().getGovApiServer().getServiceByInfoId(code+"",true).http(new OnHttpListener<CreditXinyiInfo>() {
            @Override
            public void onSuccess(HttpBean<CreditXinyiInfo> t) {
                CreditXinyiInfo data = t.getData();
                // A reply without data leaves the field unchanged, so the url stays null and the
                // next tap sends the request again.
                if(data ==null)return;
                // code is captured from the argument, so each reply fills the field for the id it
                // was sent with, whatever order the replies arrive in.
                switch (code){
                    case CODE_YUYUEGUAHAO:
                        yuYueGuaHaoUrl = data.url;
                        break;
                    case CODE_GGZXC:
                        ggzxcUrl = data.url;
                        break;
                    case CODE_JIEYUEZHENG:
                        jieYueUrl = data.url;
                        break;
                }
            }

            @Override
            public void onFailure(HttpBean<CreditXinyiInfo> error) {

            }
        });
    }
}
