/*
 * Wraps user-in-group memberships as the JAXB root element usersInGroups. Each entry is bound as a
 * userInGroup element through UsersInGroupsAdapter, which rebuilds and saves the membership.
 */
package de.lorsatro.aaa.common.xml;

import de.lorsatro.aaa.common.vo.core.UserInGroup;

import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;
import javax.xml.bind.annotation.adapters.XmlJavaTypeAdapter;

@XmlRootElement(name = "usersInGroups")
@XmlType(namespace = "http://www.sphinx-open.com/ns/aaa/core")
@XmlAccessorType(XmlAccessType.NONE)
public class UsersInGroups extends XmlList<UserInGroup> {

	/**
	 * default constructor
	 */
	public UsersInGroups() {
	}

	public UsersInGroups(List<UserInGroup> usersInGroups) {
		super();

		// The given list replaces the Vector set by super(), so it is shared with the caller, not
		// copied.
		this.list = usersInGroups;
	}

	@XmlElement(name = "userInGroup")
	@XmlJavaTypeAdapter(type = UserInGroup.class, value = UsersInGroupsAdapter.class)
	@Override
	public List<UserInGroup> getList() {
		return list;
	}

}
