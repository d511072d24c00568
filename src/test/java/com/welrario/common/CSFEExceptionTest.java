/*
 * Checks that a CSFEException's toString gives the class name and message, followed by stack trace
 * lines naming the calling test method.
 */
package com.welrario.common;

import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

class CSFEExceptionTest {

	@Test
	void reportHoldsTheMessageAndTheStackTrace() {
		String report = new CSFEException("Disk full").toString();
		assertTrue(report.startsWith("com.welrario.common.CSFEException: Disk full\n\tat"), report);
		assertTrue(report.contains("CSFEExceptionTest.reportHoldsTheMessageAndTheStackTrace(CSFEExceptionTest.java:"), report);
	}
}
