/*
 * Maps a resource kind to a table with a generated numeric id and a required logical name; it
 * keeps Object's identity equality, unlike Right, so two instances compare equal only when they
 * are the same object.
 */
package de.lorsatro.aaa.common.vo.core;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.Id;

/**
 * Kind of a Resource, e.g. AAAConstants.RESOURCE_TYPE_NAME_DOMAIN.
 */
@Entity(name = "AAA_ResourceType")
public class ResourceType implements Serializable {

	private static final long serialVersionUID = 8323645310728125563L;

	@Id
	@GeneratedValue
	private Long resourceTypeId;

	@Column(nullable = false)
	private String logicalName;

	public Long getResourceTypeId() {
		return resourceTypeId;
	}

	public void setResourceTypeId(Long id) {
		this.resourceTypeId = id;
	}

	public String getLogicalName() {
		return logicalName;
	}

	public void setLogicalName(String logicalName) {
		this.logicalName = logicalName;
	}

}
