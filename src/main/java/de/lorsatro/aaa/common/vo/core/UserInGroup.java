/*
 * Join entity that links one user to one group, with a flag marking the user's primary group. Its
 * composite key is the pair of primitive userId and groupId, mirrored by UserInGroupPK, and the
 * two many-to-one associations join through those same key columns. The constructor and the
 * association setters copy ids from linked objects that already have them, so linking persisted
 * objects fills the key. The named queries list the groups of a user and the users of a group, and
 * delete links by user, by group or by both.
 */
package de.lorsatro.aaa.common.vo.core;

import de.lorsatro.aaa.common.vo.IDataTransferObject;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.IdClass;
import javax.persistence.ManyToOne;
import javax.persistence.NamedQueries;
import javax.persistence.NamedQuery;
import javax.persistence.PrimaryKeyJoinColumn;
import javax.xml.bind.annotation.XmlTransient;

@Entity(name = "AAA_UserInGroup")
@IdClass(UserInGroupPK.class)
@NamedQueries({
	// The first two queries return Group and User rows, not UserInGroup rows, by joining through
	// the link.
	@NamedQuery(name = UserInGroup.QUERY_GROUPS_OF_USER_ID,
			query = "SELECT grp FROM AAA_UserInGroup userInGroup JOIN userInGroup.group grp " +
					"where userInGroup.user.userId = :userId"),
	@NamedQuery(name = UserInGroup.QUERY_USERS_OF_GROUP_ID,
			query = "SELECT usr FROM AAA_UserInGroup userInGroup JOIN userInGroup.user usr " +
					"where userInGroup.group.groupId = :groupId"),
	@NamedQuery(name = UserInGroup.QUERY_DELETE_BY_USER,
			query = "DELETE FROM AAA_UserInGroup userInGroup WHERE userInGroup.user.userId = :userId"),
	@NamedQuery(name = UserInGroup.QUERY_DELETE_BY_GROUP,
	    	query = "DELETE FROM AAA_UserInGroup userInGroup WHERE userInGroup.group.groupId = :groupId"),
	@NamedQuery(name = UserInGroup.QUERY_DELETE_BY_USER_AND_GROUP,
			query = "DELETE FROM AAA_UserInGroup userInGroup " +
					"WHERE userInGroup.group.groupId = :groupId " +
					"AND  userInGroup.user.userId = :userId"),
	@NamedQuery(name = UserInGroup.QUERY_BY_USERID_AND_GROUPID,
			query = " FROM AAA_UserInGroup userInGroup " +
					"WHERE userInGroup.group.groupId = :groupId " +
					"AND  userInGroup.user.userId = :userId"),
	@NamedQuery(name = UserInGroup.QUERY_BY_DOMAIN_NAME,
			query = " FROM AAA_UserInGroup userInGroup " +
					"WHERE userInGroup.user.domainName = :domainName")
})
public class UserInGroup implements Serializable, IDataTransferObject {
	
	public static final String QUERY_GROUPS_OF_USER_ID = "groupsOfUserId";
	public static final String QUERY_USERS_OF_GROUP_ID = "usersOfGroup";
	public static final String QUERY_DELETE_BY_GROUP = "userInGroupDeleteByGroup";
	public static final String QUERY_DELETE_BY_USER = "userInGroupDeleteByUser";
	public static final String QUERY_DELETE_BY_USER_AND_GROUP = "userInGroupDeleteByUserAndGroup";
	public static final String QUERY_BY_USERID_AND_GROUPID = "userInGroupByUserIdAndGroupId";
	public static final String QUERY_BY_DOMAIN_NAME = "userInGroupByDomainName";

	public static final String KEY_USER = "user";
	public static final String KEY_GROUP = "group";
	
	private static final long serialVersionUID = 610447344344760323L;

	// The primitive key fields default to 0, which is what the key holds when the linked user or
	// group had no id yet.
	@Id
	private long userId;
	
	@Id
	private long groupId;

	@ManyToOne
	@PrimaryKeyJoinColumn (name="groupId", referencedColumnName = "groupId")
	private Group group;

	@ManyToOne
	@PrimaryKeyJoinColumn (name="userId", referencedColumnName = "userId")
	private User user;
	
	// Primitive and non-nullable, so an unset flag is stored as false.
	@Column (nullable=false)
	private boolean primaryGroup;

	public UserInGroup() {}

	// Each id is copied only when the linked object already has a non-null id. Otherwise the key
	// field keeps its current value, which is 0 for a new instance.
	public UserInGroup(User user, Group group, boolean primaryGroup) {

		this.user = user;
		this.group = group;
		this.primaryGroup = primaryGroup;
		
		if (user != null && user.getUserId() != null) {
			this.userId = user.getUserId();
		}
		if (group != null && group.getGroupId() != null) {
			this.groupId = group.getGroupId();
		}
	}
	
	public long getUserId() {
		return this.userId;
	}
	public void setUserId(long userId) {
		this.userId = userId;
	}

	public long getGroupId() {
		return this.groupId;
	}
	public void setGroupId(long groupId) {
		this.groupId = groupId;
	}

	// Hidden from JAXB, so XML output carries the ids from the getter pairs instead of nested user
	// and group objects.
	@XmlTransient
	public Group getGroup() {
		return group;
	}

	// Like the constructor, setGroup and setUser copy the id of a persisted group or user.
	public void setGroup(Group group) {
		this.group = group;
		if (group != null && group.getGroupId() != null) {
			this.groupId = group.getGroupId();
		}
	}

	@XmlTransient
	public User getUser() {
		return user;
	}

	public void setUser(User user) {
		this.user = user;
		if (user != null && user.getUserId() != null) {
			this.userId = user.getUserId();
		}
	}
	
	public boolean isPrimaryGroup() {
		return primaryGroup;
	}
	
	public void setPrimaryGroup(boolean primaryGroup) {
		this.primaryGroup = primaryGroup;
	}
	
	// Nothing here is stripped, and the linked user's clear-text password is not cleared by this
	// method.
	@Override
	public void prepareForTransfer() {

		/* Nothing to be done */
	}
}
