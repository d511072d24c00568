/*
 * Points BaseDAO's generic operations at the User entity.
 */
package com.welrario.example;

import com.welrario.common.base.BaseDAO;
import com.welrario.common.business.entity.User;

public class UserDAO extends BaseDAO {

	@Override
	public Class getModelClass() {
		return User.class;
	}
}
