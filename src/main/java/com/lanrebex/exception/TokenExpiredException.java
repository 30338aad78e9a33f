/*
 * Unchecked exception for an expired token; callers need not declare it, and its constructors
 * forward to RuntimeException.
 */
package com.lanrebex.exception;

public class TokenExpiredException extends RuntimeException{

	
	private static final long serialVersionUID = 1L;

	public TokenExpiredException() {
		super();
		
	}

	public TokenExpiredException(String message, Throwable cause) {
		super(message, cause);
		
	}

	public TokenExpiredException(String message) {
		super(message);
		
	}

}
