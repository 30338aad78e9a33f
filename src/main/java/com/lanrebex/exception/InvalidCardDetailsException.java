/*
 * Unchecked exception for rejected card details; ExceptionController maps it to HTTP 406 with its
 * message in a payment error body.
 */
package com.lanrebex.exception;

public class InvalidCardDetailsException extends RuntimeException {

	
	private static final long serialVersionUID = 1L;

	public InvalidCardDetailsException() {
		super();
	
	}

	public InvalidCardDetailsException(String message, Throwable cause) {
		super(message, cause);
	
	}

	public InvalidCardDetailsException(String message) {
		super(message);
	
	}

}
