/*
 * JPA static metamodel for Domain. The provider fills these attributes at startup, giving Criteria
 * queries typed access to name, domainId and label.
 */
package de.lorsatro.aaa.common.vo.core;

import javax.persistence.metamodel.SingularAttribute;
import javax.persistence.metamodel.StaticMetamodel;

@StaticMetamodel(Domain.class)
public abstract class Domain_ {
	public static volatile SingularAttribute<Domain, String> name;
	public static volatile SingularAttribute<Domain, Long> domainId;
	public static volatile SingularAttribute<Domain, String> label;
}
