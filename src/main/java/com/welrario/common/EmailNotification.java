package com.welrario.common;

import com.welrario.common.business.entity.DeliveryRequest;

import java.util.Date;

import org.hibernate.Session;
import org.hibernate.SessionFactory;
import org.hibernate.Transaction;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;

/**
 * An e-mail waiting to be sent. saveDeliveryReq stores it as a DeliveryRequest row; the library
 * sends no mail itself.
 */
public class EmailNotification {

	@Autowired
	@Qualifier("sessionFactory")
	private SessionFactory sessionFactory;

	protected String recipients;
	protected String subject;
	protected String content;

	/**
	 * Opens and closes its own session and transaction, since its callers (a controller's error
	 * path) run outside one.
	 */
	public void saveDeliveryReq(){
		Session session = sessionFactory.openSession();
		Transaction tx = session.beginTransaction();
		try {
			session.save(new DeliveryRequest(recipients, subject, content, new Date()));
			tx.commit();
		} catch (RuntimeException e) {
			tx.rollback();
			throw e;
		} finally {
			session.close();
		}
	}
}
