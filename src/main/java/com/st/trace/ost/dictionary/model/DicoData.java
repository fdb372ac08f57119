package com.st.trace.ost.dictionary.model;

import com.st.trace.ost.dictionary.exceptions.DictionaryException;
import com.st.trace.ost.dictionary.exceptions.ParentNotFoundException;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The "data" part of the OST Trace XML Dictionary.
 * 
 *
 */
public class DicoData extends DictionaryObject {
	
	/*
     * The parent of this OST Trace "data" part.
     */
	private DicoTraceDictionary _parent;
	
	/*
     * All the "def" placed in this OST Trace "data" part.
     */
	private final Map<Long, DicoDef> _defs ;
	
	/**
	 * The data part has no attributes. Its defs are filled in as DicoDef children attach
	 * themselves through setParent.
	 */
	public DicoData()
	{
		_parent = null ;
		_defs = new LinkedHashMap<Long, DicoDef>() ;
	}

	/**
	 * The parent must be a DicoTraceDictionary. A null parent throws ParentNotFoundException, and
	 * any other type fails the cast.
	 */
	@Override
	public void setParent(DictionaryObject p_parent) throws DictionaryException
	{
		_parent = (DicoTraceDictionary)p_parent ;
		if (_parent != null)
		{
			_parent.setData(this);
		}
		else
		{
			throw new ParentNotFoundException(this) ;
		}
	}

	@Override
	public DicoTraceDictionary getParent()
	{
		return _parent ;
	}

	@Override
	public void appendCharacters(String p_chars) { /* Nothing to do ... */ }
	
	@Override
	public String toString()
	{
		return "Data";
	}
	
	/**
	 * Returns all the sub-"defs" placed in this OST Trace "data" part.
	 * @return all the sub-"defs" placed in this OST Trace "data" part.
	 */
	public Map<Long, DicoDef> getDefs() { return _defs ; }
	
	/**
	 * Adds the specified "def" to this OST Trace "data" part.
	 * @param p_def The "def" to add to this OST Trace "data" part.
	 * @return <b>true</b> in case of success ; <b>false</b> otherwise.
	 */
	public boolean addDef(DicoDef p_def)
	{
		if (p_def == null)
			return false ;
		
		// Defs are keyed by id, so a later def with the same id replaces the earlier one.
		_defs.put(p_def.getId(), p_def) ;
		return true ;
	}
}
