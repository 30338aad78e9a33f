package com.lanrebex.serviceImpl;

import com.google.gson.Gson;
import com.lanrebex.exception.CardAlreadyExistsException;
import com.lanrebex.exception.InvalidCardDetailsException;
import com.lanrebex.model.Payments;
import com.lanrebex.repository.PaymentsRepo;
import com.lanrebex.request.PaymentRequest;
import com.lanrebex.response.MessageResponse;
import com.lanrebex.service.PaymentsService;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.http.ResponseEntity;
import org.springframework.stereotype.Service;

@Service
public class PaymentsServiceImpl implements PaymentsService  {

	@Autowired
	PaymentsRepo paymentsRepo;
	
	@Override
	public ResponseEntity<?> validateCardDetails(PaymentRequest paymentRequest, HttpServletRequest httpServletRequest,
			HttpServletResponse httpServletResponse) {
		Payments payments = paymentsRepo.findBycardNumber(paymentRequest.getCardNumber());
		if (payments != null && paymentRequest.getCvv().equals(payments.getCvv())
				&& paymentRequest.getExpiryDate().equals(payments.getExpiryDate())
				&& paymentRequest.getUsername().equals(payments.getUsername())) {
			return ResponseEntity.ok(new MessageResponse("Payment Success"));
		} else {
			throw new InvalidCardDetailsException("Error: Card details are invalid!");
		}
	}

	@Override
	public ResponseEntity<?> saveCardDetails(PaymentRequest paymentRequest, HttpServletRequest request,
			HttpServletResponse response) {
		if (paymentRequest.getCardNumber() == null || paymentRequest.getCvv() == null
				|| paymentRequest.getExpiryDate() == null
				|| paymentRequest.getUsername() == null) {
			throw new InvalidCardDetailsException("Error: Card details shouldnot be null!");
		} else {
			if (paymentsRepo.existsBycardNumber(paymentRequest.getCardNumber())) {
				throw new CardAlreadyExistsException("Error: Card already exists!");
			} else {
				Payments payments = new Payments(paymentRequest.getCardNumber(), paymentRequest.getExpiryDate(),
						paymentRequest.getCvv(), paymentRequest.getUsername());

				paymentsRepo.save(payments);
				return ResponseEntity.ok(new Gson().toJson(payments));
			}
		}
	}

}
