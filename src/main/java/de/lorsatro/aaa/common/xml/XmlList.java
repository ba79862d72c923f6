package de.lorsatro.aaa.common.xml;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Vector;

import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * class slightly wrap java List
 * 
 * the list will be extracted upon marshalling
 * 
 */
@XmlRootElement(name = "list")
@XmlType(namespace = "http://www.sphinx-open.com/ns/aaa/core")
public abstract class XmlList<T> {

	/**
	 * Java List
	 */
	protected List<T> list;

	/**
	 * default constructor
	 */
	public XmlList() {
		super();

		list = new Vector<T>();
	}

	/**
	 * uses the given collection directly if it is a list, otherwise copies it
	 * 
	 * @param list
	 */
	public XmlList(Collection<T> list) {
		super();

		if (list instanceof List<?>)
			this.list = (List<T>) list;
		else
			this.list = new ArrayList<T>(list);
	}

	/**
	 * add all content from another collection to the list
	 * 
	 * @param c
	 * @return true if the list changed
	 */
	public boolean addAll(Collection<? extends T> c) {
		return list.addAll(c);
	}

	/**
	 * get the list of elements
	 * 
	 * this method will be called upon un-/marshalling
	 * 
	 * @return the list of elements
	 */
	public abstract List<T> getList();

}
