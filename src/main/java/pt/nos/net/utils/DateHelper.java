package pt.nos.net.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.TimeZone;

/**
 * Date helper methods
 */
public class DateHelper {

    /**
     * Adds the given number of days to a date.
     *
     * @param days
     * @param date
     * @return
     */
    public static Date addDaysToDate(int days,Date date){
        Calendar c = Calendar.getInstance();
        c.setTime(date);
        c.add(Calendar.DATE, days);
        return  c.getTime();
    }


    /**
     * Parses a date string, choosing the format from its content;
     * a trailing 'Z' means UTC.
     *
     * @param date
     * @return The parsed date.
     * @throws ParseException
     */
    public static Date dateToLocalTime(String date) throws ParseException {

        // The format is chosen from the string itself, so a null date throws NullPointerException
        // before parsing.
        SimpleDateFormat dateFormatter = getCorrectDateFormat(date);
        // This zone only applies to patterns without a parsed offset; the quoted 'Z' is a literal
        // that marks UTC.
        dateFormatter.setTimeZone(TimeZone.getTimeZone("UTC"));
        return dateFormatter.parse(date);
    }

    private static SimpleDateFormat getCorrectDateFormat(String date) {
        SimpleDateFormat dateFormat;
        // The millisecond check must come first, because strings with fractions also contain "Z"
        // and would fail the shorter pattern.
        if (date.contains(".")) {
            Log.d("wwq", "ugly time format");
            dateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'");
        } else if (date.contains("Z")) {
            dateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'");
        } else {
            // ZZZZZ accepts offsets such as "+01:00" here.
            dateFormat = new SimpleDateFormat("yyyy'-'MM'-'dd'T'HH':'mm':'ssZZZZZ");
        }
        return dateFormat;
    }

    /**
     * Return the UTC date according the local hour sent.
     * 
     * @param localTime
     * @return
     * @throws ParseException
     */
    public static Date localTimeToUtc(Date localTime) throws ParseException {
        // Formats in UTC with an offset suffix, e.g. "2020-01-01T10:00:00+00:00".
        SimpleDateFormat localTimeToUtcFormatter = new SimpleDateFormat("yyyy'-'MM'-'dd'T'HH':'mm':'ssZZZZZ");
        localTimeToUtcFormatter.setTimeZone(TimeZone.getTimeZone("UTC"));
        String localTimeString = localTimeToUtcFormatter.format(localTime);
        Date utcTime = localTimeToUtcFormatter.parse(localTimeString);
        return utcTime;
    }

    /**
     * Return the UTC date string according the local hour sent.
     * 
     * @param localTime
     * @return
     * @throws ParseException
     */
    public static String localTimeToUtcString(Date localTime) throws ParseException {
        SimpleDateFormat localTimeToUtcFormatter = new SimpleDateFormat("yyyy'-'MM'-'dd'T'HH':'mm':'ssZZZZZ");
        localTimeToUtcFormatter.setTimeZone(TimeZone.getTimeZone("UTC"));
        return localTimeToUtcFormatter.format(localTime);
    }

    public static String transformDateToSimpleDateTimeFormat(String date) throws ParseException {
        SimpleDateFormat dateFormat = new SimpleDateFormat("dd/MM/yyyy - HH'h'mm");
        Date d = dateToLocalTime(date);
        return dateFormat.format(d);
    }

    public static String transformDateToSimpleTime(Date date) throws ParseException {
        SimpleDateFormat dateFormat = new SimpleDateFormat("HH:mm");

        return dateFormat.format(date);
    }

    public static String transformDateToTimeString(Date time) throws ParseException {
        SimpleDateFormat dateFormat = new SimpleDateFormat("HH:mm");
        return dateFormat.format(time);
    }

    public static String transformJavaDateToJSDate(Date time) throws ParseException {
        // Three y letters still print the full year; Z prints the offset without a colon, e.g.
        // "+0100".
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyy-MM-dd'T'HH:mm:ssZ");
        return dateFormat.format(time);

    }
}
