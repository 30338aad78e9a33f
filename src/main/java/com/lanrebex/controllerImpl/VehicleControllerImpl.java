/*
 * Implements the vehicle endpoints by forwarding the path variable or the request body, together
 * with the servlet request and response, to VehicleService. No logging or checks happen here, so
 * the service alone decides the response.
 */
package com.lanrebex.controllerImpl;

import com.lanrebex.controller.VehicleController;
import com.lanrebex.request.VehicleDetailsRequest;
import com.lanrebex.service.VehicleService;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.http.ResponseEntity;
import org.springframework.stereotype.Component;
import org.springframework.web.bind.annotation.CrossOrigin;

/**
 * The CORS settings repeat those declared on the VehicleController interface, with the same
 * origins, headers and maxAge.
 */
@Component
@CrossOrigin(origins = { "*" }, allowedHeaders = { "*" }, maxAge = 3600)
public class VehicleControllerImpl implements VehicleController {

	// The service that both vehicle calls are passed to.
	@Autowired VehicleService vehicleService;
	
	@Override
	public ResponseEntity<?> findVehicle(String vehicleNumber, HttpServletRequest servletRequest,
			HttpServletResponse servletResponse) {

		// The vehicle number arrives already extracted from the URL, and the service's response is
		// returned as is.
		return vehicleService.findVehicle(vehicleNumber, servletRequest, servletResponse);
	}
	
	@Override
	public ResponseEntity<?> saveVehicle(VehicleDetailsRequest vehicleDetails, HttpServletRequest servletRequest,
			HttpServletResponse servletResponse) {
		return vehicleService.saveVehicle(vehicleDetails, servletRequest, servletResponse);
	}

}
