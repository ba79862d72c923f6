/*
 * JPA static metamodel for ResourceType, giving Criteria queries typed access to resourceTypeId
 * and logicalName.
 */
package de.lorsatro.aaa.common.vo.core;

import javax.persistence.metamodel.SingularAttribute;
import javax.persistence.metamodel.StaticMetamodel;

@StaticMetamodel(ResourceType.class)
public abstract class ResourceType_ {
	public static volatile SingularAttribute<ResourceType, Long> resourceTypeId;
	public static volatile SingularAttribute<ResourceType, String> logicalName;
}
