/*
 * Holds search-screen input shared by forms: eight date-range bounds kept as text, a search key
 * and value, sort settings, a searching user, several show flags stored as strings, and an isNew
 * marker. Each getFormat getter widens a bound to a full timestamp, start of day for From and end
 * of day for To, so a pair covers whole days. The reset date methods fill one range with a
 * fourteen-day window ending today, while reset() blanks all eight bounds.
 */
package com.welrario.common.base;

import com.welrario.common.business.entity.User;
import com.welrario.common.util.DateUtil;
import com.welrario.common.util.StringUtil;

import java.io.Serializable;
import java.util.Calendar;
import java.util.Date;

public class BaseForm implements Serializable {

	private String line = null;

	/**
	 * Range bounds are held as date text without a time part; the getFormat getters below add the
	 * time.
	 */
	private String validityFrom = null;
	private String validityTo = null;
	private String creationDateFrom = null;
	private String creationDateTo = null;
	private String submissionDateFrom = null;
	private String submissionDateTo = null;
	private String updateFrom = null;
	private String updateTo = null;
	/**
	 * Free-text search pair and sort column; all start null and reset() leaves them alone.
	 */
	private String searchKey = null;
	private String searchValue = null;
	private String sortKey = null;
	private String sortDesc;

	private User searchBy;

	/**
	 * Show flags are stored as text; the constructor sets each to "N".
	 */
	private String showHasNextActionsOnly;
	private String showNoFollowUpOnly;
	private String showCompletedOnly;
	private String showCompleted;
	private String showRejected;
	private String showSubmittedOnly;

	private boolean isNew;

	/**
	 * Sets every show flag and sortDesc to "N", clears searchBy and marks the form as new; the
	 * date, search and sort key fields stay null.
	 */
	public BaseForm(){
		this.setSortDesc("N");
		this.searchBy = null;
		this.setShowHasNextActionsOnly("N");
		this.setShowCompletedOnly("N");
		this.setShowCompleted("N");
		this.setShowRejected("N");
		this.setShowSubmittedOnly("N");
		this.setShowNoFollowUpOnly("N");
		this.setNew(true);
	}

	public String getLine() {
		return line;
	}

	public void setLine(String line) {
		this.line = line;
	}

	public String getSubmissionDateFrom() {
		return submissionDateFrom;
	}

	public String getFormatSubmissionDateFrom() {
		// Start-of-day bound: a non-blank value v becomes v followed by " 00:00:00.000", while
		// null or blank per StringUtil.isNullOrBlank is returned unchanged, so callers must still
		// check for it.
		return (!StringUtil.isNullOrBlank(submissionDateFrom))?submissionDateFrom + " 00:00:00.000":submissionDateFrom;
	}

	public void setSubmissionDateFrom(String submissionDateFrom) {
		this.submissionDateFrom = submissionDateFrom;
	}

	public String getSubmissionDateTo() {
		return submissionDateTo;
	}

	public String getFormatSubmissionDateTo() {
		// End-of-day bound paired with the From getters: the suffix " 23:59:59.999" makes the last
		// day count in full, so a From and To on the same day cover that whole day.
		return (!StringUtil.isNullOrBlank(submissionDateTo))?submissionDateTo + " 23:59:59.999":submissionDateTo;
	}

	public void setSubmissionDateTo(String submissionDateTo) {
		this.submissionDateTo = submissionDateTo;
	}

	public String getUpdateFrom() {
		return updateFrom;
	}

	public String getFormatUpdateFrom() {
		return (!StringUtil.isNullOrBlank(updateFrom))?updateFrom + " 00:00:00.000":updateFrom;
	}

	public void setUpdateFrom(String updateFrom) {
		this.updateFrom = updateFrom;
	}

	public String getUpdateTo() {
		return updateTo;
	}

	public String getFormatUpdateTo() {
		return (!StringUtil.isNullOrBlank(updateTo))?updateTo + " 23:59:59.999":updateTo;
	}

	public void setUpdateTo(String updateTo) {
		this.updateTo = updateTo;
	}

	public String getValidityFrom() {
		return validityFrom;
	}

	public String getFormatValidityFrom() {
		return (!StringUtil.isNullOrBlank(validityFrom))?validityFrom + " 00:00:00.000":validityFrom;
	}

	public void setValidityFrom(String validityFrom) {
		this.validityFrom = validityFrom;
	}

	public String getValidityTo() {
		return validityTo;
	}

	public String getFormatValidityTo() {
		return (!StringUtil.isNullOrBlank(validityTo))?validityTo + " 23:59:59.999":validityTo;
	}

	public void setValidityTo(String validityTo) {
		this.validityTo = validityTo;
	}

	public String getCreationDateFrom() {
		return creationDateFrom;
	}

	public String getFormatCreationDateFrom() {
		return (!StringUtil.isNullOrBlank(creationDateFrom))?creationDateFrom + " 00:00:00.000":creationDateFrom;
	}

	public void setCreationDateFrom(String creationDateFrom) {
		this.creationDateFrom = creationDateFrom;
	}

	public String getCreationDateTo() {
		return creationDateTo;
	}

	public String getFormatCreationDateTo() {
		return (!StringUtil.isNullOrBlank(creationDateTo))?creationDateTo + " 23:59:59.999":creationDateTo;
	}

	public void setCreationDateTo(String creationDateTo) {
		this.creationDateTo = creationDateTo;
	}


	public String getSearchKey() {
		return searchKey;
	}

	public void setSearchKey(String searchKey) {
		this.searchKey = searchKey;
	}

	public String getSearchValue() {
		return searchValue;
	}

	public void setSearchValue(String searchValue) {
		this.searchValue = searchValue;
	}

	public String getSortKey() {
		return sortKey;
	}

	public void setSortKey(String sortKey) {
		this.sortKey = sortKey;
	}

	public String getSortDesc() {
		return sortDesc;
	}

	public void setSortDesc(String sortDesc) {
		this.sortDesc = sortDesc;
	}

	/**
	 * Clears only the eight date bounds; search key and value, sort settings, show flags, searchBy
	 * and isNew keep their values.
	 */
	public void reset(){
		this.validityFrom = null;
		this.validityTo = null;
		this.creationDateFrom = null;
		this.creationDateTo = null;
		this.submissionDateFrom = null;
		this.submissionDateTo = null;
		this.updateFrom = null;
		this.updateTo = null;
	}

	public String getShowCompleted() {
		return showCompleted;
	}

	public void setShowCompleted(String showCompleted) {
		this.showCompleted = showCompleted;
	}

	public String getShowRejected() {
		return showRejected;
	}

	public void setShowRejected(String showRejected) {
		this.showRejected = showRejected;
	}

	public String getShowSubmittedOnly() {
		return showSubmittedOnly;
	}

	public void setShowSubmittedOnly(String showSubmittedOnly) {
		this.showSubmittedOnly = showSubmittedOnly;
	}

	public String getShowCompletedOnly() {
		return showCompletedOnly;
	}

	public void setShowCompletedOnly(String showCompletedOnly) {
		this.showCompletedOnly = showCompletedOnly;
	}

	public String getShowNoFollowUpOnly() {
		return showNoFollowUpOnly;
	}

	public void setShowNoFollowUpOnly(String showNoFollowUpOnly) {
		this.showNoFollowUpOnly = showNoFollowUpOnly;
	}

	public String getShowHasNextActionsOnly() {
		return showHasNextActionsOnly;
	}

	public void setShowHasNextActionsOnly(String showHasNextActionsOnly) {
		this.showHasNextActionsOnly = showHasNextActionsOnly;
	}

	/**
	 * The bean property is named "new" through isNew and setNew; the constructor starts it as
	 * true.
	 */
	public boolean isNew() {
		return isNew;
	}

	public void setNew(boolean isNew) {
		this.isNew = isNew;
	}

	public User getSearchBy() {
		return searchBy;
	}

	public void setSearchBy(User searchBy) {
		this.searchBy = searchBy;
	}

	/**
	 * Today is read before cal is moved back, and Calendar.add rolls over month and year
	 * boundaries, so from is today minus 14 days and the pair spans 15 calendar days once the
	 * getFormat getters add times.
	 */
	public void resetValidityDate(){

		// Calendar.getInstance uses the default time zone and locale, so "today" follows the
		// server's settings.
		Calendar cal = Calendar.getInstance();
		Date today = cal.getTime();
		cal.add(Calendar.DAY_OF_MONTH,-14);
		Date beforeDate = cal.getTime();
		this.setValidityFrom(DateUtil.formatSimpleDate(beforeDate));
		this.setValidityTo(DateUtil.formatSimpleDate(today));
	}

	/**
	 * Same fourteen-day window as resetValidityDate, applied to the creation range.
	 */
	public void resetCreationDate(){

		Calendar cal = Calendar.getInstance();
		Date today = cal.getTime();
		cal.add(Calendar.DAY_OF_MONTH,-14);
		Date beforeDate = cal.getTime();
		this.setCreationDateFrom(DateUtil.formatSimpleDate(beforeDate));
		this.setCreationDateTo(DateUtil.formatSimpleDate(today));
	}

	/**
	 * Same fourteen-day window, applied to the submission range.
	 */
	public void resetSubmissionDate(){

		Calendar cal = Calendar.getInstance();
		Date today = cal.getTime();
		cal.add(Calendar.DAY_OF_MONTH,-14);
		Date beforeDate = cal.getTime();
		this.setSubmissionDateFrom(DateUtil.formatSimpleDate(beforeDate));
		this.setSubmissionDateTo(DateUtil.formatSimpleDate(today));
	}

	/**
	 * Lists every field except isNew; searchBy is printed through its own toString.
	 */
	@Override
	public String toString() {
		return "BaseForm [line=" + line + ", validityFrom=" + validityFrom + ", validityTo=" + validityTo
				+ ", creationDateFrom=" + creationDateFrom + ", creationDateTo=" + creationDateTo
				+ ", submissionDateFrom=" + submissionDateFrom + ", submissionDateTo=" + submissionDateTo
				+ ", updateFrom=" + updateFrom + ", updateTo=" + updateTo + ", searchKey=" + searchKey
				+ ", searchValue=" + searchValue + ", sortKey=" + sortKey + ", sortDesc=" + sortDesc
				+ ", showHasNextActionsOnly=" + showHasNextActionsOnly + ", showNoFollowUpOnly=" + showNoFollowUpOnly
				+ ", showCompletedOnly=" + showCompletedOnly + ", showCompleted=" + showCompleted + ", showRejected="
				+ showRejected + ", showSubmittedOnly=" + showSubmittedOnly + ", searchBy=" + searchBy + "]";
	}

}
