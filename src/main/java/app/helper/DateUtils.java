/*
 * Converts between epoch milliseconds, Date, Calendar and text such as yyyy-MM-dd, mostly in the
 * device's default time zone. The PlantTimeZone methods instead shift by a whole-hour UTC offset
 * read from SpUtils' login file, which defaults to UTC+8, so their output depends on what was
 * saved there. The parse helpers print the stack trace and report failure as null or -1 instead of
 * throwing.
 */
package app.helper;

import android.text.TextUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;
import java.util.concurrent.TimeUnit;

public class DateUtils {
    /**
     * Turns "yyyy-MM" or "yyyy-MM-dd" into {year, 1-based month, day}; empty, null or any other
     * text yields today's date from the device calendar.
     */
    public static int[] getArrayByDate(String startDate)
    {
        int[] startDateArray=new int[3];
        if(TextUtils.isEmpty(startDate)|| !startDate.matches("\\d{4}-\\d{2}(-\\d{2})?"))
        {
            Calendar calendar=Calendar.getInstance();
            startDateArray[0]=calendar.get(Calendar.YEAR);
            startDateArray[1]=calendar.get(Calendar.MONTH)+1;
            startDateArray[2]=calendar.get(Calendar.DAY_OF_MONTH);
            return startDateArray;
        }
        // The regex guarantees two or three numeric parts, so k never runs past the three array
        // slots.
        int k=0;

        for(String a:startDate.split("-"))
        {
            startDateArray[k++]=Integer.parseInt(a);
        }
        // An explicit day of 00 is treated the same way, because only the stored zero is checked.
        if(startDateArray[2]==0) startDateArray[2]=1;//a missing day defaults to 1
        return startDateArray;
    }

    public static String getyyyyMMddByLocalTimeZone(Date date) {
        SimpleDateFormat simpleDateFormat=new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
        return simpleDateFormat.format(date);
    }

    public static String getyyyyMMddByLocalTimeZone(long milliSeconds) {
        SimpleDateFormat simpleDateFormat=new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
        return simpleDateFormat.format(milliSeconds);
    }

    /**
     * Counts calendar days between two instants in the default zone by moving both to midnight
     * first; the result is negative when the end falls before the start.
     */
    public static int getDaysBetween(long lStartTime, long lEndTime) {
        Calendar startCalendar = Calendar.getInstance();
        startCalendar.setTimeInMillis(lStartTime);
        startCalendar.set(Calendar.HOUR_OF_DAY, 0);
        startCalendar.set(Calendar.MINUTE, 0);
        startCalendar.set(Calendar.SECOND, 0);
        startCalendar.set(Calendar.MILLISECOND, 0);
        Calendar endCalendar = Calendar.getInstance();
        endCalendar.setTimeInMillis(lEndTime);
        endCalendar.set(Calendar.HOUR_OF_DAY, 0);
        endCalendar.set(Calendar.MINUTE, 0);
        endCalendar.set(Calendar.SECOND, 0);
        endCalendar.set(Calendar.MILLISECOND, 0);
        long diff = endCalendar.getTimeInMillis() - startCalendar.getTimeInMillis();
        // Rounding instead of truncating absorbs days of 23 or 25 hours at daylight-saving
        // changes: a 23-hour span gives 0.958, which rounds to 1.
        long days = Math.round(diff / (double) TimeUnit.DAYS.toMillis(1));
        return (int) (days);
    }

    /**
     * The locale only affects week-related fields such as the first day of the week; the time zone
     * is still the device default.
     */
    public static Calendar getCurrentCalendar()
    {
        Calendar calendar = Calendar.getInstance(Locale.CHINA);
        calendar.setTimeInMillis(System.currentTimeMillis());
        return calendar;
    }

    /**
     * Returns midnight of the given day in the default zone, or null if the text does not parse;
     * the formatter is lenient by default, so an out-of-range month or day rolls into the next
     * period instead of failing.
     */
    public static Date yyyyMMdd2DateByLocalTimeZone(String dateStr) {
        try {
            SimpleDateFormat simpleDateFormat=new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
            return simpleDateFormat.parse(dateStr);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return null;
    }

    public static String getyyyyMMByLocalTimeZone(Date date) {
        SimpleDateFormat simpleDateFormat=new SimpleDateFormat("yyyy-MM", Locale.getDefault());
        return simpleDateFormat.format(date);
    }

    /**
     * Gives the calendar date of the instant as seen at the stored plant offset.
     */
    public static String getyyyyMMddByPlantTimeZone(long milliSeconds) {
        return millis2StringByPlantTimeZone(milliSeconds, "yyyy-MM-dd");
    }

    /**
     * Combines today's date at the plant offset with an "HH:mm" string such as "08:30", then
     * parses the result in the device's default zone via string2Millis; it returns -1 if that
     * parse fails.
     */
    public static long hhmmString2MillsByPlantTimeZone(String hhmmString) {
        String str = millis2StringByPlantTimeZone(System.currentTimeMillis(), "yyyy-MM-dd");
        String CURRENT_MILLIS_STR = str + " " + hhmmString;
        String CURRENT_MILLIS_FORMATTER = "yyyy-MM-dd" + " HH:mm";
        long CURRENT_MILLIS_LONG = string2Millis(CURRENT_MILLIS_STR, CURRENT_MILLIS_FORMATTER);
        return CURRENT_MILLIS_LONG;
    }

    /**
     * The text is parsed in the device's default time zone, and -1 is returned on a
     * ParseException.
     */
    public static long string2Millis(String timeYearMonthDay, String timePattern) {
        SimpleDateFormat simpleDateFormat=new SimpleDateFormat(timePattern, Locale.getDefault());
        try
        {
            Date date = simpleDateFormat.parse(timeYearMonthDay);
            return date.getTime();
        } catch (ParseException e)
        {
            e.printStackTrace();
        }
        return -1;
    }

    public static long yyyyMMdd2MillisByLocalTimeZone(String dateStr) {
        SimpleDateFormat simpleDateFormat=new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
        try{
            return simpleDateFormat.parse(dateStr).getTime();
        }catch (ParseException e)
        {
            e.printStackTrace();
        }
        return -1;
    }

    /**
     * Parses the day as midnight UTC, so the result is a whole multiple of 86,400,000 ms whatever
     * the device zone.
     */
    public static long yyyyMMdd2MillisByUTCTimeZone(String dateStr) {
        SimpleDateFormat simpleDateFormat=new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
        simpleDateFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
        try{
            return simpleDateFormat.parse(dateStr).getTime();
        }catch (ParseException e)
        {
            e.printStackTrace();
        }
        return -1;
    }

    /**
     * Shifts the time by the plant's stored UTC offset (in hours) and formats it as UTC.
     */
    public static String millis2StringByPlantTimeZone(long millis, String pattern) {
        // The stored value is expected to be "UTC" followed by a signed number of hours; any other
        // text leaves the time unshifted.
        String utcTimeZone=(String) SpUtils.readLoginFile("plant_time_zone","UTC+8");
        long millsChange=millis;
        if(!TextUtils.isEmpty(utcTimeZone)&&utcTimeZone.startsWith("UTC"))
        {
            // With the default "UTC+8", splitting on "UTC" gives "" and "+8", so hours is 8 and
            // 28,800,000 ms are added before formatting.
            int hours=Integer.parseInt(utcTimeZone.split("UTC")[1]);
            millsChange=millis+1000*60*60*hours;
        }
        SimpleDateFormat simpleDateFormat=new SimpleDateFormat(pattern, Locale.getDefault());
        // Formatting in UTC after the manual shift makes the output show the plant's wall-clock
        // time, independent of the device zone.
        simpleDateFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
        return simpleDateFormat.format(millsChange);
    }

    /**
     * Packs month, day, 24-hour hour, minute and second into ten digits without separators, in the
     * default zone.
     */
    public static String getMMddhhmmss(long dates) {

        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("MMddHHmmss",Locale.getDefault());
        Date date = new Date(dates);
        return simpleDateFormat.format(date);
    }

    public static String getYMdHms(long time) {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss",Locale.getDefault());
        Date date = new Date(time);
        return simpleDateFormat.format(date);
    }

    /**
     * True when both instants fall on the same calendar date in the default zone, whatever the
     * time of day.
     */
    public boolean isSameDay(long firstTime,long secondTime) {
        Date date = new Date(firstTime);
        Date time = new Date(secondTime);

        Calendar dateCal = Calendar.getInstance();
        Calendar timeCal = Calendar.getInstance();
        dateCal.setTime(date);
        timeCal.setTime(time);
        return dateCal.get(Calendar.YEAR) == timeCal.get(Calendar.YEAR)
                && dateCal.get(Calendar.MONTH) == timeCal.get(Calendar.MONTH)
                && dateCal.get(Calendar.DATE) == timeCal.get(Calendar.DATE);
    }

    /**
     * True only if startTime's calendar day is strictly later than endTime's; two instants on the
     * same day, in either order, give false.
     */
    public static boolean isAfterDate(long startTime,long endTime) {

        Date date = new Date(startTime);
        Date time = new Date(endTime);

        Calendar dateCal = Calendar.getInstance();
        Calendar timeCal = Calendar.getInstance();
        dateCal.setTime(date);
        timeCal.setTime(time);

        // Day-of-year restarts at 1 each year, so it is compared only once the years are equal.
        int fcalendar = dateCal.get(Calendar.DAY_OF_YEAR);
        int scalendar = timeCal.get(Calendar.DAY_OF_YEAR);

        if (dateCal.get(Calendar.YEAR) > timeCal.get(Calendar.YEAR)) {
            return true;
        } else if (dateCal.get(Calendar.YEAR) == timeCal.get(Calendar.YEAR)
                && fcalendar > scalendar) {
            return true;
        } else {
            return false;
        }

    }

    /**
     * A null date means now; the result is year, 1-based month and day, and null is returned only
     * if an exception is caught.
     */
    public static Integer[] getArrayByDate(Date date){
        try {
            Calendar calendar = Calendar.getInstance();
            if(date==null){
                date = new Date();
            }
            calendar.setTime(date);
            return new Integer[]{
                    calendar.get(Calendar.YEAR),
                    calendar.get(Calendar.MONTH)+1,
                    calendar.get(Calendar.DAY_OF_MONTH),
            };
        }catch (Exception exception){
            exception.printStackTrace();

        }
        return null;
    }

    public static String getMMdd(long time) {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("MMdd",Locale.getDefault());
        Date date = new Date(time);
        return simpleDateFormat.format(date);
    }

    /**
     * Compares year and month in the default zone and ignores the day; a null date throws from
     * setTime.
     */
    public static boolean isSameYearMonth(Date date1, Date date2) {
        Calendar cal1 = Calendar.getInstance();
        cal1.setTime(date1);
        final int year1 = cal1.get(Calendar.YEAR);
        final int month1 = cal1.get(Calendar.MONTH);
        Calendar cal2 = Calendar.getInstance();
        cal2.setTime(date2);
        final int year2 = cal2.get(Calendar.YEAR);
        final int month2 = cal2.get(Calendar.MONTH);
        return (year1-year2)==0&&(month1-month2)==0;
    }

}
