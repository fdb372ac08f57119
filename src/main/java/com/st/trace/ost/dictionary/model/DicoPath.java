package com.st.trace.ost.dictionary.model;

import com.st.trace.ost.dictionary.exceptions.DictionaryException;
import com.st.trace.ost.dictionary.exceptions.ParentNotFoundException;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The "path" part of the OST Trace XML Dictionary.
 * 
 *
 */
public class DicoPath extends DictionaryObject {
		
	/*
     * The "val" attribute that describe the destination location of the path.
     */
	private String _val ; 
	
	/*
     * The parent of the "<path>" node.
     */
	private DicoLocations _parent;
	
	/*
     * All the files found in the path.
     */
	private final Map<Long, DicoFile> _files;
	
	/**
	 * A missing "val" defaults to "./". An empty value is kept as it is.
	 */
	public DicoPath(Map<String, String> p_attrs)
	{
		super() ;
		_files = new LinkedHashMap<Long, DicoFile>() ;
		_parent = null ;
		
		_val = p_attrs.get("val") ;
		if (_val == null)
			_val = "./" ;
	}

	@Override
	public void setParent(DictionaryObject p_parent) throws DictionaryException
	{
		// The parent must be a DicoLocations. A null parent throws ParentNotFoundException.
		// Attaching the same path twice lists it twice in the parent.
		_parent = (DicoLocations)p_parent ;
		if (_parent != null)
		{
			_parent.addPath(this) ;
		}
		else
		{
			throw new ParentNotFoundException(this) ;
		}
	}

	@Override
	public DicoLocations getParent() { return _parent ; }

	@Override
	public void appendCharacters(String p_chars) { /* Nothing to do ... */ }
	
	@Override
	public String toString()
	{
		return _val ;
	}

	/**
	 * Returns the "val" attribute of the "<path>" node.
	 * @return the "val" attribute of the "<path>" node.
	 */
	public String getVal() { return _val ; }
	
	/**
	 * Returns all the files found in the path.
	 * @return all the files found in the path.
	 */
	public Map<Long, DicoFile> getFiles() { return _files ; }
	
	/**
	 * Adds the specified <b>DicoFile</b> instance to this path.
	 * @param p_file The <b>DicoFile</b> instance to add.
	 * @return <b>true</b> in case of success ; <b>false</b> otherwise.
	 */
	public boolean addFile(DicoFile p_file)
	{
		if (p_file == null)
			return false ;
		
		// The file is stored in this path and then in the parent's flat map, so it can be found by
		// id across all paths. This returns true only when a parent exists. Files attached before
		// this path has a parent stay only in this map, and false is returned.
		_files.put(p_file.getId(), p_file) ;
		if (_parent != null)
		{
			_parent.addFile(p_file) ;
			return true ;
		}
		return false ;
	}
}
