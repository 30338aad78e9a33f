/*
 * Stores and checks payment cards without keeping the raw card number or CVV. Both pass through
 * digest, an HMAC-SHA256 keyed by the configured card-digest-key, before they reach PaymentsRepo.
 * saveCardDetails writes the digested card with its plain expiry date and username.
 * validateCardDetails later finds that card by digesting the submitted number the same way, so the
 * key must stay the same between saving and checking.
 */
package com.lanrebex.serviceImpl;

import com.lanrebex.exception.CardAlreadyExistsException;
import com.lanrebex.exception.InvalidCardDetailsException;
import com.lanrebex.model.Payments;
import com.lanrebex.repository.PaymentsRepo;
import com.lanrebex.request.PaymentRequest;
import com.lanrebex.response.MessageResponse;
import com.lanrebex.service.PaymentsService;

import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.util.HexFormat;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.http.ResponseEntity;
import org.springframework.stereotype.Service;

@Service
public class PaymentsServiceImpl implements PaymentsService  {

	@Autowired
	PaymentsRepo paymentsRepo;

	/**
	 * Key for digest. Changing it makes every stored card and CVV digest unmatchable, since
	 * lookups recompute the HMAC with the new key.
	 */
	@Value("${card-digest-key}")
	private String cardDigestKey;
	
	@Override
	public ResponseEntity<?> validateCardDetails(PaymentRequest paymentRequest, HttpServletRequest httpServletRequest,
			HttpServletResponse httpServletResponse) {
		Payments payments = paymentsRepo.findBycardNumber(digest(paymentRequest.getCardNumber()));
		// All four fields must match. A null CVV digests to null, which equals rejects, so the
		// request falls through to the exception.
		if (payments != null && payments.getCvv().equals(digest(paymentRequest.getCvv()))
				&& payments.getExpiryDate().equals(paymentRequest.getExpiryDate())
				&& payments.getUsername().equals(paymentRequest.getUsername())) {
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
			// The lookup uses the digest, so duplicates are detected on the same 64-character hex
			// value that gets stored.
			if (paymentsRepo.existsBycardNumber(digest(paymentRequest.getCardNumber()))) {
				throw new CardAlreadyExistsException("Error: Card already exists!");
			} else {
				Payments payments = new Payments(digest(paymentRequest.getCardNumber()), paymentRequest.getExpiryDate(),
						digest(paymentRequest.getCvv()), paymentRequest.getUsername());

				paymentsRepo.save(payments);
				return ResponseEntity.ok(new MessageResponse("Card details saved successfully!"));
			}
		}
	}

	private String digest(String value) {
		if (value == null) {
			return null;
		}
		try {
			// A new Mac is created on each call because Mac instances keep state and cannot be
			// shared across concurrent requests to this singleton service.
			Mac mac = Mac.getInstance("HmacSHA256");
			mac.init(new SecretKeySpec(cardDigestKey.getBytes(StandardCharsets.UTF_8), "HmacSHA256"));
			// The 32 HMAC bytes become a 64-character lowercase hex string.
			return HexFormat.of().formatHex(mac.doFinal(value.getBytes(StandardCharsets.UTF_8)));
		} catch (GeneralSecurityException e) {
			throw new IllegalStateException(e);
		}
	}

}
