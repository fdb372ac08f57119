package com.st.trace.ost.dictionary.model;

import com.st.trace.ost.dictionary.exceptions.DictionaryException;
import com.st.trace.ost.dictionary.exceptions.ParentNotFoundException;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Implementation of the &lt;Object&gt; part of the OST Trace XML Dictionary.
 * 
 *
 */
public class DicoObject extends DictionaryObject {
		
	/*
     * The type attribute in the object.
     */
	private String _type ;
	
	/*
     * The size attribute in the object.
     */
	private long _size ;
	
	/*
     * The formatchar attribute in the object.
     */
	private String _formatchar ;
	
	/*
     * The classification attribute in the object.
     */
	private String _classification ;
	
	/*
     * The parent object.
     */
	private DicoTypeDefs _parent ;
	
	/*
     * The members of this object.
     */
	private final Map<Long, DicoMember> _enumMembers ;
	/**
	 * Struct members are keyed by name and enum members by value. Each member goes into exactly
	 * one of the two maps, chosen in addMember.
	 */
	private final Map<String, DicoMember> _members ;
	
	/**
	 * No attribute is required and nothing is thrown. Missing strings become empty, and a missing,
	 * empty or non-numeric size leaves -1.
	 */
	public DicoObject(Map<String, String> p_attrs)
	{
		_enumMembers = new LinkedHashMap<Long, DicoMember>() ;
		_members = new LinkedHashMap<String, DicoMember>() ;
		_parent = null ;
		
		_type = p_attrs.get("type") ;
		if (_type == null)
			_type = "" ;

		String size = p_attrs.get("size") ;
		_size = -1 ;
		if ((size != null) && (!size.isEmpty()))
		{
			try
			{
				_size = Long.parseLong(size) ;
			}
			catch (NumberFormatException e) { /* Nothing to do ... */ }
		}
		
		_formatchar = p_attrs.get("formatchar") ;
		if (_formatchar == null)
			_formatchar = "" ;
		
		_classification = p_attrs.get("classification") ;
		if (_classification == null)
			_classification = "" ;
	}

	@Override
	public void setParent(DictionaryObject p_parent) throws DictionaryException
	{
		_parent = (DicoTypeDefs)p_parent ;
		if (_parent != null)
		{
			_parent.addObject(this) ;
		}
		else
		{
			throw new ParentNotFoundException(this) ;
		}
	}

	@Override
	public DicoTypeDefs getParent()
	{
		return _parent;
	}

	@Override
	public void appendCharacters(String p_chars) { /* Nothing to do ... */ }
	
	@Override
	public String toString()
	{
		final StringBuilder sb = new StringBuilder();
		
		if (!_formatchar.isEmpty())
		{
			sb.append("%").append(_formatchar).append(" -> ");
		}
		
		sb.append(_type).append(": ");
		
		// The size is printed only when it is positive, so both -1 (absent) and 0 are omitted.
		// Example: formatchar "x", type "T", size 4 and classification "enum" give "%x -> T: 4
		// bytes enum".
		if (_size > 0)
		{
			sb.append(_size);
			if (_size == 1)
				sb.append(" byte ");
			else
				sb.append(" bytes ");
		}
		
		sb.append(_classification);
		
		return sb.toString();
	}
	
	/**
	 * Returns the classification attribute of this node.
	 * @return the classification attribute of this node.
	 */
	public String getClassification() { return _classification ; }
	
	/**
	 * Returns the formatchar attribute of this node.
	 * @return the formatchar attribute of this node.
	 */
	public String getFormatchar() { return _formatchar ; }
	
	/**
	 * Returns the size attribute of this node.
	 * @return the size attribute of this node.
	 */
	public long getSize() { return _size ; }
	
	/**
	 * Returns the type attribute of this node.
	 * @return the type attribute of this node.
	 */
	public String getType() { return _type ; }
	
	/**
	 * Returns the members of this node (for Struct).
	 * @return the members of this node (for Struct).
	 */
	public Map<String, DicoMember> getMembers() { return _members ; }

	/**
	 * Returns the enum members of this node.
	 * @return the enum members of this node.
	 */
	public Map<Long, DicoMember> getEnumMembers() { return _enumMembers ; }

	/**
	 * Adds a member to this <b>DicoObject</b> instance.
	 * @param p_member The <b>DicoMember</b> to add to this object.
	 * @return <b>true</b> in case of success ; <b>false</b> otherwise.
	 */
	public boolean addMember(DicoMember p_member)
	{
		if (p_member == null)
			return false ;
		
		// The classification is fixed at construction, so all members of one object go to the same
		// map. The match is a case-sensitive "enum". Enum members with the same value, including
		// -1 for a missing value, replace each other, and struct members with the same name do the
		// same.
		if ("enum".equals(_classification))
			_enumMembers.put(p_member.getValue(), p_member);
		else
			_members.put(p_member.getName(), p_member);
		
		
		return true;
	}
}
