/*
 * Unchecked exception that ExceptionController converts to HTTP 406 NOT_ACCEPTABLE, filling an
 * auth error body with its message, the request URL and the method.
 */
package com.lanrebex.exception;

public class UsernameAndTokenNotMatchedException extends RuntimeException {

	private static final long serialVersionUID = 1L;

	public UsernameAndTokenNotMatchedException() {
		super();
		
	}

	public UsernameAndTokenNotMatchedException(String message, Throwable cause) {
		super(message, cause);
		
	}

	public UsernameAndTokenNotMatchedException(String message) {
		super(message);
		
	}

}
