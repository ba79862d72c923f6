package de.lorsatro.aaa.common.xml;

import de.lorsatro.aaa.common.IAAAService;

import java.util.HashMap;
import java.util.Map;

import javax.xml.bind.annotation.adapters.XmlAdapter;

/**
 * adapter that imports exported objects under the ids the target store gives them
 * 
 * the new id of each imported object is remembered by its class and its exported id, in one
 * memory for all adapters, so that later lists can point at the new ids
 * 
 */
public abstract class DaoIdMapXmlAdapter<T> extends XmlAdapter<T, T> {

	/**
	 * exported id to new id, by class
	 */
	private static final Map<Class<?>, Map<Long, Long>> newIds = new HashMap<Class<?>, Map<Long, Long>>();

	private IAAAService aaaService;

	/**
	 * the domain to import into
	 */
	private String domainName;

	/**
	 * false: objects are handed on unchanged
	 */
	private boolean doSave;

	/**
	 * default constructor, used by JAXB when no adapter is set
	 */
	public DaoIdMapXmlAdapter() {
		super();
	}

	public DaoIdMapXmlAdapter(IAAAService aaaService, String domainName,
			boolean doSave) {
		super();

		this.aaaService = aaaService;
		this.domainName = domainName;
		this.doSave = doSave;
	}

	protected IAAAService getAaaService() {
		return aaaService;
	}

	protected abstract long getObjectId(T object);

	protected abstract T storeOrLoadObject(T object);

	protected abstract void resetObjectId(T object);

	@Override
	public T marshal(T object) throws Exception {
		return object;
	}

	@Override
	public T unmarshal(T object) throws Exception {
		if (!doSave)
			return object;

		long oldId = getObjectId(object);
		resetObjectId(object);
		T stored = storeOrLoadObject(object);

		Map<Long, Long> ids = newIds.get(object.getClass());
		if (ids == null) {
			ids = new HashMap<Long, Long>();
			newIds.put(object.getClass(), ids);
		}
		ids.put(oldId, getObjectId(stored));

		return stored;
	}

	/**
	 * get the id that an object exported under oldId has after the import
	 * 
	 * @param clazz the class of the object
	 * @param oldId the exported id
	 * @return the new id, or oldId if no adapter imported that object
	 */
	protected long getNewId(Class<?> clazz, long oldId) {
		Map<Long, Long> ids = newIds.get(clazz);
		if (ids == null || !ids.containsKey(oldId))
			return oldId;

		return ids.get(oldId);
	}

}
