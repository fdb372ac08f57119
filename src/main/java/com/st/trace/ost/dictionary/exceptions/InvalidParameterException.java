package com.st.trace.ost.dictionary.exceptions;

import com.st.trace.ost.dictionary.model.DictionaryObject;

/**
 * The exception raised when a node of the OST Trace XML Dictionary misses a required parameter or
 * holds an invalid one.
 * 
 *
 */
public class InvalidParameterException extends DictionaryException {

	private static final long serialVersionUID = 1L;

	/**
	 * Builds the exception for the given node and parameter.
	 * @param p_object The node whose parameter is invalid.
	 * @param p_parameter The name of the invalid parameter.
	 */
	public InvalidParameterException(DictionaryObject p_object, String p_parameter)
	{
		super("Invalid parameter \"" + p_parameter + "\" in: " + p_object, null) ;
	}
}
