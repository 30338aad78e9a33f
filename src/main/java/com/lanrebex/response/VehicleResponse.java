/*
 * Lombok bean with the same four string fields as the vehicle details request, used as the body of
 * a vehicle response.
 */
package com.lanrebex.response;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@NoArgsConstructor
@AllArgsConstructor
public class VehicleResponse {

    private String vehicleRegistrationNumber;

    private String vehicleModel;

    private String engineType;

    private String engineCapacity;
}
