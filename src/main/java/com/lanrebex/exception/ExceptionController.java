/*
 * Turns exceptions thrown while a request is handled into error responses. Each @ExceptionHandler
 * method matches one exception type, fills an error body and pairs it with an HTTP status.
 * Authentication exceptions write status code, status text, request URL, method and message into
 * one AuthErrorResponse. Card and vehicle exceptions write only a status number and a message into
 * PaymentErrorResponse or VehicleErrorResponse. PolicySystemException alone is logged, and it
 * prefers an error object carried by the exception itself.
 */
package com.lanrebex.exception;

import com.lanrebex.error.response.AuthErrorResponse;
import com.lanrebex.error.response.PaymentErrorResponse;
import com.lanrebex.error.response.PolicySytemError;
import com.lanrebex.error.response.VehicleErrorResponse;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.http.HttpStatus;
import org.springframework.http.ResponseEntity;
import org.springframework.web.bind.annotation.ControllerAdvice;
import org.springframework.web.bind.annotation.ExceptionHandler;
import org.springframework.web.context.annotation.RequestScope;
import org.springframework.web.context.request.WebRequest;

@ControllerAdvice
@RequestScope
public class ExceptionController {
	
	/**
	 * Used only by the PolicySystemException handler.
	 */
	Logger logger = LoggerFactory.getLogger(ExceptionController.class);
	
	/**
	 * Every authentication handler writes into this same object and returns it, setting the same
	 * five fields each time and replacing whatever an earlier call on this instance stored.
	 */
	AuthErrorResponse authErrorResponse = new AuthErrorResponse();
	/**
	 * Shared by the two card handlers, which set only status and message, always 406.
	 */
	PaymentErrorResponse paymentErrorResponse = new PaymentErrorResponse();
	/**
	 * Shared by the three vehicle handlers, which set only status and message, always 406.
	 */
	VehicleErrorResponse vehicleErrorResponse = new VehicleErrorResponse();
/*
 * userAlreadyExistsException
 */
	@ExceptionHandler(UsernameAlreadyExistsException.class)
	public ResponseEntity<AuthErrorResponse> exception(UsernameAlreadyExistsException exception,
			HttpServletRequest request) {

		// The numeric code and status text are set by hand and must agree with the HttpStatus
		// passed to ResponseEntity below, which sets the status line the client actually gets.
		authErrorResponse.setHttpErrorCode(406);
		authErrorResponse.setHttpStatus("NOT_ACCEPTABLE");
		// getRequestURL returns scheme, host, port and path without the query string, so a request
		// to /signup?x=1 is recorded with scheme and host in front and without ?x=1.
		authErrorResponse.setRequestUri(request.getRequestURL().toString());
		authErrorResponse.setRequestMethod(request.getMethod());
		authErrorResponse.setMessage(exception.getMessage());
		// The handler returns instead of rethrowing, so the exception ends here.
		return new ResponseEntity<>(authErrorResponse, HttpStatus.NOT_ACCEPTABLE);

	}
	
	/*
	 * emailAlreadyExistsException
	 */
	@ExceptionHandler(EmailAlreadyExistsException.class)
	public ResponseEntity<AuthErrorResponse> exception(EmailAlreadyExistsException exception,
			HttpServletRequest request) {

		// Same 406 reply as the username handler; only the setter order differs, and that does not
		// change the result.
		authErrorResponse.setHttpErrorCode(406);
		authErrorResponse.setRequestMethod(request.getMethod());
		authErrorResponse.setRequestUri(request.getRequestURL().toString());
		authErrorResponse.setHttpStatus("NOT_ACCEPTABLE");
		authErrorResponse.setMessage(exception.getMessage());
		return new ResponseEntity<>(authErrorResponse, HttpStatus.NOT_ACCEPTABLE);

	}
	
	/*
	 * RolesExistsOrNotException
	 */
	@ExceptionHandler(RolesExistsOrNotException.class)
	public ResponseEntity<AuthErrorResponse> exception(RolesExistsOrNotException exception,
			HttpServletRequest request) {

		// A failed roles check also gets 406, with the exception's message passed through
		// unchanged.
		authErrorResponse.setHttpErrorCode(406);
		authErrorResponse.setRequestMethod(request.getMethod());
		authErrorResponse.setRequestUri(request.getRequestURL().toString());
		authErrorResponse.setHttpStatus("NOT_ACCEPTABLE");
		authErrorResponse.setMessage(exception.getMessage());
		return new ResponseEntity<>(authErrorResponse, HttpStatus.NOT_ACCEPTABLE);

	}
	
	/*
	 * signUp Exception
	 */
	@ExceptionHandler(SignUpException.class)
	public ResponseEntity<AuthErrorResponse> exception(SignUpException exception,
			HttpServletRequest request) {

		// Every sign-up failure shares this 406 reply, so clients can tell them apart only by the
		// message text.
		authErrorResponse.setHttpErrorCode(406);
		authErrorResponse.setRequestMethod(request.getMethod());
		authErrorResponse.setRequestUri(request.getRequestURL().toString());
		authErrorResponse.setHttpStatus("NOT_ACCEPTABLE");
		authErrorResponse.setMessage(exception.getMessage());
		return new ResponseEntity<>(authErrorResponse, HttpStatus.NOT_ACCEPTABLE);

	}
	
	/*
	 * userand password NullException 
	 */
	@ExceptionHandler(UserAndPasswordNullException.class)
	public ResponseEntity<AuthErrorResponse> exception(UserAndPasswordNullException exception,
			HttpServletRequest request) {

		// A missing username or password is reported as 404 NOT_FOUND, and the status text matches
		// HttpStatus.NOT_FOUND below.
		authErrorResponse.setHttpErrorCode(404);
		authErrorResponse.setRequestMethod(request.getMethod());
		authErrorResponse.setRequestUri(request.getRequestURL().toString());
		authErrorResponse.setHttpStatus("NOT_FOUND");
		authErrorResponse.setMessage(exception.getMessage());
		return new ResponseEntity<>(authErrorResponse, HttpStatus.NOT_FOUND);

	}

	/*
	 * userAndpasswordInvalidException
	 */
	@ExceptionHandler(UserAndPasswordInvalidException.class)
	public ResponseEntity<AuthErrorResponse> exception(UserAndPasswordInvalidException exception,
			HttpServletRequest request) {

		// Wrong credentials get 406, not 401, so a client that checks for 401 will not see this
		// case.
		authErrorResponse.setHttpErrorCode(406);
		authErrorResponse.setRequestMethod(request.getMethod());
		authErrorResponse.setRequestUri(request.getRequestURL().toString());
		authErrorResponse.setHttpStatus("NOT_ACCEPTABLE");
		authErrorResponse.setMessage(exception.getMessage());
		return new ResponseEntity<>(authErrorResponse, HttpStatus.NOT_ACCEPTABLE);

	}

	/*
	 * emailNull Exception
	 */
	@ExceptionHandler(EmailNullException.class)
	public ResponseEntity<AuthErrorResponse> exception(EmailNullException exception, HttpServletRequest request) {

		// A missing email shares the 404 mapping with the user/password and token/password null
		// cases.
		authErrorResponse.setHttpErrorCode(404);
		authErrorResponse.setRequestMethod(request.getMethod());
		authErrorResponse.setRequestUri(request.getRequestURL().toString());
		authErrorResponse.setHttpStatus("NOT_FOUND");
		authErrorResponse.setMessage(exception.getMessage());
		return new ResponseEntity<>(authErrorResponse, HttpStatus.NOT_FOUND);

	}

	/*
	 * emailNotFoundException
	 */
	@ExceptionHandler(EmailNotFoundException.class)
	public ResponseEntity<AuthErrorResponse> exception(EmailNotFoundException exception, HttpServletRequest request) {

		// An email that is not found gets 406, while EmailNullException gets 404.
		authErrorResponse.setHttpErrorCode(406);
		authErrorResponse.setRequestMethod(request.getMethod());
		authErrorResponse.setRequestUri(request.getRequestURL().toString());
		authErrorResponse.setHttpStatus("NOT_ACCEPTABLE");
		authErrorResponse.setMessage(exception.getMessage());
		return new ResponseEntity<>(authErrorResponse, HttpStatus.NOT_ACCEPTABLE);

	}

	/*
	 * emailValidationException
	 */
	@ExceptionHandler(EmailValidationException.class)
	public ResponseEntity<AuthErrorResponse> exception(EmailValidationException exception,
			HttpServletRequest request) {

		// A failed email format check gets 406, and the message is the only detail.
		authErrorResponse.setHttpErrorCode(406);
		authErrorResponse.setRequestMethod(request.getMethod());
		authErrorResponse.setRequestUri(request.getRequestURL().toString());
		authErrorResponse.setHttpStatus("NOT_ACCEPTABLE");
		authErrorResponse.setMessage(exception.getMessage());
		return new ResponseEntity<>(authErrorResponse, HttpStatus.NOT_ACCEPTABLE);

	}
	
	/*
	 * tokenAndPasswordNull Exception
	 */
	@ExceptionHandler(TokenAndPasswordNullException.class)
	public ResponseEntity<AuthErrorResponse> exception(TokenAndPasswordNullException exception,
			HttpServletRequest request) {

		// A missing token or password gets 404, like the other null-input cases.
		authErrorResponse.setHttpErrorCode(404);
		authErrorResponse.setRequestMethod(request.getMethod());
		authErrorResponse.setRequestUri(request.getRequestURL().toString());
		authErrorResponse.setHttpStatus("NOT_FOUND");
		authErrorResponse.setMessage(exception.getMessage());
		return new ResponseEntity<>(authErrorResponse, HttpStatus.NOT_FOUND);

	}

	/*
	 * tokenInvalid Exception
	 */
	@ExceptionHandler(TokenInvalidException.class)
	public ResponseEntity<AuthErrorResponse> exception(TokenInvalidException exception, HttpServletRequest request) {

		// One of two handlers that return 401 UNAUTHORIZED; the other handles
		// TokenExpiredException.
		authErrorResponse.setHttpErrorCode(401);
		authErrorResponse.setRequestMethod(request.getMethod());
		authErrorResponse.setRequestUri(request.getRequestURL().toString());
		authErrorResponse.setHttpStatus("UNAUTHORIZED");
		authErrorResponse.setMessage(exception.getMessage());
		return new ResponseEntity<>(authErrorResponse, HttpStatus.UNAUTHORIZED);

	}

	/*
	 * tokenExpired Exception
	 */
	@ExceptionHandler(TokenExpiredException.class)
	public ResponseEntity<AuthErrorResponse> exception(TokenExpiredException exception, HttpServletRequest request) {

		// Expired tokens get the same 401 reply as invalid ones, and only the message tells them
		// apart.
		authErrorResponse.setHttpErrorCode(401);
		authErrorResponse.setRequestMethod(request.getMethod());
		authErrorResponse.setRequestUri(request.getRequestURL().toString());
		authErrorResponse.setHttpStatus("UNAUTHORIZED");
		authErrorResponse.setMessage(exception.getMessage());
		return new ResponseEntity<>(authErrorResponse, HttpStatus.UNAUTHORIZED);

	}

	/*
	 * LogoutException
	 */
	@ExceptionHandler(LogoutException.class)
	public ResponseEntity<AuthErrorResponse> exception(LogoutException exception, HttpServletRequest request) {

		// This is the only auth case that returns 500, and its status text is the phrase "Internal
		// Server Error" instead of a constant-style name such as NOT_ACCEPTABLE.
		authErrorResponse.setHttpErrorCode(500);
		authErrorResponse.setRequestMethod(request.getMethod());
		authErrorResponse.setRequestUri(request.getRequestURL().toString());
		authErrorResponse.setHttpStatus("Internal Server Error");
		authErrorResponse.setMessage(exception.getMessage());
		return new ResponseEntity<>(authErrorResponse, HttpStatus.INTERNAL_SERVER_ERROR);

	}
	
	/*
	 * roleAlreadyDefinedException
	 */
	@ExceptionHandler(RoleAlreadyDefinedException.class)
	public ResponseEntity<AuthErrorResponse> exception(RoleAlreadyDefinedException exception,
			HttpServletRequest request) {

		// A duplicate role definition gets 406 with the same five fields.
		authErrorResponse.setHttpErrorCode(406);
		authErrorResponse.setHttpStatus("NOT_ACCEPTABLE");
		authErrorResponse.setRequestUri(request.getRequestURL().toString());
		authErrorResponse.setRequestMethod(request.getMethod());
		authErrorResponse.setMessage(exception.getMessage());
		return new ResponseEntity<>(authErrorResponse, HttpStatus.NOT_ACCEPTABLE);

	}
	
	/*
	 * usernameAndTokenNotMatchedException
	 */
	@ExceptionHandler(UsernameAndTokenNotMatchedException.class)
	public ResponseEntity<AuthErrorResponse> exception(UsernameAndTokenNotMatchedException exception,
			HttpServletRequest request) {

		// A username that does not match its token gets 406, not 401.
		authErrorResponse.setHttpErrorCode(406);
		authErrorResponse.setHttpStatus("NOT_ACCEPTABLE");
		authErrorResponse.setRequestUri(request.getRequestURL().toString());
		authErrorResponse.setRequestMethod(request.getMethod());
		authErrorResponse.setMessage(exception.getMessage());
		return new ResponseEntity<>(authErrorResponse, HttpStatus.NOT_ACCEPTABLE);

	}
	
	/*
	 * not roleAdmin Exception
	 */
	@ExceptionHandler(UserIsNotAdminException.class)
	public ResponseEntity<AuthErrorResponse> exception(UserIsNotAdminException exception,
			HttpServletRequest request) {

		// A non-admin user gets 406 NOT_ACCEPTABLE, not 403.
		authErrorResponse.setHttpErrorCode(406);
		authErrorResponse.setHttpStatus("NOT_ACCEPTABLE");
		authErrorResponse.setRequestUri(request.getRequestURL().toString());
		authErrorResponse.setRequestMethod(request.getMethod());
		authErrorResponse.setMessage(exception.getMessage());
		return new ResponseEntity<>(authErrorResponse, HttpStatus.NOT_ACCEPTABLE);

	}

	/*
	 * Payment invalid exception
	 */
	@ExceptionHandler(InvalidCardDetailsException.class)
	public ResponseEntity<PaymentErrorResponse> exception(InvalidCardDetailsException exception,
			HttpServletRequest request) {

		// Only the numeric status and the message are stored; no URL, method or status text.
		paymentErrorResponse.setStatus(406);
		paymentErrorResponse.setMessage(exception.getMessage());
		return new ResponseEntity<>(paymentErrorResponse, HttpStatus.NOT_ACCEPTABLE);

	}
	
	/*
	 * vehicle NotFound Exception
	 */
	@ExceptionHandler(VehicleNotFoundException.class)
	public ResponseEntity<VehicleErrorResponse> exception(VehicleNotFoundException exception,
			HttpServletRequest request) {

		// A vehicle that is not found still gets 406, not 404.
		vehicleErrorResponse.setStatus(406);
		vehicleErrorResponse.setMessage(exception.getMessage());
		return new ResponseEntity<>(vehicleErrorResponse, HttpStatus.NOT_ACCEPTABLE);

	}

	/*
	 * invalid Vehicle number exception
	 */
	@ExceptionHandler(InvalidVehicleNumberException.class)
	public ResponseEntity<VehicleErrorResponse> exception(InvalidVehicleNumberException exception,
			HttpServletRequest request) {

		// An invalid vehicle number gets 406 with the status number and message.
		vehicleErrorResponse.setStatus(406);
		vehicleErrorResponse.setMessage(exception.getMessage());
		return new ResponseEntity<>(vehicleErrorResponse, HttpStatus.NOT_ACCEPTABLE);

	}
	
	/*
	 * vehicleAlreadyExist Exception
	 */
	@ExceptionHandler(VehicleAlreadyExistsException.class)
	public ResponseEntity<VehicleErrorResponse> exception(VehicleAlreadyExistsException exception,
			HttpServletRequest request) {

		// A duplicate vehicle gets the same 406 status-and-message pair as the other vehicle
		// handlers.
		vehicleErrorResponse.setStatus(406);
		vehicleErrorResponse.setMessage(exception.getMessage());
		return new ResponseEntity<>(vehicleErrorResponse, HttpStatus.NOT_ACCEPTABLE);

	}

	/*
	 * cardAlready Exist Exception
	 */
	@ExceptionHandler(CardAlreadyExistsException.class)
	public ResponseEntity<PaymentErrorResponse> exception(CardAlreadyExistsException exception,
			HttpServletRequest request) {

		// A duplicate card shares the payment body and the 406 status with the invalid-card
		// handler.
		paymentErrorResponse.setStatus(406);
		paymentErrorResponse.setMessage(exception.getMessage());
		return new ResponseEntity<>(paymentErrorResponse, HttpStatus.NOT_ACCEPTABLE);

	}
	
	
	/**
	 * Unlike the other handlers, this one logs, and it builds a fresh body when needed instead of
	 * writing into a shared field.
	 */
	@ExceptionHandler(PolicySystemException.class)
	public ResponseEntity<PolicySytemError> policySystemExceptionHandler(
			PolicySystemException ex,WebRequest request,HttpServletResponse response){
		logger.error(" PolicySystemException occured ");
		// Concatenation logs the exception's toString, which is its class name and message, not
		// its stack trace; the next line prints the trace to standard error.
		logger.error("Error occured" + ex);
		ex.printStackTrace();
		// Returns the error the thrower attached if there is one. Otherwise it builds one whose
		// second and third arguments are both the message; new PolicySystemException("policy
		// missing") yields that text twice. The status is 404 either way.
		return  new ResponseEntity<PolicySytemError>(ex.getPolicySytemError() != null ? ex.getPolicySytemError() : new PolicySytemError(true, ex.getMessage(), ex.getMessage(), null), HttpStatus.NOT_FOUND);
	}

}
