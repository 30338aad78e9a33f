/*
 * Unchecked exception that ExceptionController answers with HTTP 404, putting its message in an
 * auth error body.
 */
package com.lanrebex.exception;

public class EmailNullException extends RuntimeException{

	
	private static final long serialVersionUID = 1L;

	public EmailNullException() {
		super();
		
	}

	public EmailNullException(String message, Throwable cause) {
		super(message, cause);
		
	}

	public EmailNullException(String message) {
		super(message);
		
	}

}
