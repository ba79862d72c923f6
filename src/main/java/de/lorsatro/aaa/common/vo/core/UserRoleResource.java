/*
 * Join entity that grants a user a role on a resource. The triple of user, role and resource ids
 * forms the composite key, mirrored by UserRoleResourcePK. The setters copy ids from linked
 * objects that already have one, and the constructor goes through those setters. The named queries
 * find grants by resource, by the user's domain, by resource attributes, or by user and resource,
 * and delete grants by user, role or resource. The domain reported through IDomainNameAdaptable
 * comes from the linked user.
 */
package de.lorsatro.aaa.common.vo.core;

import com.fasterxml.jackson.annotation.JsonIgnore;

import de.lorsatro.aaa.common.vo.IDataTransferObject;
import de.lorsatro.aaa.common.vo.IDomainNameAdaptable;

import java.io.Serializable;

import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.IdClass;
import javax.persistence.ManyToOne;
import javax.persistence.NamedQueries;
import javax.persistence.NamedQuery;
import javax.persistence.PrimaryKeyJoinColumn;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlTransient;

@Entity(name = "AAA_UserRoleResource")
@IdClass(UserRoleResourcePK.class)
@NamedQueries({
	@NamedQuery(name = UserRoleResource.QUERY_BY_RESOURCE_ID,
					query = "SELECT urr FROM AAA_UserRoleResource urr where urr.resource.resourceId = :resourceId"),
	@NamedQuery(name = UserRoleResource.QUERY_BY_DOMAIN_NAME,
					query = "SELECT urr FROM AAA_UserRoleResource urr where urr.user.domainName = :domainName"),
	@NamedQuery(name = UserRoleResource.QUERY_BY_RESOURCE_FIELDS,
			query = "SELECT urr FROM AAA_UserRoleResource urr where " +
			"urr.resource.domainName = :domainName AND " +
			"urr.resource.resourceType.resourceTypeId = :resourceTypeId AND " +
			"urr.resource.foreignKey = :foreignKey"),
	@NamedQuery(name = UserRoleResource.QUERY_BY_USER_ID_AND_RESOURCE_ID,
			query = "SELECT urr FROM AAA_UserRoleResource urr where "
					+ "urr.resource.resourceId = :resourceId AND "
					+ "urr.user.userId = :userId"),
	@NamedQuery(name = UserRoleResource.QUERY_DELETE_BY_USER,
			query = "DELETE FROM AAA_UserRoleResource urr WHERE urr.user.userId = :userId"),
	@NamedQuery(name = UserRoleResource.QUERY_DELETE_BY_ROLE,
    		query = "DELETE FROM AAA_UserRoleResource urr WHERE urr.role.roleId = :roleId"),
	@NamedQuery(name = UserRoleResource.QUERY_DELETE_BY_RESOURCE,
    		query = "DELETE FROM AAA_UserRoleResource urr WHERE urr.resource.resourceId = :resourceId")
})
public class UserRoleResource implements Serializable, IDataTransferObject, IDomainNameAdaptable {

	public static final String QUERY_BY_RESOURCE_ID = "userRoleResourceByResource";
	public static final String QUERY_BY_DOMAIN_NAME = "userRoleResourceByDomainName";
	public static final String QUERY_BY_RESOURCE_FIELDS = "userRoleResourceByResourceFields";
	public static final String QUERY_BY_USER_ID_AND_RESOURCE_ID = "userRoleResourceByUserAndResource";
	public static final String QUERY_DELETE_BY_USER = "userRoleResourceDeleteByUser";
	public static final String QUERY_DELETE_BY_ROLE = "userRoleResourceDeleteByRole";
	public static final String QUERY_DELETE_BY_RESOURCE = "userRoleResourceDeleteByResource";

	public static final String KEY_USER = "user";
	public static final String KEY_ROLE = "role";
	public static final String KEY_RESOURCE = "resource";

	private static final long serialVersionUID = 610447344344760323L;

	// The primitive key parts default to 0 until a setter copies an id from a persisted object.
	@Id
	private long userId;
	
	@Id
	private long roleId;

	@Id
	private long resourceId;

	@ManyToOne
	@PrimaryKeyJoinColumn(name = "userId", referencedColumnName = "userId")
	private User user;

	@ManyToOne
	@PrimaryKeyJoinColumn(name = "roleId", referencedColumnName = "roleId")
	private Role role;

	@ManyToOne
	@PrimaryKeyJoinColumn(name = "resourceId", referencedColumnName = "resourceId")
	private Resource resource;

	public UserRoleResource() {}

	// Calls the setters rather than assigning the fields, so each key id is filled from any
	// argument that already has one.
	public UserRoleResource(User user, Role role, Resource resource) {
		
		setUser(user);
		setRole(role);
		setResource(resource);
	}
	
	// The three association getters are hidden from JAXB, so XML carries only the ids exposed by
	// the XmlElement getters below.
	@XmlTransient
	public User getUser() {
		return user;
	}

	public void setUser(User user) {
		
		this.user = user;
		
		if (user != null && user.getUserId() != null) {
			this.userId = user.getUserId();
		}
	}

	@XmlTransient
	public Role getRole() {
		return role;
	}

	public void setRole(Role role) {
		
		this.role = role;

		if (role != null && role.getRoleId() != null) {
			this.roleId = role.getRoleId();
		}
	}

	@XmlTransient
	public Resource getResource() {
		return resource;
	}

	public void setResource(Resource resource) {
		
		this.resource = resource;
		
		if (resource != null && resource.getResourceId() != null) {
			this.resourceId = resource.getResourceId();
		}
	}

	@XmlElement (name="userId")
	public long getUserId() {
		return this.userId;
	}
	public void setUserId(long userId) {
		this.userId = userId;
	}

	@XmlElement (name="roleId")
	public long getRoleId() {
		return this.roleId;
	}
	public void setRoleId(long roleId) {
		this.roleId = roleId;
	}

	@XmlElement (name="resourceId")
	public long getResourceId() {
		return this.resourceId;
	}
	public void setResourceId(long resourceId) {
		this.resourceId = resourceId;
	}
	
	// Delegates to each linked object, which for the user clears its clear-text password. All
	// three links must be set, since each one is dereferenced.
	@Override
	public void prepareForTransfer() {

		user.prepareForTransfer();
		role.prepareForTransfer();
		resource.prepareForTransfer();
	}

	// Shows the user as logon@domain and the role by its logical name, so user and role must be
	// set. The resource is printed through its own toString.
	@Override
	public String toString() {
		
		StringBuilder builder = new StringBuilder();
		builder.append("UserRoleResource [user=");
		builder.append(user.helperGetFullName());
		builder.append(", role=");
		builder.append(role.getLogicalName());
		builder.append(", resource=");
		builder.append(resource);
		builder.append("]");
		return builder.toString();
	}
	
	// Hidden from JAXB and Jackson. Returns the linked user's domain, or null when no user is set,
	// and ignores the resource's own domain.
	@Override @XmlTransient @JsonIgnore
	public String getDomainName () {
		
		return user != null ? user.getDomainName() : null;
	}
}
