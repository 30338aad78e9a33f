/*
 * Flat holder of one person's profile and contact fields, all kept as Strings. The snake_case
 * field names become property names through the Lombok getters. Under default Jackson naming,
 * these map one to one to JSON keys such as user_id.
 */
package com.lanrebex.request;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;
import lombok.ToString;

@Data
@AllArgsConstructor
@NoArgsConstructor
@ToString
public class Values {
	private String user_id;
	private String email_address;
	private String first_name;
	private String last_name;
	/**
	 * Dates are stored as raw text here, with no parsing or format check.
	 */
	private String date_of_birth;
	private String gender;
	private String telephone_number;
	/**
	 * Yes or no style answers such as this one are also plain strings, so any value is accepted.
	 */
	private String driving_licence_issued;
	private String do_you_live_in_uk;
	private String occupation;
	private String house_name_number;
	private String street_address;
	private String city;
	private String postcode;
	private String state;
	private String communication_email;
	private String communication_sms;
	private String communication_telephone_number;
	private String country;
	private String driving_licence_number;
	

}
