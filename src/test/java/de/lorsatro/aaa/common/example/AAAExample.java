package de.lorsatro.aaa.common.example;

import de.lorsatro.aaa.common.AAAConstants;
import de.lorsatro.aaa.common.vo.core.User;
import de.lorsatro.aaa.common.xml.UserAdapter;
import de.lorsatro.aaa.common.xml.Users;

import java.io.StringReader;
import java.io.StringWriter;
import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.JAXBContext;
import javax.xml.bind.Marshaller;
import javax.xml.bind.Unmarshaller;

/**
 * Exports the users named by full logon names to XML and imports them again with new ids.
 */
public class AAAExample {

	public static void main(String[] args) throws Exception {
		if (args.length == 0) {
			System.out.println("usage: AAAExample FULL_LOGON_NAME... (e.g. corp\\jdoe ann@local.sales)");
			return;
		}

		// split the full names, and number the users as an exporting store would
		List<User> users = new ArrayList<User>();
		for (String fullName : args) {
			User user = new User(User.getDomainName(fullName, AAAConstants.DOMAIN_NAME_DEFAULT),
					User.getLogonName(fullName));
			user.setUserId((long) users.size() + 1);
			users.add(user);
		}

		JAXBContext context = JAXBContext.newInstance(Users.class);
		Marshaller marshaller = context.createMarshaller();
		marshaller.setProperty(Marshaller.JAXB_FORMATTED_OUTPUT, Boolean.TRUE);
		StringWriter xml = new StringWriter();
		marshaller.marshal(new Users(users), xml);
		System.out.println(xml);

		// import into the in-memory store; the administrator is never saved again
		User admin = new User(AAAConstants.DOMAIN_NAME_DEFAULT, "admin");
		admin.setUserId(0L);
		Unmarshaller unmarshaller = context.createUnmarshaller();
		unmarshaller.setAdapter(new UserAdapter(new InMemoryAAAService().proxy(),
				AAAConstants.DOMAIN_NAME_DEFAULT, true, admin));
		Users imported = (Users) unmarshaller.unmarshal(new StringReader(xml.toString()));

		for (int i = 0; i < imported.getList().size(); i++) {
			User user = imported.getList().get(i);
			System.out.println(user.helperGetFullName() + ": exported as " + users.get(i).getUserId()
					+ ", imported as " + user.getUserId());
		}
	}

}
