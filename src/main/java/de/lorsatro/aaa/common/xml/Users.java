/*
 * Wraps users as the JAXB root element users, with each entry bound as a user element through
 * UserAdapter. The collection constructor fills the wrapper with copies whose passwords are
 * cleared.
 */
package de.lorsatro.aaa.common.xml;

import de.lorsatro.aaa.common.vo.core.User;

import java.util.Collection;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;
import javax.xml.bind.annotation.adapters.XmlJavaTypeAdapter;

@XmlRootElement(name = "users")
@XmlType(namespace = "http://www.sphinx-open.com/ns/aaa/core")
@XmlAccessorType(XmlAccessType.NONE)
public class Users extends XmlList<User> {
	/**
	 * default constructor
	 */
	public Users() {
		// nothing to do
	}

	/**
	 * copies the given users without their passwords
	 * 
	 * @param list
	 */
	public Users(Collection<User> list) {
		super();

		// Each user is copied before its password is cleared, so the caller's objects keep their
		// passwords. An empty collection gives an empty list, and a null one throws a
		// NullPointerException.
		for (User user: list) {
			User newUser = new User(user);
			newUser.setPassword(null);
			this.list.add(newUser);
		}
	}

	@XmlElement(name = "user")
	@XmlJavaTypeAdapter(type = User.class, value = UserAdapter.class)
	@Override
	public List<User> getList() {
		return list;
	}

}
