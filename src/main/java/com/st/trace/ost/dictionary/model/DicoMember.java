package com.st.trace.ost.dictionary.model;

import com.st.trace.ost.dictionary.exceptions.DictionaryException;
import com.st.trace.ost.dictionary.exceptions.ParentNotFoundException;

import java.util.Map;

/**
 * Implementation of the &lt;Member&gt; part of the OST Trace XML Dictionary.
 * 
 *
 */
public class DicoMember extends DictionaryObject {
		
	/*
     * The type attribute in the node.
     */
	private String _type ;
	
	/*
     * The name attribute in the node.
     */
	private String _name ;
	
	/*
     * The value attribute in the node (for enum only).
     */
	private long _value ;
	
	/*
     * The parent object.
     */
	private DicoObject _parent ;
	
	/**
	 * No attribute is required and nothing is thrown. Missing name and type become empty strings.
	 * A missing, empty or non-numeric value leaves -1.
	 */
	public DicoMember(Map<String, String> p_attrs)
	{		
		_parent = null ;
		// Load attributes ..
		_name = p_attrs.get("name") ;
		if (_name == null)
			_name = "" ;
		_type = p_attrs.get("type") ;
		if (_type == null)
			_type = "" ;
		
		String value = p_attrs.get("value") ;
		_value = -1 ;
		if ((value != null) && (!value.isEmpty()))
		{
			try
			{
				_value = Long.parseLong(value) ;
			}
			catch (NumberFormatException e) { /* Do nothing ... */ }
		}
	}

	@Override
	public void setParent(DictionaryObject p_parent) throws DictionaryException
	{
		// The parent must be a DicoObject. It files the member in its enum map or its struct map
		// depending on its classification.
		_parent = (DicoObject)p_parent ;
		if (_parent != null)
		{
			_parent.addMember(this) ;
		}
		else
		{
			throw new ParentNotFoundException(this) ;
		}
	}

	@Override
	public DicoObject getParent()
	{
		return _parent;
	}

	@Override
	public void appendCharacters(String p_chars) { /* Nothing to do ... */ }
	
	@Override
	public String toString()
	{
		String result = _name ;
		// A member with a type prints as "name : type". Without a type it prints its value, for
		// example "RED = 2", or "RED = -1" when the value was absent.
		if (!_type.isEmpty())
			result += " : " + _type ;
		else
			result += " = " + _value ;
		return result ;
	}
	
	/**
	 * Returns the name of this member.
	 * @return the name of this member.
	 */
	public String getName() { return _name ; }
	
	/**
	 * Returns the type of this member.
	 * @return the type of this member.
	 */
	public String getType() { return _type ; }
	
	/**
	 * Returns the value of this member (for enum only).
	 * @return the value of this member (for enum only).
	 */
	public long getValue() { return _value ; }
}
