/*
 * Unchecked exception for a username that is already taken; its three constructors forward to the
 * matching RuntimeException forms.
 */
package com.lanrebex.exception;

public class UsernameAlreadyExistsException extends RuntimeException{

	
	private static final long serialVersionUID = 1L;

	public UsernameAlreadyExistsException() {
		super();
		
	}

	public UsernameAlreadyExistsException(String message, Throwable cause) {
		super(message, cause);
		
	}

	public UsernameAlreadyExistsException(String message) {
		super(message);
		
	}

}
