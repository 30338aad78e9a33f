/*
 * JPA entity storing one vehicle's model and engine data, keyed by its registration number, with
 * Lombok-generated accessors and constructors.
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
public class VehicleDetails {
	@Id
	private String vehicleRegistrationNumber;
	private String vehicleModel;
	private String engineType;
	private String engineCapacity;

}
