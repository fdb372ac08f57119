package com.st.trace.ost.dictionary.model;

import com.st.trace.ost.dictionary.exceptions.DictionaryException;
import com.st.trace.ost.dictionary.exceptions.ParentNotFoundException;

/**
 * The node that represents the "metadata" part of the OST Trace XML Dictionary.<br>
 * This part is currently not processed by this library.
 * 
 *
 */
public class DicoMetadata extends DictionaryObject {
	
	/*
     * The parent of this OST Trace "metadata" part.
     */
	private DicoTraceDictionary _parent;
	
	/**
	 * The metadata node is only recorded in the tree. Its content is not kept.
	 */
	public DicoMetadata()
	{
		super() ;
		_parent = null ;
	}

	@Override
	public void setParent(DictionaryObject p_parent) throws DictionaryException
	{
		// The parent must be a DicoTraceDictionary. A null parent throws ParentNotFoundException.
		_parent = (DicoTraceDictionary)p_parent ;
		if (_parent != null)
		{
			_parent.setMetadata(this);
		}
		else
		{
			throw new ParentNotFoundException(this) ;
		}
	}

	@Override
	public DicoTraceDictionary getParent()
	{
		return _parent;
	}
	
	@Override
	public void appendCharacters(String p_chars) { /* Nothing to do ... */ }

	@Override
	public String toString() { return "Metadata" ; }
}
