/*
 * Acts as the root of the dictionary tree and holds one each of data, typedefs, locations and
 * metadata, which children set through the setters. It also holds components keyed by id in
 * insertion order. Path and name both start as "??" until setPath gives a file name. The name is
 * the last path segment, for example "/tmp/a.xml" gives "a.xml", and toString returns it.
 */
package com.st.trace.ost.dictionary.model;

import com.st.trace.ost.dictionary.exceptions.DictionaryException;

import java.io.File;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Model object for tracedictionary.
 * 
 *  Valid parents:
 *    - none
 *    
 *  Valid children:
 *    - data
 *    - typedefs
 *    - locations
 *    - metadata
 *    - component
 *
 */
public class DicoTraceDictionary extends DictionaryObject {
	private String _path;
	private String _name;
	private float _version;
	private DicoData _data;
	private DicoTypeDefs _typedefs;
	private DicoLocations _locations;
	private DicoMetadata _metadata;
	private final Map<Long, DicoComponent> _components;
	public static final String UNKNOWN_PATH = "??";
	
	public DicoTraceDictionary(Map<String, String> attrs)  {
		super();
		this._data = null;
		this._typedefs = null;
		this._locations = null;
		this._metadata = null;
		this._components = new LinkedHashMap<Long, DicoComponent>();
		this._path = UNKNOWN_PATH;
		this._name = UNKNOWN_PATH;
		// A missing or empty version defaults to 1.0, and "2.1" gives 2.1f. A non-numeric value
		// makes Float.parseFloat throw NumberFormatException out of the constructor.
		String versionString = attrs.get("version");
		if(versionString != null && ! versionString.isEmpty()){
			this._version = Float.parseFloat(versionString);
		} else {
			this._version = 1.0f;
		}
	}

	@Override
	public void setParent(DictionaryObject parent) throws DictionaryException {
		// Only a null parent is accepted, since this is the root. Any real parent is an error.
		if(parent != null){
			throw new DictionaryException("Tracedictionary should not have a parent: " + this.toString(), null);
		}
		/* There's no parent! */
	}

	@Override
	public DictionaryObject getParent() {
		/* Have no parent */
		return null;
	}

	@Override
	public void appendCharacters(String characters) {
		/* Special case: nothing to do here */
	}

	@Override
	public String toString() {
		return _name;
	}

	public float getVersion(){
		return _version;
	}
	
	public String getPath() {
		return _path;
	}

	public void setPath(String filename) {
		if(filename == null){
			// A null file name restores the "??" placeholder for both path and name.
			this._path = DicoTraceDictionary.UNKNOWN_PATH;
			this._name = DicoTraceDictionary.UNKNOWN_PATH;
		} else {
			this._path = filename;
			File file = new File(this._path);
			// File.getName drops the directories, so only the file name is shown by toString.
			this._name = file.getName();
		}
	}
	
	public String getName() {
		return _name;
	}
	
	public DicoData getData() {
		return _data;
	}

	public void setData(DicoData data) {
		this._data = data;
	}

	public DicoTypeDefs getTypedefs() {
		return _typedefs;
	}

	public void setTypedefs(DicoTypeDefs typedefs) {
		this._typedefs = typedefs;
	}

	public DicoLocations getLocations() {
		return _locations;
	}

	public void setLocations(DicoLocations locations) {
		this._locations = locations;
	}

	public DicoMetadata getMetadata() {
		return _metadata;
	}

	public void setMetadata(DicoMetadata metadata) {
		this._metadata = metadata;
	}

	public Map<Long, DicoComponent> getComponents() {
		return _components;
	}

	public boolean addComponent(DicoComponent component) {
		if( component != null ){
			// Components with the same id overwrite each other, and the map keeps the first
			// insertion position.
			this._components.put(component.getId(), component);
			return true;
		} else {
			return false;
		}
	}

	
}
