/*
 * Unchecked exception for a rejected vehicle number; ExceptionController turns it into HTTP 406
 * with its message in a vehicle error body.
 */
package com.lanrebex.exception;

public class InvalidVehicleNumberException extends RuntimeException{

	private static final long serialVersionUID = 1L;

	public InvalidVehicleNumberException() {
		super();
		
	}

	public InvalidVehicleNumberException(String message, Throwable cause) {
		super(message, cause);
		
	}

	public InvalidVehicleNumberException(String message) {
		super(message);
		
	}

}
