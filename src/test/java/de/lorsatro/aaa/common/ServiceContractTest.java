/*
 * Reads IAAAService by reflection and checks each saveOrUpdate overload against its return type.
 */
package de.lorsatro.aaa.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import de.lorsatro.aaa.common.vo.crm.Address;
import de.lorsatro.aaa.common.vo.crm.Company;
import de.lorsatro.aaa.common.vo.crm.Contact;
import de.lorsatro.aaa.common.vo.crm.Country;
import de.lorsatro.aaa.common.vo.tenancy.Tenant;

import java.lang.reflect.Method;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

import org.junit.Test;

public class ServiceContractTest {

	@Test
	public void everySaveOrUpdateReturnsTheTypeItTakes() {
		Set<Class<?>> saved = new HashSet<Class<?>>();
		for (Method method : IAAAService.class.getMethods()) {
			if (method.getName().equals("saveOrUpdate")) {
				// The first parameter type must equal the return type exactly; a supertype or
				// subtype fails.
				assertEquals(method.getParameterTypes()[0], method.getReturnType());
				saved.add(method.getReturnType());
			}
		}
		// The set counts distinct types, so fifteen different saved types are expected, the five
		// data classes below among them.
		assertEquals(15, saved.size());
		assertTrue(saved.containsAll(Arrays.asList(Address.class, Company.class, Contact.class, Country.class, Tenant.class)));
	}
}
