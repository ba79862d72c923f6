/*
 * Stores the entities through the aaa-test persistence unit; each test gets its own entity manager
 * and transaction, rolled back afterwards so no rows outlive it. The tests cover a full model of
 * user, group, role, right, resource type, resource and their links with its named queries,
 * memberships built by setters, uuid generation, the per-domain logon name constraint, and the
 * collection swap done by prepareForTransfer.
 */
package de.lorsatro.aaa.common.vo.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.util.Collections;
import java.util.HashSet;
import java.util.List;

import javax.persistence.EntityManager;
import javax.persistence.EntityManagerFactory;
import javax.persistence.Persistence;
import javax.persistence.PersistenceException;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * The entities in a caller's persistence unit: Hibernate and in-memory H2.
 */
public class PersistenceTest {

	/**
	 * Built once before all tests and closed after them; each test draws a fresh EntityManager
	 * from it.
	 */
	private static EntityManagerFactory factory;
	private EntityManager em;

	@BeforeClass
	public static void startUnit() {
		factory = Persistence.createEntityManagerFactory("aaa-test");
	}

	@AfterClass
	public static void stopUnit() {
		factory.close();
	}

	@Before
	public void begin() {
		em = factory.createEntityManager();
		em.getTransaction().begin();
	}

	@After
	public void rollback() {
		// Rollback discards whatever the test flushed, including the bulk delete.
		em.getTransaction().rollback();
		em.close();
	}

	private Right right(String logicalName) {
		Right right = new Right();
		right.setLogicalName(logicalName);
		em.persist(right);
		return right;
	}

	@Test
	public void persistsTheModelAndRunsItsNamedQueries() {
		User user = new User("corp", "jdoe");
		Group group = new Group("corp", "staff");
		Role role = new Role("corp", "editor");
		Right write = right("write");
		role.addRight(write);
		ResourceType type = new ResourceType();
		type.setLogicalName("Document");
		Resource resource = new Resource();
		resource.setDomainName("corp");
		resource.setForeignKey("doc-1");
		resource.setResourceType(type);
		em.persist(user);
		em.persist(group);
		em.persist(role);
		em.persist(type);
		em.persist(resource);
		em.persist(new UserInGroup(user, group, true));
		em.persist(new GroupRoleResource(group, role, resource));
		em.persist(new UserRoleResource(user, role, resource));
		// Flush writes the rows and clear detaches everything, so the queries below load new
		// instances from the database instead of returning the ones built here.
		em.flush();
		em.clear();

		// The type is matched by its generated id, read after persist from the object above.
		List<GroupRoleResource> grrs = em.createNamedQuery(GroupRoleResource.QUERY_BY_RESOURCE_FIELDS, GroupRoleResource.class)
				.setParameter("domainName", "corp").setParameter("resourceTypeId", type.getResourceTypeId())
				.setParameter("foreignKey", "doc-1").getResultList();
		assertEquals(1, grrs.size());
		assertEquals("staff", grrs.get(0).getGroup().getLogicalName());
		assertEquals("doc-1", grrs.get(0).getResource().getForeignKey());

		List<UserRoleResource> urrs = em.createNamedQuery(UserRoleResource.QUERY_BY_USER_ID_AND_RESOURCE_ID, UserRoleResource.class)
				.setParameter("userId", user.getUserId()).setParameter("resourceId", resource.getResourceId()).getResultList();
		assertEquals(1, urrs.size());
		assertEquals("editor", urrs.get(0).getRole().getLogicalName());

		List<Group> groups = em.createNamedQuery(UserInGroup.QUERY_GROUPS_OF_USER_ID, Group.class)
				.setParameter("userId", user.getUserId()).getResultList();
		// The loaded group is a different instance after clear, so the match rests on Group's
		// equals.
		assertEquals(Collections.singletonList(group), groups);

		List<Role> roles = em.createNamedQuery(Role.QUERY_WITH_RIGHT, Role.class)
				.setParameter(Role.KEY_RIGHT, em.find(Right.class, write.getRightId())).getResultList();
		assertEquals(Collections.singletonList(role), roles);
		assertTrue(em.createNamedQuery(Role.QUERY_WITH_RIGHT).setParameter(Role.KEY_RIGHT, right("read")).getResultList().isEmpty());

		// The bulk delete runs in the database and reports one removed link; the follow-up query
		// finds none left for the resource.
		int deleted = em.createNamedQuery(UserRoleResource.QUERY_DELETE_BY_RESOURCE)
				.setParameter("resourceId", resource.getResourceId()).executeUpdate();
		assertEquals(1, deleted);
		assertTrue(em.createNamedQuery(UserRoleResource.QUERY_BY_RESOURCE_ID)
				.setParameter("resourceId", resource.getResourceId()).getResultList().isEmpty());
	}

	@Test
	public void membershipsBuiltWithSettersKeepTheirOwnKeys() {
		Group group = new Group("corp", "staff");
		em.persist(group);
		for (String logonName : new String[] { "jdoe", "ann" }) {
			User user = new User("corp", logonName);
			em.persist(user);
			// Built with the no-argument constructor and setters; both memberships of the one
			// group must land as separate rows.
			UserInGroup userInGroup = new UserInGroup();
			userInGroup.setUser(user);
			userInGroup.setGroup(group);
			em.persist(userInGroup);
		}
		em.flush();

		assertEquals(2, em.createNamedQuery(UserInGroup.QUERY_USERS_OF_GROUP_ID)
				.setParameter("groupId", group.getGroupId()).getResultList().size());
	}

	@Test
	public void uuidIsGeneratedOnPersistAndAPresetOneKept() {
		User generated = new User("corp", "jdoe");
		Group preset = new Group("corp", "staff");
		preset.setUuid("fixed");
		em.persist(generated);
		em.persist(preset);

		assertNotNull(generated.getUuid());
		assertEquals("fixed", preset.getUuid());
	}

	@Test
	public void sameLogonNameTwiceInADomainIsRefused() {
		// The same logon name in another domain is accepted; only the second corp jdoe breaks the
		// constraint, which surfaces at flush.
		em.persist(new User("corp", "jdoe"));
		em.persist(new User("other", "jdoe"));
		em.flush();
		em.persist(new User("corp", "jdoe"));
		try {
			em.flush();
			fail("unique constraint not enforced");
		} catch (PersistenceException e) {
			// expected
		}
	}

	@Test
	public void prepareForTransferReplacesHibernateSetOfRights() {
		Role role = new Role("corp", "editor");
		role.addRight(right("read"));
		role.addRight(right("write"));
		em.persist(role);
		em.flush();
		em.clear();

		Role loaded = em.find(Role.class, role.getRoleId());
		// Loaded rights sit in a Hibernate collection class; prepareForTransfer replaces it with a
		// HashSet of rights equal by logical name.
		assertTrue(loaded.getRights().getClass().getName().startsWith("org.hibernate"));
		loaded.prepareForTransfer();
		assertSame(HashSet.class, loaded.getRights().getClass());
		assertEquals(role.getRights(), loaded.getRights());
	}
}
