/*
 * Static helpers that convert between Date and text with SimpleDateFormat in the default locale,
 * and that turn a past date into a short Chinese label of elapsed years, months or days. Each
 * method builds its own formatter per call, so no formatter state is shared between calls or
 * threads. A parse failure is printed and swallowed, and the method then returns 0, null, an empty
 * string or the unchanged input, depending on the method.
 */
package so.laodao.snd.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class DateUtils {

	/**
	 * @param time2 起始年月(yyyy-MM)
	 * @return 距今年数(余月数大于5时进一年)
	 */
	public static int getNewDateShow(String time2){
		// Null yields 0, and text that is not yyyy-MM also yields 0 through the catch below.
		if(time2==null){ 
			return 0;
		}
		SimpleDateFormat sdf1 = new SimpleDateFormat("yyyy-MM", Locale.getDefault());


		Date nowd = new Date(System.currentTimeMillis());
		int workmonth = 0;
		try {
			// Formatting now as yyyy-MM and parsing it back drops the day and time, so both dates
			// sit on the first of their month and only the year and month fields count.
			Date thenStartDate = sdf1.parse(sdf1.format(nowd));
			Date timeww = sdf1.parse(time2);
			// These are the deprecated local-time year and month fields, and the difference is a
			// signed month count that is negative when the start lies in the future.
			int months = (thenStartDate.getYear()-timeww.getYear())*12 + (thenStartDate.getMonth()-timeww.getMonth());
			int years = months/12;
			int restMonths = months%12;
			// This rounds to the nearest year with ties going down: 17 months gives 1 year with 5
			// left over, so 1, and 18 months gives 6 left over, so 2. A negative count such as -3
			// (0 years, -3 left over) becomes -1.
			if(restMonths>5){
				years = years+1;
			}else if(restMonths<0){
				years=years-1;
			}
			workmonth = years;
		} catch (ParseException e) {
			e.printStackTrace();
		}
		return workmonth;

	}
	/**
	 * @param startTime
	 *            开始时间
	 * @return 时间差
	 */
	public static String getDate(Date startTime) {

		// Only year and month are compared, and the day of month is ignored; the result measures
		// up to now as N年, N个月 or N年M个月.
		if (startTime == null) {
			throw new RuntimeException("日期不能为null");
		}

		Date current_time = new Date();//当前时间

		SimpleDateFormat yearformat = new SimpleDateFormat("yyyy", Locale.getDefault());
		SimpleDateFormat monthformat = new SimpleDateFormat("MM",Locale.getDefault());

		String start_year = yearformat.format(startTime);
		String current_year = yearformat.format(current_time);
		String start_month = monthformat.format(startTime);
		String current_month = monthformat.format(current_time);
		int year_gap = Integer.parseInt(current_year) - Integer.parseInt(start_year);
		// The month gap is taken modulo 12, giving 0..11: a start in October with now in March
		// gives (12-10+3)%12 = 5.
		int month_gap = (12 - Integer.parseInt(start_month) + Integer.parseInt(current_month)) % 12;


		// Both month strings have two digits, so string order matches numeric order. When the
		// current month is earlier the last year is not complete, so October to March two calendar
		// years later gives 1年5个月.
		if (current_month.compareTo(start_month) < 0)
		{
			year_gap--;
		}

		// Less than one full year, including a start in the future, shows only the month part,
		// e.g. 0个月 for the same month.
		if (year_gap < 0 || year_gap == 0) {

			return month_gap + "个月";
		}
		// Whole years with no leftover month leave out the month part.
		if (month_gap == 0) {
			return year_gap + "年";
		}

		else
			return year_gap + "年" + month_gap + "个月";

	}
	/**
	 * Formats to yyyy-MM-dd in the default time zone; date2TimeString below adds HH:mm:ss.
	 */
	public static String date2String(Date date) {
		SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
		return simpleDateFormat.format(date);
	}
	public static String date2TimeString(Date date) {
		SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
		return simpleDateFormat.format(date);
	}
	public static Date timeString2Date(String time) {
		SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
		Date date = null;
		try {
			// Replacing T with a space lets an ISO-style date-T-time string match the pattern, and
			// on failure the method returns null.
			date = simpleDateFormat.parse(time.replace("T", " "));
		} catch (ParseException e) {
			e.printStackTrace();
		}
		return date;
	}
	public static Date string2Date(String time) {
		SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
		Date date = null;
		try {
			// DateFormat.parse reads from the start and may ignore trailing text, so a full
			// timestamp also parses here, to midnight of its day; failure returns null.
			date = simpleDateFormat.parse(time);
		} catch (ParseException e) {
			e.printStackTrace();
		}
		return date;
	}
	public static boolean compareDateOneDay(Date date, Date date1) {
		boolean isOneDay=false;
		if(date==null||date1==null)return false;
		// Integer division truncates, so only a gap of two or more whole days makes days > 1: 47
		// hours gives 1 (false) and 48 hours gives 2 (true). A date1 before date gives a negative
		// count and false.
		long days = ((date1.getTime() - date.getTime()) / 1000) / 60 / 60 / 24;
		if(days>1)isOneDay = true;
		return isOneDay;
	}

	/**
	 * @param time 时间
	 * @return 返回月份日
	 */
	public static String getMonthday(String time) {
		// Only the leading yyyy-MM-dd is parsed, so text with a time after it still works. The
		// output is month and day as MM月dd日, or an empty string if parsing fails.
		if(time==null)return null;
		if (time.contains("T")) {
			time = time.replace("T", " ");
		}
		SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
		SimpleDateFormat format1 = new SimpleDateFormat("MM月dd日", Locale.getDefault());
		Date d;
		String s  = "";
		try {
			d = format.parse(time);
			s = format1.format(d);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return s;
	}

	/**
	 * @param time2
	 *            时间
	 */
	public static String getNDateShow (String time2) {
		// Labels a timestamp by its calendar-day distance from today: the same day shows HH:mm:ss,
		// one day back shows 昨天, two to seven days back show the weekday name, older dates show
		// yyyy-MM-dd, and a future date shows an empty string.
		if(time2==null){ return null;}
		String time = time2;
		SimpleDateFormat sdf1 = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());

		Date nowd      = new Date();

		try {
			// The yyyy-MM-dd round trip cuts both dates to midnight, so the division counts
			// calendar days, not 24-hour spans.
			Date thenStartDate = sdf1.parse(sdf1.format(nowd));
			java.util.Date timew = sdf1.parse(time2);
			long dateNum = (thenStartDate.getTime() - timew.getTime()) / (1000 * 60 * 60 * 24);

			if (dateNum == 0) {
				SimpleDateFormat sdf2 = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
				java.util.Date tim = sdf2.parse(time2);
				// Index 11 skips the yyyy-MM-dd and the space, leaving HH:mm:ss. A same-day input
				// without a time part throws here, and the original text is returned.
				time = sdf2.format(tim).substring(11);

			} else if (dateNum == 1L) {
				time = "昨天";
			} else if (1L < dateNum && dateNum <= 7) {
				SimpleDateFormat sdf2 = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss",  Locale.getDefault());
				java.util.Date tim = null;
				tim = sdf2.parse(time2);
				SimpleDateFormat sdf3 = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss E",  Locale.getDefault());
				// The first 20 characters are the date, the time and a space, so what remains is
				// the locale's day-of-week text from pattern E.
				time = sdf3.format(tim).substring(20);
			} else if (dateNum > 7) {

				time = sdf1.format(timew);

			} else {
				time="";
			}
		} catch (ParseException e) {
			// On failure time still holds the input, so the caller gets it back unchanged.
			e.printStackTrace();
		}
		return time;


	}


}
