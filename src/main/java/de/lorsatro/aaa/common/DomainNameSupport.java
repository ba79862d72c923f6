/*
 * Treats domain names as dot-separated paths with the parent on the left, so parent "a" and child
 * "b" give "a.b". Names are composed, split and compared only by string prefix and last-dot
 * checks, never by parsing segments. isChildDomainOf builds on isSubDomainOf, getRelativeDomain
 * and isSimpleDomain, and getRelativeDomain throws unless isSubDomainOf holds. All methods are
 * static and keep no state.
 */
package de.lorsatro.aaa.common;

import org.apache.commons.lang.ArrayUtils;
import org.apache.commons.lang.StringUtils;

public abstract class DomainNameSupport {

  public static String appendDomain(String parentDomainName, String subDomainName) {
    return parentDomainName + "." + subDomainName;
  }

  // TODO apply more tolerant algorithm to split into segments
  public static boolean isSubDomainOf(String baseDomainName, String potentialSubDomainName) {
    // The added dot stops "ab.c" from matching base "a", and a name equal to the base is not its
    // own sub domain.
    return potentialSubDomainName.startsWith(baseDomainName + ".");
  }

  public static boolean isSameOrSubDomainOf(String potentialSameDomainName, String potentialSubDomainName) {
    if (potentialSubDomainName.equals(potentialSameDomainName)) {
      return true;
    }
    return potentialSubDomainName.startsWith(potentialSameDomainName + ".");
  }

  public static boolean isChildDomainOf(String baseDomainName, String potentialChildDomainName) {
    // The && short-circuit keeps getRelativeDomain from throwing for non-sub domains; base "a"
    // with "a.b" gives relative "b" and true, while "a.b.c" gives "b.c", which has a dot, so
    // false.
    return isSubDomainOf(baseDomainName, potentialChildDomainName) &&
        isSimpleDomain(getRelativeDomain(baseDomainName, potentialChildDomainName));
  }

  public static boolean isSimpleDomain(String domainName) {
    if (domainName.contains(".")) {
      return false;
    }
    return true;
  }

  public static String getParentDomainOrSelf(String domainName) {
    if (domainName == null) {
      return null;
    }
    if (domainName.contains(".")) {
      return StringUtils.substringBeforeLast(domainName, ".");
    }

    return domainName;
  }

  public static String getRelativeDomain(String baseDomainName, String subDomainName) {
    if (!isSubDomainOf(baseDomainName, subDomainName)) {
      throw new IllegalArgumentException("not a sub domain: '" + subDomainName + "' of: '" + baseDomainName + "'");
    }
    // Skips the base and its dot: base "a" and "a.b.c" give "b.c".
    return subDomainName.substring(baseDomainName.length() + 1);
  }

  public static String getSimpleName(String domainName) {
    if (domainName != null && domainName.contains(".")) {
      return StringUtils.substringAfterLast(domainName, ".");
    } else {
      return domainName;
    }
  }
  
  /**
   * Only a name without a dot counts as unqualified: default "d" and "x" give "d.x", while "x.y"
   * and null pass through unchanged.
   */
  public static String addToDefaultDomainIfNotSet(String defaultDomain, String domain) {
    if (domain != null && !domain.contains(".")) {
      return DomainNameSupport.appendDomain(defaultDomain, domain);
    } else {
      return domain;
    }
  }
  
  /**
   * Splits on literal dots (escaped regex), so "a.b.c" becomes "c.b.a"; String.split drops
   * trailing empty segments, so "a.b." also yields "b.a".
   */
  public static String reverseDomainName(String domainName) {
    String[] s = domainName.split("\\.");
    ArrayUtils.reverse(s);
    domainName = StringUtils.join(s, ".");
    return domainName;
  }
  
}
