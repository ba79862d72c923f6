/*
 * Round-trips users, roles, memberships and user-role-resource links through JAXB XML. Export is
 * checked for what the XML carries; import runs each list through the id-mapping adapters backed
 * by InMemoryAAAService, which numbers new objects from 1000, and checks that links exported with
 * old ids end up on the new ones. Without adapters, exported ids come back unchanged.
 */
package de.lorsatro.aaa.common.xml;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import de.lorsatro.aaa.common.AAAConstants;
import de.lorsatro.aaa.common.example.InMemoryAAAService;
import de.lorsatro.aaa.common.vo.core.Group;
import de.lorsatro.aaa.common.vo.core.Resource;
import de.lorsatro.aaa.common.vo.core.Right;
import de.lorsatro.aaa.common.vo.core.Role;
import de.lorsatro.aaa.common.vo.core.User;
import de.lorsatro.aaa.common.vo.core.UserInGroup;
import de.lorsatro.aaa.common.vo.core.UserRoleResource;

import java.io.StringReader;
import java.io.StringWriter;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import javax.xml.bind.JAXBContext;
import javax.xml.bind.Unmarshaller;

import org.junit.Test;

public class XmlExportImportTest {

	private final JAXBContext context;

	public XmlExportImportTest() throws Exception {
		// One context knows all four list types, so one unmarshaller reads each of them.
		context = JAXBContext.newInstance(Users.class, Roles.class, UsersInGroups.class, UserRoleResources.class);
	}

	private String export(Object list) throws Exception {
		StringWriter xml = new StringWriter();
		context.createMarshaller().marshal(list, xml);
		return xml.toString();
	}

	/**
	 * Each exported user has a plain and an encrypted password and a preset id, the one that links
	 * refer to.
	 */
	private static User user(long id, String domainName, String logonName) {
		User user = new User(domainName, logonName, "secret", null, null, null);
		user.setEncryptedPassword("{enc}");
		user.setUserId(id);
		return user;
	}

	private static Role role(long id, String logicalName, String... rightNames) {
		Role role = new Role("corp", logicalName);
		role.setRoleId(id);
		for (String rightName : rightNames) {
			Right right = new Right();
			right.setLogicalName(rightName);
			role.addRight(right);
		}
		return role;
	}

	private static UserRoleResource userRoleResource(long userId, long roleId, long resourceId) {
		UserRoleResource userRoleResource = new UserRoleResource();
		userRoleResource.setUserId(userId);
		userRoleResource.setRoleId(roleId);
		userRoleResource.setResourceId(resourceId);
		return userRoleResource;
	}

	@Test
	public void exportsUsersWithoutPlainPasswordAndRolesWithRights() throws Exception {
		User locked = user(2, "corp", "ann");
		locked.setUuid("ann-uuid");
		locked.setLocked(true);
		String users = export(new Users(Arrays.asList(user(1, "corp", "jdoe"), locked)));
		String roles = export(new Roles(Collections.singletonList(role(5, "editor", "read", "write"))));

		assertTrue(users.contains("<logonName>jdoe</logonName>") && users.contains("<logonName>ann</logonName>"));
		assertTrue(users.contains("{enc}"));
		// The encrypted password is written, the plain one never.
		assertFalse(users.contains("secret"));
		assertTrue(users.contains("<uuid>ann-uuid</uuid>") && users.contains("<locked>true</locked>"));
		assertTrue(roles.contains("<logicalName>read</logicalName>") && roles.contains("<logicalName>write</logicalName>"));
	}

	@Test
	public void importsWithNewIdsAndRemapsTheLinks() throws Exception {
		InMemoryAAAService store = new InMemoryAAAService();
		User admin = new User(AAAConstants.DOMAIN_NAME_DEFAULT, "admin");
		admin.setUserId(99L);
		Group group = new Group("corp", "staff");
		group.setGroupId(7L);
		Resource resource = new Resource();
		resource.setResourceId(8L);
		// Admin 99, group 7 and resource 8 are stored under their preset ids; clearing saved then
		// leaves only what the import adds.
		store.proxy().saveOrUpdate(admin);
		store.proxy().saveOrUpdate(group);
		store.proxy().saveOrUpdate(resource);
		store.saved.clear();

		UserInGroup userInGroup = new UserInGroup();
		// The membership names exported user 1 and group 7; group 7 is not in the import, so its
		// id must stay.
		userInGroup.setUserId(1);
		userInGroup.setGroupId(7);
		String users = export(new Users(Arrays.asList(user(1, "corp", "jdoe"), user(2, AAAConstants.DOMAIN_NAME_DEFAULT, "admin"))));
		String roles = export(new Roles(Arrays.asList(role(5, "editor"), role(6, AAAConstants.AUHTORITY_NAME_ROOT))));
		String usersInGroups = export(new UsersInGroups(Collections.singletonList(userInGroup)));
		// Link one joins jdoe, editor and resource 8; link two joins the exported admin, the root
		// role and the same resource.
		String userRoleResources = export(new UserRoleResources(Arrays.asList(userRoleResource(1, 5, 8), userRoleResource(2, 6, 8))));

		Unmarshaller unmarshaller = context.createUnmarshaller();
		// Adapters are registered by class; the UserAdapter also receives the existing
		// administrator.
		unmarshaller.setAdapter(new UserAdapter(store.proxy(), "corp", true, admin));
		unmarshaller.setAdapter(new RoleAdapter(store.proxy(), "corp", true));
		unmarshaller.setAdapter(new UsersInGroupsAdapter(store.proxy(), "corp", true));
		unmarshaller.setAdapter(new UserRoleResourceAdapter(store.proxy(), "corp", true));
		// Order matters: the ids recorded while importing users and roles are what the later link
		// lists are mapped to.
		List<User> importedUsers = ((Users) unmarshaller.unmarshal(new StringReader(users))).getList();
		List<Role> importedRoles = ((Roles) unmarshaller.unmarshal(new StringReader(roles))).getList();
		UserInGroup importedUserInGroup = ((UsersInGroups) unmarshaller.unmarshal(new StringReader(usersInGroups))).getList().get(0);
		List<UserRoleResource> importedUserRoleResources = ((UserRoleResources) unmarshaller.unmarshal(new StringReader(userRoleResources))).getList();

		User jdoe = importedUsers.get(0);
		// jdoe takes the store's first number, 1000; the exported admin becomes the given
		// administrator and is not saved, so the roles take 1001 and 1002.
		assertEquals(Long.valueOf(1000), jdoe.getUserId());
		assertSame(admin, importedUsers.get(1));
		assertEquals(Long.valueOf(1001), importedRoles.get(0).getRoleId());
		assertEquals(Long.valueOf(1002), importedRoles.get(1).getRoleId());

		// User 1 maps to 1000 and the imported jdoe object is set; group 7 was never recorded, so
		// getNewId hands back 7.
		assertSame(jdoe, importedUserInGroup.getUser());
		assertEquals(1000, importedUserInGroup.getUserId());
		assertEquals(7, importedUserInGroup.getGroupId());

		UserRoleResource editor = importedUserRoleResources.get(0);
		// Traced mapping: user 1 to 1000, role 5 to 1001, resource 8 unchanged.
		assertEquals(1000, editor.getUserId());
		assertEquals(1001, editor.getRoleId());
		assertEquals(8, editor.getResourceId());
		UserRoleResource root = importedUserRoleResources.get(1);
		// The root link gets the administrator object, and role 6 maps to 1002.
		assertSame(admin, root.getUser());
		assertEquals(1002, root.getRoleId());

		// Exactly five saves in this order; neither the administrator nor its root link is saved.
		assertEquals(Arrays.<Object> asList(jdoe, importedRoles.get(0), importedRoles.get(1), importedUserInGroup, editor), store.saved);
	}

	@Test
	public void unmarshallerWithoutAdaptersKeepsExportedIds() throws Exception {
		String users = export(new Users(Collections.singletonList(user(1, "corp", "jdoe"))));
		String userRoleResources = export(new UserRoleResources(Collections.singletonList(userRoleResource(1, 5, 8))));

		Unmarshaller unmarshaller = context.createUnmarshaller();
		// With no adapter set, JAXB makes its own through the default constructor, where
		// DaoIdMapXmlAdapter's doSave stays false.
		User user = ((Users) unmarshaller.unmarshal(new StringReader(users))).getList().get(0);
		UserRoleResource userRoleResource = ((UserRoleResources) unmarshaller.unmarshal(new StringReader(userRoleResources))).getList().get(0);

		assertEquals(Long.valueOf(1), user.getUserId());
		assertEquals(5, userRoleResource.getRoleId());
	}
}
