/*
 * Exercises the card save and validate endpoints through MockMvc in a full Spring Boot context,
 * checking statuses, messages and what PaymentsRepo stores. The perform helper posts a card with a
 * fixed expiry and username, and UUID card numbers keep runs from hitting cards saved earlier.
 */
package com.lanrebex;

import static org.assertj.core.api.Assertions.assertThat;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.status;

import com.lanrebex.repository.PaymentsRepo;

import java.util.UUID;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.autoconfigure.web.servlet.AutoConfigureMockMvc;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.http.MediaType;
import org.springframework.test.web.servlet.MockMvc;
import org.springframework.test.web.servlet.ResultActions;

@SpringBootTest
@AutoConfigureMockMvc
class PaymentsControllerTest {

	@Autowired
	MockMvc mockMvc;

	@Autowired
	PaymentsRepo paymentsRepo;

	/**
	 * Builds JSON by concatenation; the values passed in contain no quotes.
	 */
	private ResultActions perform(String url, String cardNumber, String cvv) throws Exception {
		return mockMvc.perform(post(url).contentType(MediaType.APPLICATION_JSON).content("{\"cardNumber\":\"" + cardNumber
				+ "\",\"expiryDate\":\"12/29\",\"cvv\":\"" + cvv + "\",\"username\":\"ann\"}"));
	}

	@Test
	void saveCard() throws Exception {
		String cardNumber = UUID.randomUUID().toString();
		String cvv = UUID.randomUUID().toString();
		perform("/api/payments/save-card", cardNumber, cvv).andExpect(status().isOk())
				.andExpect(jsonPath("$.message").value("Card details saved successfully!"));
		// No stored row may hold the sent card number or CVV as given, yet the repeat save below
		// must still be caught as a duplicate.
		assertThat(paymentsRepo.findAll())
				.noneMatch(payments -> payments.getCardNumber().equals(cardNumber) || payments.getCvv().equals(cvv));
		perform("/api/payments/save-card", cardNumber, cvv).andExpect(status().isNotAcceptable())
				.andExpect(jsonPath("$.message").value("Error: Card already exists!"));
		// A body lacking an expiry date and username is refused.
		mockMvc.perform(post("/api/payments/save-card").contentType(MediaType.APPLICATION_JSON)
				.content("{\"cardNumber\":\"" + UUID.randomUUID() + "\",\"cvv\":\"123\"}"))
				.andExpect(status().isNotAcceptable());
	}

	@Test
	void validateCard() throws Exception {
		String cardNumber = UUID.randomUUID().toString();
		// The save result is not checked; the validate calls rely on it having stored the card
		// with CVV 123.
		perform("/api/payments/save-card", cardNumber, "123");
		perform("/api/payments/validate-card", cardNumber, "123").andExpect(status().isOk())
				.andExpect(jsonPath("$.message").value("Payment Success"));
		// A wrong or missing CVV is refused with 406.
		perform("/api/payments/validate-card", cardNumber, "999").andExpect(status().isNotAcceptable());
		mockMvc.perform(post("/api/payments/validate-card").contentType(MediaType.APPLICATION_JSON)
				.content("{\"cardNumber\":\"" + cardNumber + "\"}")).andExpect(status().isNotAcceptable());
	}

}
