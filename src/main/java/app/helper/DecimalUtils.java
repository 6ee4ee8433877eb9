/*
 * Parses numbers from strings with zero as the fallback, rounds to a set number of decimal places,
 * and formats floats without a trailing fraction of zero. The string comparison and subtraction
 * build on getFloatByStr, so text that does not parse counts as 0.
 */
package app.helper;

import java.math.BigDecimal;
import java.text.DecimalFormat;

public class DecimalUtils {

        /**
         * Null input or unparsable text makes the constructor throw, and that exception is caught,
         * so the result is 0.
         */
        public static BigDecimal getBigDecimalByStr(String input)
        {
            try{
                return new BigDecimal(input);
            }catch (Exception e)
            {
                //fall back to zero
            }
            return new BigDecimal(0);
        }
        public static Float getFloatByStr(String input)
        {
            try{
                return Float.parseFloat(input);
            }catch (Exception e)
            {
                //fall back to zero
            }
            return 0f;
        }
        /**
         * Rounds to the given number of decimal places (rounding mode 4: half up).
         */
        public static double getPlaceDouble(double unscaled,int scale)
        {
            // new BigDecimal(double) keeps the exact binary value, so 2.675, stored as
            // 2.67499999…, becomes 2.67 at scale 2 rather than 2.68.
            BigDecimal bigDecimal=new BigDecimal(unscaled);
            return bigDecimal.setScale(scale,4).doubleValue();
        }
        public static float getPlaceFloat(float unscaled,int scale)
        {
            BigDecimal bigDecimal=new BigDecimal(unscaled);
            return bigDecimal.setScale(scale,4).floatValue();
        }
        public static String getStringNoFractionZero(float unscaled)
        {
            // The locale's default pattern groups digits and keeps at most three fraction digits:
            // 5.0f gives "5", and 1234.5f gives "1,234.5" in an English locale.
            DecimalFormat df = new DecimalFormat();
            df.setDecimalSeparatorAlwaysShown(false);
            return df.format(unscaled);
        }

        public static int getCeilInt(double unscaled)
        {
            // Rounds toward positive infinity before truncating, so 2.1 gives 3 and -2.1 gives -2.
            unscaled = Math.ceil(unscaled);
            return (int)unscaled;
        }

        public static boolean str1GreaterThanStr2(String str1,String str2)
        {
            // Because unparsable text becomes 0, "abc" counts as greater than "-1".
            float t1=getFloatByStr(str1);
            float t2=getFloatByStr(str2);
            if(t1>t2) return true;
        return false;
        }
    public static float str1SubStr2(String str1,String str2)
    {
        float t1=getFloatByStr(str1);
        float t2=getFloatByStr(str2);
        return t1-t2;
    }
}
