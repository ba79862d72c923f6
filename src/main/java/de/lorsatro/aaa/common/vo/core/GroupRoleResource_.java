/*
 * JPA static metamodel for GroupRoleResource, filled by the provider at startup. It offers the
 * three key ids and the three linked entities as typed attributes for Criteria queries, for
 * example joining resource or filtering on groupId.
 */
package de.lorsatro.aaa.common.vo.core;

import javax.persistence.metamodel.SingularAttribute;
import javax.persistence.metamodel.StaticMetamodel;

@StaticMetamodel(GroupRoleResource.class)
public abstract class GroupRoleResource_ {
	public static volatile SingularAttribute<GroupRoleResource, Long> groupId;
	public static volatile SingularAttribute<GroupRoleResource, Long> resourceId;
	public static volatile SingularAttribute<GroupRoleResource, Resource> resource;
	public static volatile SingularAttribute<GroupRoleResource, Role> role;
	public static volatile SingularAttribute<GroupRoleResource, Group> group;
	public static volatile SingularAttribute<GroupRoleResource, Long> roleId;
}
