/*
 * JPA static metamodel for Role. rights is a SetAttribute because the field is a Set, so Criteria
 * queries join it as a collection rather than a single value.
 */
package de.lorsatro.aaa.common.vo.core;

import javax.persistence.metamodel.SetAttribute;
import javax.persistence.metamodel.SingularAttribute;
import javax.persistence.metamodel.StaticMetamodel;

@StaticMetamodel(Role.class)
public abstract class Role_ {
	public static volatile SetAttribute<Role, Right> rights;
	public static volatile SingularAttribute<Role, String> logicalName;
	public static volatile SingularAttribute<Role, String> domainName;
	public static volatile SingularAttribute<Role, Long> roleId;
}
