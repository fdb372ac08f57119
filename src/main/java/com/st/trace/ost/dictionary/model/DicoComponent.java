package com.st.trace.ost.dictionary.model;

import com.st.trace.ost.dictionary.exceptions.DictionaryException;
import com.st.trace.ost.dictionary.exceptions.InvalidParameterException;
import com.st.trace.ost.dictionary.exceptions.ParentNotFoundException;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The "component" part of the OST Trace XML Dictionary.
 * 
 *
 */
public class DicoComponent extends DictionaryOptionable {
	
	/*
     * The ID of this component.
     */
	private long _id; 
	
	/*
     * The name of this component.
     */
	private String _name;
		
	/*
     * The prefix configured for the OST traces.
     */
	private String _prefix;
	
	/*
     * The suffix configured for the OST traces.
     */
	private String _suffix;
	
	/*
     * The parent that contains this component.
     */
	private DicoTraceDictionary _parent;
	
	/*
     * The sub-nodes placed in the component.
     */
	private final Map<Long, DicoGroup> _groups;
	
	/**
	 * Builds a component from its XML attributes. Only "id" is required: if it is missing, empty,
	 * non-numeric or too large for a long, the id stays -1 and InvalidParameterException is
	 * thrown. Missing name, prefix and suffix become empty strings.
	 */
	public DicoComponent(Map<String, String> p_attrs) throws InvalidParameterException
	{
		// Groups keep insertion order, so iteration follows the order in which groups were added.
		_groups = new LinkedHashMap<Long, DicoGroup>();
		_parent = null ;
		
		
		String id = p_attrs.get("id") ;
		_id = -1 ;
		if ((id != null) && (!id.isEmpty()))
		{
			try
			{
				_id = Long.parseLong(id) ;
			}
			catch (NumberFormatException e) { /* Do nothing ... */ }
		}
		
		_name     = p_attrs.get("name") ;
		if (_name == null)
			_name = "" ;
		
		_prefix   = p_attrs.get("prefix") ;
		if (_prefix == null)
			_prefix = "" ;
		
		_suffix   = p_attrs.get("suffix") ;
		if (_suffix == null)
			_suffix = "" ;

		// The id check comes last, so the component handed to the exception already has its name,
		// prefix and suffix set. An id attribute of "-1" is rejected the same way as a missing
		// one.
		if (_id == -1)
		{
			throw new InvalidParameterException(this, "id") ;
		}
	}

	/**
	 * The parent must be a DicoTraceDictionary, and any other type fails the cast. A null parent
	 * clears the stored parent and then throws ParentNotFoundException.
	 */
	@Override
	public void setParent(DictionaryObject p_parent) throws DictionaryException
	{
		_parent = (DicoTraceDictionary)p_parent ;
		if (_parent != null)
		{
			_parent.addComponent(this) ;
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
		// Example: name "A", prefix "p" and an empty suffix give: Component "A" ( prefix="p"
		// suffix="" ).
		return new StringBuilder("Component \"").append(_name).append("\" ( prefix=\"").append(_prefix).append("\" suffix=\"").append(_suffix).append("\" )").toString() ;
	}
	
	/**
	 * Returns the ID of this component.
	 * <p>Processing properties are specific to OST, so they are placed in the "ost" namespace:</p>
	 * <p><b>ID: </b><font color="Blue">ost:id</font></b></p>
	 * @return the ID of this component.
	 */
	public long getId() { return _id ; }
	
	/**
	 * Returns the name of this component.
	 * <p>Processing properties are specific to OST, so they are placed in the "ost" namespace:</p>
	 * <p><b>name: </b><font color="Blue">ost:name</font></b></p>
	 * @return the name of this component.
	 */
	public String getName() { return _name ; }
	
	/**
	 * Returns the prefix configured for the OST traces.
	 * <p>Processing properties are specific to OST, so they are placed in the "ost" namespace:</p>
	 * <p><b>prefix: </b><font color="Blue">ost:prefix</font></b></p>
	 * @return the prefix configured for the OST traces.
	 */
	public String getPrefix() { return _prefix ; }
	
	/**
	 * Returns the suffix configured for the OST traces.
	 * <p>Processing properties are specific to OST, so they are placed in the "ost" namespace:</p>
	 * <p><b>suffix: </b><font color="Blue">ost:suffix</font></b></p>
	 * @return the suffix configured for the OST traces.
	 */
	public String getSuffix() { return _suffix ; }
	
	/**
	 * Returns a map with all the groups referenced in this component.
	 * @return a map with all the groups referenced in this component.
	 */
	public Map<Long, DicoGroup> getGroups() { return _groups ; }
	
	/**
	 * Adds a group to this component.
	 * @param p_group The group to add to this component.
	 * @return <b>true</b> in case of success ; <b>false</b> otherwise.
	 */
	public boolean addGroup(DicoGroup p_group)
	{
		if (p_group == null)
			return false ;
		
		// Groups are keyed by id. A second group with the same id replaces the first and keeps the
		// first one's position in iteration order.
		_groups.put(p_group.getId(), p_group) ;
		return true ;
	}
}
