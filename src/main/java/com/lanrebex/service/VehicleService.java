/*
 * Contract for looking up a vehicle by registration number and saving vehicle details, each
 * returning a ResponseEntity with the servlet request and response passed along.
 */
package com.lanrebex.service;

import com.lanrebex.request.VehicleDetailsRequest;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.springframework.http.ResponseEntity;

public interface VehicleService {

    public ResponseEntity<?> findVehicle(String vehicleRegistrationNumber, HttpServletRequest request, HttpServletResponse response);
    public ResponseEntity<?> saveVehicle(VehicleDetailsRequest vehicleDetailsRequest, HttpServletRequest request, HttpServletResponse response);
}
