/*
 * JPA static metamodel for UserRoleResource. The provider populates these typed attributes at
 * startup, so criteria queries can refer to the three ids and to the user, role and resource
 * associations without string names.
 */
package de.lorsatro.aaa.common.vo.core;

import javax.persistence.metamodel.SingularAttribute;
import javax.persistence.metamodel.StaticMetamodel;

@StaticMetamodel(UserRoleResource.class)
public abstract class UserRoleResource_ {

	public static volatile SingularAttribute<UserRoleResource, Long> resourceId;
	public static volatile SingularAttribute<UserRoleResource, Long> userId;
	public static volatile SingularAttribute<UserRoleResource, Resource> resource;
	public static volatile SingularAttribute<UserRoleResource, Role> role;
	public static volatile SingularAttribute<UserRoleResource, User> user;
	public static volatile SingularAttribute<UserRoleResource, Long> roleId;
}
