/*
 * Unchecked exception for a failed sign-up; callers need not declare it, and its constructors
 * forward to RuntimeException.
 */
package com.lanrebex.exception;

public class SignUpException extends RuntimeException{

	
	private static final long serialVersionUID = 1L;

	public SignUpException() {
		super();
		
	}

	public SignUpException(String message, Throwable cause) {
		super(message, cause);
		
	}

	public SignUpException(String message) {
		super(message);
		
	}

}
