/*
 * Spring Data repository for VehicleDetails, keyed by registration number.
 */
package com.lanrebex.repository;

import com.lanrebex.model.VehicleDetails;

import org.springframework.data.jpa.repository.JpaRepository;
import org.springframework.stereotype.Repository;

@Repository
public interface VehicleRepo extends JpaRepository<VehicleDetails,String> {
	
	/**
	 * Queries the same key as findById but returns null instead of an empty Optional when the
	 * vehicle is absent.
	 */
	VehicleDetails findByVehicleRegistrationNumber(String vehicleRegistrationNumber);
	Boolean existsByVehicleRegistrationNumber(String vehicleRegistrationNumber);
}
