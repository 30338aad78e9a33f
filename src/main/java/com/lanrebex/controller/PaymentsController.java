/*
 * Declares the two card endpoints under /api: one validates card details and one saves them. Both
 * are JSON-in, JSON-out POSTs bound to PaymentRequest. The component in controllerImpl implements
 * them by passing each call on to the payments service.
 */
package com.lanrebex.controller;

import com.lanrebex.request.PaymentRequest;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.springframework.http.MediaType;
import org.springframework.http.ResponseEntity;
import org.springframework.web.bind.annotation.CrossOrigin;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.RestController;

/**
 * Any origin and header may call these endpoints cross-origin, with preflight results cacheable
 * for an hour.
 */
@CrossOrigin(origins = { "*" }, allowedHeaders = { "*" }, maxAge = 3600)
@RestController
@RequestMapping(value = "/api")
public interface PaymentsController {

	// Validation and saving share the same PaymentRequest body, so a client can validate a payload
	// and then resend the identical JSON to save it.
	@RequestMapping(value = "/payments/validate-card", method = RequestMethod.POST, produces = MediaType.APPLICATION_JSON_VALUE,consumes = MediaType.APPLICATION_JSON_VALUE)
	ResponseEntity<?> validateCardDetails(@RequestBody PaymentRequest paymentRequest,
			HttpServletRequest servletRequest, HttpServletResponse servletResponse);

	// A missing or non-JSON content type is rejected by Spring's media-type matching before the
	// save logic runs.
	@RequestMapping(value = "/payments/save-card", method = RequestMethod.POST, produces = MediaType.APPLICATION_JSON_VALUE,consumes = MediaType.APPLICATION_JSON_VALUE)
	ResponseEntity<?> saveCardDetails(@RequestBody PaymentRequest paymentRequest,
			HttpServletRequest servletRequest, HttpServletResponse servletResponse);

}
