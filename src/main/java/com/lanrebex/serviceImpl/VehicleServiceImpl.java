/*
 * Looks up and registers vehicle records in VehicleRepo by registration number, returning each
 * record serialized to JSON with Gson.
 */
package com.lanrebex.serviceImpl;

import com.google.gson.Gson;
import com.lanrebex.exception.InvalidVehicleNumberException;
import com.lanrebex.exception.VehicleAlreadyExistsException;
import com.lanrebex.exception.VehicleNotFoundException;
import com.lanrebex.model.VehicleDetails;
import com.lanrebex.repository.VehicleRepo;
import com.lanrebex.request.VehicleDetailsRequest;
import com.lanrebex.service.VehicleService;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.http.ResponseEntity;
import org.springframework.stereotype.Service;

@Service
public class VehicleServiceImpl implements VehicleService {

	@Autowired
	VehicleRepo vehicleRepo;
	
	@Override
	public ResponseEntity<?> findVehicle(String vehicleNumber, HttpServletRequest request,
			HttpServletResponse response) {
		VehicleDetails vehicleDetails = vehicleRepo.findByVehicleRegistrationNumber(vehicleNumber);
		// An unknown registration number becomes VehicleNotFoundException rather than an empty
		// body.
		if(vehicleDetails == null)
		{
			throw new VehicleNotFoundException("Error:Vehicle details were not found");
		}
		
		return ResponseEntity.ok(new Gson().toJson(vehicleDetails));
	}

	@Override
	public ResponseEntity<?> saveVehicle(VehicleDetailsRequest vehicleDetailsRequest, HttpServletRequest request,
			HttpServletResponse response) {
		String vehicleNumber = vehicleDetailsRequest.getVehicleRegistrationNumber();
		// A null number is rejected before the existence check, so the repository never receives
		// null here.
		if(vehicleNumber == null)
		{
			throw new InvalidVehicleNumberException("Error:Vehicle number cannot be null");
		}
		// Each registration number can be saved once; a second save with the same number throws.
		if(vehicleRepo.existsByVehicleRegistrationNumber(vehicleNumber))
		{
			throw new VehicleAlreadyExistsException("Vehicle already exists");
		}
		else
		{
			
			VehicleDetails vehicleDetails = new VehicleDetails(vehicleNumber, vehicleDetailsRequest.getVehicleModel(), vehicleDetailsRequest.getEngineType(),vehicleDetailsRequest.getEngineCapacity());
			
			vehicleRepo.save(vehicleDetails);
			
			// Serializes the object built above, not the value returned by save.
			return ResponseEntity.ok(new Gson().toJson(vehicleDetails));
		}
		
	}

}
