/*
 * Wraps a list of roles as the JAXB root element roles. Only the annotated getter is bound, so
 * each entry appears as a role element converted through RoleAdapter.
 */
package de.lorsatro.aaa.common.xml;

import de.lorsatro.aaa.common.vo.core.Role;

import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;
import javax.xml.bind.annotation.adapters.XmlJavaTypeAdapter;

@XmlRootElement(name = "roles")
@XmlType(namespace = "http://www.sphinx-open.com/ns/aaa/core")
@XmlAccessorType(XmlAccessType.NONE)
public class Roles extends XmlList<Role> {

	/**
	 * default constructor
	 */
	public Roles() {
	}

	public Roles(List<Role> roles) {
		super();

		// Replaces the empty Vector made by super() with the given list itself, not a copy.
		this.list = roles;
	}

	@XmlElement(name = "role")
	@XmlJavaTypeAdapter(type = Role.class, value = RoleAdapter.class)
	@Override
	public List<Role> getList() {
		return list;
	}

}
