/*
 * Unchecked exception for a vehicle that cannot be found; its constructors forward message and
 * cause to RuntimeException.
 */
package com.lanrebex.exception;

public class VehicleNotFoundException extends RuntimeException{

	
	private static final long serialVersionUID = 1L;

	public VehicleNotFoundException() {
		super();
		
	}

	public VehicleNotFoundException(String message, Throwable cause) {
		super(message, cause);
		
	}

	public VehicleNotFoundException(String message) {
		super(message);
		
	}

}
