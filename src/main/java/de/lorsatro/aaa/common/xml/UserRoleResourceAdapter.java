/*
 * Turns each parsed user-role-resource link into a stored one. The user, role and resource ids
 * read from the XML are passed through getNewId, and the entities are loaded from the service by
 * the returned ids. A fresh link is then built and saved, unless its role is the root authority.
 * getObjectId always returns -1, and resetObjectId changes nothing.
 */
package de.lorsatro.aaa.common.xml;

import de.lorsatro.aaa.common.AAAConstants;
import de.lorsatro.aaa.common.IAAAService;
import de.lorsatro.aaa.common.vo.core.Resource;
import de.lorsatro.aaa.common.vo.core.Role;
import de.lorsatro.aaa.common.vo.core.User;
import de.lorsatro.aaa.common.vo.core.UserRoleResource;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class UserRoleResourceAdapter extends
		DaoIdMapXmlAdapter<UserRoleResource> {

	private final static Logger logger = LoggerFactory.getLogger(UserRoleResourceAdapter.class);

	/**
	 * default constructor
	 */
	public UserRoleResourceAdapter() {
		// default constructor necessary
	}

	public UserRoleResourceAdapter(IAAAService aaaService, String domainName,
			boolean doSave) {
		super(aaaService, domainName, doSave);
	}

	@Override
	protected long getObjectId(UserRoleResource object) {
		return -1L;
	}

	@Override
	protected UserRoleResource storeOrLoadObject(
			UserRoleResource userRoleResourceParsed) {

		// Each id from the XML goes through getNewId with its entity class before any lookup, so
		// the new link is built only from the ids it returns.
		long newUserId = getNewId(User.class, userRoleResourceParsed.getUserId());
		long newRoleId = getNewId(Role.class, userRoleResourceParsed.getRoleId());
		long newResourceId = getNewId(Resource.class, userRoleResourceParsed.getResourceId());

		User user = getAaaService().getUserById(newUserId);
		Role role = getAaaService().getRoleById(newRoleId);
		Resource resource = getAaaService().getResourceById(newResourceId);

		UserRoleResource userRoleResource = new UserRoleResource(user, role,
				resource);
		if (logger.isDebugEnabled())
			logger.debug(userRoleResource.toString());

		// do the import
		if (role.getLogicalName().equals(AAAConstants.AUHTORITY_NAME_ROOT))
			return userRoleResource; // saving the ROOT role is not necessary

		// Only links whose role is not the root authority reach saveOrUpdate; a root link is
		// returned as built, without being saved.
		return getAaaService().saveOrUpdate(userRoleResource);
	}

	@Override
	protected void resetObjectId(UserRoleResource object) {
		// nothing to do
	}

}
