/*
 * JPA static metamodel for Resource, filled by the provider at startup. parentResource and
 * resourceType are entity-valued, so Criteria queries can join through them. foreignKey,
 * domainName and label are plain strings.
 */
package de.lorsatro.aaa.common.vo.core;

import javax.persistence.metamodel.SingularAttribute;
import javax.persistence.metamodel.StaticMetamodel;

@SuppressWarnings("JpaModelClassesInspection")
@StaticMetamodel(Resource.class)
public abstract class Resource_ {
	public static volatile SingularAttribute<Resource, Resource> parentResource;
	public static volatile SingularAttribute<Resource, Long> resourceId;
	public static volatile SingularAttribute<Resource, String> domainName;
	public static volatile SingularAttribute<Resource, String> label;
	public static volatile SingularAttribute<Resource, ResourceType> resourceType;
	public static volatile SingularAttribute<Resource, String> foreignKey;
}
