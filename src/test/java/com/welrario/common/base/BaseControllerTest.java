/*
 * Drives the BaseController handlers through ExampleController in the ExampleConfig Spring context
 * and compares the whole HTML bodies they return. It also checks that an error notification ends
 * up as a DeliveryRequest row in the H2 database. Message codes are resolved through the
 * configured MessageSource, so an unknown code throws rather than being printed.
 */
package com.welrario.common.base;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.welrario.common.CSFEException;
import com.welrario.common.business.entity.DeliveryRequest;
import com.welrario.common.business.entity.User;
import com.welrario.example.ExampleConfig;
import com.welrario.example.ExampleController;

import org.hibernate.Session;
import org.hibernate.SessionFactory;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.NoSuchMessageException;
import org.springframework.test.context.junit.jupiter.SpringJUnitConfig;

@SpringJUnitConfig(ExampleConfig.class)
class BaseControllerTest {

	/**
	 * These are the script parts the message handlers append after the paragraph, window close
	 * first and then the redirect to the given URL.
	 */
	private static final String CLOSE = "<script type=\"text/javascript\">window.close();</script>";
	private static final String REDIRECT = "<script type=\"text/javascript\">window.location.href=\"users.html\";</script>";

	@Autowired
	private ExampleController controller;

	@Autowired
	private SessionFactory sessionFactory;

	@Test
	void messageAndErrorBodies() {
		assertEquals("<html><body><p class=\"message\">Saved</p></body></html>",
				controller.handlePrintMessageOnly("Saved", null, false));
		// The code resolves to its text, and with both a URL and the close flag both parts appear,
		// close before redirect.
		assertEquals("<html><body><p class=\"message\">The user is saved.</p>" + CLOSE + REDIRECT + "</body></html>",
				controller.handleGetMessage("example.userSaved", "users.html", true));
		assertEquals("<html><body><p class=\"error\">No such user.</p></body></html>",
				controller.handleGetError("example.userMissing"));
		assertEquals("<html><body><p class=\"error\">Failed</p></body></html>",
				controller.handlePrintErrorOnly("Failed"));
	}

	@Test
	void closeWindowAndRedirectPartsOnlyOnRequest() {
		assertEquals("<html><body><p class=\"message\">Saved</p>" + REDIRECT + "</body></html>",
				controller.handlePrintMessageOnly("Saved", "users.html", false));
		// A blank URL, here a single space, gives no redirect part, the same as null.
		assertEquals("<html><body><p class=\"message\">The user is saved.</p>" + CLOSE + "</body></html>",
				controller.handleGetMessage("example.userSaved", " ", true));
	}

	@Test
	void unknownCodeIsRefused() {
		assertThrows(NoSuchMessageException.class, () -> controller.handleGetMessage("example.unknown", null, false));
		assertThrows(NoSuchMessageException.class, () -> controller.handleGetError("example.unknown"));
	}

	@Test
	void sessionUserCheck() {
		// A user counts as ready when it is not null, even a new User with no id or name set.
		assertTrue(controller.isUserSessionReady(new User()));
		assertFalse(controller.isUserSessionReady(null));
	}

	@Test
	void errorNotificationIsStoredAsADeliveryRequest() {
		controller.handleSendErrorNotification(new CSFEException("Disk full"));
		// A fresh session reads what saveDeliveryReq committed in its own transaction; ordering by
		// id descending and keeping one result picks the row just stored.
		try (Session session = sessionFactory.openSession()) {
			DeliveryRequest req = session.createQuery("FROM DeliveryRequest ORDER BY id DESC", DeliveryRequest.class)
					.setMaxResults(1).uniqueResult();
			// The recipients come from Notification.WarningRecipients in common.properties. The
			// subject is the class name and message, and the content starts with that same text
			// followed by the stack trace.
			assertEquals("admin@localhost", req.getRecipients());
			assertEquals("com.welrario.common.CSFEException: Disk full", req.getSubject());
			assertTrue(req.getContent().startsWith(req.getSubject() + "\n\tat"), req.getContent());
			assertTrue(req.getRequestTime() != null);
		}
	}
}
