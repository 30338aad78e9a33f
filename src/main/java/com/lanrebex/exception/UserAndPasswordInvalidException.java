/*
 * Unchecked exception that ExceptionController answers with HTTP 406, not 401, putting its
 * message, the request URL and the method in an auth error body.
 */
package com.lanrebex.exception;

public class UserAndPasswordInvalidException extends RuntimeException{
	

	private static final long serialVersionUID = 1L;

	public UserAndPasswordInvalidException() {
		super();
		
	}

	public UserAndPasswordInvalidException(String message, Throwable cause) {
		super(message, cause);
		
	}

	public UserAndPasswordInvalidException(String message) {
		super(message);
		
	}

}
