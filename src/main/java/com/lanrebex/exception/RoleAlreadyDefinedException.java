/*
 * Unchecked exception that ExceptionController maps to HTTP 406, copying its message, the request
 * URL and the method into an auth error body.
 */
package com.lanrebex.exception;

public class RoleAlreadyDefinedException extends RuntimeException {

	
	private static final long serialVersionUID = 1L;

	public RoleAlreadyDefinedException() {
		super();
		
	}

	public RoleAlreadyDefinedException(String message, Throwable cause) {
		super(message, cause);
		
	}

	public RoleAlreadyDefinedException(String message) {
		super(message);
		
	}

}
