/*
 * Unchecked exception that ExceptionController reports as HTTP 404 NOT_FOUND, with its message,
 * the request URL and the method in an auth error body.
 */
package com.lanrebex.exception;

public class TokenAndPasswordNullException extends RuntimeException{

	
	private static final long serialVersionUID = 1L;

	public TokenAndPasswordNullException() {
		super();
		
	}

	public TokenAndPasswordNullException(String message, Throwable cause) {
		super(message, cause);
		
	}

	public TokenAndPasswordNullException(String message) {
		super(message);
		
	}

}
