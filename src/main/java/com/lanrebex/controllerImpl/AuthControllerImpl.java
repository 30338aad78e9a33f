/*
 * Implements the account endpoints by logging the step and delegating to injected services. Login,
 * password change, username change and logout go to UserService, and sign-up goes to
 * SignUpService. Forgotten-password and reset flows are coordinated here over
 * ForgetPasswordService. Forgot-password first obtains a token from the email check, then builds a
 * reset URL from the incoming request's site address and mails it. Reset first checks for a token
 * and password, then returns the token-validation result.
 */
package com.lanrebex.controllerImpl;

import com.lanrebex.controller.AuthController;
import com.lanrebex.request.ChangePasswordRequest;
import com.lanrebex.request.ChangeUsernameRequest;
import com.lanrebex.request.ForgetRequest;
import com.lanrebex.request.LoginRequest;
import com.lanrebex.request.ResetRequest;
import com.lanrebex.request.SignUpRequest;
import com.lanrebex.response.MessageResponse;
import com.lanrebex.service.ForgetPasswordService;
import com.lanrebex.service.SignUpService;
import com.lanrebex.service.UserService;
import com.lanrebex.utils.UtilityForEmail;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.http.ResponseEntity;
import org.springframework.stereotype.Component;
import org.springframework.validation.BindingResult;

/**
 * Registered as a plain component. The request mappings come from the AuthController interface it
 * implements.
 */
@Component
public class AuthControllerImpl implements AuthController {

	@Autowired
	UserService userService;

	@Autowired
	SignUpService signUpService;

	@Autowired
	ForgetPasswordService forgetPasswordService;

	/**
	 * An instance logger; each handler writes one info line before delegating.
	 */
	Logger logger = LoggerFactory.getLogger(AuthControllerImpl.class);

	@Override
	public ResponseEntity<?> authenticateUser(LoginRequest loginRequest, HttpServletRequest servletRequest,
			HttpServletResponse servletResponse) {
		logger.info("Start login process");
		// The service builds the whole response, including its status, and this method returns it
		// unchanged.
		return userService.authenticateUser(loginRequest, servletRequest, servletResponse);
	}

	@Override
	public ResponseEntity<?> changePassword(ChangePasswordRequest changePasswordRequest, String username,
			HttpServletRequest servletRequest, HttpServletResponse servletResponse) {
		logger.info("Start change password process");
		return userService.changePassword(changePasswordRequest, username, servletRequest, servletResponse);
	}

	@Override
	public ResponseEntity<?> forgotPassword(ForgetRequest forgetRequest, String username,
			HttpServletRequest servletRequest, HttpServletResponse servletResponse) throws Exception {
		logger.info("Start forget password process");
		// The token comes from the email check and must be obtained before the link can be built.
		// If the check throws, no email is sent and the exception propagates.
		String token = forgetPasswordService.checkEmailValid(forgetRequest);
		// The link is the caller's site address followed by the reset path and the token. For
		// example, site S and token T produce S + "/api/reset_password?token=" + T.
		String resetPasswordLink = UtilityForEmail.getSiteURL(servletRequest) + "/api/reset_password?token=" + token;
		// The email is sent only after the link is complete, and a failure here propagates before
		// any success message is built.
		forgetPasswordService.sendEmail(forgetRequest, resetPasswordLink);
		// A success message is returned only when both service calls finished without throwing.
		return ResponseEntity.ok(new MessageResponse("Reset password link sent to your email!"));
	}

	@Override
	public ResponseEntity<?> resetPassword(ResetRequest resetRequest, BindingResult bindingResult,
			HttpServletRequest servletRequest, HttpServletResponse servletResponse) throws Exception {
		logger.info("Start reset password process");
		// This check runs first and its outcome is not used here. It can stop the flow only by
		// throwing.
		forgetPasswordService.checkTokenAndPasswordIsNullOrNot(resetRequest, bindingResult);
		// The response sent to the client is exactly the one checkTokenValid returns.
		return forgetPasswordService.checkTokenValid(resetRequest);
	}

	@Override
	public ResponseEntity<?> registerUser(SignUpRequest signUpRequest, HttpServletRequest servletRequest,
			HttpServletResponse servletResponse) {
		// The log line appends the sign-up request in its string form.
		logger.info("Start signup process" + signUpRequest);
		return signUpService.signUpUser(signUpRequest, servletRequest, servletResponse);
	}

	@Override
	public ResponseEntity<?> changeUsername(ChangeUsernameRequest changeUsernameRequest, String username,
			HttpServletRequest servletRequest, HttpServletResponse servletResponse) {
		logger.info("Start change username process");
		return userService.changeUsername(changeUsernameRequest, username, servletRequest, servletResponse);
	}

	@Override
	public ResponseEntity<?> logout(String username, String email, HttpServletRequest servletRequest,
			HttpServletResponse servletResponse) {
		logger.info("Start logout process");
		return userService.logout(username, email, servletRequest, servletResponse);
	}

}
