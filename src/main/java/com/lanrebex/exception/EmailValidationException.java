/*
 * Unchecked exception for an email that fails validation; its constructors forward message and
 * cause to RuntimeException.
 */
package com.lanrebex.exception;

public class EmailValidationException extends RuntimeException{

	
	private static final long serialVersionUID = 1L;

	public EmailValidationException() {
		super();
		
	}

	public EmailValidationException(String message, Throwable cause) {
		super(message, cause);
		
	}

	public EmailValidationException(String message) {
		super(message);
		
	}

}
