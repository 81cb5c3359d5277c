/*
 * Maps numeric weather codes to mipmap icon ids using a static table filled once when the class
 * loads. getWeatherRetId looks a code up in that table. The table holds blocks in the 100s to
 * 500s, plus 900, 901 and 902. Any code not listed, and a null code, gets the weather_999 icon.
 */
package com.cynerex.zjy.mainapp.utils;

import com.cynerex.zjy.R;

import java.util.HashMap;

/**
 * 天气代码与天气图标资源的对应关系
 */
public class WeatherUtil {

    /**
     * Only the static block below fills this table, and no code in the class changes it
     * afterwards.
     */
    private static HashMap<Integer, Integer> weather = new HashMap<Integer, Integer>();

    static {
        weather.put(100, R.mipmap.weather_100);
        weather.put(101, R.mipmap.weather_101);
        weather.put(102, R.mipmap.weather_102);
        weather.put(103, R.mipmap.weather_103);
        weather.put(104, R.mipmap.weather_104);

        weather.put(200, R.mipmap.weather_200);
        weather.put(201, R.mipmap.weather_201);
        weather.put(202, R.mipmap.weather_202);
        weather.put(203, R.mipmap.weather_203);
        weather.put(204, R.mipmap.weather_204);
        weather.put(205, R.mipmap.weather_205);
        weather.put(206, R.mipmap.weather_206);
        weather.put(207, R.mipmap.weather_207);
        weather.put(208, R.mipmap.weather_208);
        weather.put(209, R.mipmap.weather_209);
        weather.put(210, R.mipmap.weather_210);
        weather.put(211, R.mipmap.weather_211);
        weather.put(212, R.mipmap.weather_212);

        weather.put(300, R.mipmap.weather_300);
        weather.put(301, R.mipmap.weather_301);
        weather.put(302, R.mipmap.weather_302);
        weather.put(303, R.mipmap.weather_303);
        weather.put(304, R.mipmap.weather_304);
        weather.put(305, R.mipmap.weather_305);
        weather.put(306, R.mipmap.weather_306);
        weather.put(307, R.mipmap.weather_307);
        weather.put(308, R.mipmap.weather_308);
        weather.put(309, R.mipmap.weather_309);
        weather.put(310, R.mipmap.weather_310);
        weather.put(311, R.mipmap.weather_311);
        weather.put(312, R.mipmap.weather_312);
        weather.put(313, R.mipmap.weather_313);

        weather.put(400, R.mipmap.weather_400);
        weather.put(401, R.mipmap.weather_401);
        weather.put(402, R.mipmap.weather_402);
        weather.put(403, R.mipmap.weather_403);
        weather.put(404, R.mipmap.weather_404);
        weather.put(405, R.mipmap.weather_405);
        weather.put(406, R.mipmap.weather_406);
        weather.put(407, R.mipmap.weather_407);

        weather.put(500, R.mipmap.weather_500);
        weather.put(501, R.mipmap.weather_501);
        weather.put(502, R.mipmap.weather_502);
        weather.put(503, R.mipmap.weather_503);
        weather.put(504, R.mipmap.weather_504);
        // 505 and 506 are absent from the table, so they fall back to weather_999.
        weather.put(507, R.mipmap.weather_507);
        weather.put(508, R.mipmap.weather_508);

        weather.put(900, R.mipmap.weather_900);
        weather.put(901, R.mipmap.weather_901);

        // 902 maps explicitly to the same weather_999 icon that unknown codes fall back to.
        weather.put(902, R.mipmap.weather_999);

    }

    public static int getWeatherRetId(Integer code) {
        // This fallback is kept when code is null or not in the table. For example, 305 returns
        // R.mipmap.weather_305, while 506 returns R.mipmap.weather_999.
        int ret = R.mipmap.weather_999;

        if (code == null) {
            return ret;
        }

        if (weather.containsKey(code)) {
            // containsKey has already ruled out a missing key, and every stored value is non-null,
            // so unboxing here cannot throw. The lookup uses Integer.equals, so any Integer
            // holding the same value matches.
            ret = weather.get(code);
        }
        return ret;
    }
}
