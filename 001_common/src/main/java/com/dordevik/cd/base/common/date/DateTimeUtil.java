/*
 * Static helpers that format and parse dates in three fixed patterns, build timestamps from a date
 * plus hour and minute text, shift the current time, find period boundaries and compute an age.
 * Each calling thread reuses its own formatter for the three patterns, while getDateString and
 * getNowStr create a new one on every call. toTimeStamp formats the day part, appends the time
 * text and re-parses the whole string with the seconds pattern. All calendar and formatter work
 * uses the default time zone and locale.
 */
package com.dordevik.cd.base.common.date;

import java.sql.Timestamp;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import org.springframework.util.StringUtils;

/**
 * SimpleDateFormat is not thread-safe, so each thread gets its own copy of the static formatters.
 */
public class DateTimeUtil {

    static ThreadLocal<SimpleDateFormat> formatyMd      = ThreadLocal.withInitial(() -> new SimpleDateFormat("yyyy-MM-dd"));
    static ThreadLocal<SimpleDateFormat> formatyMdHm    = ThreadLocal.withInitial(() -> new SimpleDateFormat("yyyy-MM-dd HH:mm"));
    static ThreadLocal<SimpleDateFormat> formatyMdHms   = ThreadLocal.withInitial(() -> new SimpleDateFormat("yyyy-MM-dd HH:mm:ss"));

  /**
   * 判断是否过期,如果过期返回true
   */
  public static boolean isExpire(Date date) {
    // A date equal to the current millisecond is not expired; a null date throws
    // NullPointerException.
    if (date.getTime() < new Date().getTime()) {
      return true;
    }
    return false;
  }

  public static String getDateString(Date date) {
    SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
    return format.format(date);
  }

  public static String getDateStryMd(Date date) {
    return formatyMd.get().format(date);
  }

  public static String getDateStryMdHm(Timestamp timestamp) {
      if (timestamp != null) {
          return formatyMdHm.get().format(new Date(timestamp.getTime()));
      }
      // Unlike the Date overload below, a null timestamp formats the current time instead of
      // returning null.
      return formatyMdHm.get().format(new Date());
  }
  
  public static String getDateStryMdHm(Date date) {
      if (date != null) {
          return formatyMdHm.get().format(date);
      }
      return null;
  }

  public static Date getDateyMdHms(String timeString) throws ParseException {
      // isEmpty is true only for null or "", so whitespace-only text reaches parse and throws
      // ParseException.
      if(StringUtils.isEmpty(timeString)){
          return null;
      }
    return formatyMdHms.get().parse(timeString);
  }
  
  public static String getDateyMdHms(Date time){
      return formatyMdHms.get().format(time);
  }

  public static Date getDateyMdHm(String timeString) throws ParseException {
    // There is no empty check here, so empty text throws ParseException instead of returning null.
    return formatyMdHm.get().parse(timeString);
  }
  
  public static Date getDateyMd(String timeString){
      if(StringUtils.isEmpty(timeString)){
          return null;
      }
	try {
		return formatyMd.get().parse(timeString);
	} catch (ParseException e) {
		e.printStackTrace();
		// Returning null on bad text means callers cannot tell malformed input from empty input.
		return null;
	}
  }

  public static Timestamp toTimeStamp(Date date, String hour, String minute) {
    if (hour == null) {
      hour = "00";
    }
    if (minute == null) {
      minute = "00";
    }
    // With hour null and minute "30" this builds the day's yyyy-MM-dd text followed by "
    // 00:30:00".
    String timeString = getDateStryMd(date) + " " + hour + ":" + minute + ":00";
    try {
      Date date2 = getDateyMdHms(timeString);
      return date2 == null ? null : new Timestamp(date2.getTime());
    } catch (ParseException e) {
      e.printStackTrace();
      return null;
    }
  }
  
  public static Timestamp toTimeStamp(Date date, String hourMinute){
      if(hourMinute == null){
          hourMinute = "00:00";
      }
      // hourMinute must be "HH:mm", e.g. "08:15" becomes "... 08:15:00"; a null value means
      // midnight.
      String timeString = getDateStryMd(date) + " " + hourMinute + ":00";
      try {
          Date date2 = getDateyMdHms(timeString);
          return date2 == null ? null : new Timestamp(date2.getTime());
          
      } catch (ParseException e) {
          e.printStackTrace();
          return null;
      }
  }
  
  
  public static Date nowAddHour(int hour){
      long cur = System.currentTimeMillis();
      // The 3600L literal makes the product long, so large hour counts do not overflow int; hour
      // 48 adds 172,800,000 ms, and a negative hour moves into the past.
      return new Date(cur+hour*3600L*1000);
  }
  
  /**
   * 
   * @param formatStr "yyyy-MM-dd HH:mm:ss"
   */
  public static String getNowStr(String formatStr){
      // A new formatter on each call; an invalid pattern throws IllegalArgumentException.
      SimpleDateFormat dateFormat=new SimpleDateFormat(formatStr);
      return dateFormat.format(new Date());
  }
 
  /**
   * 
   * @param setWhat Calendar.HOUR_OF_DAY   Calendar.MINUTE   Calendar.SECOND
   * @param num  当setWhat = Calendar.HOUR_OF_DAY  num姑且可以是负数
   */
  public static Date getCurrentDate(int setWhat,int num){
      Calendar now = Calendar.getInstance();
      // add carries into larger fields, so adding 30 minutes at 23:45 gives 00:15 on the next day.
      now.add(setWhat, num);
      return now.getTime();
  }
  
  public static Date getDateNextDay(Date date,int n){
      Calendar c = Calendar.getInstance();
      c.setTime(date);
      c.add(Calendar.DAY_OF_MONTH, n);
      // After moving n days, the hour, minute and second are cleared, so the result is at
      // midnight.
      c.set(Calendar.HOUR_OF_DAY, 0);
      c.set(Calendar.MINUTE, 0);
      c.set(Calendar.SECOND, 0);
      return c.getTime();
  }
  
  
  public static Date getFirstDay(Date now, int byWhat) {
      Calendar nowCalendar = Calendar.getInstance();
      nowCalendar.setTime(now);
      // Sets the chosen field to its lowest value, e.g. DAY_OF_MONTH to 1 or DAY_OF_YEAR to the
      // first day of the year, then moves to midnight.
      nowCalendar.set(byWhat, nowCalendar.getActualMinimum(byWhat));
      nowCalendar.set(Calendar.HOUR_OF_DAY, 0);
      nowCalendar.set(Calendar.MINUTE, 0);
      nowCalendar.set(Calendar.SECOND, 0);
      return nowCalendar.getTime();
  }
  
  // 返回下一周期第一天的零点
  public static Date getLastDay(Date now, int byWhat) {
      Calendar nowCalendar = Calendar.getInstance();
      nowCalendar.setTime(now);
      // Sets one past the maximum and relies on the lenient Calendar to roll over: in a 30-day
      // month, day 31 becomes day 1 of the next month.
      nowCalendar.set(byWhat,nowCalendar.getActualMaximum(byWhat)+1);
      nowCalendar.set(Calendar.HOUR_OF_DAY, 0);
      nowCalendar.set(Calendar.MINUTE, 0);
      nowCalendar.set(Calendar.SECOND, 0);
      return nowCalendar.getTime();
  }
  
  public static Map getQuarter(Date now){
	  Calendar nowCalendar = Calendar.getInstance();
	  nowCalendar.setTime(now);
	  // Day 1 first, so that setting a month below never rolls a missing day into the next month.
	  nowCalendar.set(Calendar.DAY_OF_MONTH, 1);
	  int monthNum = nowCalendar.get(Calendar.MONTH) + 1;
	  // Maps the 1-based month to its quarter: May is 5, (5 - 1) / 3 = 1, plus 1 gives quarter 2.
	  int whichQ = ((monthNum - 1) / 3) + 1;
      Date startTime = null;
      Date endTime = null;
      switch(whichQ){
          case 1:
              // DAY_OF_YEAR at its minimum gives the first of January at midnight as the start of
              // the first quarter.
              startTime = getFirstDay(nowCalendar.getTime(),Calendar.DAY_OF_YEAR);
              nowCalendar.set(Calendar.MONTH, Calendar.MARCH);
              // The end is the first moment after the quarter: March has 31 days, so day 32 rolls
              // over to the first of April at midnight.
              endTime = getLastDay(nowCalendar.getTime(),Calendar.DAY_OF_MONTH);
              break;
          case 2:
              nowCalendar.set(Calendar.MONTH, Calendar.APRIL);
              startTime = getFirstDay(nowCalendar.getTime(),Calendar.DAY_OF_MONTH);
              nowCalendar.set(Calendar.MONTH, Calendar.JUNE);
              // June has 30 days, so the end rolls over to the first of July at midnight.
              endTime = getLastDay(nowCalendar.getTime(),Calendar.DAY_OF_MONTH);
              break;
          case 3:
              nowCalendar.set(Calendar.MONTH, Calendar.JULY);
              startTime = getFirstDay(nowCalendar.getTime(),Calendar.DAY_OF_MONTH);
              nowCalendar.set(Calendar.MONTH, Calendar.SEPTEMBER);
              endTime = getLastDay(nowCalendar.getTime(),Calendar.DAY_OF_MONTH);
              break;
          case 4:
              nowCalendar.set(Calendar.MONTH, Calendar.OCTOBER);
              startTime = getFirstDay(nowCalendar.getTime(),Calendar.DAY_OF_MONTH);
              nowCalendar.set(Calendar.MONTH, Calendar.DECEMBER);
              // Day 32 of December rolls over to the first of January of the next year.
              endTime = getLastDay(nowCalendar.getTime(),Calendar.DAY_OF_MONTH);
              break;
      }
      // Returned under the keys "startTime" and "endTime"; the end marks the start of the next
      // quarter, not a time inside this one.
      Map<String,Date> dateMap = new HashMap<>();
      dateMap.put("startTime", startTime);
      dateMap.put("endTime", endTime);
      return dateMap;
  }

  /**
  * 根据生日计算年龄
  */
  public static int getAge(Date birthDay) {
    Calendar cal = Calendar.getInstance();
    // A birthday later than now gives 0.
    if (cal.getTime().before(birthDay)) {
      return 0;
    }
    int yearNow = cal.get(Calendar.YEAR);
    int monthNow = cal.get(Calendar.MONTH) + 1;
    int dayOfMonthNow = cal.get(Calendar.DAY_OF_MONTH);
    cal.setTime(birthDay);

    int yearBirth = cal.get(Calendar.YEAR);
    int monthBirth = cal.get(Calendar.MONTH) + 1;
    int dayOfMonthBirth = cal.get(Calendar.DAY_OF_MONTH);

    // Start from the difference in years, then subtract one if this year's birthday has not come
    // yet: an earlier month, or the same month with an earlier day. Born in month 8 on day 20 and
    // checked in month 8 on day 10 gives one year less.
    int age = yearNow - yearBirth;
    if (monthNow <= monthBirth) {
      if (monthNow == monthBirth) {
        if (dayOfMonthNow < dayOfMonthBirth) {
          age--;
        }
      }
      else {
        age--;
      }
    }
    return age;
  }

}
