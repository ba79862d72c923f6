/*
 * Declares the service contract over tenants, domains, users, groups, roles, rights, resources and
 * the CRM records (addresses, companies, contacts, countries), together with authorization checks,
 * XML export and restore, editing switches and a migration call. The nested REST interface keeps
 * the base path and command names for remote access. Many finders pair a lookup key with a
 * createIfNotFound flag, and saveOrUpdate is overloaded once per entity type, each overload
 * returning the type it receives.
 */
package de.lorsatro.aaa.common;

import de.lorsatro.aaa.common.vo.core.Domain;
import de.lorsatro.aaa.common.vo.core.Group;
import de.lorsatro.aaa.common.vo.core.GroupRoleResource;
import de.lorsatro.aaa.common.vo.core.Resource;
import de.lorsatro.aaa.common.vo.core.ResourceType;
import de.lorsatro.aaa.common.vo.core.Right;
import de.lorsatro.aaa.common.vo.core.Role;
import de.lorsatro.aaa.common.vo.core.User;
import de.lorsatro.aaa.common.vo.core.UserInGroup;
import de.lorsatro.aaa.common.vo.core.UserRoleResource;
import de.lorsatro.aaa.common.vo.crm.Address;
import de.lorsatro.aaa.common.vo.crm.Company;
import de.lorsatro.aaa.common.vo.crm.Contact;
import de.lorsatro.aaa.common.vo.crm.Country;
import de.lorsatro.aaa.common.vo.tenancy.Tenant;

import java.io.OutputStream;
import java.util.Collection;
import java.util.List;
import java.util.Map;
import java.util.Set;

public interface IAAAService {
  /**
   * Fields in an interface are implicitly public static final; BASE_PATH is the service root and
   * the COMMAND_ values are command identifiers kept next to the contract.
   */
  public static interface REST {
    public final static String BASE_PATH = "services/aaa";

    @Deprecated
    public final static String COMMAND_GET_USERS = "getUsers";

    public final static String COMMAND_GET_COUNTRIES = "getCountries";
    public final static String COMMAND_GET_DOMAIN_NAMES = "getDomainNames";

  }

  Tenant activateTenant(String tenantName, String activationId);

  Tenant createTenant(Tenant tenant, String administrationDomain,
                      String salutation, String logonEmail,
                      Map<String, String> additionalTags);

  void emptyGroup(Group groupToEmpty);

  void exportToXML(String filename, OutputStream outStream);

  List<Address> findAddresses(String searchCriteria);

  List<Contact> findContacts(String searchCriteria);

  List<Company> findCompanies(String searchCriteria);

  /**
   * These finders take a template object alongside createIfNotFound, so the caller supplies the
   * values for a record that may not yet exist.
   */
  Company findCompanyByName(String companyName, String domainName,
      Company companyTemplateIfNotFound, boolean createIfNotFound);

  Contact findContactByEmail(String email, String domainName, Contact contactTemplateIfNotFound, boolean createIfNotFound);

  List<Country> findCountries(String searchCriteria);

  Country findCountryByCountryName(String countryName, String domainName, Country countryTemplateIfNotFound, boolean createIfNotFound);

  Country findDefaultCountryByCountryName(String countryName);

  Group findGroupByName(String groupName, String domainName, Group groupTemplateIfNotFound,
                                     boolean createIfNotFound);

  List<GroupRoleResource> findGroupRolesOfGroupAndResource(Group group, Resource resource);

  List<GroupRoleResource> findGroupRolesOfResource(Resource resource);

  /**
   * Overload that names the resource by domain, type and resource name instead of passing a
   * Resource object; findUserRolesOfResource has the same pair.
   */
  List<GroupRoleResource> findGroupRolesOfResource(String domain, ResourceType resourceType, String resourceName);

  List<Group> findGroups(String searchCriteria);

  List<Resource> findResources(String searchCriteria);

  List<Group> findGroupsByUser(User user);

  /**
   * Here the fallback is only a default resource name, not a whole template object, and the
   * resource is keyed by type and foreign key within a domain.
   */
  Resource findResourceByTypeAndForeignKey(String domainName, ResourceType resourceType, String foreignKey, String defaultResourceName, boolean createIfNotFound);

  List<Resource> findResourcesByType(String searchString, ResourceType resourceType);

  ResourceType findResourceTypeByName(String resourceTypeName, boolean createIfNotFound);

  Right findRightByName(String rightName, boolean createIfNotFound);

  List<Domain> getAllDomains();

  List<Right> getAllRights();

  /**
   * Unlike the neighbouring finders, the boolean here is addAlwaysToDomain rather than
   * createIfNotFound.
   */
  Role findRoleByName(String roleName, String domain, boolean addAlwaysToDomain);

  List<Role> findRoles(String searchCriteria);

  Tenant findTenantByActivationId(String activationId);

  Tenant findTenantByName(String tenantName, String administrationDomainName);

  List<Domain> findDomainsByParentDomain(String parentDomainName, boolean isRecursive);

  List<Tenant> findTenants(String searchCriteria);

  User findUserByDomainNameAndLogonName(String domainName, String logonName);

  /**
   * Overload that searches by a prototype User, with perfectMatch choosing between exact and
   * looser matching of its fields.
   */
  User findUserByDomainNameAndLogonName(User searchCriterias, boolean perfectMatch);

  User findUserByEmail(String email);

  List<UserInGroup> findUserInGroupByIds(long userInGroupId, long userId);

  List<UserInGroup> findUserInGroups(String searchCriteria);

  /**
   * The offset is a boxed Long rather than a primitive, unlike the long ids taken by the getters
   * below.
   */
  List<User> findUsers(User prototype, Long offset) ;
  
  List<User> findUsers(String searchCriteria);
  
  User findUser(String searchCriteria, String logonName);

  List<User> findUsersByGroup(Group group);

  /**
   * Marked deprecated, as are getAllRoles, getAllUserInGroups, getAllUsers and
   * REST.COMMAND_GET_USERS; the searchCriteria finders return the same types.
   */
  @Deprecated
  List<Group> getAllGroups();

  List<ResourceType> getAllResourceTypes();

  @Deprecated
  List<Role> getAllRoles();

  @Deprecated
  List<UserInGroup> getAllUserInGroups();

  @Deprecated
  List<User> getAllUsers();

  User getAuthenticatedUser();

  List<String> getAuthenticatedAuthorities();

  Collection<Country> getDefaultCountries();

  List<String> getDomainNames();

  /**
   * Returns a Set, so each right appears at most once in the result even if the assigned list
   * holds duplicates.
   */
  Set<Right> getEffectiveRights(User user, List<Right> assignedRights, Resource resource);

  Group getGroupById(long groupId);

  Resource getResourceById(long resourceId);

  Role getRoleById(long roleId);

  User getUserById(long userId);

  List<UserRoleResource> findUserRolesOfResource(Resource resource);

  List<UserRoleResource> findUserRolesOfResource(String domain, ResourceType resourceType, String resourceName);

  List<UserRoleResource> findUserRolesOfUserAndResource(User user, Resource resource);

  /**
   * Checks a single right; isAuthorizedForAny takes a collection of rights for the same user and
   * resource.
   */
  boolean isAuthorizedFor(User user, Resource resource, Right givenRight);

  boolean isAuthorizedForAny(User user, Resource resource, Collection<Right> givenRights);

  /**
   * The two enabled flags are paired with the setters further down and are separate from the
   * isAuthorizedFor...Editing checks.
   */
  boolean isGroupEditingEnabled();

  boolean isUserEditingEnabled();

  boolean isAuthorizedForGroupEditing();

  boolean isAuthorizedForUserEditing();

  /**
   * Overloaded to remove a domain either by its id or by its name.
   */
  void removeDomain(Long domainId);

  void removeDomain(String domainName);

  void removeCompany(Long companyId);

  void removeContact(Long contactId);

  void removeGroup(Long groupId);

  void removeRight(Long rightId);

  void removeResource(Resource resourceToDelete);

  void removeResourceType(Long resourceTypeId);

  void removeRoleFromGroupAndResource(Group group, Role role, Resource resource);

  void removeRoleFromUserAndResource(User user, Role role, Resource resource);

  /**
   * The detachResources flag tells the removal whether the tenant's resources are to be detached.
   */
  void removeTenant(Long tenantId, boolean detachResources);

  void removeUser(Long userId);

  void removeUserFromGroup(User user, Group group);

  void removeUsersByDomainName(String domainName);

  /**
   * Counterpart of exportToXML; batch sizes and dependency update policies are keyed by string,
   * and keepTenantName decides whether tenantName replaces the stored name.
   */
  String restoreFromXML(String tenantName, String filename, User tenantAdministrator, Collection<Role> tenantAdministratorRoles,Map<String, Integer> batchSize, Map<String, Integer> dependencyUpdatePolicy, boolean keepTenantName) ;

  Domain saveOrUpdate(Domain domain);

  Address saveOrUpdate(Address address);

  Company saveOrUpdate(Company company);

  Contact saveOrUpdate(Contact contact);

  Country saveOrUpdate(Country country);

  Group saveOrUpdate(Group group);

  GroupRoleResource saveOrUpdate(GroupRoleResource groupRoleResource);

  Resource saveOrUpdate(Resource resource);

  ResourceType saveOrUpdate(ResourceType resourceType);

  Right saveOrUpdate(Right right);

  Role saveOrUpdate(Role role);

  Tenant saveOrUpdate(Tenant tenant);

  User saveOrUpdate(User user);

  UserInGroup saveOrUpdate(UserInGroup userInGroup);

  UserRoleResource saveOrUpdate(UserRoleResource userRoleResource);

  void setGroupEditingEnabled(boolean enabled);

  void setUserEditingEnabled(boolean enabled);

  /**
   * Takes the current resources, a collection to ignore and additional resources of interest, and
   * returns a list of resources of the given type in the domain.
   */
  List<Resource> syncResourcesOfType(String domainName, ResourceType resourceType, Collection<Resource> curResources, Collection<Resource> ignore, Collection<Resource> additionalInterestingResources);

  String validateTenantName(String name);

  void removeAddress(Long id);

  /**
   * Compares a plain password with an already encoded one.
   */
  boolean passwordMatches(String unencodedPassword, String encodedPassword);
  
  Domain getDomainByName(String domainName);
  
  /**
   * Overloaded to look up a domain's resource either by domain name or by Domain object.
   */
  Resource getDomainResource(String domainName);
  
  Resource getDomainResource(Domain domain);
  
  /**
   * Takes a domain name like getDomainByName above and returns the same type.
   */
  Domain findDomainByName(String tenantDomainName);
  
  String migrate();
}
