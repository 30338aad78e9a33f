/*
 * Unchecked exception for an invalid token; callers need not declare it, and its constructors
 * forward to RuntimeException.
 */
package com.lanrebex.exception;

public class TokenInvalidException extends RuntimeException{

	
	private static final long serialVersionUID = 1L;

	public TokenInvalidException() {
		super();
		
	}

	public TokenInvalidException(String message, Throwable cause) {
		super(message, cause);
		
	}

	public TokenInvalidException(String message) {
		super(message);
		
	}

}
