package de.lorsatro.aaa.common.xml;

import de.lorsatro.aaa.common.IAAAService;
import de.lorsatro.aaa.common.vo.core.User;

public class UserAdapter extends DaoIdMapXmlAdapter<User> {

	private User exemptUser;

	public UserAdapter() {
		// default constructor is necessary
	}

	public UserAdapter(IAAAService aaaService, String domainName,
			boolean doSave, User exemptUser) {
		super(aaaService, domainName, doSave);

		this.exemptUser = exemptUser;
	}

	@Override
	protected long getObjectId(User object) {
		return object.getUserId();
	}

	@Override
	protected User storeOrLoadObject(User user) {
		// check if it is the exempt user
		if (user.helperGetFullName().equals(exemptUser.helperGetFullName()))
			return exemptUser;

		return getAaaService().saveOrUpdate(user);
	}

	@Override
	protected void resetObjectId(User user) {
		// if it is not the exempt user , so reset the user ID
		if (!user.helperGetFullName().equals(exemptUser.helperGetFullName()))
			user.setUserId(null);
	}

}
