package com.cynerex.jyrmtlibrary.http.server;

import com.cynerex.jyrmtlibrary.http.Constants;

import java.io.File;

/***
 * 便民 新版 商户后台接口
 */
public class NewBianminBusinessService extends BaseApi {
    public NewBianminBusinessService(){
        // Base address for the merchant calls: the civilian host with /api-2b/v2.0/, separate from
        // the /api-2c/ paths used by the user-side servers.
        HOTURL=Constants.Host.civilianAddress+"/api-2b/v2.0/";
    }
    /**
     * 获取入驻审核状态
     */
    public BaseApi getShopStatus(String mobile) {
        setUrl("store/applyInfo?mobile="+mobile);
        setType(TYPE.GET);
        return this;
    }
    /***
     * 申驻第一部
     *
     *orgType 组织机构类型 1商户2组织机构  必填
     * storeName 组织机构/商户 名称  必填
     * legalName 组织机构/负责人姓名  必填
     * applyDate 商户成立时间   格式:2020-07-03
     * streetAddress 商户街道位置 组织机构选填
     * detailAddress 商户详细位置  组织机构选填
     * floorSpace商户面积 必填
     * employeesNum 员工人数  必填
     * chargeName  商户负责人姓名
     * mobile 负责人电话
     * tel  商户座机
     * memberId   关联会员ID  必填
     */
    public BaseApi postStepone(String orgType, String storeName, String legalName, String applyDate, String streetAddress,
                               String detailAddress , String floorSpace, String employeesNum, String chargeName,
                               String mobile, String tel, String memberId){
        // Step one of the application. Its response carries the applyId that postStepTwo needs, so
        // this call must succeed first. applyDate is expected as year-month-day separated by
        // dashes.
        setUrl("store/openApplyStep1");
        setType(TYPE.POST);
        putParame("orgType",orgType);
        putParame("storeName",storeName);
        putParame("legalName",legalName);
        putParame("applyDate",applyDate);
        putParame("streetAddress",streetAddress);
        putParame("detailAddress",detailAddress);
        putParame("floorSpace",floorSpace);
        putParame("employeesNum",employeesNum);
        putParame("chargeName",chargeName);
        putParame("mobile",mobile);
        putParame("tel",tel);
        putParame("memberId",memberId);
        return this;
    }
    /***
     * 申驻申请第二部
     *
     * applyId 入驻申请第一步返回的ID
     * creditCode 统一社会信用代码
     * scopeBusiness 营业范围
     * serviceArea  服务范围
     * services  服务表单
     * remark 备注
     * pic1 营业执照照片  1张
     * pic2 法定代表人身份证正面  1张
     * pic3 法定代表人身份证反面  1张
     */
    public BaseApi postStepTwo(String applyId, String creditCode, String scopeBusiness, String serviceArea,
                               String remark, String services, File pic1, File pic2, File pic3){
        // The signature takes remark before services, although they are put in the other order, so
        // positional callers must follow the signature. The three pictures are sent as File
        // parameters, one image each.
        setUrl("store/openApplyStep2");
        setType(TYPE.POST);
        putParame("applyId",applyId);
        putParame("creditCode",creditCode);
        putParame("scopeBusiness",scopeBusiness);
        putParame("serviceArea",serviceArea);
        putParame("services",services);
        putParame("remark",remark);
        putParame("pic1",pic1);
        putParame("pic2",pic2);
        putParame("pic3",pic3);
        return this;
    }
}
