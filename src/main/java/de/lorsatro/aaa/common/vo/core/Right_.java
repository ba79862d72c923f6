/*
 * JPA static metamodel for Right, exposing rightId and logicalName as typed attributes for
 * Criteria queries.
 */
package de.lorsatro.aaa.common.vo.core;

import javax.persistence.metamodel.SingularAttribute;
import javax.persistence.metamodel.StaticMetamodel;

@StaticMetamodel(Right.class)
public abstract class Right_ {
	public static volatile SingularAttribute<Right, Long> rightId;
	public static volatile SingularAttribute<Right, String> logicalName;
}
