package com.st.trace.ost.dictionary.model;

import com.st.trace.ost.dictionary.exceptions.DictionaryException;
import com.st.trace.ost.dictionary.exceptions.ParentNotFoundException;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The "locations" part of the OST Trace XML Dictionary.
 * 
 *
 */
public class DicoLocations extends DictionaryObject {
	
	/*
     * All the <path> sub-nodes.
     */
	private final List<DicoPath> _paths ;
	
	/*
     * All the <file> sub-nodes.
     */
	private final Map<Long, DicoFile> _files ;

	/*
     * The parent of this OST "locations" part.
     */
	private DicoTraceDictionary _parent;
	
	/**
	 * Holds the paths in attach order and a flat map of the files from all paths, keyed by id.
	 */
	public DicoLocations()
	{
		_paths = new ArrayList<DicoPath>() ;
		_files = new LinkedHashMap<Long, DicoFile>() ;
		_parent = null ;
	}

	@Override
	public void setParent(DictionaryObject p_parent) throws DictionaryException
	{
		// The parent must be a DicoTraceDictionary. A null parent throws ParentNotFoundException.
		_parent = (DicoTraceDictionary)p_parent ;
		if (_parent != null)
		{
			_parent.setLocations(this);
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
		return "Locations";
	}
	
	/**
	 * Returns all the sub-nodes of the "locations" node.
	 * @return all the sub-nodes of the "locations" node.
	 */
	public List<DicoPath> getPaths() { return _paths ; }
	
	/**
	 * Returns all the file of the "locations" node.
	 * @return all the file of the "locations" node.
	 */
	public Map<Long, DicoFile> getFiles() { return _files ; }
	
	/**
	 * Adds a sub-node to this "locations" part.
	 * @param p_path A <b>DicoPath</b> object.
	 * @return <b>true</b> in case of success ; <b>false</b> otherwise.
	 */
	public boolean addPath(DicoPath p_path)
	{
		if (p_path == null)
			return false ;
		
		// Paths are kept in a list, so attaching the same path twice stores it twice.
		_paths.add(p_path) ;
		return true ;
	}
	
	/**
	 * Adds a file to this "locations" part.
	 * @param p_file A <b>DicoFile</b> object.
	 * @return <b>true</b> in case of success ; <b>false</b> otherwise.
	 */
	public boolean addFile(DicoFile p_file)
	{
		if (p_file == null)
			return false ;
		
		// Files reach this map through DicoPath.addFile. If two paths share a file id, only the
		// file added last is kept.
		_files.put(p_file.getId(), p_file) ;
		return true ;
	}
}
