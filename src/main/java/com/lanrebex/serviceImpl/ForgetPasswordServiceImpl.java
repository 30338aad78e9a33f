/*
 * Implements both halves of password recovery, with the token on the user row as the only state
 * linking them. checkEmailValid finds the user by email, stores a new random UUID token with its
 * creation time and returns it, and sendEmail mails the given siteURL. checkTokenValid reads the
 * password without a null check, so it depends on checkTokenAndPasswordIsNullOrNot having passed
 * first. It finds the user by token, refuses tokens 60 minutes old or older, saves the encoded new
 * password and clears the token.
 */
package com.lanrebex.serviceImpl;

import com.lanrebex.exception.EmailNotFoundException;
import com.lanrebex.exception.EmailNullException;
import com.lanrebex.exception.TokenAndPasswordNullException;
import com.lanrebex.exception.TokenExpiredException;
import com.lanrebex.exception.TokenInvalidException;
import com.lanrebex.model.User;
import com.lanrebex.repository.UserRepo;
import com.lanrebex.request.ForgetRequest;
import com.lanrebex.request.ResetRequest;
import com.lanrebex.response.MessageResponse;
import com.lanrebex.service.ForgetPasswordService;

import java.time.Duration;
import java.time.LocalDateTime;
import java.util.UUID;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.http.ResponseEntity;
import org.springframework.mail.SimpleMailMessage;
import org.springframework.mail.javamail.JavaMailSender;
import org.springframework.security.crypto.password.PasswordEncoder;
import org.springframework.stereotype.Service;
import org.springframework.validation.BindingResult;

@Service
public class ForgetPasswordServiceImpl implements ForgetPasswordService {

	@Autowired
	UserRepo userRepo;

	@Autowired
	PasswordEncoder encoder;

	@Autowired
	JavaMailSender mailSender;

	/**
	 * Compared with whole minutes from Duration.toMinutes, which truncates: a token 59 min 59 s
	 * old passes, and one exactly 60 min old is expired.
	 */
	private static final long EXPIRE_TOKEN_AFTER_MINUTES = 60;

	@Override
	public String checkEmailValid(ForgetRequest forgetRequest) throws Exception {
		// Only a missing email is rejected here; any other value that matches no user fails at the
		// lookup below.
		if (forgetRequest.getEmail() == null) {
			throw new EmailNullException("Error: Email is required!");
		}
		User user = userRepo.findByEmail(forgetRequest.getEmail());
		if (user == null) {
			throw new EmailNotFoundException("Could not find any customer with the email " + forgetRequest.getEmail());
		}
		// Overwrites any token already on the user and restarts the 60-minute window, so a link
		// from an earlier call stops matching.
		user.setToken(UUID.randomUUID().toString());
		user.setTokenCreationDate(LocalDateTime.now());
		userRepo.save(user);
		return user.getToken();
	}

	@Override
	public void sendEmail(ForgetRequest forgetRequest, String siteURL) throws Exception {
		SimpleMailMessage message = new SimpleMailMessage();
		message.setTo(forgetRequest.getEmail());
		message.setSubject("Reset your password");
		// siteURL goes into the text unchanged; no token is added here, so the caller must put it
		// in the link.
		message.setText("To reset your password, use this link: " + siteURL);
		mailSender.send(message);
	}

	@Override
	public void checkTokenAndPasswordIsNullOrNot(ResetRequest resetRequest, BindingResult bindingResult)
			throws Exception {
		if (resetRequest.getToken() == null || resetRequest.getPassword() == null) {
			throw new TokenAndPasswordNullException("Error: Token and password are required!");
		}
	}

	@Override
	public ResponseEntity<?> checkTokenValid(ResetRequest resetRequest) throws Exception {
		User user = userRepo.findByToken(resetRequest.getToken());
		if (user == null) {
			throw new TokenInvalidException("Error: Invalid token!");
		}
		// Example: a token created at 10:00 and checked at 11:00 gives 60 minutes, and 60 >= 60
		// throws TokenExpiredException; the token is left in place in that case.
		if (Duration.between(user.getTokenCreationDate(), LocalDateTime.now()).toMinutes() >= EXPIRE_TOKEN_AFTER_MINUTES) {
			throw new TokenExpiredException("Token is expired");
		}
		user.setPassword(encoder.encode(resetRequest.getPassword()));
		// Clearing the token and date makes it single-use: a second reset with the same token
		// finds no user and throws TokenInvalidException.
		user.setToken(null);
		user.setTokenCreationDate(null);
		userRepo.save(user);
		return ResponseEntity.ok(new MessageResponse("Password changed successfully!"));
	}

}
