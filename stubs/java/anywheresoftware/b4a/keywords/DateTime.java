// Stand-in for the toolkit runtime's DateTime keyword (ticks are milliseconds since 1970), written from its callers.
package anywheresoftware.b4a.keywords;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;

public class DateTime {
	private static SimpleDateFormat dateFormat = new SimpleDateFormat("MM/dd/yyyy");
	private static SimpleDateFormat timeFormat = new SimpleDateFormat("HH:mm:ss");

	public static long getNow() {
		return System.currentTimeMillis();
	}

	public static void setDateFormat(String pattern) {
		dateFormat = new SimpleDateFormat(pattern);
	}

	public static void setTimeFormat(String pattern) {
		timeFormat = new SimpleDateFormat(pattern);
	}

	public static String Date(long ticks) {
		return dateFormat.format(new java.util.Date(ticks));
	}

	public static String Time(long ticks) {
		return timeFormat.format(new java.util.Date(ticks));
	}

	/** The day parsed with the date format at the time of day parsed with the time format. */
	public static long DateTimeParse(String date, String time) throws ParseException {
		Calendar day = Calendar.getInstance(), hour = Calendar.getInstance();
		day.setTime(dateFormat.parse(date));
		hour.setTime(timeFormat.parse(time));
		for (int field : new int[] { Calendar.HOUR_OF_DAY, Calendar.MINUTE, Calendar.SECOND, Calendar.MILLISECOND })
			day.set(field, hour.get(field));
		return day.getTimeInMillis();
	}
}
