/*
 * JPA static metamodel for UserInGroup. The persistence provider fills these static attributes at
 * startup, so criteria queries can refer to fields with type checking instead of by strings.
 */
package de.lorsatro.aaa.common.vo.core;

import javax.persistence.metamodel.SingularAttribute;
import javax.persistence.metamodel.StaticMetamodel;

@StaticMetamodel(UserInGroup.class)
public abstract class UserInGroup_ {

	public static volatile SingularAttribute<UserInGroup, Long> groupId;
	public static volatile SingularAttribute<UserInGroup, Boolean> primaryGroup;
	public static volatile SingularAttribute<UserInGroup, Long> userId;
	public static volatile SingularAttribute<UserInGroup, Group> group;
	public static volatile SingularAttribute<UserInGroup, User> user;
}
