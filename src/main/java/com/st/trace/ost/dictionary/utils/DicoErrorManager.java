package com.st.trace.ost.dictionary.utils;

import com.st.trace.ost.dictionary.exceptions.DictionaryException;

/**
 * Central helper class to raise errors.
 * 
 *
 */
public class DicoErrorManager {
	
	/**
	 * Raise a dictionary exception carrying the given message.
	 * 
	 * @param message to be put into the exception
	 * @throws DictionaryException always
	 */
	public static void raiseError(String message) throws DictionaryException{
		// This method always throws. Because it is declared void, callers still need their own
		// return or throw for Java's flow checks.
		throw new DictionaryException(message, null);
	}

	/**
	 * Raise a dictionary exception wrapping the caught exception.
	 * 
	 * @param e the caught exception
	 * @throws DictionaryException always
	 */
	public static void raiseError(Exception e) throws DictionaryException{
		// The original exception is kept as the cause, and its message is prefixed.
		throw new DictionaryException("Caught exception: " + e.getMessage(), e);
	}


}
