/*
 * Runs the common layer end to end. It saves two users, lists and finds them, updates one and
 * deletes the other, then prints message and error bodies and reads back a stored error
 * notification. Each DAO step runs in its own transaction, begun and committed through the
 * PlatformTransactionManager, because the DAO fails when no transaction is open.
 * handleSendErrorNotification runs outside these transactions, since saveDeliveryReq opens its
 * own.
 */
package com.welrario.example;

import com.welrario.common.CSFEException;
import com.welrario.common.base.BaseController;
import com.welrario.common.business.entity.DeliveryRequest;
import com.welrario.common.business.entity.User;

import org.hibernate.SessionFactory;
import org.springframework.context.annotation.AnnotationConfigApplicationContext;
import org.springframework.transaction.PlatformTransactionManager;
import org.springframework.transaction.TransactionStatus;

/**
 * An application's controller over the common layer, and the example that runs it:
 * mvn -B -q test-compile exec:java
 */
public class ExampleController extends BaseController {

	public static void main(String[] args) throws Exception {
		try (AnnotationConfigApplicationContext context = new AnnotationConfigApplicationContext(ExampleConfig.class)) {
			UserDAO userDAO = context.getBean(UserDAO.class);
			ExampleController controller = context.getBean(ExampleController.class);
			PlatformTransactionManager txManager = context.getBean(PlatformTransactionManager.class);

			User alice = new User();
			alice.setName("Alice");
			User bob = new User();
			bob.setName("Bob");
			// A null definition gives the default transaction settings.
			TransactionStatus tx = txManager.getTransaction(null);
			userDAO.save(alice);
			userDAO.save(bob);
			txManager.commit(tx);
			// The identity inserts set the ids on the objects, so the ids can be printed once the
			// commit is done.
			System.out.println("Saved users " + alice.getId() + " and " + bob.getId());

			tx = txManager.getTransaction(null);
			for (Object user : userDAO.findAll()) {
				System.out.println("Listed: " + ((User) user).getId() + " " + ((User) user).getName());
			}
			System.out.println("Found by id " + alice.getId() + ": " + ((User) userDAO.find(alice.getId())).getName());
			// An id with no row prints as null.
			System.out.println("Found by id 999: " + userDAO.find(999L));
			txManager.commit(tx);

			// The new name is set outside any transaction and is written by update in the next
			// one.
			alice.setName("Alice Smith");
			tx = txManager.getTransaction(null);
			userDAO.update(alice);
			txManager.commit(tx);
			tx = txManager.getTransaction(null);
			userDAO.delete(bob);
			txManager.commit(tx);
			tx = txManager.getTransaction(null);
			for (Object user : userDAO.findAll()) {
				System.out.println("After update and delete: " + ((User) user).getId() + " " + ((User) user).getName());
			}
			txManager.commit(tx);

			System.out.println("Message body: " + controller.handleGetMessage("example.userSaved", "users.html", true));
			System.out.println("Error body: " + controller.handleGetError("example.userMissing"));
			System.out.println("Session user ready with Alice: " + controller.isUserSessionReady(alice));
			System.out.println("Session user ready without a user: " + controller.isUserSessionReady(null));

			controller.handleSendErrorNotification(new CSFEException("Example failure"));
			tx = txManager.getTransaction(null);
			// getCurrentSession works here only because the transaction begun just above binds a
			// session.
			for (DeliveryRequest req : context.getBean(SessionFactory.class).getCurrentSession()
					.createQuery("FROM DeliveryRequest", DeliveryRequest.class).list()) {
				System.out.println("Delivery request " + req.getId() + " at " + req.getRequestTime() + " to "
						+ req.getRecipients() + "\nSubject: " + req.getSubject() + "\nContent: " + req.getContent());
			}
			txManager.commit(tx);
		}
	}
}
