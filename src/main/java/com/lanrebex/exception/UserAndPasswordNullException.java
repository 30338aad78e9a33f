/*
 * Unchecked exception that ExceptionController maps to HTTP 404 NOT_FOUND, with its message, the
 * request URL and the method in an auth error body.
 */
package com.lanrebex.exception;

public class UserAndPasswordNullException extends RuntimeException{

	
	private static final long serialVersionUID = 1L;

	public UserAndPasswordNullException() {
		super();
		
	}

	public UserAndPasswordNullException(String message, Throwable cause) {
		super(message, cause);
		
	}

	public UserAndPasswordNullException(String message) {
		super(message);
		
	}

}
