/*
 * Starts the Spring Boot application with component scanning over the com.lanrebex packages and
 * registers one RestTemplate bean that other beans can have injected.
 */
package com.lanrebex;

import org.springframework.boot.SpringApplication;
import org.springframework.boot.autoconfigure.SpringBootApplication;
import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.ComponentScan;
import org.springframework.web.client.RestTemplate;

@ComponentScan(basePackages = { "com.lanrebex.*" })
@SpringBootApplication(scanBasePackages = "com.lanrebex.*")
public class LanrebexDemoCodeApplication {

	public static void main(String[] args) {
		SpringApplication.run(LanrebexDemoCodeApplication.class, args);
	}

	// One default RestTemplate is created once by the container and shared by every bean that
	// injects it.
	@Bean
	public RestTemplate restTemplate() {
		return new RestTemplate();
	}

}
