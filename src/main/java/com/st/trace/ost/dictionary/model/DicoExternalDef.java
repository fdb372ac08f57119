package com.st.trace.ost.dictionary.model;

import com.st.trace.ost.dictionary.exceptions.DictionaryException;
import com.st.trace.ost.dictionary.exceptions.ParentNotFoundException;

/**
 * The external "def" part of the OST Trace XML Dictionary.
 * 
 *
 */
public class DicoExternalDef extends DictionaryObject {
	
	/*
     * The text of this external "def" part.
     */
	private String _text;
	
	/*
     * The parent that contains this external "def" part.
     */
	private DicoTypeDefs _parent;
	
	/**
	 * An external def has no attributes. Its only content is the character text.
	 */
	public DicoExternalDef()
	{
		_parent = null ;
		_text   = "" ;
	}

	@Override
	public void setParent(DictionaryObject p_parent) throws DictionaryException
	{
		// The parent must be a DicoTypeDefs. A null parent throws ParentNotFoundException.
		_parent = (DicoTypeDefs)p_parent ;
		if (_parent != null)
		{
			_parent.addExternalDef(this);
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
	public void appendCharacters(String p_chars)
	{
		// Text accumulates across calls in arrival order, because character data may come in
		// pieces.
		_text += p_chars ;
	}
	
	@Override
	public String toString()
	{
		return new StringBuilder("-> ").append(_text).toString() ;
	}
	
	/**
	 * Returns the text of this external "def" part.
	 * <p>Processing properties are specific to OST, so they are placed in the "ost" namespace:</p>
	 * <p><b>text: </b><font color="Blue">ost:char</font></b></p>
	 * @return the text of this external "def" part.
	 */
	public String getText() { return _text ; }
}
