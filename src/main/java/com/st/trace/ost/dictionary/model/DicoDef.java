package com.st.trace.ost.dictionary.model;

import com.st.trace.ost.dictionary.exceptions.DictionaryException;
import com.st.trace.ost.dictionary.exceptions.InvalidParameterException;
import com.st.trace.ost.dictionary.exceptions.ParentNotFoundException;

import java.util.Map;

/**
 * The "def" part of the OST Trace XML Dictionary.
 * 
 *
 */
public class DicoDef extends DictionaryObject {
	
	/*
     * The ID of this "def" part.
     */
	private long _id ;
	
	/*
     * The type of this "def" part.
     */
	private String _type ;
	
	/*
     * The text that defines this "def" part.
     */
	private String _text ;
	
	/*
     * The parent that contains this "def" part
     */
	private DicoData _parent;
	
	/**
	 * Only "id" is required. If it is missing, empty, non-numeric or too large for a long, the id
	 * stays -1 and InvalidParameterException is thrown. A missing type defaults to "String". The
	 * text starts empty and is filled from character data.
	 */
	public DicoDef(Map<String, String> p_attrs) throws InvalidParameterException
	{
		_parent = null ;
		_text   = "" ;
		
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
		
		_type = p_attrs.get("type") ;
		if (_type == null)
			_type = "String" ;

		// This check runs after the type is read, so the def passed to the exception already
		// carries its type. A literal "-1" id is rejected too.
		if (_id == -1)
		{
			throw new InvalidParameterException(this, "id") ;
		}
	}

	/**
	 * The parent must be a DicoData. A null parent throws ParentNotFoundException.
	 */
	@Override
	public void setParent(DictionaryObject p_parent) throws DictionaryException
	{
		_parent = (DicoData)p_parent ;
		if (_parent != null)
		{
			_parent.addDef(this) ;
		}
		else
		{
			throw new ParentNotFoundException(this) ;
		}
	}

	@Override
	public DicoData getParent()
	{
		return _parent;
	}

	@Override
	public void appendCharacters(String p_chars)
	{
		// Character data can arrive in several pieces. Each piece is appended, so the text is
		// their concatenation in arrival order.
		_text += p_chars ;
	}
	
	@Override
	public String toString()
	{
		// Example: type "String" with text "abc" gives String: "abc".
		return new StringBuilder(_type).append(": \"").append(_text).append("\"").toString() ;
	}
	
	/**
	 * Returns the ID of this "def" part.
	 * <p>Processing properties are specific to OST, so they are placed in the "ost" namespace:</p>
	 * <p><b>ID: </b><font color="Blue">ost:id</font></b></p>
	 * @return the ID of this "def" part.
	 */
	public long getId() { return _id ; }
	
	/**
	 * Returns the text that defines this "def" part.
	 * <p>Processing properties are specific to OST, so they are placed in the "ost" namespace:</p>
	 * <p><b>text: </b><font color="Blue">ost:char</font></b></p>
	 * @return the text that defines this "def" part.
	 */
	public String getText() { return _text ; }
	
	/**
	 * Returns the type of this "def" part.
	 * <p>Processing properties are specific to OST, so they are placed in the "ost" namespace:</p>
	 * <p><b>type: </b><font color="Blue">ost:type</font></b></p>
	 * @return the type of this "def" part.
	 */
	public String getType() { return _type ; }
}
