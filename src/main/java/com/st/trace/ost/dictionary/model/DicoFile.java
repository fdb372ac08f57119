package com.st.trace.ost.dictionary.model;

import com.st.trace.ost.dictionary.exceptions.DictionaryException;
import com.st.trace.ost.dictionary.exceptions.InvalidParameterException;
import com.st.trace.ost.dictionary.exceptions.ParentNotFoundException;

import java.util.HashMap;
import java.util.Map;

/**
 * The "file" part of the OST Trace XML Dictionary: these properties are not part of the specification but were added by
 * the OST2DB software.
 * 
 *
 */
public class DicoFile extends DictionaryObject {
	
	/** Constant for undefined hits number. */
	public static final long UNDEF_HITS = -1 ;
	
	/*
     * The ID of this "file" part.
     */
	private long _id;
	
	/*
     * The text describing this "file" part.
     */
	private String _text;
	
	/*
     * The path that contains this "file" part.
     */
	private DicoPath _parent ;
	
	/*
     * The number of hits per line of trace (an OST2DB-specific feature)
     */
	private final Map<Integer, Long> _lineHits ;

	/*
     * The maximum number of hits (an OST2DB-specific feature)
     */
	private long _maxHits ;
	
	/**
	 * Only "id" is required, and a missing, empty, non-numeric or out-of-range value throws. The
	 * hit counters start empty and the maximum starts at UNDEF_HITS.
	 */
	public DicoFile(Map<String, String> p_attrs) throws InvalidParameterException
	{
		_parent = null ;
		_text = "" ;
		_lineHits = new HashMap<Integer, Long>() ;
		_maxHits = UNDEF_HITS ;
		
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

		if (_id == -1)
		{
			throw new InvalidParameterException(this, "id") ;
		}
	}

	@Override
	public void setParent(DictionaryObject p_parent) throws DictionaryException
	{
		_parent = (DicoPath)p_parent ;
		if (_parent != null)
		{
			_parent.addFile(this) ;
		}
		else
		{
			throw new ParentNotFoundException(this) ;
		}
	}

	@Override
	public DicoPath getParent()
	{
		return _parent ;
	}

	@Override
	public void appendCharacters(String p_chars)
	{
		// Text accumulates across calls in arrival order.
		_text += p_chars ;
	}
	
	@Override
	public String toString()
	{
		return _text ;
	}
	
	/**
	 * Returns the ID of this "file" part.
	 * <p>Processing properties are specific to OST, so they are placed in the "ost" namespace:</p>
	 * <p><b>ID: </b><font color="Blue">ost:id</font></b></p>
	 * @return the ID of this "file" part.
	 */
	public long getId() { return _id ; }
	
	/**
	 * Returns the text describing this "file" part.
	 * @return the text describing this "file" part.
	 */
	public String getText() { return _text ; }
	
	/**
	 * Resets the hits for the given line.
	 * @param p_line The line to reset.
	 */
	public void resetHits(int p_line)
	{
		// This sets the line's count to 0 but does not lower the maximum, so getMaxHits can stay
		// above every current line count.
		_lineHits.put(p_line, 0L) ;
	}
	
	/**
	 * Add an hit for the given line.
	 * @param p_line The line that got hit.
	 */
	public void addHit(int p_line)
	{
		// A line that was never reset starts counting at 1. Example: addHit(7) twice gives 2 and a
		// maximum of 2. Then resetHits(7) followed by addHit(7) gives 1, while the maximum stays
		// 2.
		Long oldHits = _lineHits.get(p_line) ;
		if (oldHits == null)
			oldHits = 1L ;
		else
			++oldHits ;
		_lineHits.put(p_line, oldHits) ;
		// Because the maximum starts at UNDEF_HITS (-1), the first hit always raises it to at
		// least 1.
		if (oldHits > _maxHits)
			_maxHits = oldHits ;
	}
	
	/**
	 * Returns the number of hits for the given line.
	 * @param p_line The line we want the number of hits.
	 * @return the number of hits for the given line.
	 */
	public Long getHits(int p_line)  { return _lineHits.get(p_line) ; }
	
	/**
	 * Returns the maximum number of hits in this file (an OST2DB-specific function).
	 * @return the maximum number of hits in this file.
	 */
	public long getMaxHits() { return _maxHits ; }
}
