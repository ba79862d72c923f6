package de.lorsatro.aaa.common.vo.core;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.Id;

/**
 * A domain, named as DomainNameSupport describes, e.g. "local.sales". AAAConstants takes the
 * simple name of this class as RESOURCE_TYPE_NAME_DOMAIN.
 */
@Entity(name = "AAA_Domain")
public class Domain implements Serializable {

	private static final long serialVersionUID = -2754019651318440826L;

	@Id
	@GeneratedValue
	private Long domainId;

	@Column(nullable = false)
	private String name;

	@Column
	private String label;

	public Long getDomainId() {
		return domainId;
	}

	public void setDomainId(Long id) {
		this.domainId = id;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getLabel() {
		return label;
	}

	public void setLabel(String label) {
		this.label = label;
	}

}
