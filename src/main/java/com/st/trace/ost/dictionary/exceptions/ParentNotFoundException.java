package com.st.trace.ost.dictionary.exceptions;

import com.st.trace.ost.dictionary.model.DictionaryObject;

/**
 * The exception raised when a node of the OST Trace XML Dictionary is attached to no parent.
 * 
 *
 */
public class ParentNotFoundException extends DictionaryException {

	private static final long serialVersionUID = 1L;

	/**
	 * Builds the exception for the given node.
	 * @param p_object The node that has no parent.
	 */
	public ParentNotFoundException(DictionaryObject p_object)
	{
		super("Parent not found for: " + p_object, null) ;
	}
}
