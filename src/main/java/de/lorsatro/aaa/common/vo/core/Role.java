/*
 * Persisted role in a domain that carries an eagerly loaded set of Rights. Unlike Group, equals
 * and hashCode use domainName and logicalName rather than the generated roleId, so a new role and
 * a stored role with the same names are equal. prepareForTransfer replaces a Hibernate-managed
 * rights collection with a plain HashSet before the object goes to a client. Named queries find a
 * role by domain and name, or all roles that hold a given right.
 */
package de.lorsatro.aaa.common.vo.core;

import de.lorsatro.aaa.common.vo.IDataTransferObject;
import de.lorsatro.aaa.common.vo.IDomainSpecific;

import java.io.Serializable;
import java.util.Comparator;
import java.util.HashSet;
import java.util.Set;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.GeneratedValue;
import javax.persistence.Id;
import javax.persistence.ManyToMany;
import javax.persistence.NamedQueries;
import javax.persistence.NamedQuery;
import javax.persistence.Table;
import javax.persistence.UniqueConstraint;
import javax.xml.bind.annotation.XmlRootElement;

/**
 * Parameters are domainName and logicalName, plus right for the membership query, which matches
 * KEY_RIGHT.
 */
@Entity(name = "AAA_Role")
@NamedQueries({ @NamedQuery(name = Role.QUERY_BY_DOMAIN_NAME_AND_LOGICAL_NAME, query = "from AAA_Role role where role.domainName = :domainName and role.logicalName = :logicalName"),
		@NamedQuery(name = Role.QUERY_WITH_RIGHT, query = "from AAA_Role role where :right MEMBER OF role.rights") })
@XmlRootElement(name = "role")
@Table(uniqueConstraints = { @UniqueConstraint(columnNames = { IDomainSpecific.KEY_DOMAIN_NAME, Role.KEY_LOGICAL_NAME }) })
public class Role implements Serializable, IDataTransferObject, IDomainSpecific {

	private static final long serialVersionUID = 2058333070112527180L;
	public static final String QUERY_BY_DOMAIN_NAME_AND_LOGICAL_NAME = "roleByLogicalname";
	public static final String QUERY_WITH_RIGHT = "roleWithRight";

	public static final String KEY_DOMAIN_NAME = "domainName";
	public static final String KEY_ROLE_ID = "roleId";
	public static final String KEY_LOGICAL_NAME = "logicalName";
	public static final String KEY_RIGHTS = "rights";
	public static final String KEY_RIGHT = "right";

	// Orders by logicalName only. Roles with the same name in different domains compare as 0, and
	// a null logical name throws a NullPointerException.
	public static final Comparator<Role> NAME_COMPARATOR = new Comparator<Role>() {
		@Override
		public int compare(Role o1, Role o2) {
			return o1.getLogicalName().compareTo(o2.getLogicalName());
		}
	};

	@Id
	@GeneratedValue
	private Long roleId;

	@Column(nullable = false)
	private String domainName;

	@ManyToMany(fetch = FetchType.EAGER)
	private Set<Right> rights = new HashSet<Right>();

	@Column(unique = false, nullable = false)
	private String logicalName;

	public Long getRoleId() {
		return roleId;
	}

	public void setRoleId(Long id) {
		this.roleId = id;
	}

	public Role() {
		super();
	}

	public Role(String domainName, String logicalName) {
		super();
		this.domainName = domainName;
		this.logicalName = logicalName;
	}

	@Override
	public int hashCode() {
		final int prime = 31;
		int result = 1;
		// Both names feed the hash; with both null the result is 31*31 = 961.
		result = prime * result + ((domainName == null) ? 0 : domainName.hashCode());
		result = prime * result + ((logicalName == null) ? 0 : logicalName.hashCode());
		return result;
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (obj == null)
			return false;
		if (getClass() != obj.getClass())
			return false;
		Role other = (Role) obj;
		if (domainName == null) {
			if (other.domainName != null)
				return false;
		} else if (!domainName.equals(other.domainName))
			return false;
		if (logicalName == null) {
			if (other.logicalName != null)
				return false;
		} else if (!logicalName.equals(other.logicalName))
			return false;
		return true;
	}

	@Override
	public String toString() {
		StringBuilder builder = new StringBuilder();
		builder.append("Role [domainName=");
		builder.append(domainName);
		builder.append(", roleId=");
		builder.append(roleId);
		builder.append(", logicalName=");
		builder.append(logicalName);
		builder.append("]");
		return builder.toString();
	}

	public Set<Right> getRights() {
		return rights;
	}

	public void setRights(Set<Right> rights) {
		this.rights = rights;
	}

	public String getLogicalName() {
		return logicalName;
	}

	public void setLogicalName(String logicalName) {
		this.logicalName = logicalName;
	}

	public void addRight(Right right) {
		if (right == null){
			throw new IllegalArgumentException("need non-null argument");
		}
		// Duplicates are dropped according to Right's equals. A null rights set from setRights
		// makes this throw a NullPointerException.
		rights.add(right);
	}

	@Override
	public void prepareForTransfer() {
		if (rights != null) {
			// The class name check detects a Hibernate persistent collection without importing
			// Hibernate. Copying it into a HashSet keeps the elements, already loaded by the EAGER
			// fetch, and lets the client deserialize plain JDK types.
			String name = rights.getClass().getName();

			// Hibernate-Collection durch ein einfaches HashSet ersetzen
			if (name.startsWith("org.hibernate")) {
				setRights(new HashSet<Right>(rights));
			}
		}
	}

	@Override
	public String getDomainName() {
		return domainName;
	}

	public void setDomainName(String domainName) {
		this.domainName = domainName;
	}

	/**
	 * @return {@link #getLogicalName()}@{@link #getDomainName()}
	 */
	public String helperGetFullName() {
		// String.valueOf guards a null logical name, which prints as "null"; for example,
		// "editor@corp".
		return new StringBuilder(String.valueOf(this.getLogicalName())).append("@").append(this.getDomainName()).toString();
	}

}
