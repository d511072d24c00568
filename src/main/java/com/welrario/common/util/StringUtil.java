package com.welrario.common.util;

public class StringUtil {

	/**
	 * True for null, the empty string and a string of white space only.
	 */
	public static boolean isNullOrBlank(String str){
		return str == null || str.trim().isEmpty();
	}
}
