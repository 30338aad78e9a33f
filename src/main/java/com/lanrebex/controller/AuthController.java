/*
 * Declares the HTTP contract for the account endpoints under /api: login, sign-up, password
 * change, forgotten password, password reset, username change and logout. The component in
 * controllerImpl supplies the bodies and hands each call to a service. Every POST here both
 * consumes and produces JSON, and logout is a GET that only produces JSON. Each method also
 * receives the raw servlet request and response so the services can read or write them directly.
 */
package com.lanrebex.controller;

import com.lanrebex.request.ChangePasswordRequest;
import com.lanrebex.request.ChangeUsernameRequest;
import com.lanrebex.request.ForgetRequest;
import com.lanrebex.request.LoginRequest;
import com.lanrebex.request.ResetRequest;
import com.lanrebex.request.SignUpRequest;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.springframework.http.MediaType;
import org.springframework.http.ResponseEntity;
import org.springframework.validation.BindingResult;
import org.springframework.web.bind.annotation.CrossOrigin;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestHeader;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.RestController;

/**
 * Cross-origin calls are accepted from any origin with any header, and browsers may cache the
 * preflight answer for 3600 seconds.
 */
@CrossOrigin(origins = { "*" }, allowedHeaders = { "*" }, maxAge = 3600)
@RequestMapping(value = "/api")
@RestController
public interface AuthController {

	// The JSON body is bound to LoginRequest, and the request must send a JSON content type or
	// Spring rejects it before this method runs.
	@RequestMapping(value = "/loginCredentials", method = RequestMethod.POST, produces = MediaType.APPLICATION_JSON_VALUE, consumes = MediaType.APPLICATION_JSON_VALUE)
	ResponseEntity<?> authenticateUser(@RequestBody LoginRequest loginRequest,
			HttpServletRequest servletRequest, HttpServletResponse servletResponse);

	// Sign-up carries no header parameters, so the JSON body is the only client input bound here.
	@RequestMapping(value = "/signUpCredentials", method = RequestMethod.POST, produces = MediaType.APPLICATION_JSON_VALUE, consumes = MediaType.APPLICATION_JSON_VALUE)
	ResponseEntity<?> registerUser(@RequestBody SignUpRequest signUpRequest,
			HttpServletRequest servletRequest, HttpServletResponse servletResponse);

	// The username comes from a request header of the same name, which is required by default, so
	// a call without it fails with a client error before reaching the implementation.
	@RequestMapping(value = "/change-password", method = RequestMethod.POST, produces = MediaType.APPLICATION_JSON_VALUE, consumes = MediaType.APPLICATION_JSON_VALUE)
	ResponseEntity<?> changePassword(@RequestBody ChangePasswordRequest changePasswordRequest,
			@RequestHeader String username, HttpServletRequest servletRequest, HttpServletResponse servletResponse);

	// Declared to throw Exception, so any failure from the email check or the email send
	// propagates to Spring's exception handling instead of becoming a normal response.
	@RequestMapping(value = "/forgot-password", method = RequestMethod.POST, produces = MediaType.APPLICATION_JSON_VALUE, consumes = MediaType.APPLICATION_JSON_VALUE)
	ResponseEntity<?> forgotPassword(@RequestBody ForgetRequest forgetRequest, @RequestHeader String username,
			HttpServletRequest servletRequest, HttpServletResponse servletResponse) throws Exception;

	// BindingResult is passed through to the service, which checks the token and password fields
	// before the token itself is validated.
	@RequestMapping(value = "/reset_password", method = RequestMethod.POST, produces = MediaType.APPLICATION_JSON_VALUE, consumes = MediaType.APPLICATION_JSON_VALUE)
	ResponseEntity<?> resetPassword(@RequestBody ResetRequest resetRequest, BindingResult bindingResult,
			HttpServletRequest servletRequest, HttpServletResponse servletResponse) throws Exception;

	// As with change-password, the current username is taken from a required header, not from the
	// body.
	@RequestMapping(value = "/change-username", method = RequestMethod.POST, produces = MediaType.APPLICATION_JSON_VALUE, consumes = MediaType.APPLICATION_JSON_VALUE)
	ResponseEntity<?> changeUsername(@RequestBody ChangeUsernameRequest changeUsernameRequest,
			@RequestHeader String username, HttpServletRequest servletRequest, HttpServletResponse servletResponse);

	// Logout needs both the username and the email headers, and both are required by default.
	@RequestMapping(value = "/logout", method = RequestMethod.GET, produces = MediaType.APPLICATION_JSON_VALUE)
	ResponseEntity<?> logout(@RequestHeader String username, @RequestHeader String email, HttpServletRequest servletRequest,
			HttpServletResponse servletResponse);

}
