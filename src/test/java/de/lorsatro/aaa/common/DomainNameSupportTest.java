/*
 * Checks the static helpers for dot-separated domain names, whose leftmost segment is the top:
 * joining, splitting, ancestry tests and placing bare names in a default domain.
 */
package de.lorsatro.aaa.common;

import static de.lorsatro.aaa.common.DomainNameSupport.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class DomainNameSupportTest {

	@Test
	public void walksTheDomainHierarchy() {
		// Builds local.sales.east a segment at a time; the parent drops the last segment, and the
		// simple name keeps only it.
		String sales = appendDomain("local", "sales");
		String east = appendDomain(sales, "east");

		assertEquals("local.sales.east", east);
		assertTrue(isChildDomainOf(sales, east));
		assertEquals("sales.east", getRelativeDomain("local", east));
		assertEquals(sales, getParentDomainOrSelf(east));
		assertEquals("east", getSimpleName(east));
		assertEquals("east.sales.local", reverseDomainName(east));
	}

	@Test
	public void subDomainNeedsTheSeparatingDot() {
		assertTrue(isSubDomainOf("local", "local.x"));
		// A plain prefix is not enough: localhost begins with local but lacks the dot, and a
		// domain is no sub-domain of itself.
		assertFalse(isSubDomainOf("local", "localhost"));
		assertFalse(isSubDomainOf("local", "local"));
		assertTrue(isSameOrSubDomainOf("local", "local"));
		assertTrue(isSameOrSubDomainOf("local", "local.x"));
		assertFalse(isSameOrSubDomainOf("local", "localhost"));
	}

	@Test
	public void childDomainIsOneSegmentDeeper() {
		// Child means exactly one segment deeper.
		assertFalse(isChildDomainOf("a", "a.b.c"));
		assertFalse(isChildDomainOf("a", "a"));
	}

	@Test
	public void simpleNamesComeBackUnchanged() {
		assertEquals("a", getParentDomainOrSelf("a"));
		assertNull(getParentDomainOrSelf(null));
		assertEquals("a", getSimpleName("a"));
		assertTrue(isSimpleDomain("a"));
		assertFalse(isSimpleDomain("a.b"));
	}

	@Test(expected = IllegalArgumentException.class)
	public void relativeDomainOfANonSubDomainIsRefused() {
		getRelativeDomain("a", "b.c");
	}

	@Test
	public void onlyADotlessNameGoesToTheDefaultDomain() {
		// Only a dotless name is prefixed; corp.x counts as already qualified.
		assertEquals("local.x", addToDefaultDomainIfNotSet("local", "x"));
		assertEquals("corp.x", addToDefaultDomainIfNotSet("local", "corp.x"));
		assertNull(addToDefaultDomainIfNotSet("local", null));
	}
}
