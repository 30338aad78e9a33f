/*
 * Request body carrying card number, expiry date, CVV and username, mirroring the Payments entity
 * field for field.
 */
package com.lanrebex.request;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@AllArgsConstructor
@NoArgsConstructor
public class PaymentRequest {

	private String cardNumber;
	private String expiryDate;
	private String cvv;
	private String username;

}
