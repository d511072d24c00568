package com.welrario.common;

import org.springframework.beans.factory.annotation.Value;
import org.springframework.stereotype.Component;

/**
 * The error notification that BaseController.handleSendErrorNotification sends to the recipients
 * of the setting Notification.WarningRecipients.
 */
@Component("WarningNotification")
public class WarningNotification extends EmailNotification {

	public WarningNotification(@Value("${Notification.WarningRecipients}") String recipients) {
		this.recipients = recipients;
	}

	/**
	 * The subject names the exception; the content is its toString, which for a CSFEException
	 * holds the stack trace.
	 */
	public void setException(Exception e){
		this.subject = e.getClass().getName() + ": " + e.getMessage();
		this.content = e.toString();
	}
}
