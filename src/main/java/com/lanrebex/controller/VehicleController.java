/*
 * Declares the vehicle endpoints under /api. A GET looks a vehicle up by the number given in the
 * URL, and a JSON POST saves vehicle details. The component in controllerImpl passes both on to
 * the vehicle service unchanged.
 */
package com.lanrebex.controller;

import com.lanrebex.request.VehicleDetailsRequest;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.springframework.http.MediaType;
import org.springframework.http.ResponseEntity;
import org.springframework.web.bind.annotation.CrossOrigin;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.RestController;

/**
 * Cross-origin access is open to any origin and header, with a one-hour preflight cache.
 */
@CrossOrigin(origins = { "*" }, allowedHeaders = { "*" }, maxAge = 3600)
@RestController
@RequestMapping(value = "/api")
public interface VehicleController {

	// The vehicleNumber path segment is bound by name to the parameter. Because the segment must
	// be non-empty to match, a request ending at find-vehicle/ does not reach this method.
	@RequestMapping(value = "/vehicle/find-vehicle/{vehicleNumber}", method = RequestMethod.GET, produces = MediaType.APPLICATION_JSON_VALUE)
	ResponseEntity<?> findVehicle(@PathVariable String vehicleNumber,
			HttpServletRequest servletRequest, HttpServletResponse servletResponse);

	// The request body is bound to VehicleDetailsRequest. Only the produces and consumes settings
	// separate this POST from the GET above.
	@RequestMapping(value = "/vehicle/save-vehicle", method = RequestMethod.POST, produces = MediaType.APPLICATION_JSON_VALUE,consumes = MediaType.APPLICATION_JSON_VALUE)
	ResponseEntity<?> saveVehicle(@RequestBody VehicleDetailsRequest vehicleDetails,
			HttpServletRequest servletRequest, HttpServletResponse servletResponse);

}
