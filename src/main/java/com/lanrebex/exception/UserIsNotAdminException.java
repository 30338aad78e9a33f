/*
 * Unchecked exception that ExceptionController answers with HTTP 406, not 401 or 403, and an auth
 * error body holding its message.
 */
package com.lanrebex.exception;

public class UserIsNotAdminException extends RuntimeException{

	
	private static final long serialVersionUID = 1L;

	public UserIsNotAdminException() {
		super();
		
	}

	public UserIsNotAdminException(String message, Throwable cause) {
		super(message, cause);
		
	}

	public UserIsNotAdminException(String message) {
		super(message);
		
	}

}
