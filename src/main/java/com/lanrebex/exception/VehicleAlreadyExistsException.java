/*
 * Unchecked exception that ExceptionController maps to HTTP 406 with a vehicle error body holding
 * only the status number and its message.
 */
package com.lanrebex.exception;

public class VehicleAlreadyExistsException extends RuntimeException{

	
	private static final long serialVersionUID = 1L;

	public VehicleAlreadyExistsException() {
		super();
		
	}

	public VehicleAlreadyExistsException(String message, Throwable cause) {
		super(message, cause);
		
	}

	public VehicleAlreadyExistsException(String message) {
		super(message);
		
	}

}
