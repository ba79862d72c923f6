/*
 * Persisted group that belongs to a domain, identified by its generated groupId, while a table
 * constraint keeps the pair domainName and logicalName unique. A random uuid is assigned just
 * before the first persist. The label falls back to the logical name for display. equals and
 * hashCode use groupId alone, so identity follows the database key rather than the names.
 */
package de.lorsatro.aaa.common.vo.core;

import de.lorsatro.aaa.common.vo.IDataTransferObject;
import de.lorsatro.aaa.common.vo.IDomainSpecific;

import java.io.Serializable;
import java.util.UUID;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.Id;
import javax.persistence.NamedQueries;
import javax.persistence.NamedQuery;
import javax.persistence.PrePersist;
import javax.persistence.Table;
import javax.persistence.UniqueConstraint;
import javax.xml.bind.annotation.XmlRootElement;

import org.apache.commons.lang.StringUtils;

/**
 * The named query takes the parameters domainName and logicalName. The unique constraint reuses
 * the KEY_ constants as column names, so renaming those fields means changing the constants too.
 */
@Entity(name = "AAA_Group")
@NamedQueries({ @NamedQuery(name = Group.QUERY_BY_DOMAIN_NAME_AND_LOGICAL_NAME, query = "from AAA_Group grp where grp.domainName = :domainName and grp.logicalName = :logicalName") })
@XmlRootElement(name = "group")
@Table(uniqueConstraints = { @UniqueConstraint(columnNames = { IDomainSpecific.KEY_DOMAIN_NAME, Group.KEY_LOGICAL_NAME }) })
public class Group implements Serializable, IDataTransferObject, IDomainSpecific {
	private static final long serialVersionUID = 3156139832605957749L;
	public static final String QUERY_BY_DOMAIN_NAME_AND_LOGICAL_NAME = "groupByDomainNameAndLogicalName";

	public static final String KEY_GROUP_ID = "groupId";
	public static final String KEY_DOMAIN_NAME = "domainName";
	public static final String KEY_LOGICAL_NAME = "logicalName";
	public static final String KEY_LABEL = "label";

	@Id
	@GeneratedValue
	private Long groupId;

	@Column
	private String uuid;

	@Column(unique = false, nullable = false)
	private String logicalName;
	@Column(unique = false, nullable = false)
	private String domainName;

	@Column
	private String label;

	public Long getGroupId() {
		return groupId;
	}

	public void setGroupId(Long id) {
		this.groupId = id;
	}

	public Group() {
		super();
	}

	public String getLogicalName() {
		return logicalName;
	}

	public void setLogicalName(String logicalName) {
		this.logicalName = logicalName;
	}

	// Returns the stored label when it is not null, otherwise the logical name; an empty label is
	// returned as it is. For example, label null and logicalName "admins" gives "admins".
	public String getLabel() {
		if (label != null) {
			return label;
		} else {
			return logicalName;
		}
	}

	public void setLabel(String label) {
		this.label = label;
	}

	public Group(String domainName, String logicalName) {
		super();
		this.domainName = domainName;
		this.logicalName = logicalName;
	}

	@Override
	public int hashCode() {
		// Hashes only groupId. A Group without an id hashes to 31, and the value changes once
		// persisting assigns the id.
		final int prime = 31;
		int result = 1;
		result = prime * result + ((groupId == null) ? 0 : groupId.hashCode());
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
		Group other = (Group) obj;
		// Two Groups that both lack an id compare equal here, whatever their names.
		if (groupId == null) {
			if (other.groupId != null)
				return false;
		} else if (!groupId.equals(other.groupId))
			return false;
		return true;
	}

	@Override
	public String toString() {
		// Prints the raw label field, not the fallback from getLabel.
		StringBuilder builder = new StringBuilder();
		builder.append("Group [domainName=");
		builder.append(domainName);
		builder.append(", groupId=");
		builder.append(groupId);
		builder.append(", logicalName=");
		builder.append(logicalName);
		builder.append(", label=");
		builder.append(label);
		builder.append("]");
		return builder.toString();
	}

	// Reads the label field directly and treats a blank label as absent, unlike getLabel. Label
	// "Admins" with logicalName "adm" gives "Admins (adm)", while label "  " gives "adm".
	public String helperCreateGUILabel() {
		String guiLabel;
		if (StringUtils.isNotBlank(this.label)) {
			guiLabel = this.label + " (" + this.logicalName + ")";
		} else {
			guiLabel = this.logicalName;
		}
		return guiLabel;
	}

	@Override
	public void prepareForTransfer() {
		// NOOP
	}

	@Override
	public String getDomainName() {
		return domainName;
	}

	public void setDomainName(String domainName) {
		this.domainName = domainName;
	}

	public String helperGetFullName() {
		// String.valueOf keeps a null logical name from failing and prints it as "null". A null
		// domain also appears as "null". Example result: "admins@corp".
		return new StringBuilder(String.valueOf(this.getLogicalName())).append("@").append(this.getDomainName()).toString();
	}

	/**
	 * Assigns a random UUID before the first persist if none is set yet.
	 */
	@PrePersist
	public void generateUuid() {
		if (this.uuid == null) {
			this.uuid = UUID.randomUUID().toString();
		}
	}

	public String getUuid() {
		return uuid;
	}

	public void setUuid(String uuid) {
		this.uuid = uuid;
	}

}
