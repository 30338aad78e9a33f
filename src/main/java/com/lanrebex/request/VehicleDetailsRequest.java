/*
 * Mutable Lombok bean that carries a vehicle's registration number, model, engine type and engine
 * capacity, all held as strings.
 */
package com.lanrebex.request;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@AllArgsConstructor
@NoArgsConstructor
public class VehicleDetailsRequest {

    private String vehicleRegistrationNumber;


    private String vehicleModel;


    private String engineType;


    private String engineCapacity;
}
