/*
 * Multiplies two Doubles through their decimal strings, rounding away from zero to two places: 1.1
 * × 2.005 = 2.2055 becomes 2.21; a null input gives null.
 */
package com.mimeno.cpa.helper;

import java.math.BigDecimal;
import java.math.RoundingMode;

public class DecimalMath {

    public static Double multiply2(Double d1, Double d2){
        if(d1 == null || d2 == null) {
            return null;
        }
        return new BigDecimal(d1.toString()).multiply(new BigDecimal(d2.toString())).setScale(2, RoundingMode.UP).doubleValue();
    }
}
