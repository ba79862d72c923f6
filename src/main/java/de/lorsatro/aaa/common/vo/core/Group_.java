/*
 * JPA static metamodel for Group. The provider sets these typed attributes at startup and they
 * stay null until then, so they serve Criteria queries only.
 */
package de.lorsatro.aaa.common.vo.core;

import javax.persistence.metamodel.SingularAttribute;
import javax.persistence.metamodel.StaticMetamodel;

@StaticMetamodel(Group.class)
public abstract class Group_ {
	public static volatile SingularAttribute<Group, Long> groupId;
	public static volatile SingularAttribute<Group, String> logicalName;
	public static volatile SingularAttribute<Group, String> label;
	public static volatile SingularAttribute<Group, String> domainName;
	public static volatile SingularAttribute<Group, String> uuid;
}
