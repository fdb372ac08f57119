package com.st.trace.ost.dictionary.model;

import com.st.trace.ost.dictionary.exceptions.DictionaryException;
import com.st.trace.ost.dictionary.exceptions.ParentNotFoundException;

/**
 * The node that represents the "options" part of the OST Trace XML Dictionary.
 * 
 *
 */
public class DicoOptions extends DictionaryObject {

	/*
     * The parent object of the OST "options" part.
     */
	private DictionaryOptionable _parent ;
	
	/**
	 * An options node has no attributes and no content of its own.
	 */
	public DicoOptions()
	{
		super() ;
		_parent = null ;
	}
	
	@Override
	public void setParent(DictionaryObject p_parent) throws DictionaryException
	{
		// The parent must be a DictionaryOptionable, such as a component, group or instance, and
		// other nodes fail the cast. A null parent throws ParentNotFoundException.
		_parent = (DictionaryOptionable)p_parent ;
		if (_parent != null)
		{
			_parent.setOptions(this);
		}
		else
		{
			throw new ParentNotFoundException(this) ;
		}
	}

	@Override
	public DictionaryOptionable getParent() { return _parent ; }

	@Override
	public void appendCharacters(String p_chars) { /* Nothing to do ... */ }
	
	@Override
	public String toString() { return "Options" ; }
}
