/*
 * Unchecked exception for a card that already exists; its three constructors forward to the
 * matching RuntimeException forms.
 */
package com.lanrebex.exception;

public class CardAlreadyExistsException extends RuntimeException{

	
	private static final long serialVersionUID = 1L;

	public CardAlreadyExistsException() {
		super();
		
	}

	public CardAlreadyExistsException(String message, Throwable cause) {
		super(message, cause);
		
	}

	public CardAlreadyExistsException(String message) {
		super(message);
		
	}

}
