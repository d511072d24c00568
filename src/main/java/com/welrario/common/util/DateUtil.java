/*
 * Static helpers that convert between Date values, formatted strings and packed integers. Dates
 * pack as yyMMdd, and times pack either as HHmm (carried in a Short) or as HHmmssSS (carried in an
 * Integer). getDateStr and getTimeStr zero-pad those integers before each getDate overload parses
 * them, and getIntDate and getIntTime build the integers in the other direction. The remaining
 * methods parse and reformat strings, bound a day's range, and render elapsed time as "HH:mm" or
 * as words. Each call creates its own SimpleDateFormat, so no formatter state is shared between
 * calls.
 */
package com.welrario.common.util;

import com.welrario.common.CSFEException;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class DateUtil {
   /**
    * Index 0 is empty so a 1-based month number indexes directly; a Calendar.MONTH value (0-based)
    * needs +1 first.
    */
   static public  final String[] MONTH_ABBR = {"", "Jan", "Feb", "Mar", "Apr", "May", "Jun", "Jul", "Aug", "Sep", "Oct", "Nov", "Dec"};


   public static int getIntDate(Date date){
	   return getIntDate(date, null);
   }


   public static int getIntDate(Date date, String sysformat){
	   // Only a null sysformat or "Fams" (any case) is handled; any other value yields 0 rather
	   // than an error.
	   if(sysformat!=null && !sysformat.equalsIgnoreCase("Fams")){
		   	return 0;
	   }

	   SimpleDateFormat df = new SimpleDateFormat("yyMMdd");
	   String dateStr  = df.format(date);
	   // parseInt drops leading zeros, so a year below 10 gives a five-digit result; getDateStr
	   // pads it back to six.
	   return Integer.parseInt(dateStr);

   }


   public static String getDateStr(int amount) {
	   SimpleDateFormat sf = new SimpleDateFormat("yyyy-MM-dd");
	   Calendar rightNow = Calendar.getInstance();
	   // A negative amount moves back from today, so -1 gives yesterday as yyyy-MM-dd.
	   rightNow.add(Calendar.DATE, amount);
	   return sf.format(rightNow.getTime());
   }

   public static Date getDate(Integer intDate, Object intTime){
	   // Picks the overload by runtime type: Short means HHmm and Integer means HHmmssSS; null or
	   // any other type returns null.
	   if(intTime instanceof Short){
		   return getDate(intDate, (Short)intTime);
	   }else if(intTime instanceof Integer){
		   return getDate(intDate, (Integer)intTime);
	   }
	   return null;
   }


   /*
    * param intDate   date as a integer  as a form of yyMMdd
    * param inTime	 time as a integer  as a form of HHmmssSS
    */

   public static Date getDate(Integer intDate, Integer intTime){
	   return getDate(intDate, intTime, null);
   }


   public static Date getDate(Integer intDate, Integer intTime, String sysformat){

	   	if(sysformat==null || sysformat.equalsIgnoreCase("Fams")){

		   	SimpleDateFormat df = new SimpleDateFormat("yyMMddHHmmssSSS");
		   	try{
			   	// intTime must be non-null for unboxing. Multiplying by 10 turns HHmmssSS into the
			   	// nine digits HHmmssSSS: 13052512 becomes 130525120, read as 13:05:25.120. A null
			   	// or zero intDate becomes "000101".
			   	return df.parse(getDateStr(6, intDate)+getTimeStr(9, intTime*10));

		   	}catch(ParseException pe){
		   		pe.printStackTrace();
		   		return null;
		   	}
	   	}else{
	   		return null;
	   	}
   }


   public static String getDate(String input){

	   if(input == null)return null;
		SimpleDateFormat df1 = new SimpleDateFormat("yyyy-MM-dd HH:mm");
		SimpleDateFormat df2 = new SimpleDateFormat("yyyy-MM-dd HH:mm:SSS");


		try{
			   	// Reads "yyyy-MM-dd HH:mm:SSS" and rewrites it without the last field; input that
			   	// fails to parse gives "".
			   	return df1.format(df2.parse(input));

		}catch(ParseException pe){
		   		pe.printStackTrace();
		   		return "";
		}

   }



   /*
    * param intDate   date as a integer  as a form of yyMMdd
    * param inTime	 time as a integer  as a form of HHmm
    */

   public static Date getDate(Integer intDate, Short intTime){
	   return getDate(intDate, intTime, null);
   }


   public static Date getDate(Integer intDate, Short intTime, String sysformat){

	   	if(sysformat==null || sysformat.equalsIgnoreCase("Fams")){

	   		//yyMMdd-HHmm
		   	SimpleDateFormat df = new SimpleDateFormat("yyMMddHHmm");
		   	try{
			   	// intTime must be non-null; 930 pads to "0930", read as 09:30.
			   	return df.parse(getDateStr(6, intDate)+getTimeStr(4, intTime.intValue()));

		   	}catch(ParseException pe){
		   		pe.printStackTrace();
		   		return null;
		   	}
	   	}else{
	   		return null;
	   	}
   }

   public static String getDateStr(int maxLength, Integer intDate){
	   // Zero is treated like null so the packed string stays parseable by yyMMdd.
	   if(intDate==null || intDate.intValue()==0) return "000101";
	   StringBuffer dateStrBuf = new StringBuffer("");
	   // Pads with leading zeros up to maxLength, so 90305 becomes "090305"; longer input is kept
	   // whole.
	   if(intDate.toString().length()<maxLength){
		   for(int i=0; i<maxLength - intDate.toString().length(); i++){
			   dateStrBuf.append("0");
		   }
	   }
	   dateStrBuf.append(intDate.toString());
	   return dateStrBuf.toString();
   }

   public static String getTimeStr(int maxLength, int intTime){
	   // Zero gets maxLength zeros; otherwise this pads the same way as getDateStr.
	   if(intTime==0){
		  StringBuffer zeroStrBuf = new StringBuffer();
		  for(int i=0;i<maxLength;i++){
			  zeroStrBuf.append("0");
		  }
		  return zeroStrBuf.toString();
	   }
	   StringBuffer dateStrBuf = new StringBuffer("");
	   if(Integer.toString(intTime).length()<maxLength){
		   for(int i=0; i<maxLength-Integer.toString(intTime).length(); i++){
			   dateStrBuf.append("0");
		   }
	   }
	   dateStrBuf.append(Integer.toString(intTime));
	   return dateStrBuf.toString();
   }


   public static String getinterval(String Ddate,String Adate){

	   SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm");

	   long longValue = 0;
	   long DlongValue = 0;
	   long AlongValue = 0;

	   try {
		   // An empty Adate returns "". An empty Ddate measures against the current time. A null
		   // argument or a parse failure is caught below and leaves longValue at 0, giving
		   // "00:00".
		   if (Adate.equals(""))
		   {return "";}
		   else
			 if(!Adate.equals("") && Ddate.equals(""))
			   { DlongValue = System.currentTimeMillis();
			   AlongValue = (sdf.parse(Adate)).getTime();
			 }
			else
			{
				DlongValue = (sdf.parse(Ddate)).getTime();
			    AlongValue = (sdf.parse(Adate)).getTime();
			 }
		   longValue=DlongValue-AlongValue;
	   }
	   catch(Exception ex) {
		   System.out.println(ex.toString()+ex.getCause());
	   }
       // The difference Ddate minus Adate in whole minutes: Ddate 10:30 and Adate 08:05 on one day
       // give 145, shown as "02:25".
       return WaitingTimetoString(longValue/60000+"");
   }


   public static int getIntTime(Date date){
	   return getIntTime(date, null);
   }


   public static int getIntTime(Date date, String sysformat){
	   if(sysformat!=null && !sysformat.equalsIgnoreCase("Fams")){
		   return 0;
	   }

	   SimpleDateFormat df = new SimpleDateFormat("HHmmssSSS");
	   String timeStr  = df.format(date);
	   // Dividing by 10 drops the last millisecond digit to give HHmmssSS, the form
	   // getDate(Integer, Integer) multiplies back; 13:05:25.127 gives 13052512.
	   return Integer.parseInt(timeStr)/10;
   }


   public static String getFormatDate(Date date, String format){

	   SimpleDateFormat df = new SimpleDateFormat(format);
	   return df.format(date);
   }


   public static String getFormatDate(String date, String format){
	   SimpleDateFormat df = new SimpleDateFormat(format);
	   Date newdate = null;
	   try{
		    // Parsing and reformatting with the same pattern normalises the text, and the default
		    // lenient parser rolls out-of-range fields over.
		    newdate = df.parse(date);
	   }catch(Exception e){
		   // Like getDate(String), input that does not parse gives "".
		   return "";
	   }
	   return df.format(newdate);
   }

   public static String getFullBeginDateStr(String date){
	   // Paired with getFullEndDateStr to bound a whole day as inclusive millisecond-precision
	   // strings.
	   return date + " 00:00:00.000";
   }

   public static String getFullEndDateStr(String date){
	   return date + " 23:59:59.999";
   }


   public static String  WaitingTimetoString(String waitT){
	   if (waitT.equals("")) return "";
	   int waitTime = Integer.parseInt(waitT); String str="";
	   int hh = 0; int mm = waitTime; String hhStr="";
	   // Minutes become hours and minutes with each padded to two digits: 145 gives "02:25" and 59
	   // gives "00:59". Hours over 99 just get more digits.
	   if (waitTime>=60){ hh=waitTime/60; mm=waitTime%60;}
	   if (hh<10) hhStr="0"+String.valueOf(hh); else hhStr=String.valueOf(hh);
	   if (mm<10) str=hhStr+":0"+String.valueOf(mm); else str=hhStr+":"+String.valueOf(mm);
	   return str;

   }

   public static boolean isFormate(String datestring, String formatstring) {
	  boolean flag = true;
	  SimpleDateFormat sdf = new SimpleDateFormat(formatstring);
	  try {
	   // parse throws rather than returning null on failure, so the catch decides. It reads only a
	   // prefix, so trailing text after a valid date still counts as matching.
	   if (sdf.parse(datestring) == null) {
	    flag = false;
	   }
	  } catch (Exception ex){
	   flag = false;
	  }
	  return flag;
	 }


 	public static Date parse(String date) throws ParseException {
 		SimpleDateFormat dateFormat = null;
 		// Text without a colon, at most 10 characters after trimming, is read as a date only.
 		// Anything else must carry hours and minutes. Strict mode rejects values such as month 13.
 		if (date.indexOf(":") == -1
 				&& date.trim().length() <= 10) {
 			dateFormat = new SimpleDateFormat("yyyy-MM-dd");
 		} else {
 			dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm");
 		}
 		dateFormat.setLenient(false);
 		return dateFormat.parse(date);
 	}


 	public static Date parse(String date, String formatString) throws ParseException {
 		SimpleDateFormat dateFormat = null;
 		Date dateVal = null;
 		// Null or blank input, as StringUtil.isNullOrBlank judges it, returns null without
 		// parsing.
 		if (!StringUtil.isNullOrBlank(date))
 		{
 			dateFormat = new SimpleDateFormat(formatString);
 			dateFormat.setLenient(false);
 			dateVal = dateFormat.parse(date);
 		}
 		return dateVal;
 	}


 	public static Date formatDatetime(String date, int hour, int minute, int second, int millisecond) throws ParseException {
 		Calendar cal = Calendar.getInstance();

 		cal.setTime(DateUtil.parse(date));

 		// For a date-only string all time fields are replaced. When a time was given, the parsed
 		// hour and minute stay and only seconds and milliseconds are set.
 		if (date.indexOf(":") == -1){
 			cal.set(Calendar.HOUR, hour);
 			cal.set(Calendar.MINUTE, minute);
 			cal.set(Calendar.SECOND, second);
 			cal.set(Calendar.MILLISECOND, millisecond);
 		} else {
 			cal.set(Calendar.SECOND, second);
 			cal.set(Calendar.MILLISECOND, millisecond);
 		}

 		return cal.getTime();
 	}

 	public static Date formatDatetimeFrom(String date) throws ParseException {
 		return formatDatetime(date, 0, 0, 0, 0);
 	}

 	public static Date formatDatetimeTo(String date) throws ParseException {
 		// Gives 23:59:59.998 on a date-only string, or the given minute's last second otherwise.
 		return formatDatetime(date, 23, 59, 59, 998);
 	}

 	public static String formatDatetime(Date datetime) {
 		return (datetime == null) ? null : DateUtil.getFormatDate(datetime, "yyyy-MM-dd HH:mm");
 	}

 	public static String formatSimpleDate(Date datetime) {
 		return (datetime == null) ? null : DateUtil.getFormatDate(datetime, "yyyy-MM-dd");
 	}

 	public static String formatDatetime(String datetime) {
 		// A date-only string fails this pattern, so getFormatDate returns "".
 		return (datetime == null) ? null : DateUtil.getFormatDate(datetime, "yyyy-MM-dd HH:mm");
 	}

 	public static String formatDatetimeInWord(Date fromDate, Date toDate) throws CSFEException {

		String retVal = "";
		// Clones because the borrowing below changes the fields of to, and the caller's dates must
		// stay as they were.
		Date from = (Date) fromDate.clone();
		Date to = (Date) toDate.clone();

		if (from.after(to)) {
			throw new CSFEException("FromDate is greater than toDate");
		}

		// Subtracts field by field from seconds upward. A negative difference borrows one unit
		// from the next field of to and adds its base. From 10:50:40 to 11:05:10, seconds borrow
		// to 30 and minutes borrow to 14, leaving "14 Min 30 Sec". A zero difference adds no text.
		if ((to.getSeconds() - from.getSeconds()) > 0) {

			retVal = to.getSeconds() - from.getSeconds() + " Sec";

		} else if (to.getSeconds() - from.getSeconds() < 0) {

			to.setMinutes(to.getMinutes() - 1);
			retVal = (to.getSeconds() - from.getSeconds() + 60) + " Sec";
		}

		if ((to.getMinutes() - from.getMinutes()) > 0) {

			retVal = (to.getMinutes() - from.getMinutes()) + " Min" + " " + retVal;

		} else if (to.getMinutes() - from.getMinutes() < 0) {

			to.setHours(to.getHours() - 1);
			retVal = (to.getMinutes() - from.getMinutes() + 60) + " Min" + " " + retVal;
		}

		if ((to.getHours() - from.getHours()) > 0) {

			retVal = (to.getHours() - from.getHours()) + " Hour" + " " + retVal;

		} else if (to.getHours() - from.getHours() < 0) {

			to.setDate(to.getDate() - 1);
			retVal = (to.getHours() - from.getHours() + 24) + " Hour" + " " + retVal;
		}

		if ((to.getDate() - from.getDate()) > 0) {

			retVal = (to.getDate() - from.getDate()) + " Day" + " " + retVal;

		} else if (to.getDate() - from.getDate() < 0) {

			int toDay = to.getDate();
			// The 1st keeps a day past the end of the previous month from rolling over.
			to.setDate(1);
			to.setMonth(to.getMonth() - 1);
			Calendar c = Calendar.getInstance();
			c.setTime(to);
			// After stepping back one month, this adds the length of that month. A from day past
			// its end counts as its last day.
			int monthDays = c.getActualMaximum(Calendar.DAY_OF_MONTH);
			retVal = (toDay - Math.min(from.getDate(), monthDays) + monthDays) + " Day" + " " + retVal;
		}

		if ((to.getMonth() - from.getMonth()) > 0) {

			retVal = (to.getMonth() - from.getMonth()) + " Month" + " " + retVal;

		} else if (to.getMonth() - from.getMonth() < 0) {

			// The 1st keeps the 29th of February from rolling over into March.
			to.setDate(1);
			to.setYear(to.getYear() - 1);
			Calendar c = Calendar.getInstance();
			c.setTime(to);
			// getActualMaximum(MONTH) is 11, so the borrow adds 12 months.
			retVal = (to.getMonth() - from.getMonth() + c.getActualMaximum(Calendar.MONTH) + 1) + " Month" + " " + retVal;
		}

		if ((to.getYear() - from.getYear()) > 0) {

			retVal = (to.getYear() - from.getYear()) + " Year" + " " + retVal;
		}

		return retVal;
	}

	public static boolean monthInRange(Calendar cal, Calendar calMin, Calendar calMax)
	{
		// Compares months as year*12+month, inclusive at both ends: a cal month equal to calMin's
		// or calMax's month is in range.
		return (((cal.get(Calendar.YEAR) - calMin.get(Calendar.YEAR))* 12 + (cal.get(Calendar.MONTH) - calMin.get(Calendar.MONTH))) >= 0 && ((calMax.get(Calendar.YEAR) - cal.get(Calendar.YEAR)) * 12 + (calMax.get(Calendar.MONTH) - cal.get(Calendar.MONTH))) >= 0) ? true : false;
	}
}
