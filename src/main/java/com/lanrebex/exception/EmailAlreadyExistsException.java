/*
 * Unchecked exception for an email that is already registered; its constructors forward message
 * and cause to RuntimeException.
 */
package com.lanrebex.exception;

public class EmailAlreadyExistsException extends RuntimeException{

	
	private static final long serialVersionUID = 1L;

	public EmailAlreadyExistsException() {
		super();
		
	}

	public EmailAlreadyExistsException(String message, Throwable cause) {
		super(message, cause);
		
	}

	public EmailAlreadyExistsException(String message) {
		super(message);
		
	}

}
