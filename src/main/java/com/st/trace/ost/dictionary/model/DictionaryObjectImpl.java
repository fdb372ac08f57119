/*
 * Generic node for tags without a dedicated model class. It stores the tag name, the attribute map
 * and the text gathered from character events. It attaches to any parent by adding itself to that
 * parent's XML children.
 */
package com.st.trace.ost.dictionary.model;

import com.st.trace.ost.dictionary.exceptions.DictionaryException;
import com.st.trace.ost.dictionary.exceptions.ParentNotFoundException;

import java.util.Map;

/**
 * An implementation for a dictionary object. This class should be used for all 
 * dictionary tags we don't have a beautiful model class for.
 *
 */
public class DictionaryObjectImpl extends DictionaryObject {
	private String _name;
	private final Map<String, String> _attrs;
	private String _text;
	private DictionaryObject _parent;

	public DictionaryObjectImpl(String name, Map<String, String> attrs) {
		super();
		this._parent = null;
		this._text = "";
		this._name = name;
		// The map is kept as given, and toString calls isEmpty on it, so it must not be null.
		this._attrs = attrs;
	}
	
	public void setParent(DictionaryObject parent) throws DictionaryException {
		this._parent = parent;
		if(this._parent != null){
			this._parent.addXMLChild(this);
		} else {
			throw new ParentNotFoundException(this);
		}
	}

	public DictionaryObject getParent() {
		return this._parent;
	}

	public void appendCharacters(String characters) {
		// Character chunks are concatenated in arrival order, so split text events join back into
		// one string.
		this._text += characters;
	}
	
	public String toString() {
		StringBuilder stream = new StringBuilder(this._name);
		
		// For example, name "opt" with attrs {k=v} and text "x" prints opt: k="v" "x". A node with
		// neither attributes nor text prints just "opt".
		if(! _attrs.isEmpty() || ! _text.isEmpty()){
			stream.append(":");
		}

		if(! _attrs.isEmpty()){
			for(String attr : _attrs.keySet()){
				stream.append(" ").append(attr).append("=\"").append(_attrs.get(attr)).append("\"");
			}
		}
		
		if(! _text.isEmpty()){
			stream.append(" \"").append(_text).append("\"");
		}

		return stream.toString();
	}
	
	public Map<String, String> getAttrs() {
		return this._attrs;
	}
	
	public String getName() {
		return this._name;
	}

	public String getText() {
		return this._text;
	}
}
