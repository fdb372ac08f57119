package com.st.trace.ost.dictionary.model;

import com.st.trace.ost.dictionary.exceptions.DictionaryException;
import com.st.trace.ost.dictionary.exceptions.InvalidParameterException;
import com.st.trace.ost.dictionary.exceptions.ParentNotFoundException;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The "group" part of the OST Trace XML Dictionary.
 * 
 *
 */
public class DicoGroup extends DictionaryOptionable {
	
	/*
     * The ID of this group.
     */
	private long _id ;
	
	/*
     * The name of this group.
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
     * The parent that contains this group.
     */
	private DicoComponent _parent;
	
	/*
     * The instances of this group.
     */
	private final Map<Long, DicoInstance> _instances;

	/*
     * The OST traces placed in this group.
     */
	private final List<DicoTrace> _traces;
	
	/**
	 * Builds a group from its XML attributes. Only "id" is required, and a missing, empty,
	 * non-numeric or out-of-range value leaves -1 and throws InvalidParameterException. Missing
	 * name, prefix and suffix become empty strings.
	 */
	public DicoGroup(Map<String, String> p_attrs) throws InvalidParameterException
	{
		// Instances are keyed by id in insertion order. Traces go in a list, so duplicates are
		// allowed.
		_instances = new LinkedHashMap<Long, DicoInstance>() ;
		_traces = new ArrayList<DicoTrace>() ;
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

		// The id check comes last, so the group passed to the exception already has its name,
		// prefix and suffix. An id attribute of "-1" is rejected like a missing one.
		if (_id == -1)
		{
			throw new InvalidParameterException(this, "id") ;
		}
	}

	/**
	 * The parent must be a DicoComponent, and any other type fails the cast. A null parent throws
	 * ParentNotFoundException.
	 */
	@Override
	public void setParent(DictionaryObject p_parent) throws DictionaryException
	{
		_parent = (DicoComponent)p_parent ;
		if (_parent != null)
		{
			_parent.addGroup(this) ;
		}
		else
		{
			throw new ParentNotFoundException(this) ;
		}
	}

	@Override
	public DicoComponent getParent()
	{
		return _parent ;
	}

	@Override
	public void appendCharacters(String p_chars) { /* Nothing to do ... */ }
	
	@Override
	public String toString()
	{
		// Example: name "G", prefix "" and suffix "s" give: Group "G" ( prefix="" suffix="s" ).
		return new StringBuilder("Group \"").append(_name).append("\" ( prefix=\"").append(_prefix).append("\" suffix=\"").append(_suffix).append("\" )").toString() ;
	}
	
	/**
	 * Returns the ID of this group.
	 * <p>Processing properties are specific to OST, so they are placed in the "ost" namespace:</p>
	 * <p><b>ID: </b><font color="Blue">ost:id</font></b></p>
	 * @return the ID of this group.
	 */
	public long getId() { return _id ; }
	
	/**
	 * Returns the name of this group.
	 * <p>Processing properties are specific to OST, so they are placed in the "ost" namespace:</p>
	 * <p><b>name: </b><font color="Blue">ost:name</font></b></p>
	 * @return the name of this group.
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
	 * Returns the traces belonging to this group.
	 * @return the traces belonging to this group.
	 */
	public List<DicoTrace> getTraces() { return _traces ; }
	
	/**
	 * Returns the instances belonging to this group.
	 * @return the instances belonging to this group.
	 */
	public Map<Long, DicoInstance> getInstances() { return _instances ; }
	
	/**
	 * Adds the specified trace to this group.
	 * @param p_trace The trace to add to this group.
	 * @return <b>true</b> in case of success ; <b>false</b> otherwise.
	 */
	public boolean addTrace(DicoTrace p_trace)
	{
		if (p_trace == null)
			return false ;
		
		// Traces are kept in a list with no deduplication. Adding the same trace twice stores it
		// twice, in call order.
		_traces.add(p_trace) ;
		return true;
	}
	
	/**
	 * Adds the specified instance to this group.
	 * @param p_instance The instance to add to this group.
	 * @return <b>true</b> in case of success ; <b>false</b> otherwise.
	 */
	public boolean addInstance(DicoInstance p_instance)
	{
		if (p_instance == null)
			return false ;
		
		// Instances are keyed by id, so a later instance with the same id replaces the earlier one
		// in place.
		_instances.put(p_instance.getId(), p_instance) ;
		return true;
	}
}
