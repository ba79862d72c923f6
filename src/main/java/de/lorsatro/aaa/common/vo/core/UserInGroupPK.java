/*
 * Composite key class for UserInGroup. Its two fields must keep the names and types of the @Id
 * fields there, and equals and hashCode use exactly these two values so that the persistence
 * provider can match keys.
 */
package de.lorsatro.aaa.common.vo.core;

import java.io.Serializable;

import javax.persistence.Id;

public class UserInGroupPK implements Serializable {
	
	private static final long serialVersionUID = 1539575866606529274L;

	@Id
	private long userId;
	
	@Id
	private long groupId;
	
	public UserInGroupPK () {}
	
	@Override
	public int hashCode() {
		final int prime = 31;
		int result = 1;
		result = prime * result + (int) (groupId ^ (groupId >>> 32));
		result = prime * result + (int) (userId ^ (userId >>> 32));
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
		UserInGroupPK other = (UserInGroupPK) obj;
		if (groupId != other.groupId)
			return false;
		if (userId != other.userId)
			return false;
		return true;
	}
	
	
}
