package com.st.trace.ost.dictionary.model;

import com.st.trace.ost.dictionary.exceptions.DictionaryException;
import com.st.trace.ost.dictionary.exceptions.InvalidParameterException;
import com.st.trace.ost.dictionary.exceptions.ParentNotFoundException;

import java.util.Map;

/**
 * The "instance" part of the OST Trace XML Dictionary.
 * 
 *
 */
public class DicoInstance extends DictionaryOptionable {

	/*
     * The ID of this instance.
     */
	private long _id ; 
	
	/*
     * The line location of this instance.
     */
	private int _line ;
	
	/*
     * The loc-ref attribute of this instance.
     */
	private long _loc_ref ;
	
	/*
     * The methodname attribute of this instance.
     */
	private String _methodname ;
	
	/*
     * The classname attribute of this instance.
     */
	private String _classname ;
	
	/*
     * The instance parent.
     */
	private DicoTrace _parent;
	
	/**
	 * Only "id" is required. Loc-ref and line are optional: a missing, empty or non-numeric value
	 * leaves -1 without any error. Methodname and classname default to empty strings.
	 */
	public DicoInstance(Map<String, String> p_attrs) throws InvalidParameterException
	{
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
		
		String locref = p_attrs.get("loc-ref") ;
		_loc_ref = -1 ;
		if ((locref != null) && (!locref.isEmpty()))
		{
			try
			{
				_loc_ref = Long.parseLong(locref) ;
			}
			catch (NumberFormatException e) { /* Do nothing ... */ }
		}
		
		// The line is parsed as an int, so a value beyond the int range, such as "3000000000",
		// also leaves -1.
		String line = p_attrs.get("line") ;
		_line = -1 ;
		if ((line != null) && (!line.isEmpty()))
		{
			try
			{
				_line = Integer.parseInt(line) ;
			}
			catch (NumberFormatException e) { /* Do nothing ... */ }
		}
				
		_methodname = p_attrs.get("methodname") ;
		if (_methodname == null)
			_methodname = "" ;
		
		_classname  = p_attrs.get("classname") ;
		if (_classname == null)
			_classname = "" ;
		
		// The id check comes last, so the instance passed to the exception already has every other
		// attribute set. A literal "-1" id is rejected too.
		if (_id == -1)
		{
			throw new InvalidParameterException(this, "id") ;
		}
	}

	/**
	 * The parent must be a DicoTrace, and any other type fails the cast. A null parent throws
	 * ParentNotFoundException.
	 */
	@Override
	public void setParent(DictionaryObject p_parent) throws DictionaryException
	{
		_parent = (DicoTrace)p_parent ;
		if (_parent != null)
		{
			_parent.addInstance(this) ;
		}
		else
		{
			throw new ParentNotFoundException(this) ;
		}
	}

	@Override
	public DicoTrace getParent()
	{
		return _parent ;
	}

	@Override
	public void appendCharacters(String p_chars) { /* Nothing to do ... */ }
	
	@Override
	public String toString()
	{
		// Example: classname "C" and methodname "m" give Instance "C::m". If both are empty, the
		// result is Instance "::".
		return new StringBuilder("Instance \"").append(_classname).append("::").append(_methodname).append("\"").toString() ;
	}
	
	/**
	 * Returns the ID of this instance.
	 * <p>Processing properties are specific to OST, so they are placed in the "ost" namespace:</p>
	 * <p><b>ID: </b><font color="Blue">ost:id</font></b></p>
	 * @return the ID of this instance.
	 */
	public long getId() { return _id ; }
	
	/**
	 * Returns the line location of this instance.
	 * <p>Processing properties are specific to OST, so they are placed in the "ost" namespace:</p>
	 * <p><b>line: </b><font color="Blue">ost:line</font></b></p>
	 * @return the line location of this instance.
	 */
	public int getLine() { return _line ; }
	
	/**
	 * Returns the loc-ref attribute of this instance.
	 * <p>Processing properties are specific to OST, so they are placed in the "ost" namespace:</p>
	 * <p><b>loc-ref: </b><font color="Blue">ost:loc-ref</font></b></p>
	 * @return the loc-ref attribute of this instance.
	 */
	public long getLoc_ref() { return _loc_ref ; }
	
	/**
	 * Returns the classname of this instance.
	 * <p>Processing properties are specific to OST, so they are placed in the "ost" namespace:</p>
	 * <p><b>classname: </b><font color="Blue">ost:classname</font></b></p>
	 * @return the classname of this instance.
	 */
	public String getClassname() { return _classname ; }
	
	/**
	 * Returns the method name of this instance.
	 * <p>Processing properties are specific to OST, so they are placed in the "ost" namespace:</p>
	 * <p><b>methodname: </b><font color="Blue">ost:methodname</font></b></p>
	 * @return the method name of this instance.
	 */
	public String getMethodname() { return _methodname ; }
}
