/*
 * Implements the card endpoints by logging a line and delegating each call to PaymentsService with
 * the same request object and servlet pair. The service produces the full response, so this class
 * adds no status handling of its own.
 */
package com.lanrebex.controllerImpl;

import com.lanrebex.controller.PaymentsController;
import com.lanrebex.request.PaymentRequest;
import com.lanrebex.service.PaymentsService;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.http.ResponseEntity;
import org.springframework.stereotype.Component;

/**
 * The request mappings and CORS settings are inherited from the PaymentsController interface.
 */
@Component
public class PaymentsControllerImpl implements PaymentsController {

	/**
	 * Field-injected service that receives both card operations.
	 */
	@Autowired PaymentsService paymentsService;
	
	/**
	 * An instance logger, used once per call before delegation.
	 */
	Logger logger = LoggerFactory.getLogger(PaymentsControllerImpl.class);
	
	@Override
	public ResponseEntity<?> validateCardDetails(PaymentRequest paymentRequest, HttpServletRequest servletRequest,
			HttpServletResponse servletResponse) {
		logger.info("Validating card details..");
		// Whatever the service returns, including error statuses, is passed back to the client
		// unchanged.
		return paymentsService.validateCardDetails(paymentRequest, servletRequest, servletResponse);
	}
	
	@Override
	public ResponseEntity<?> saveCardDetails(PaymentRequest paymentRequest, HttpServletRequest servletRequest,
			HttpServletResponse servletResponse) {
		logger.info("Adding card details...");
		return paymentsService.saveCardDetails(paymentRequest, servletRequest, servletResponse);
	}

}
