/*
 * Fits roles into the shared id-remapping import: the exported role id is read and then cleared,
 * so the store assigns a fresh one when the role is saved through saveOrUpdate.
 */
package de.lorsatro.aaa.common.xml;

import de.lorsatro.aaa.common.IAAAService;
import de.lorsatro.aaa.common.vo.core.Role;

public class RoleAdapter extends DaoIdMapXmlAdapter<Role> {

	public RoleAdapter() {
		// default constructor is necessary
	}

	public RoleAdapter(IAAAService aaaService, String domainName,
			boolean doSave) {
		super(aaaService, domainName, doSave);
	}

	@Override
	protected long getObjectId(Role object) {
		return object.getRoleId();
	}

	@Override
	protected Role storeOrLoadObject(Role role) {
		return getAaaService().saveOrUpdate(role);
	}

	@Override
	protected void resetObjectId(Role role) {
		role.setRoleId(null);
	}

}
