/*
 * Checks reading the type arguments a class gives its generic superclass, and loading a class by
 * name with null for an unknown one.
 */
package de.lorsatro.aaa.common.support;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.util.HashMap;

import org.junit.Test;

public class LangSupportTest {

	@SuppressWarnings("serial")
	static class NamesToIds extends HashMap<String, Long> {
	}

	@Test
	public void readsTheTypeArgumentsOfTheSuperclass() {
		// Index 0 is HashMap's key type, index 1 its value type.
		assertEquals(String.class, LangSupport.getGenericClassArgument(NamesToIds.class, 0));
		assertEquals(Long.class, LangSupport.getGenericClassArgument(NamesToIds.class, 1));
	}

	@Test(expected = IllegalArgumentException.class)
	public void refusesASuperclassWithoutTypeArguments() {
		// String extends plain Object, which has no type arguments.
		LangSupport.getGenericClassArgument(String.class, 0);
	}

	@Test
	public void findsAKnownClassAndGivesNullForAnUnknownOne() {
		assertEquals(String.class, LangSupport.getClassOrNull("java.lang.String"));
		assertNull(LangSupport.getClassOrNull("de.lorsatro.NoSuchClass"));
	}
}
