/*
 * Exercises the vehicle save and find endpoints through MockMvc in a full Spring Boot context.
 * UUID registration numbers keep each run's vehicles distinct, and findVehicle reads back a
 * vehicle saved through the same helper.
 */
package com.lanrebex;

import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.status;

import java.util.UUID;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.autoconfigure.web.servlet.AutoConfigureMockMvc;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.http.MediaType;
import org.springframework.test.web.servlet.MockMvc;
import org.springframework.test.web.servlet.ResultActions;

@SpringBootTest
@AutoConfigureMockMvc
class VehicleControllerTest {

	@Autowired
	MockMvc mockMvc;

	private ResultActions saveVehicle(String body) throws Exception {
		return mockMvc.perform(post("/api/vehicle/save-vehicle").contentType(MediaType.APPLICATION_JSON).content(body));
	}

	@Test
	void saveVehicle() throws Exception {
		// The same body is sent twice, and the second save must be refused as a duplicate.
		String vehicle = "{\"vehicleRegistrationNumber\":\"" + UUID.randomUUID() + "\",\"vehicleModel\":\"Golf\"}";
		saveVehicle(vehicle).andExpect(status().isOk()).andExpect(jsonPath("$.vehicleModel").value("Golf"));
		saveVehicle(vehicle).andExpect(status().isNotAcceptable())
				.andExpect(jsonPath("$.message").value("Vehicle already exists"));
		// A vehicle without a registration number is refused.
		saveVehicle("{\"vehicleModel\":\"Golf\"}").andExpect(status().isNotAcceptable());
	}

	@Test
	void findVehicle() throws Exception {
		String number = UUID.randomUUID().toString();
		// Its result is not checked; the lookup below finds the vehicle by the registration number
		// in the path.
		saveVehicle("{\"vehicleRegistrationNumber\":\"" + number + "\",\"engineType\":\"Petrol\"}");
		mockMvc.perform(get("/api/vehicle/find-vehicle/" + number)).andExpect(status().isOk())
				.andExpect(jsonPath("$.engineType").value("Petrol"));
		// An unknown registration number gives 406, not 404.
		mockMvc.perform(get("/api/vehicle/find-vehicle/" + UUID.randomUUID()).contentType(MediaType.APPLICATION_JSON))
				.andExpect(status().isNotAcceptable());
	}

}
