/*
 * Composite key class for UserRoleResource, whose three @Id fields it must match by name and type.
 * equals compares all three ids, and hashCode folds each one in with the factor 31, so two keys
 * are equal exactly when the user, role and resource ids all agree.
 */
package de.lorsatro.aaa.common.vo.core;

import java.io.Serializable;

import javax.persistence.Id;

public class UserRoleResourcePK implements Serializable {
	
	private static final long serialVersionUID = -1607927088932338584L;

	@Id
	private long userId;
		
	@Id
	private long roleId;
	
	@Id
	private long resourceId;
	
	public UserRoleResourcePK () {}

	@Override
	public int hashCode() {
		final int prime = 31;
		int result = 1;
		result = prime * result + (int) (userId ^ (userId >>> 32));
		result = prime * result + (int) (resourceId ^ (resourceId >>> 32));
		result = prime * result + (int) (roleId ^ (roleId >>> 32));
		return result;
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (obj == null)
			return false;
		if (getClass() != obj.getClass())
			return false;
		UserRoleResourcePK other = (UserRoleResourcePK) obj;
		if (userId != other.userId)
			return false;
		if (resourceId != other.resourceId)
			return false;
		if (roleId != other.roleId)
			return false;
		return true;
	}
}
