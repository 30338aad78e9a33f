/*
 * Unchecked exception that ExceptionController answers with HTTP 406 and an auth error body
 * holding its message, the request URL and the method.
 */
package com.lanrebex.exception;

public class RolesExistsOrNotException extends RuntimeException{

	
	private static final long serialVersionUID = 1L;

	public RolesExistsOrNotException() {
		super();
	}

	public RolesExistsOrNotException(String message, Throwable cause) {
		super(message, cause);
	}

	public RolesExistsOrNotException(String message) {
		super(message);
	}

	
}
