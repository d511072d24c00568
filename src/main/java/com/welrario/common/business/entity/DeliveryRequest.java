/*
 * Maps one queued e-mail to a DELIVERY_REQUEST row: the public constructor fills every column
 * except the id, and only getters follow, so the object cannot be changed once built.
 */
package com.welrario.common.business.entity;

import java.util.Date;

import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.Lob;
import javax.persistence.Table;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;

/**
 * An e-mail delivery request, stored by EmailNotification.saveDeliveryReq. The library sends no
 * mail: a mail sender outside it reads these rows.
 */
@Entity
@Table(name = "DELIVERY_REQUEST")
public class DeliveryRequest {

	/**
	 * Stays 0 until Hibernate inserts the row and takes the value from the identity column;
	 * BaseControllerTest orders by it to find the newest request.
	 */
	@Id
	@GeneratedValue(strategy = GenerationType.IDENTITY)
	private long id;

	private String recipients;

	/**
	 * Subject and content are large objects, so a long stack trace fits without a column length
	 * limit.
	 */
	@Lob
	private String subject;

	@Lob
	private String content;

	@Temporal(TemporalType.TIMESTAMP)
	private Date requestTime;

	/**
	 * Hibernate uses this no-argument constructor when it builds objects from loaded rows.
	 */
	protected DeliveryRequest() {
	}

	public DeliveryRequest(String recipients, String subject, String content, Date requestTime) {
		this.recipients = recipients;
		this.subject = subject;
		this.content = content;
		this.requestTime = requestTime;
	}

	public long getId() {
		return id;
	}

	public String getRecipients() {
		return recipients;
	}

	public String getSubject() {
		return subject;
	}

	public String getContent() {
		return content;
	}

	public Date getRequestTime() {
		return requestTime;
	}
}
