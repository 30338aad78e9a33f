/*
 * Unchecked exception for a failed logout; callers need not declare it, and its constructors
 * forward to RuntimeException.
 */
package com.lanrebex.exception;

public class LogoutException extends RuntimeException{

	
	private static final long serialVersionUID = 1L;

	public LogoutException() {
		super();
		
	}

	public LogoutException(String message, Throwable cause) {
		super(message, cause);
		
	}

	public LogoutException(String message) {
		super(message);
		
	}

}
