/*
 * Builds one trace node from parsed tag attributes, requiring a numeric data-ref and defaulting
 * the name to an empty string. The node is linked into the tree through setParent, where the group
 * parent also records the trace. Instances added later are stored here by id and passed on to the
 * group. toString looks up the data-ref in the defs map of the root dictionary to show the trace's
 * text.
 */
package com.st.trace.ost.dictionary.model;

import com.st.trace.ost.dictionary.DicoActivator;
import com.st.trace.ost.dictionary.exceptions.DictionaryException;
import com.st.trace.ost.dictionary.exceptions.InvalidParameterException;
import com.st.trace.ost.dictionary.exceptions.ParentNotFoundException;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Model object for trace.
 * 
 * Valid parents:
 *   - group
 * 
 * Valid children:
 *   - none
 *
 */
public class DicoTrace extends DictionaryOptionable {
	private long _data_ref;
	private String _name;
	private DicoGroup _parent;
	private final Map<Long, DicoInstance> _instances;

	public DicoTrace(Map<String, String> attrs) throws InvalidParameterException{
		super();
		this._instances = new LinkedHashMap<Long, DicoInstance>();
		this._parent = null;
		
		String data_refString = attrs.get("data-ref");
		// -1 marks a data-ref that is missing, empty or not a number. For example "abc" fails
		// parsing, stays -1 and makes the constructor throw at the end. A literal "-1" is rejected
		// the same way.
		this._data_ref = -1;
		if(data_refString != null && ! data_refString.isEmpty()){
			try {
				this._data_ref = Long.parseLong(data_refString);
			}
			catch(NumberFormatException e){
				/* do nothing */
			}	       
		} 
		
		this._name = attrs.get("name");
		if(this._name == null){
			this._name = "";
		}
		
		if(this._data_ref == -1){
			throw new InvalidParameterException(this, "data_ref");
		}
	}
	
	public void setParent(DictionaryObject parent) throws DictionaryException {
		// The cast means any non-group parent fails with ClassCastException. A null parent is
		// stored first and then rejected with ParentNotFoundException.
		this._parent = (DicoGroup) parent;
		if(this._parent != null){
			this._parent.addTrace(this);
		} else {
			throw new ParentNotFoundException(this);
		}
	}

	public DicoGroup getParent() {
		return this._parent;
	}

	public void appendCharacters(String characters) {
		/* Special case: nothing to do here */
	}
	
	public String toString(){
		String defText = "";
		try {
			// The chain climbs three levels to the dictionary. A null link is logged and leaves
			// the def text empty.
			DicoDef def = this.getParent().getParent().getParent().getData().getDefs().get(this._data_ref);
			if(def != null){
				defText = def.getText();
			} 
		} catch(Exception e){
			DicoActivator.getDefault().logCaughtException(e);
		}
		return "Trace \"" + this._name + "\" -> \"" + defText + "\"";
	}
	
	public long getData_ref() {
		return _data_ref;
	}

	public String getName(){
		return this._name;
	}
	
	public Map<Long, DicoInstance> getInstances() {
		return _instances;
	}

	public boolean addInstance(DicoInstance instance) {
		if (instance != null) {
			// An instance with an id already present replaces the earlier entry. Without a parent
			// the instance is still kept here but false is returned, so the group never sees it.
			this._instances.put(instance.getId(), instance);
			if(this._parent != null){
				this._parent.addInstance(instance);
				return true;
			}
		}
		return false;
	}
}
