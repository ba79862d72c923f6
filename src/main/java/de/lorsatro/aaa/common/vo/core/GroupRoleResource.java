/*
 * Join entity that grants a Role on a Resource to a Group. Its key is the three long ids, mirrored
 * by GroupRoleResourcePK, whose field names and types must match. The three many-to-one links are
 * mapped onto the same id columns. The relation setters copy each related object's id into its key
 * field, so building an instance from persisted objects fills the key. Named queries select
 * assignments by resource, domain or resource fields and delete them in bulk by group, role or
 * resource.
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
import javax.xml.bind.annotation.XmlTransient;

/**
 * Persistence GroupRoleEntity
 * 
 *
 */
@Entity(name = "AAA_GroupRoleResource")
@IdClass(value = GroupRoleResourcePK.class)
@NamedQueries(value = {
		@NamedQuery(name = GroupRoleResource.QUERY_BY_RESOURCE_ID, query = "SELECT grr FROM AAA_GroupRoleResource grr where grr.resource.resourceId = :resourceId"),
		@NamedQuery(name = GroupRoleResource.QUERY_BY_DOMAIN_NAME, query = "SELECT grr FROM AAA_GroupRoleResource grr where grr.group.domainName = :domainName"),
		@NamedQuery(name = GroupRoleResource.QUERY_BY_GROUP_ID_AND_RESOURCE_ID, query = "SELECT grr FROM AAA_GroupRoleResource grr where grr.resource.resourceId = :resourceId AND grr.group.groupId = :groupId"),
		@NamedQuery(name = GroupRoleResource.QUERY_BY_RESOURCE_FIELDS, query = "SELECT grr FROM AAA_GroupRoleResource grr where grr.resource.domainName = :domainName AND grr.resource.resourceType.resourceTypeId = :resourceTypeId AND grr.resource.foreignKey = :foreignKey"),
		@NamedQuery(name = GroupRoleResource.QUERY_DELETE_BY_GROUP, query = "DELETE FROM AAA_GroupRoleResource grr WHERE grr.group.groupId = :groupId"),
		@NamedQuery(name = GroupRoleResource.QUERY_DELETE_BY_ROLE, query = "DELETE FROM AAA_GroupRoleResource grr WHERE grr.role.roleId = :roleId"),
		@NamedQuery(name = GroupRoleResource.QUERY_DELETE_BY_RESOURCE, query = "DELETE FROM AAA_GroupRoleResource grr WHERE grr.resource.resourceId = :resourceId") })
public class GroupRoleResource implements Serializable, IDataTransferObject, IDomainNameAdaptable {
	// Parameters are resourceId; the group's domainName; resourceId with groupId; and the
	// resource's domainName, resourceTypeId and foreignKey.
	public static final String QUERY_BY_RESOURCE_ID = "groupRoleResourceByResource";
	public static final String QUERY_BY_DOMAIN_NAME = "groupRoleResourceByDomainName";
	public static final String QUERY_BY_GROUP_ID_AND_RESOURCE_ID = "groupRoleResourceByGroupAndResource";
	public static final String QUERY_BY_RESOURCE_FIELDS = "groupRoleResourceByResourceFields";

	// These are JPQL bulk deletes. They run directly in the database and do not update instances
	// already loaded in the persistence context.
	public static final String QUERY_DELETE_BY_GROUP = "groupRoleResourceDeleteByGroup";
	public static final String QUERY_DELETE_BY_ROLE = "groupRoleResourceDeleteByRole";
	public static final String QUERY_DELETE_BY_RESOURCE = "groupRoleResourceDeleteByResource";

	// Keys
	public static final String KEY_GROUP = "group";
	public static final String KEY_ROLE = "role";
	public static final String KEY_RESOURCE = "resource";

	/**
	 * UID
	 */
	private static final long serialVersionUID = 610447344344760323L;

	// Primitive ids default to 0 until a setter copies a real id; the composite key is built from
	// them.
	@Id
	private long groupId;
	@Id
	private long roleId;
	@Id
	private long resourceId;

	@ManyToOne
	@PrimaryKeyJoinColumn(name = "groupId", referencedColumnName = "groupId")
	private Group group;
	@ManyToOne
	@PrimaryKeyJoinColumn(name = "roleId", referencedColumnName = "roleId")
	private Role role;
	@ManyToOne
	@PrimaryKeyJoinColumn(name = "resourceId", referencedColumnName = "resourceId")
	private Resource resource;

	public GroupRoleResource() {
		super();
	}

	public GroupRoleResource(Group group, Role role, Resource resource) {
		super();
		this.setGroup(group);
		this.setRole(role);
		this.setResource(resource);
	}

	// XmlTransient keeps the linked objects out of XML, which then carries only the three ids.
	@XmlTransient
	public Group getGroup() {
		return group;
	}

	public void setGroup(Group group) {
		this.group = group;
		// A group without an id leaves groupId untouched (still 0 on a new instance), so the group
		// has to be persisted first for the key to be valid.
		if (group != null && group.getGroupId() != null) {
			this.groupId = group.getGroupId();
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

	public long getGroupId() {
		return groupId;
	}

	public void setGroupId(long groupId) {
		this.groupId = groupId;
	}

	public long getRoleId() {
		return roleId;
	}

	public void setRoleId(long roleId) {
		this.roleId = roleId;
	}

	public long getResourceId() {
		return resourceId;
	}

	public void setResourceId(long resourceId) {
		this.resourceId = resourceId;
	}

	@Override
	public void prepareForTransfer() {
		// Delegates to each linked object in turn. A null link raises a NullPointerException
		// before the later ones are prepared.
		group.prepareForTransfer();
		role.prepareForTransfer();
		resource.prepareForTransfer();

	}

	@Override
	public String toString() {
		StringBuilder builder = new StringBuilder();
		builder.append("GroupRoleResource [group=");
		// Needs group and role to be set. The resource goes through its own toString and may be
		// null.
		builder.append(group.helperGetFullName());
		builder.append(", role=");
		builder.append(role.getLogicalName());
		builder.append(", resource=");
		builder.append(resource);
		builder.append("]");
		return builder.toString();
	}

	@Override
	@XmlTransient
	@JsonIgnore
	public String getDomainName() {
		// The domain comes from the group only; the resource's own domainName is not consulted.
		// The annotations keep this derived value out of XML and JSON.
		return group != null ? group.getDomainName() : null;
	}

}
