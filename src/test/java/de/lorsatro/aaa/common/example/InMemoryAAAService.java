package de.lorsatro.aaa.common.example;

import de.lorsatro.aaa.common.IAAAService;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Stands in for the server's own IAAAService, which the caller hands in: keeps what is saved in
 * memory, gives each saved user, role, group or resource without an id a new one, and finds them
 * again by id. Answers saveOrUpdate and the get...ById methods alone.
 */
public class InMemoryAAAService implements InvocationHandler {

	/**
	 * every object saved, in order
	 */
	public final List<Object> saved = new ArrayList<Object>();

	private final Map<String, Object> byId = new HashMap<String, Object>();

	private long nextId = 1000;

	public IAAAService proxy() {
		return (IAAAService) Proxy.newProxyInstance(IAAAService.class.getClassLoader(),
				new Class<?>[] { IAAAService.class }, this);
	}

	@Override
	public Object invoke(Object proxy, Method method, Object[] args) throws Exception {
		String name = method.getName();
		if (name.equals("saveOrUpdate")) {
			Object object = args[0];
			String type = object.getClass().getSimpleName();
			// links such as UserInGroup have no id of their own
			try {
				Method getId = object.getClass().getMethod("get" + type + "Id");
				if (getId.invoke(object) == null)
					object.getClass().getMethod("set" + type + "Id", Long.class).invoke(object, nextId++);
				byId.put(type + "#" + getId.invoke(object), object);
			} catch (NoSuchMethodException e) {
				// nothing to number
			}
			saved.add(object);
			return object;
		}
		if (name.startsWith("get") && name.endsWith("ById"))
			return byId.get(name.substring(3, name.length() - 4) + "#" + args[0]);

		throw new UnsupportedOperationException(name);
	}

}
