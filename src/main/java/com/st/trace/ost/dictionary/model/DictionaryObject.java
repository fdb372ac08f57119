/*
 * Abstract base for every tree node. Subclasses decide how parents link, how tag text is handled
 * and how the node prints. This class keeps the generic XML children list that
 * DictionaryObjectImpl nodes add themselves to.
 */
package com.st.trace.ost.dictionary.model;

import com.st.trace.ost.dictionary.exceptions.DictionaryException;

import java.util.ArrayList;
import java.util.List;

public abstract class DictionaryObject {
	private final List<DictionaryObjectImpl> _xmlChildren;
	
	public DictionaryObject() {
		this._xmlChildren = new ArrayList<DictionaryObjectImpl>();
	}
	
	public abstract void setParent(DictionaryObject parent)
			throws DictionaryException;
	public abstract DictionaryObject getParent();
	public abstract void appendCharacters(String characters);
	public abstract String toString();

	public List<DictionaryObjectImpl> getXMLChildren() {
		return this._xmlChildren;
	}

	public boolean addXMLChild(DictionaryObjectImpl xmlChild) {
		// Null children are ignored and reported with false.
		if(xmlChild != null){
			this._xmlChildren.add(xmlChild);
			return true;
		}
		return false;
	}

}
