/*
 * Builds signed requests for the ticket service, whose host comes from Constants.Host.ticket_url.
 * Each request reads the current time in milliseconds once and sends both that time and a
 * signature derived from it. getTicketDetail signs with the fixed app id and token through
 * getSignToHexiao. The merchant check, the redemption and the record list sign with the logged-in
 * user's mobile through getSign, and they also send that mobile as examineMobile. All four set a
 * JSON content type.
 */
package com.cynerex.jyrmtlibrary.http.server;

import com.cynerex.jyrmtlibrary.http.Constants;
import com.cynerex.jyrmtlibrary.loginmanager.LoginManager;
import com.cynerex.jyrmtlibrary.utils.Md5Helper;
import com.cynerex.jyrmtlibrary.utils.TimeUtils;

import java.security.NoSuchAlgorithmException;

public class TicketApiServer extends BaseApi {
    public TicketApiServer(){
        HOTURL = Constants.Host.ticket_url;
    }

    /**
     * 验证核销码有效性和状态，查询卡券详情
     */
    public BaseApi getTicketDetail(String code){
        // time is read once so the ticketSign and time parameters are built from the same value;
        // reading the clock twice could make them differ.
        long time = System.currentTimeMillis();
        setUrl("ticket/app/detail");
        putParame("ticketCode", code);
        putParame("ticketSign", getSignToHexiao(time));
        putParame("appId", "YOUR_TICKET_APP_ID");
        putParame("time", time);
        setType(TYPE.POST);
        setContentType("application/json;charset=utf-8");
        return this;
    }
    public BaseApi getTicketDetailByHx(String code){
        long time = System.currentTimeMillis();
        setUrl("ticket/examine-merchant");
        putParame("ticketCode", code);
        putParame("ticketSign", getSign(time));
        putParame("examineMobile", LoginManager.getUserMobile());
        putParame("time", time);
        setType(TYPE.POST);
        setContentType("application/json;charset=utf-8");
        return this;
    }
    public BaseApi getTicketHXHexiao(String code,String sn){
        long time = System.currentTimeMillis();
        setUrl("ticket/examine");
        putParame("ticketCode", code);
        // sn is sent as qrCode next to the ticket code.
        putParame("qrCode", sn);
        putParame("ticketSign", getSign(time));
        putParame("examineMobile", LoginManager.getUserMobile());
        putParame("time", time);
        setType(TYPE.POST);
        setContentType("application/json;charset=utf-8");
        return this;
    }
    /**
     * 核销列表
     */
    public BaseApi getHexiaoList(int page){
        String start;
        long time = System.currentTimeMillis();
        // The range starts at the value TimeUtils gives for one year back. It ends at the same
        // time divided by 1000 and passed as text, so 123456789 ms becomes "123456".
        start=TimeUtils.getOneYearAgoFormattedDateTime();
        setUrl("ticket/app/examine-record");

        putParame("pageNow", page);
        putParame("examineMobile", LoginManager.getUserMobile());
        putParame("pageSize", 15);
        putParame("ticketSign", getSign(time));
        putParame("time",time);
        putParame("examineStartTime",start);
        putParame("examineEndTime",TimeUtils.getCurrentTime(time / 1000 + ""));


        setType(TYPE.POST);
        setContentType("application/json;charset=utf-8");
        return this;
    }
    // ticketSign = md5(md5(examineMobile + time) + salt)
    private String getSign(long time) {
        // If the algorithm is missing, the stack trace is printed and null is returned, so the
        // request then carries a null ticketSign; a null mobile is concatenated as the text null.
        String mobile= LoginManager.getUserMobile();
        String md5=null;
        try {
            md5 =  Md5Helper.getMD5NoUpperCase(Md5Helper.getMD5NoUpperCase(mobile + time)+ "YOUR_TICKET_SALT");
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }
        return md5;
    }

    // md5(appId + token + time)
    private String getSignToHexiao(long time) {
        String md5=null;
        try {
            // No user data goes in, so the same time always yields the same sign; time is the only
            // input that changes.
            md5 =  Md5Helper.getMD5NoUpperCase("YOUR_TICKET_APP_ID" + "YOUR_HEXIAO_TOKEN" + time+"");
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }
        return md5;
    }
}
