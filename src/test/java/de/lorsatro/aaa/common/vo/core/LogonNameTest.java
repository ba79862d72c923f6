/*
 * Checks how users, groups and roles are named, labelled and ordered: splitting full logon names,
 * GUI labels, lower-case email, sort orders, and the constants for the anonymous user and
 * administrators.
 */
package de.lorsatro.aaa.common.vo.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import de.lorsatro.aaa.common.AAAConstants;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;

import org.junit.Test;

public class LogonNameTest {

	/**
	 * Fixes domain and logon name so only first and last name vary between label cases.
	 */
	private static User named(String firstName, String lastName) {
		return new User("corp", "alee", null, firstName, lastName, null);
	}

	@Test
	public void splitsAFullLogonNameAndJoinsItAgain() {
		String fullName = "corp\\jdoe";
		User user = new User(User.getDomainName(fullName, AAAConstants.DOMAIN_NAME_DEFAULT), User.getLogonName(fullName));

		// A backslash form splits the same way and rejoins with @, domain last.
		assertEquals("jdoe@corp", user.helperGetFullName());
	}

	@Test
	public void separatorsAreTriedInOrder() {
		// The slash is tried before @, so a/b@c splits at the slash and b@c stays whole; without a
		// separator the given default domain applies.
		String[][] cases = { { "corp/jdoe", "corp", "jdoe" }, { "jdoe@corp", "corp", "jdoe" },
				{ "jdoe", "local", "jdoe" }, { "a/b@c", "a", "b@c" } };
		for (String[] c : cases) {
			assertEquals(c[0], c[1], User.getDomainName(c[0], "local"));
			assertEquals(c[0], c[2], User.getLogonName(c[0]));
		}
	}

	@Test
	public void guiLabelsUseTheNamesThatAreThere() {
		assertEquals("Ann Lee (alee)", named("Ann", "Lee").helperCreateGUILabel());
		// A blank or empty name counts as missing; with neither name the label is the logon name
		// alone.
		assertEquals("Ann (alee)", named("Ann", " ").helperCreateGUILabel());
		assertEquals("Lee (alee)", named(null, "Lee").helperCreateGUILabel());
		assertEquals("alee", named("", null).helperCreateGUILabel());

		Group group = new Group("corp", "adm");
		group.setLabel(" ");
		assertEquals("adm", group.helperCreateGUILabel());
		group.setLabel("Admins");
		assertEquals("Admins (adm)", group.helperCreateGUILabel());
	}

	@Test
	public void emailIsKeptLowerCase() {
		User user = new User("corp", "jdoe", null, null, null, "J.Doe@Corp.DE");
		// Lower case holds through the constructor, the copy constructor and the setter.
		assertEquals("j.doe@corp.de", user.getEmail());
		assertEquals("j.doe@corp.de", new User(user).getEmail());
		user.setEmail("ANN@CORP.DE");
		assertEquals("ann@corp.de", user.getEmail());
	}

	@Test
	public void usersSortByDomainThenLogonNameAndRolesByName() {
		List<User> users = Arrays.asList(new User("corp", "zoe"), new User("b", "zoe"), new User("corp", "ann"));
		Collections.sort(users);
		assertEquals("zoe@b", users.get(0).helperGetFullName());
		assertEquals("ann@corp", users.get(1).helperGetFullName());
		// A user compared with null sorts first, giving -1.
		assertEquals(-1, users.get(0).compareTo(null));

		List<Role> roles = Arrays.asList(new Role("a", "editor"), new Role("b", "admin"));
		// The comparator ignores the domain, so admin from b precedes editor from a.
		Collections.sort(roles, Role.NAME_COMPARATOR);
		assertEquals("admin", roles.get(0).getLogicalName());
	}

	@Test
	public void anonymousAndAdministratorsFollowTheConstants() {
		User anonymous = User.buildAnonymous();
		assertEquals(AAAConstants.LOGON_NAME_ANONYMOUS + "@" + AAAConstants.DOMAIN_NAME_DEFAULT, anonymous.helperGetFullName());
		assertEquals(new HashSet<String>(Arrays.asList("ROLE_ROOT", "ROLE_ADMIN", "ROLE_MANAGER")), AAAConstants.ADMIN_AUHTORITIES);
		assertEquals("Domain", AAAConstants.RESOURCE_TYPE_NAME_DOMAIN);
	}
}
