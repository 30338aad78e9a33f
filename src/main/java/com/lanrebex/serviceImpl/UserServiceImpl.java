/*
 * Handles login, password and username changes, and logout around a per-user access token kept on
 * the User row. authenticateUser checks credentials through Spring Security's
 * AuthenticationManager. It issues a new token when none is stored or the stored one is 60 or more
 * minutes old. The other methods read the username and token from request headers and require that
 * pair to match a stored user. The change methods also clear the token and fail once it has
 * expired, and logout clears the token and the security context.
 */
package com.lanrebex.serviceImpl;

import com.lanrebex.exception.EmailNotFoundException;
import com.lanrebex.exception.TokenExpiredException;
import com.lanrebex.exception.UserAndPasswordInvalidException;
import com.lanrebex.exception.UsernameAlreadyExistsException;
import com.lanrebex.exception.UsernameAndTokenNotMatchedException;
import com.lanrebex.model.User;
import com.lanrebex.repository.UserRepo;
import com.lanrebex.request.ChangePasswordRequest;
import com.lanrebex.request.ChangeUsernameRequest;
import com.lanrebex.request.LoginRequest;
import com.lanrebex.response.AuthSuccessResponse;
import com.lanrebex.response.MessageResponse;
import com.lanrebex.security.services.UserDetailsImpl;
import com.lanrebex.service.UserService;

import java.time.Duration;
import java.time.LocalDateTime;
import java.util.UUID;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.http.ResponseEntity;
import org.springframework.security.authentication.AuthenticationManager;
import org.springframework.security.authentication.UsernamePasswordAuthenticationToken;
import org.springframework.security.core.Authentication;
import org.springframework.security.core.context.SecurityContextHolder;
import org.springframework.security.crypto.password.PasswordEncoder;
import org.springframework.security.web.authentication.logout.SecurityContextLogoutHandler;
import org.springframework.stereotype.Service;

@Service
public class UserServiceImpl implements UserService {

	@Autowired
	AuthenticationManager authenticationManager;

	@Autowired
	UserRepo userRepo;

	@Autowired
	PasswordEncoder encoder;

	/**
	 * Token lifetime used by isTokenExpired; a token created 60 or more whole minutes ago counts
	 * as expired.
	 */
	private static final long EXPIRE_TOKEN_AFTER_MINUTES = 60;

	Logger logger = LoggerFactory.getLogger(UserServiceImpl.class);

	@Override
	public ResponseEntity<?> authenticateUser(LoginRequest loginRequest, HttpServletRequest request,
			HttpServletResponse response) {
		try {
			UserDetailsImpl userDetails = null;
			User user = null;
			Authentication authentication = null;
			
			// User can login to their accounts either with Email or username
			if (userRepo.existsByUsername(loginRequest.getUsername())) {
				authentication = authenticationManager
						.authenticate(new UsernamePasswordAuthenticationToken(loginRequest.getUsername(), loginRequest.getPassword()));

				SecurityContextHolder.getContext().setAuthentication(authentication);
				logger.info("UserServiceImpl::authenticateUser : ");
				logger.debug("UserServiceImpl::authenticateUser :: SecurityContextHolder.getContext()"
						+ SecurityContextHolder.getContext());
				logger.info("authentication.getName() : " + authentication.getName());
				userDetails = (UserDetailsImpl) authentication.getPrincipal();
				// The User entity is loaded by the principal's email so its token can be read and
				// updated.
				user = userRepo.findByEmail(userDetails.getEmail());
			} else {
				// If no user has this email, user is null and the next line throws; the catch
				// below reports that the same way as a wrong password.
				user = userRepo.findByEmail(loginRequest.getUsername());
				authentication = authenticationManager
						.authenticate(new UsernamePasswordAuthenticationToken(user.getUsername(), loginRequest.getPassword()));

				SecurityContextHolder.getContext().setAuthentication(authentication);
				logger.info("test in login: " + SecurityContextHolder.getContext());
				logger.info("authentication.getName() : " + authentication.getName());

				userDetails = (UserDetailsImpl) authentication.getPrincipal();
			}

			// Generate auth token to autheticate the user
			if (user.getToken() == null || user.getToken().length() == 0 || isTokenExpired(user.getTokenCreationDate())) {
				logger.info("token is null");
				user.setToken(generateToken());
				user.setTokenCreationDate(LocalDateTime.now());
				user = userRepo.save(user);
			}
			return ResponseEntity.ok(new AuthSuccessResponse(userDetails.getId(), userDetails.getUsername(),
					userDetails.getFirstname(), userDetails.getEmail(), user.getToken(), user.getTokenCreationDate(), user.getPolicyholderLocator()));
		} catch (Exception e) {
			e.printStackTrace();
			throw new UserAndPasswordInvalidException("Error: Invalid Username/Email and Password!");
		}
	}

	private String generateToken() {
		return UUID.randomUUID().toString() + UUID.randomUUID().toString();
	}

	@Override
	public ResponseEntity<?> changePassword(ChangePasswordRequest changePasswordRequest, String username,
			HttpServletRequest request, HttpServletResponse response) {
		// Checking whether the authentication token provided is valid.
		if (!userRepo.existsByUsernameAndToken(request.getHeader("username"), request.getHeader("token"))) {
			throw new UsernameAndTokenNotMatchedException("Error: Username and Token not matched!");
		}

		User user = userRepo.findByUsernameAndToken(request.getHeader("username"), request.getHeader("token"));

		LocalDateTime tokenCreationDate = user.getTokenCreationDate();

		logger.info("tokenCreationDate: " + tokenCreationDate);

		// Checking whether the authentication token provided is expired and setting the token
		if (isTokenExpired(tokenCreationDate)) {
			user.setToken(null);
			user.setTokenCreationDate(null);
			userRepo.save(user);

			throw new TokenExpiredException("Token is expired");
		}

		// The email in the body must be the token holder's own email before the password is
		// changed.
		if (!user.getEmail().equals(changePasswordRequest.getEmail())) {
			throw new EmailNotFoundException("Could not find any customer with the email " + changePasswordRequest.getEmail());
		}
		
		// Changing and updating the password with new password
		User user1 = userRepo.findByEmail(changePasswordRequest.getEmail());
		// The new password is stored encoded with the same PasswordEncoder used at sign-up, so
		// authenticateUser can verify it.
		user1.setPassword(encoder.encode(changePasswordRequest.getNewPassword()));

		userRepo.save(user1);

		return ResponseEntity.ok(new MessageResponse("Password get changed successfully!"));
	}

	private boolean isTokenExpired(final LocalDateTime tokenCreationDate) {

		LocalDateTime now = LocalDateTime.now();
		System.out.println(now);
		// Duration.toMinutes truncates. A token created at 10:00:00 and checked at 10:59:59 gives
		// 59 and is not expired; at 11:00:00 it gives 60 and is expired. A creation time in the
		// future gives a negative value and counts as fresh.
		Duration diff = Duration.between(tokenCreationDate, now);
		System.out.println(diff.toMinutes());
		if (diff.toMinutes() >= EXPIRE_TOKEN_AFTER_MINUTES) {
			return true;
		}
		return false;
	}

	@Override
	public ResponseEntity<?> changeUsername(ChangeUsernameRequest changeUsernameRequest, String username,
			HttpServletRequest request, HttpServletResponse response) {

		// Checking whether the authentication token provided is valid.
		if (!userRepo.existsByUsernameAndToken(request.getHeader("username"), request.getHeader("token"))) {
			throw new UsernameAndTokenNotMatchedException("Error: Username and Token not matched!");
		}

		// Checking whether the new username already exists
		if (userRepo.existsByUsername(changeUsernameRequest.getNewUsername())) {
			throw new UsernameAlreadyExistsException("Error: Username already exists");
		}

		User user = userRepo.findByUsernameAndToken(request.getHeader("username"), request.getHeader("token"));

		LocalDateTime tokenCreationDate = user.getTokenCreationDate();

		logger.info("tokenCreationDate: " + tokenCreationDate);

		// Checking whether the authentication token provided is expired and setting the token
		if (isTokenExpired(tokenCreationDate)) {
			user.setToken(null);
			user.setTokenCreationDate(null);
			userRepo.save(user);

			throw new TokenExpiredException("Token is expired");
		}
		// Changing and updating the username with new username
		logger.info("Changing the username...");
		// The old username from the body must pair with the same header token, otherwise the
		// request is rejected.
		User user1 = userRepo.findByUsernameAndToken(changeUsernameRequest.getOldUsername(),
				request.getHeader("token"));
		if (user1 == null) {
			throw new UsernameAndTokenNotMatchedException("Error: Username and Token not matched!");
		}

		// The token is kept, so later requests must send the new username in the username header
		// together with the same token.
		user1.setUsername(changeUsernameRequest.getNewUsername());
		userRepo.save(user1);

		return ResponseEntity.ok(new MessageResponse("Username changed successfully!"));
	}

	@Override
	public ResponseEntity<?> logout(String username, String email, HttpServletRequest request,
			HttpServletResponse response) {

		Authentication authentication = SecurityContextHolder.getContext().getAuthentication();
		logger.info("authentication name : " + (authentication != null ? authentication.getName() : null));

		// Invalidating the user authentication token after the user Logout
		if (!userRepo.existsByUsernameAndToken(request.getHeader("username"), request.getHeader("token"))) {
			throw new UsernameAndTokenNotMatchedException("Error: Username and Token not matched!");
		}
		// The stored token and its creation time are set to null, so this token can no longer pass
		// the header checks.
		User user = userRepo.findByUsernameAndToken(request.getHeader("username"), request.getHeader("token"));
		
		user.setToken(null);
		user.setTokenCreationDate(null);
		user = userRepo.save(user);

		if (authentication != null) {
			// SecurityContextLogoutHandler clears the security context and, by default,
			// invalidates the HTTP session; it is skipped when no authentication is present.
			new SecurityContextLogoutHandler().logout(request, response, authentication);
		}
		return ResponseEntity.ok(new MessageResponse("User successfully logout!"));

	}

}
