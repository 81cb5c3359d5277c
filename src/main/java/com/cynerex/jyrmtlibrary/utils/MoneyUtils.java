/*
 * Converts between fen and yuan and does add, subtract and multiply through BigDecimal. Each
 * operand is built from its decimal text, so binary floating-point noise is not carried into the
 * arithmetic. Results are turned back into double at the end.
 */
package com.cynerex.jyrmtlibrary.utils;

import java.math.BigDecimal;
import java.text.DecimalFormat;

public class MoneyUtils {
    /**
     * 分转换为 元
     * 由于java的简单类型不能够精确的对浮点数进行运算，这个工具类提供精 确的浮点数运算，包括加减乘除和四舍五入。
     *
     * @param money
     * @return
     */

    public static Double getPointsTOYuan(Double money) {
        if (money == null) {
            return null;
        }
        // Double.toString gives the shortest decimal text, so 1234.0 becomes "1234.0" and divides
        // to 12.34. Dividing by 100 always terminates, so divide without a scale never throws
        // here.
        BigDecimal bddCny = new BigDecimal(money.toString());
        BigDecimal b100  = new BigDecimal("100");
        Double bigCny = bddCny.divide(b100).doubleValue(); //精度不丢失

        return bigCny;
    }
    /**
     * 分转换为 元
     * 由于java的简单类型不能够精确的对浮点数进行运算，这个工具类提供精 确的浮点数运算，包括加减乘除和四舍五入。
     *
     * @param money
     * @return
     */

    public static Double getPointsTOYuan(String money) {
        if (money == null) {
            return null;
        }
        // A string that is not a decimal number throws NumberFormatException.
        BigDecimal bddCny = new BigDecimal(money);
        BigDecimal b100  = new BigDecimal("100");
        Double bigCny = bddCny.divide(b100).doubleValue(); //精度不丢失

        return bigCny;
    }
    public static String getPointsTOYuanFormat(Double money) {
        // Unboxing to double means a null money throws NullPointerException. The pattern groups
        // thousands and keeps two decimals: 123456 fen gives 1,234.56, using the default locale's
        // symbols.
        double cny = getPointsTOYuan(money);

        DecimalFormat df1 = new DecimalFormat("##,##0.00");
        return df1.format(cny);
    }

    /**
     * 元转换为 分
     *
     * @param money
     * @return
     */
    public static Double getYuanTOPoints(Double money) {
        if (money == null) {
            return null;
        }
        //转换成“分”这个单位
        BigDecimal bddCny = new BigDecimal(money.toString());
        BigDecimal b100  = new BigDecimal("100");
        return bddCny.multiply(b100).doubleValue(); //精度不丢失
    }

    public static Double add(Double m1, Double m2) {
        m1 = m1 == null ? 0.00 : m1;
        m2 = m2 == null ? 0.00 : m2;

        BigDecimal bigM1 = new BigDecimal(m1.toString());
        BigDecimal bigM2 = new BigDecimal(m2.toString());
        // Example: 0.1 + 0.2 via their decimal strings gives exactly 0.3, where plain double
        // addition gives 0.30000000000000004. Null operands count as 0.
        Double add = bigM1.add(bigM2).doubleValue();

        return add;
    }

    public static double sub(Double m1, Double m2) {
        m1 = m1 == null ? 0.00 : m1;
        m2 = m2 == null ? 0.00 : m2;

        BigDecimal bigM1 = new BigDecimal(m1.toString());
        BigDecimal bigM2 = new BigDecimal(m2.toString());
        Double sub = bigM1.subtract(bigM2).doubleValue(); //精度不丢失

        return sub;
    }

    public static String multiply(String mouble1, String mouble2) {
        // Both strings must be non-null decimal numbers. For example, 2.5 and 4 give "10.0".
        BigDecimal bigM1 = new BigDecimal(mouble1.toString());
        BigDecimal bigM2 = new BigDecimal(mouble2.toString());
        return String.valueOf(bigM1.multiply(bigM2).doubleValue());
    }
}
