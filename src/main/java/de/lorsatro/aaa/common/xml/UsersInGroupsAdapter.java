/*
 * Rebuilds each parsed user-in-group membership. The user and group ids pass through getNewId, and
 * the user and group are loaded by the returned ids. A new membership keeping the parsed
 * primary-group flag is saved and returned. getObjectId always returns 0, and resetObjectId does
 * nothing.
 */
package de.lorsatro.aaa.common.xml;

import de.lorsatro.aaa.common.IAAAService;
import de.lorsatro.aaa.common.vo.core.Group;
import de.lorsatro.aaa.common.vo.core.User;
import de.lorsatro.aaa.common.vo.core.UserInGroup;

public class UsersInGroupsAdapter extends DaoIdMapXmlAdapter<UserInGroup> {

	/**
	 * default constructor
	 */
	public UsersInGroupsAdapter() {
		// default constructor necessary
	}

	public UsersInGroupsAdapter(IAAAService aaaService, String domainName,
			boolean doSave) {
		super(aaaService, domainName, doSave);
	}

	@Override
	protected long getObjectId(UserInGroup object) {
		return 0;
	}

	@Override
	protected UserInGroup storeOrLoadObject(UserInGroup userInGroup) {
		// load from MAP all ID's
		long newUserId = getNewId(User.class, userInGroup.getUserId());
		// Both ids are resolved before the service calls, because the new membership is built only
		// from the entities loaded by the returned ids.
		long newGroupId = getNewId(Group.class, userInGroup.getGroupId());

		// build up new database object
		UserInGroup storeUserInGroup = new UserInGroup(getAaaService().getUserById(newUserId),
				getAaaService().getGroupById(newGroupId), userInGroup.isPrimaryGroup());

		// save in DB
		return getAaaService().saveOrUpdate(storeUserInGroup);
	}

	@Override
	protected void resetObjectId(UserInGroup object) {
		// nothing to do
	}

}
