/*
 * Plain holder for one forecast day, filled field by field from the weather list reply; it does no
 * conversion, so temperatures and wind values stay as the text the server sent.
 */
package com.cynerex.bean;

/**
 * One day of the weather forecast (gdmm/list?service_name=weather). dayCode is the weather
 * code that WeatherUtil maps to an icon.
 */
public class WeatherBean extends BaseBean {
    public String day;
    /**
     * Boxed rather than int, so a day without a code stays null instead of 0; unboxing it for the
     * icon lookup throws on null.
     */
    public Integer dayCode;
    public String minTmp;
    public String maxTmp;
    public String windDirDay;
    public String windScaleDay;

    public WeatherBean() {
    }

    public String getDay() {
        return day;
    }

    public void setDay(String day) {
        this.day = day;
    }

    public Integer getDayCode() {
        return dayCode;
    }

    public void setDayCode(Integer dayCode) {
        this.dayCode = dayCode;
    }

    public String getMinTmp() {
        return minTmp;
    }

    public void setMinTmp(String minTmp) {
        this.minTmp = minTmp;
    }

    public String getMaxTmp() {
        return maxTmp;
    }

    public void setMaxTmp(String maxTmp) {
        this.maxTmp = maxTmp;
    }

    public String getWindDirDay() {
        return windDirDay;
    }

    public void setWindDirDay(String windDirDay) {
        this.windDirDay = windDirDay;
    }

    public String getWindScaleDay() {
        return windScaleDay;
    }

    public void setWindScaleDay(String windScaleDay) {
        this.windScaleDay = windScaleDay;
    }

}
