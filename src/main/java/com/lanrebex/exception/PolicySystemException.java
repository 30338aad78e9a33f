/*
 * Unchecked exception that can carry a ready-made PolicySytemError and a log message.
 * ExceptionController returns the attached error with HTTP 404, or builds one from the message
 * when none is attached.
 */
package com.lanrebex.exception;

import com.lanrebex.error.response.PolicySytemError;

public class PolicySystemException extends RuntimeException{

	
	private static final long serialVersionUID = 1L;

	public PolicySystemException() {
		super();
	}

	public PolicySystemException(String message, Throwable cause, boolean enableSuppression,
			boolean writableStackTrace) {
		super(message, cause, enableSuppression, writableStackTrace);
	}

	public PolicySystemException(String message, Throwable cause) {
		super(message, cause);
		
	}

	/**
	 * This constructor and the two-argument one below are the only ones that set errorLogMessage;
	 * getErrorLogMessage returns null after any other constructor.
	 */
	public PolicySystemException(String errorLogMessage) {
		super(errorLogMessage);
		this.errorLogMessage = errorLogMessage;
		
	}

	public PolicySystemException(Throwable cause) {
		super(cause);
	}

	/**
	 * This is the only constructor that sets policySytemError, so the handler's fallback body is
	 * used for every other constructor.
	 */
	public PolicySystemException(PolicySytemError policySytemError, String errorLogMessage) {
		super(errorLogMessage);
		this.policySytemError = policySytemError;
		this.errorLogMessage = errorLogMessage;
	}

	public PolicySytemError getPolicySytemError() {
		return policySytemError;
	}

	public String getErrorLogMessage() {
		return errorLogMessage;
	}

	public PolicySytemError policySytemError;
	
	public String errorLogMessage; 
}
