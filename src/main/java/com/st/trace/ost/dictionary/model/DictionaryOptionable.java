package com.st.trace.ost.dictionary.model;

/**
 * A base class offering the options field and accessors for all model objects 
 * that might have that possibility.
 */
public abstract class DictionaryOptionable extends DictionaryObject {
	/**
	 * Null until setOptions is called, so getOptions may return null.
	 */
	private DicoOptions _options;
	
	public DictionaryOptionable() {
		this._options = null;
	}

	/**
	 * Set the options for our class.
	 *  
	 * @param options to be set
	 */
	public void setOptions(DicoOptions options){
		this._options = options;
	}
	
	/**
	 * Getter to retrieve the options for our object.
	 * 
	 * @return configured options
	 */
	public DicoOptions getOptions(){
		return this._options;
	}
}
