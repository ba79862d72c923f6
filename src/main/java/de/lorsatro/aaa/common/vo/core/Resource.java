package de.lorsatro.aaa.common.vo.core;

import de.lorsatro.aaa.common.vo.IDataTransferObject;
import de.lorsatro.aaa.common.vo.IDomainSpecific;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.Id;
import javax.persistence.ManyToOne;

/**
 * Anything roles are granted on, found by domainName, resourceType and foreignKey; see the
 * QUERY_BY_RESOURCE_FIELDS queries of GroupRoleResource and UserRoleResource.
 */
@Entity(name = "AAA_Resource")
public class Resource implements Serializable, IDataTransferObject, IDomainSpecific {

	private static final long serialVersionUID = -6930254811376451427L;

	@Id
	@GeneratedValue
	private Long resourceId;

	@Column(nullable = false)
	private String domainName;

	@Column
	private String label;

	// Key of the object in its own application, e.g. AAAConstants.FK_NA.
	@Column
	private String foreignKey;

	@ManyToOne
	private ResourceType resourceType;

	// Null for a top level resource.
	@ManyToOne
	private Resource parentResource;

	public Long getResourceId() {
		return resourceId;
	}

	public void setResourceId(Long id) {
		this.resourceId = id;
	}

	@Override
	public String getDomainName() {
		return domainName;
	}

	public void setDomainName(String domainName) {
		this.domainName = domainName;
	}

	public String getLabel() {
		return label;
	}

	public void setLabel(String label) {
		this.label = label;
	}

	public String getForeignKey() {
		return foreignKey;
	}

	public void setForeignKey(String foreignKey) {
		this.foreignKey = foreignKey;
	}

	public ResourceType getResourceType() {
		return resourceType;
	}

	public void setResourceType(ResourceType resourceType) {
		this.resourceType = resourceType;
	}

	public Resource getParentResource() {
		return parentResource;
	}

	public void setParentResource(Resource parentResource) {
		this.parentResource = parentResource;
	}

	// Both relations are loaded eagerly, so nothing needs materializing.
	@Override
	public void prepareForTransfer() {
		// NOOP
	}

	@Override
	public String toString() {
		StringBuilder builder = new StringBuilder();
		builder.append("Resource [domainName=");
		builder.append(domainName);
		builder.append(", resourceId=");
		builder.append(resourceId);
		builder.append(", label=");
		builder.append(label);
		builder.append(", foreignKey=");
		builder.append(foreignKey);
		builder.append("]");
		return builder.toString();
	}

}
