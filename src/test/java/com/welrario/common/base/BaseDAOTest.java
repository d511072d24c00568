/*
 * Runs BaseDAO's save, find, update, delete and findAll through UserDAO inside a Spring test
 * transaction, which is rolled back at the end. It also checks that the DAO cannot work when no
 * transaction is open.
 */
package com.welrario.common.base;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;

import com.welrario.common.business.entity.User;
import com.welrario.example.ExampleConfig;
import com.welrario.example.UserDAO;

import org.hibernate.HibernateException;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.test.context.junit.jupiter.SpringJUnitConfig;
import org.springframework.transaction.annotation.Transactional;

@SpringJUnitConfig(ExampleConfig.class)
class BaseDAOTest {

	@Autowired
	private UserDAO userDAO;

	/**
	 * Writes pending changes and empties the session cache, so the next reads go to the database
	 * instead of returning objects the session already holds.
	 */
	private void endOfRequest() {
		userDAO.getSession().flush();
		userDAO.getSession().clear();
	}

	@Test
	@Transactional
	void savesFindsUpdatesAndDeletesInTheCallersTransaction() throws Exception {
		User alice = new User();
		alice.setName("Alice");
		User bob = new User();
		bob.setName("Bob");
		userDAO.save(alice);
		userDAO.save(bob);
		endOfRequest();
		assertEquals(2, userDAO.findAll().size());
		assertEquals("Bob", ((User) userDAO.find(bob.getId())).getName());
		assertEquals("Bob", ((User) userDAO.find((Object) bob.getId())).getName());
		// An id with no row gives null rather than an exception.
		assertNull(userDAO.find(bob.getId() + 100));
		endOfRequest();

		alice.setName("Alice Smith");
		userDAO.update(alice);
		userDAO.delete(bob);
		endOfRequest();
		assertEquals("Alice Smith", ((User) userDAO.find(alice.getId())).getName());
		assertNull(userDAO.find(bob.getId()));
		assertEquals(1, userDAO.findAll().size());
	}

	@Test
	void outsideATransactionThereIsNoSession() {
		// With no transaction open, findAll throws HibernateException.
		assertThrows(HibernateException.class, userDAO::findAll);
	}
}
