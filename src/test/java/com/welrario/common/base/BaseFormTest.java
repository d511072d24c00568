/*
 * Checks BaseForm's search state: its defaults, and the formatted date bounds that stretch a day
 * to its first and last millisecond. It also checks which fields reset clears, and the reset
 * methods that set ranges to run from fourteen days ago up to today.
 */
package com.welrario.common.base;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.welrario.common.util.DateUtil;

import org.junit.jupiter.api.Test;

class BaseFormTest {

	@Test
	void searchFormState() {
		BaseForm form = new BaseForm();
		assertEquals("N", form.getSortDesc());
		assertEquals("N", form.getShowNoFollowUpOnly());
		assertTrue(form.isNew());
		assertNull(form.getSearchBy());

		form.setCreationDateFrom("2024-03-01");
		form.setCreationDateTo("2024-03-07");
		form.setSearchKey("name");
		assertEquals("2024-03-01 00:00:00.000", form.getFormatCreationDateFrom());
		assertEquals("2024-03-07 23:59:59.999", form.getFormatCreationDateTo());
		assertTrue(form.toString().contains("creationDateFrom=2024-03-01, creationDateTo=2024-03-07"), form.toString());

		// reset clears creationDateFrom but keeps searchKey.
		form.reset();
		assertNull(form.getCreationDateFrom());
		assertEquals("name", form.getSearchKey());

		form.resetValidityDate();
		form.resetCreationDate();
		form.resetSubmissionDate();
		// Each range starts fourteen days back and ends today, in the string form
		// DateUtil.getDateStr gives.
		assertEquals(DateUtil.getDateStr(-14), form.getValidityFrom());
		assertEquals(DateUtil.getDateStr(0), form.getValidityTo());
		assertEquals(DateUtil.getDateStr(-14), form.getCreationDateFrom());
		assertEquals(DateUtil.getDateStr(0), form.getSubmissionDateTo());
	}

	@Test
	void blankBoundsAreLeftWithoutASuffix() {
		BaseForm form = new BaseForm();
		form.setUpdateFrom(" ");
		// A blank bound is returned as it stands, with no time suffix, and an unset bound stays
		// null.
		assertEquals(" ", form.getFormatUpdateFrom());
		assertNull(form.getFormatUpdateTo());
		assertNull(form.getFormatSubmissionDateFrom());
		assertNull(form.getFormatValidityTo());
	}
}
