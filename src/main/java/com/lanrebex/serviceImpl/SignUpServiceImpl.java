/*
 * Registers a new account. It rejects an email already in UserRepo, reuses the email as the
 * username, encodes the password and issues an access token, then calls
 * policyholderService.createPolicyHolder with that token. The user row is saved only after the
 * policyholder is created, carrying its locator, and the policyholder data is returned as JSON.
 */
package com.lanrebex.serviceImpl;

import com.google.gson.Gson;
import com.lanrebex.exception.EmailAlreadyExistsException;
import com.lanrebex.exception.PolicySystemException;
import com.lanrebex.model.PolicyholderData;
import com.lanrebex.model.User;
import com.lanrebex.policyholder.PolicyholderService;
import com.lanrebex.repository.UserRepo;
import com.lanrebex.request.SignUpRequest;
import com.lanrebex.service.SignUpService;

import java.time.LocalDateTime;
import java.util.UUID;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.validation.Valid;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.http.ResponseEntity;
import org.springframework.security.crypto.password.PasswordEncoder;
import org.springframework.stereotype.Service;

@Service
public class SignUpServiceImpl implements SignUpService {

	@Autowired
	UserRepo userRepo;

	@Autowired
	PasswordEncoder encoder;

	@Autowired
	PolicyholderService policyholderService;

	Logger logger = LoggerFactory.getLogger(SignUpServiceImpl.class);

	@Override
	public ResponseEntity<?> signUpUser(@Valid SignUpRequest signUpRequest, HttpServletRequest request,
			HttpServletResponse response) {
		PolicyholderData policyholderData = null;
		// Create new user's account

		if (userRepo.existsByEmail(signUpRequest.getEmail())) {
			throw new EmailAlreadyExistsException("Error: Email is already in use!");
		}
		// At sign-up the username is the email; changeUsername in UserServiceImpl can change it
		// later.
		signUpRequest.setUsername(signUpRequest.getEmail());
		User user = new User(signUpRequest.getUsername(), signUpRequest.getFirstname(), signUpRequest.getEmail(),
				encoder.encode(signUpRequest.getPassword()));
		
		logger.info("Generating token");

		// When the new User carries no token, one is issued and its creation time is stamped,
		// which starts the 60-minute expiry window checked in UserServiceImpl.
		if (user.getToken() == null || user.getToken().length() == 0) {
			user.setToken(generateToken());
			user.setTokenCreationDate(LocalDateTime.now());
		}
		logger.info("Creating policyholder..");
		try {
			policyholderData = policyholderService.createPolicyHolder(signUpRequest.getPolicyholderCreateRequest(),
					user.getToken());
		} catch (PolicySystemException e) {
			throw e;
		} catch (Exception e) {
			e.printStackTrace();
			throw new PolicySystemException(e.getMessage(), e);
		}
		logger.info("Created the policyholder");
		user.setPolicyholderLocator(policyholderData.getLocator());
		userRepo.save(user);
		logger.info("User created.." + user);
		return ResponseEntity.ok(new Gson().toJson(policyholderData));
	}
	
	private String generateToken() {
		// Two random UUID strings of 36 characters each, giving a 72-character token.
		return UUID.randomUUID().toString() + UUID.randomUUID().toString();
	}

}
