package com.st.trace.ost.dictionary;

import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * The shared instance of the OST Trace XML Dictionary library, through which the model logs the
 * exceptions it catches.
 * 
 *
 */
public class DicoActivator {
	
	/*
     * The one shared instance of the library.
     */
	private static final DicoActivator _default = new DicoActivator() ;
	
	/*
     * The logger named after the library's package.
     */
	private final Logger _logger ;
	
	private DicoActivator()
	{
		_logger = Logger.getLogger(DicoActivator.class.getPackage().getName()) ;
	}

	/**
	 * Returns the shared instance of the library.
	 * @return the shared instance of the library, never <b>null</b>.
	 */
	public static DicoActivator getDefault() { return _default ; }
	
	/**
	 * Logs a caught exception with its stack trace, without rethrowing it.
	 * @param p_exception The caught exception.
	 */
	public void logCaughtException(Exception p_exception)
	{
		_logger.log(Level.WARNING, "Caught exception: " + p_exception, p_exception) ;
	}
}
