/*
 * Wraps a list of user-role-resource links as the JAXB root element userRoleResources. Each entry
 * is bound as a userRoleResource element through UserRoleResourceAdapter, which loads the linked
 * user, role and resource and saves the link.
 */
package de.lorsatro.aaa.common.xml;

import de.lorsatro.aaa.common.vo.core.UserRoleResource;

import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;
import javax.xml.bind.annotation.adapters.XmlJavaTypeAdapter;

@XmlRootElement(name = "userRoleResources")
@XmlType(namespace = "http://www.sphinx-open.com/ns/aaa/core")
@XmlAccessorType(XmlAccessType.NONE)
public class UserRoleResources extends XmlList<UserRoleResource> {

	/**
	 * default constructor
	 */
	public UserRoleResources() {
	}

	public UserRoleResources(List<UserRoleResource> userRoleResources) {
		super();

		// Keeps the given list itself in place of the Vector created by super(), so caller and
		// wrapper share one list.
		this.list = userRoleResources;
	}

	@XmlElement(name = "userRoleResource")
	@XmlJavaTypeAdapter(type = UserRoleResource.class, value = UserRoleResourceAdapter.class)
	@Override
	public List<UserRoleResource> getList() {
		return list;
	}

}
