package com.st.trace.ost.dictionary.exceptions;

/**
 * The exception raised when the OST Trace XML Dictionary model cannot be built.
 * 
 *
 */
public class DictionaryException extends Exception {

	private static final long serialVersionUID = 1L;

	/**
	 * Builds a dictionary exception.
	 * @param p_message The message describing the error.
	 * @param p_cause The exception that caused this one, or <b>null</b>.
	 */
	public DictionaryException(String p_message, Exception p_cause)
	{
		super(p_message, p_cause) ;
	}
}
