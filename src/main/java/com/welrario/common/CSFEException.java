/*
 * Checked exception for the application whose four constructors only pass their arguments on to
 * Exception, while toString appends every stack frame, one per line after a tab and "at", to the
 * standard text.
 */
package com.welrario.common;

public class CSFEException extends Exception {


	public CSFEException() {
		super();
	}

	public CSFEException(String message, Throwable cause) {
		super(message, cause);
	}

	public CSFEException(String message) {
		super(message);
	}

	public CSFEException(Throwable cause) {
		super(cause);
	}

	@Override
	public String toString() {
		String err = super.toString() + "\n";
		StackTraceElement[] traceEle = super.getStackTrace();
		if (traceEle != null) {
			for (int i = 0; i < traceEle.length; i++) {
				err += "\tat" + traceEle[i].toString() + "\n";
			}
			return err;
		} else {
			return err;
		}
	}

}
