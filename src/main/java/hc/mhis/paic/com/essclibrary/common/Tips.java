/*
 * Maps face-liveness prompt codes to Chinese hints shown to the user. Codes 1001 to 1006 ask for
 * an action such as opening the mouth, blinking or shaking the head. Codes 2001 to 2022 report
 * problems with face position, lighting, blur, distance or blocked features.
 */
package hc.mhis.paic.com.essclibrary.common;

/**
 * 人脸的友好提示
 */
public class Tips {


    /**
     * @param code code Tips类Api中含有的
     */
    public static String getDescription(int code) {
        // Every branch, default included, assigns this, so it is always set before the return.
        String description;

        switch (code) {
            case 1001:
                description = "正在检测中";
                break;
            case 1002:
                description = "请缓慢张嘴";
                break;
            case 1003:
                description = "请缓慢眨眼";
                break;
            case 1004:
                description = "请缓慢摇头";
                break;
            case 1005:
                description = "请缓慢点头或抬头";
                break;
            case 1006:
                description = "进行炫光检测";
                break;
            case 2001:
                // 2001 shares its text with 1001, so callers cannot tell the two codes apart from
                // the string alone.
                description = "正在检测中";
                break;
            case 2002:
                description = "请将人脸移入框内";
                break;
            case 2003:
                description = "请保持单个人脸进行检测";
                break;
            case 2004:
                description = "请正对画面中心";
                break;
            case 2005:
            // Codes 2005 to 2008 fall through to one shared hint asking the user to face the
            // camera; for example, getDescription(2006) returns the same text as 2008.
            case 2006:
            case 2007:
            case 2008:
                description = "请正脸面对摄像头";
                break;
            case 2009:
                description = "请稍微低头";
                break;
            case 2010:
                description = "请稍微抬头";
                break;
            case 2011:
                description = "光线太暗,请调整";
                break;
            case 2012:
                description = "光线太亮,请调整";
                break;
            case 2013:
                description = "图像模糊,请调整";
                break;
            case 2014:
                description = "手机拿远一点";
                break;
            case 2015:
                description = "手机拿近一点";
                break;
            case 2016:
                description = "请勿张嘴";
                break;
            case 2017:
                description = "请睁眼";
                break;
            case 2018:
                description = "请不要遮挡眼睛";
                break;
            case 2019:
                description = "请不要遮挡嘴巴";
                break;
            case 2020:
                description = "请不要遮挡脸部";
                break;
            case 2021:
            // 2021 and 2022 both map to the hint asking the user to keep the screen upright.
            case 2022:
                description = "请保持屏幕竖直";
                break;
            default:
                // Any unlisted code, including 0 or a negative value, yields an empty string
                // rather than null, so the result can be shown without a null check.
                description = "";
        }

        return description;
    }
}
