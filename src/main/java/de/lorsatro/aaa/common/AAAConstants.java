/*
 * Holds shared constants for domain names, resource type names, the anonymous logon name, a pseudo
 * group id and authority names; the class is abstract and has only static members, so it is used
 * without instances.
 */
package de.lorsatro.aaa.common;

import de.lorsatro.aaa.common.vo.core.Domain;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

public abstract class AAAConstants {
  
  public static final String DOMAIN_NAME_DEFAULT = "local";
  public static final String DOMAIN_NAME_SYSTEM = "system";

  public static final String RESOURCE_TYPE_NAME_SYSTEM = "System";
  /**
   * Taken from the Domain class's simple name when this class loads, so renaming Domain changes
   * this value.
   */
  public static final String RESOURCE_TYPE_NAME_DOMAIN = Domain.class.getSimpleName();

  public static final String RESOURCE_NAME_SYSTEM = RESOURCE_TYPE_NAME_SYSTEM;

  public static final String FK_NA = "NA";

  public static final String LOGON_NAME_ANONYMOUS = "anonymous";
  public static final long PSEUDO_GROUP_ID_ALL = -1;
  
  public static final String AUHTORITY_NAME_ROOT = "ROLE_ROOT";
  public static final String AUHTORITY_NAME_ADMIN = "ROLE_ADMIN";
  public static final String AUHTORITY_NAME_MANAGER = "ROLE_MANAGER";
  
  /**
   * Collects the three authority names above into one set for membership checks; it is built once,
   * when the class loads.
   */
  public static final Set<String> ADMIN_AUHTORITIES = new HashSet<String>(
      Arrays.asList(AUHTORITY_NAME_ROOT, AUHTORITY_NAME_ADMIN, AUHTORITY_NAME_MANAGER));
  
}
