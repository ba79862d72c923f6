/*
 * Checks objects as they are readied to leave the server: prepareForTransfer on the link classes
 * clears the user's plain password and swaps Hibernate's set of rights for a HashSet, Jackson
 * output omits passwords and the link's own domain name, links missing a part fail, and
 * LangSupport.deepCopy gives equal separate copies or wraps serialization errors.
 */
package de.lorsatro.aaa.common.vo.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;

import de.lorsatro.aaa.common.support.LangSupport;
import de.lorsatro.aaa.common.vo.IDataTransferObject;

import java.io.NotSerializableException;
import java.util.Collections;
import java.util.HashSet;

import org.hibernate.collection.internal.PersistentSet;
import org.junit.Test;

public class TransferTest {

	/**
	 * Sets both passwords so the checks can see which one survives.
	 */
	private static User user() {
		User user = new User("corp", "jdoe", "secret", null, null, null);
		user.setEncryptedPassword("{enc}");
		return user;
	}

	// a role as Hibernate loads it
	private static Role loadedRole() {
		Role role = new Role("corp", "editor");
		Right right = new Right();
		right.setLogicalName("read");
		// A PersistentSet with no session, wrapping a plain HashSet, imitates a role loaded by
		// Hibernate without a database.
		role.setRights(new PersistentSet(null, new HashSet<Right>(Collections.singleton(right))));
		return role;
	}

	@Test
	public void preparedObjectsCarryNoPlainPasswordNorHibernateSets() throws Exception {
		User user = user();
		UserRoleResource userRoleResource = new UserRoleResource(user, loadedRole(), new Resource());
		// Preparing the link reaches into both its user and its role.
		userRoleResource.prepareForTransfer();

		assertNull(user.getPassword());
		assertEquals("{enc}", user.getEncryptedPassword());
		assertSame(HashSet.class, userRoleResource.getRole().getRights().getClass());

		JsonNode json = new ObjectMapper().valueToTree(userRoleResource);
		// The link itself has no domainName property in the JSON, though its user does.
		assertFalse(json.has("domainName"));
		assertEquals("corp", json.get("user").get("domainName").asText());
		// The password stays out even for a user never prepared.
		assertFalse(new ObjectMapper().valueToTree(user()).has("password"));
	}

	@Test
	public void groupRoleResourcePreparesItsRole() {
		GroupRoleResource groupRoleResource = new GroupRoleResource(new Group("corp", "staff"), loadedRole(), new Resource());
		groupRoleResource.prepareForTransfer();

		assertSame(HashSet.class, groupRoleResource.getRole().getRights().getClass());
	}

	@Test
	public void preparingALinkWithAPartMissingFails() {
		// One link lacks its resource, the other its user; preparing either throws
		// NullPointerException.
		IDataTransferObject[] incomplete = { new GroupRoleResource(new Group(), new Role(), null), new UserRoleResource(null, new Role(), new Resource()) };
		for (IDataTransferObject link : incomplete) {
			try {
				link.prepareForTransfer();
				fail("prepared without all parts: " + link.getClass());
			} catch (NullPointerException e) {
				// expected
			}
		}
	}

	@Test
	public void deepCopyGivesAnEqualSeparateRole() {
		Role role = new Role("corp", "editor");
		Right right = new Right();
		right.setLogicalName("read");
		role.addRight(right);
		Role copy = LangSupport.deepCopy(role);

		assertEquals(role, copy);
		assertNotSame(role, copy);
		assertEquals(role.getRights(), copy.getRights());
		assertNotSame(role.getRights(), copy.getRights());
	}

	@Test
	public void deepCopyWrapsTheFailureOfANonSerializableObject() {
		try {
			LangSupport.deepCopy(new Object());
			fail("copied a non-serializable object");
		} catch (RuntimeException e) {
			// The checked serialization error arrives as the cause of an unchecked exception.
			assertTrue(e.getCause() instanceof NotSerializableException);
		}
	}
}
