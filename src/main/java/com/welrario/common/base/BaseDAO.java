package com.welrario.common.base;

import com.welrario.common.CSFEException;

import java.io.Serializable;
import java.util.List;

import org.apache.log4j.Logger;
import org.hibernate.Query;
import org.hibernate.Session;
import org.hibernate.SessionFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.stereotype.Repository;

/**
 * Subclasses name their entity through getModelClass, and every query here is built from that
 * class name.
 */
@Repository
public abstract class BaseDAO implements Serializable{

	public static final Logger logger = Logger.getLogger(BaseDAO.class);

	@Autowired
	@Qualifier("sessionFactory")
	private SessionFactory sessionFactory;

	@Value("${System.SystemID}")
	private String SYSTEM_ID;

	/**
	 * This method must re-write. Each DAO must have to define the corresponding entity class.
	 * @return
	 */
	public abstract Class getModelClass();


	public SessionFactory getSessionFactory() {
		return sessionFactory;
	}

	public void setSessionFactory(SessionFactory sessionFactory) {
		this.sessionFactory = sessionFactory;
	}

	public Session getSession(){
		// getCurrentSession uses the session bound to the current context, so callers must run
		// where one exists. This DAO never opens or closes sessions itself.
		return this.sessionFactory.getCurrentSession();
	}

	/**
	 * Retrieve all records from a database table
	 * @return
	 */
	public List findAll(){
		List retList = null;
		Session session = getSession();
		// Loads every row of the entity with no paging or ordering.
		Query query = session.createQuery("FROM "+this.getModelClass().getName()+" o");
		retList = query.list();
		return retList;
	}

	/**
	 * Retrieve single record from an entity that matches with the given ID.
	 * @param id
	 * @return
	 */
	public Object find(long id){
		List retList = null;
		Session session = getSession();
		String hql = "FROM "+this.getModelClass().getName()+" o WHERE o.id=:id";
		Query query = session.createQuery(hql);
		query.setParameter("id", id);
		retList = query.list();
		// Returns the first match, or null when nothing matches; any further matches are ignored.
		return (!retList.isEmpty())?retList.get(0):null;
	}

	/**
	 * Retrieve single record from an entity that matches with the given String ID type.
	 * @param id
	 * @return
	 */
	public Object find(String id){
		List retList = null;
		Session session = getSession();
		String hql = "FROM "+this.getModelClass().getName()+" o WHERE o.id=:id";
		Query query = session.createQuery(hql);
		// For entities whose id is a String; the bound value must match the mapped id type.
		query.setParameter("id", id);
		retList = query.list();
		return (!retList.isEmpty())?retList.get(0):null;
	}

	/**
	 * This method will be called if the application wants to get the record that consists of composite key (multiple fields as a key)
	 * @param id
	 * @return
	 */
	public Object find(Object id){
		List retList = null;
		Session session = getSession();
		String hql = "FROM "+this.getModelClass().getName()+" o WHERE o.id=:id";
		Query query = session.createQuery(hql);
		// For composite keys, id must be an instance of the entity's mapped id class.
		query.setParameter("id", id);
		retList = query.list();
		return (!retList.isEmpty())?retList.get(0):null;
	}

	/**
	 * Generic method to save an entity to the table
	 * @param obj
	 */
	public void save(Object obj) throws CSFEException {
		Session session = getSession();
		// Hibernate writes the change at flush or commit, not at this call.
		session.save(obj);
	}

	/**
	 * Generic method to update an entity to the table
	 * @param obj
	 */
	public void update(Object obj) throws CSFEException {
		Session session = getSession();
		session.update(obj);
	}

	/**
	 * Generic method to delete an entity to the table
	 * @param obj
	 */
	public void delete(Object obj){
		Session session = getSession();
		session.delete(obj);
	}

}
