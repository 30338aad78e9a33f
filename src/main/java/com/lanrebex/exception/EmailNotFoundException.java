/*
 * Unchecked exception for an email with no matching record; its constructors forward message and
 * cause to RuntimeException.
 */
package com.lanrebex.exception;

public class EmailNotFoundException extends RuntimeException{

	
	private static final long serialVersionUID = 1L;

	public EmailNotFoundException() {
		super();
		
	}

	public EmailNotFoundException(String message, Throwable cause) {
		super(message, cause);
		
	}

	public EmailNotFoundException(String message) {
		super(message);
		
	}

}
