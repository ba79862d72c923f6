/*
 * Maps one permission to a table with a generated id and a required logical name; the id plays no
 * part in equality, so an unsaved right can equal a stored one.
 */
package de.lorsatro.aaa.common.vo.core;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.Id;

/**
 * equals and hashCode use logicalName alone, so equal rights collapse in a Set, as in
 * Role.rights and IAAAService.getEffectiveRights.
 */
@Entity(name = "AAA_Right")
public class Right implements Serializable {

	private static final long serialVersionUID = -4514620337725312064L;

	@Id
	@GeneratedValue
	private Long rightId;

	@Column(nullable = false)
	private String logicalName;

	public Long getRightId() {
		return rightId;
	}

	public void setRightId(Long id) {
		this.rightId = id;
	}

	public String getLogicalName() {
		return logicalName;
	}

	public void setLogicalName(String logicalName) {
		this.logicalName = logicalName;
	}

	@Override
	public int hashCode() {
		// Standard 31-based hash over one field: a null name gives 31, a name n gives 31 +
		// n.hashCode().
		final int prime = 31;
		int result = 1;
		result = prime * result + ((logicalName == null) ? 0 : logicalName.hashCode());
		return result;
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (obj == null)
			return false;
		// Exact class match, so a subclass instance never equals a plain Right of the same name.
		if (getClass() != obj.getClass())
			return false;
		Right other = (Right) obj;
		if (logicalName == null) {
			if (other.logicalName != null)
				return false;
		} else if (!logicalName.equals(other.logicalName))
			return false;
		return true;
	}

}
