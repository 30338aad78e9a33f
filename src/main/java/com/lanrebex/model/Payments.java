/*
 * JPA entity holding a card's number, expiry date, CVV and owning username as plain strings.
 */
package com.lanrebex.model;

import javax.persistence.Entity;
import javax.persistence.Id;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

@Entity
@Data
@AllArgsConstructor
@NoArgsConstructor
public class Payments {
	/**
	 * The card number is the primary key, so each card number identifies at most one row.
	 */
	@Id
	private String cardNumber;
	private String expiryDate;
	private String cvv;
	private String username;

}
