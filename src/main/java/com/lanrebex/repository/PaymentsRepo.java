/*
 * Spring Data repository for Payments with String ids, adding derived lookups and existence checks
 * by card number.
 */
package com.lanrebex.repository;

import com.lanrebex.model.Payments;

import org.springframework.data.jpa.repository.JpaRepository;
import org.springframework.stereotype.Repository;

@Repository
public interface PaymentsRepo extends JpaRepository<Payments, String> {

	/**
	 * Returns null when no row matches; more than one match throws.
	 */
	Payments findBycardNumber(String cardNumber);
	
	Boolean existsBycardNumber(String cardNumber);

}
