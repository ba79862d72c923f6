/*
 * Composite key class for GroupRoleResource. JPA matches its three fields to the entity's id
 * fields by name and type, and compares keys through equals and hashCode over all three.
 */
package de.lorsatro.aaa.common.vo.core;

import java.io.Serializable;

import javax.persistence.Id;

public class GroupRoleResourcePK implements Serializable {
	/**
	 * UID
	 */
	private static final long serialVersionUID = -5036414285246708871L;

	@Id
	private long groupId;

	@Id
	private long roleId;

	@Id
	private long resourceId;

	@Override
	public int hashCode() {
		final int prime = 31;
		int result = 1;
		// Each long is folded into an int by xoring its two halves. groupId 1, resourceId 2 and
		// roleId 3 give ((31+1)*31+2)*31+3 = 30817.
		result = prime * result + (int) (groupId ^ (groupId >>> 32));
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
		GroupRoleResourcePK other = (GroupRoleResourcePK) obj;
		if (groupId != other.groupId)
			return false;
		if (resourceId != other.resourceId)
			return false;
		if (roleId != other.roleId)
			return false;
		return true;
	}

}
