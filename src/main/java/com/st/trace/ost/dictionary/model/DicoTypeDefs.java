/*
 * Gathers the type definitions under the root dictionary, and setParent registers this node as the
 * dictionary's typedefs. Each added object is kept in an ordered list and indexed by its type. It
 * is also indexed by its format character when it has one. External defs are held in a separate
 * list with no indexing.
 */
package com.st.trace.ost.dictionary.model;

import com.st.trace.ost.dictionary.exceptions.DictionaryException;
import com.st.trace.ost.dictionary.exceptions.ParentNotFoundException;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class DicoTypeDefs extends DictionaryObject {
	private DicoTraceDictionary _parent;
	/* Mapping based on type */
	private final Map<String, DicoObject> _typeObjects;
	/* Mapping based on format character */
	private final Map<String, DicoObject> _formatObjects;
	/* List of objects */
	private final List<DicoObject> _objects;
	/* List of external defs */
	private final List<DicoExternalDef> _externalDefs;

	public DicoTypeDefs() {
		super();
		this._typeObjects = new LinkedHashMap<String, DicoObject>();
		this._formatObjects = new LinkedHashMap<String, DicoObject>();
		this._objects = new ArrayList<DicoObject>();
		this._externalDefs = new ArrayList<DicoExternalDef>();
		this._parent = null;
	}

	@Override
	public void setParent(DictionaryObject parent) throws DictionaryException {
		// A null parent is assigned and then rejected with ParentNotFoundException. A parent that
		// is not the root dictionary fails the cast.
		this._parent = (DicoTraceDictionary) parent;
		if(this._parent != null){
			this._parent.setTypedefs(this);
		} else {
			throw new ParentNotFoundException(this);
		}
	}

	@Override
	public DicoTraceDictionary getParent() {
		return this._parent;
	}

	@Override
	public void appendCharacters(String characters) {
		/* Special case: nothing to do here */
	}
	
	public String toString(){
		/* Special toString() on purpose */
		return "Types";
	}

	public List<DicoObject> getObjects() {
		return _objects;
	}

	public Map<String, DicoObject> getTypeObjects() {
		return this._typeObjects;
	}

	public Map<String, DicoObject> getFormatObjects() {
		return this._formatObjects;
	}
	
	public List<DicoExternalDef> getExternalDefs() {
		return _externalDefs;
	}

	public boolean addObject(DicoObject dicoObject) {
		if(dicoObject != null){
			this._objects.add(dicoObject);
			// A second object with the same type replaces the first in the type map, while the
			// list keeps both.
			this._typeObjects.put(dicoObject.getType(), dicoObject);
			String formatchar = dicoObject.getFormatchar();
			// Objects with an empty format character are left out of the format lookup but still
			// appear by type and in the list.
			if(!formatchar.isEmpty()) {
				this._formatObjects.put(formatchar, dicoObject);
			}
			return true;
		}			
		return false;
	}
	
	public boolean addExternalDef(DicoExternalDef def) {
		if(def != null){
			this._externalDefs.add(def);
			return true;
		}
		return false;
	}
}
