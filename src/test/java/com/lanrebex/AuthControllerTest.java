/*
 * Runs the authentication endpoints end to end through MockMvc in a full Spring Boot context, with
 * GreenMail receiving outgoing mail and a MockRestServiceServer answering for the policy system
 * reached over RestTemplate. Users are created straight in UserRepo with UUID-based usernames and
 * emails, so tests do not collide on uniqueness checks in the shared database. Most requests go
 * through perform, which sends a user's username and token as headers. Each test then asserts HTTP
 * status, JSON fields and, where it matters, the stored user row.
 */
package com.lanrebex;

import static org.assertj.core.api.Assertions.assertThat;
import static org.hamcrest.Matchers.containsString;
import static org.hamcrest.Matchers.not;
import static org.springframework.test.web.client.match.MockRestRequestMatchers.header;
import static org.springframework.test.web.client.match.MockRestRequestMatchers.requestTo;
import static org.springframework.test.web.client.response.MockRestResponseCreators.withServerError;
import static org.springframework.test.web.client.response.MockRestResponseCreators.withStatus;
import static org.springframework.test.web.client.response.MockRestResponseCreators.withSuccess;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.status;

import com.icegreen.greenmail.junit5.GreenMailExtension;
import com.icegreen.greenmail.util.GreenMailUtil;
import com.icegreen.greenmail.util.ServerSetupTest;
import com.lanrebex.model.User;
import com.lanrebex.repository.UserRepo;

import java.time.LocalDateTime;
import java.util.UUID;

import javax.mail.internet.MimeMessage;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.extension.RegisterExtension;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.boot.test.autoconfigure.web.servlet.AutoConfigureMockMvc;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.http.HttpStatus;
import org.springframework.http.MediaType;
import org.springframework.security.crypto.password.PasswordEncoder;
import org.springframework.test.web.client.MockRestServiceServer;
import org.springframework.test.web.client.match.MockRestRequestMatchers;
import org.springframework.test.web.servlet.MockMvc;
import org.springframework.test.web.servlet.ResultActions;
import org.springframework.test.web.servlet.ResultMatcher;
import org.springframework.test.web.servlet.request.MockHttpServletRequestBuilder;
import org.springframework.web.client.RestTemplate;

@SpringBootTest
@AutoConfigureMockMvc
class AuthControllerTest {

	/**
	 * JUnit starts GreenMail's SMTP server on the ServerSetupTest port; forgotPassword reads the
	 * messages the application sends to it.
	 */
	@RegisterExtension
	static GreenMailExtension greenMail = new GreenMailExtension(ServerSetupTest.SMTP);

	@Autowired
	MockMvc mockMvc;

	/**
	 * The application's RestTemplate bean; signUp binds a mock server to it, so policyholder
	 * requests are answered by expectations instead of the network.
	 */
	@Autowired
	RestTemplate restTemplate;

	@Autowired
	UserRepo userRepo;

	@Autowired
	PasswordEncoder encoder;

	/**
	 * The mock server in signUp matches requests against this exact URL.
	 */
	@Value("${policyholder-create-url}")
	String policyholderCreateUrl;

	/**
	 * A random email and username keep each call unique; the password is stored encoded so login
	 * can match the plain one, and the token dated now is what perform sends.
	 */
	private User newUser(String password) {
		String email = UUID.randomUUID() + "@example.com";
		User user = new User("user-" + UUID.randomUUID(), "Ann", email, encoder.encode(password));
		user.setToken(UUID.randomUUID().toString());
		user.setTokenCreationDate(LocalDateTime.now());
		return userRepo.save(user);
	}

	private User expiredUser() {
		User user = newUser("secret");
		// 61 minutes back is past the 60-minute limit that ForgetPasswordServiceImpl applies, and
		// the tests expect login, change-password and reset to treat this token as expired.
		user.setTokenCreationDate(LocalDateTime.now().minusMinutes(61));
		return userRepo.save(user);
	}

	/**
	 * Headers are read from the User object at call time, so a token changed on it without saving,
	 * as in changePassword, is sent as a wrong token.
	 */
	private ResultActions perform(MockHttpServletRequestBuilder request, String body, User user) throws Exception {
		return mockMvc.perform(request.contentType(MediaType.APPLICATION_JSON).content(body)
				.header("username", user.getUsername()).header("token", user.getToken()));
	}

	/**
	 * JSON is built by concatenation without escaping, which works for the UUID-based names and
	 * plain passwords used here.
	 */
	private ResultActions login(String username, String password) throws Exception {
		return mockMvc.perform(post("/api/loginCredentials").contentType(MediaType.APPLICATION_JSON)
				.content("{\"username\":\"" + username + "\",\"password\":\"" + password + "\"}"));
	}

	private static ResultMatcher message(String message) {
		return jsonPath("$.message").value(message);
	}

	/**
	 * The nested policyholderCreateRequest.values.first_name is what the first mock expectation
	 * checks was forwarded to the policy system.
	 */
	private ResultActions signUp(String email) throws Exception {
		return mockMvc.perform(post("/api/signUpCredentials").contentType(MediaType.APPLICATION_JSON).content("{\"firstname\":\"Ann\",\"email\":\""
				+ email + "\",\"password\":\"secret\",\"policyholderCreateRequest\":{\"values\":{\"first_name\":\"Ann\"}}}"));
	}

	@Test
	void signUp() throws Exception {
		String email = UUID.randomUUID() + "@example.com";
		// Expectations are matched in the order declared, one per signUp call below, and verify
		// fails if any is left unused.
		MockRestServiceServer policySystem = MockRestServiceServer.bindTo(restTemplate).build();
		// First call: the outbound request must carry an authenticationToken header containing a
		// dash and the forwarded first_name, and the reply's locator is L- plus the email.
		policySystem.expect(requestTo(policyholderCreateUrl)).andExpect(header("authenticationToken", containsString("-")))
				.andExpect(MockRestRequestMatchers.jsonPath("$.values.first_name").value("Ann"))
				.andRespond(withSuccess("{\"locator\":\"L-" + email + "\"}", MediaType.APPLICATION_JSON));
		// A 201 Created reply is expected to count as success too.
		policySystem.expect(requestTo(policyholderCreateUrl))
				.andRespond(withStatus(HttpStatus.CREATED).contentType(MediaType.APPLICATION_JSON).body("{\"locator\":\"created\"}"));
		policySystem.expect(requestTo(policyholderCreateUrl)).andRespond(withServerError());
		policySystem.expect(requestTo(policyholderCreateUrl)).andRespond(withSuccess("null", MediaType.APPLICATION_JSON));

		signUp(email).andExpect(status().isOk()).andExpect(jsonPath("$.locator").value("L-" + email));
		signUp(UUID.randomUUID() + "@example.com").andExpect(status().isOk()).andExpect(jsonPath("$.locator").value("created"));
		String failed = UUID.randomUUID() + "@example.com";
		// The 500 reply from the third expectation must give 404 with an errorMessage containing
		// 500, and the user must not be saved.
		signUp(failed).andExpect(status().isNotFound()).andExpect(jsonPath("$.errorMessage").value(containsString("500")));
		assertThat(userRepo.existsByEmail(failed)).isFalse();
		// A JSON null body gives 404 with this exact text, leading space included.
		signUp(UUID.randomUUID() + "@example.com").andExpect(status().isNotFound())
				.andExpect(jsonPath("$.errorMessage").value(" Data Not Found"));
		policySystem.verify();
		// The first user's username must equal its email, with the returned locator stored and the
		// password stored encoded.
		User user = userRepo.findByEmail(email);
		assertThat(user.getUsername()).isEqualTo(email);
		assertThat(user.getPolicyholderLocator()).isEqualTo("L-" + email);
		assertThat(encoder.matches("secret", user.getPassword())).isTrue();

		// No expectations remain after verify, so the duplicate email has to be refused without
		// another policy request for this status and message to come back.
		signUp(email).andExpect(status().isNotAcceptable()).andExpect(message("Error: Email is already in use!"));
	}

	@Test
	void login() throws Exception {
		User user = newUser("secret");
		// Login accepts the username or the email, and for a fresh token it returns the stored
		// one.
		login(user.getUsername(), "secret").andExpect(status().isOk())
				.andExpect(jsonPath("$.token").value(user.getToken()));
		login(user.getEmail(), "secret").andExpect(status().isOk())
				.andExpect(jsonPath("$.username").value(user.getUsername()));
		login(user.getEmail(), "wrong").andExpect(status().isNotAcceptable())
				.andExpect(message("Error: Invalid Username/Email and Password!"));
		User expired = expiredUser();
		// A token older than 60 minutes is replaced on login, so the returned token differs from
		// the old one.
		login(expired.getEmail(), "secret").andExpect(status().isOk())
				.andExpect(jsonPath("$.token").value(not(expired.getToken())));
	}

	@Test
	void changePassword() throws Exception {
		User user = newUser("secret");
		// With matching headers the password changes, so afterwards only the new password logs in.
		perform(post("/api/change-password"), "{\"email\":\"" + user.getEmail() + "\",\"newPassword\":\"changed\"}", user)
				.andExpect(status().isOk());
		login(user.getEmail(), "changed").andExpect(status().isOk());
		login(user.getEmail(), "secret").andExpect(status().isNotAcceptable());

		// An unknown email, another user's email under this user's headers, and a token changed
		// only on the local object all give 406, and the other user's password stays valid.
		perform(post("/api/change-password"), "{\"email\":\"nobody@example.com\",\"newPassword\":\"x\"}", user)
				.andExpect(status().isNotAcceptable());
		User other = newUser("secret");
		perform(post("/api/change-password"), "{\"email\":\"" + other.getEmail() + "\",\"newPassword\":\"x\"}", user)
				.andExpect(status().isNotAcceptable());
		login(other.getEmail(), "secret").andExpect(status().isOk());
		user.setToken("wrong");
		perform(post("/api/change-password"), "{\"email\":\"" + user.getEmail() + "\",\"newPassword\":\"x\"}", user)
				.andExpect(status().isNotAcceptable());

		User expired = expiredUser();
		perform(post("/api/change-password"), "{\"email\":\"" + expired.getEmail() + "\",\"newPassword\":\"x\"}", expired)
				.andExpect(status().isUnauthorized());
		// The 401 for the expired token also clears the stored token.
		assertThat(userRepo.findByEmail(expired.getEmail()).getToken()).isNull();
	}

	@Test
	void changeUsername() throws Exception {
		User user = newUser("secret");
		User other = newUser("secret");
		// Renaming to a taken username, or renaming another user with this user's headers, gives
		// 406; only the valid rename lets login use the new name.
		perform(post("/api/change-username"), "{\"oldUsername\":\"" + user.getUsername() + "\",\"newUsername\":\""
				+ other.getUsername() + "\"}", user).andExpect(status().isNotAcceptable());
		perform(post("/api/change-username"), "{\"oldUsername\":\"" + other.getUsername() + "\",\"newUsername\":\"renamed-"
				+ UUID.randomUUID() + "\"}", user).andExpect(status().isNotAcceptable());
		String newUsername = "renamed-" + UUID.randomUUID();
		perform(post("/api/change-username"), "{\"oldUsername\":\"" + user.getUsername() + "\",\"newUsername\":\""
				+ newUsername + "\"}", user).andExpect(status().isOk());
		login(newUsername, "secret").andExpect(status().isOk());
	}

	@Test
	void logout() throws Exception {
		User user = newUser("secret");
		// Without a token header logout is refused and the stored token stays.
		mockMvc.perform(get("/api/logout").header("username", user.getUsername()).header("email", user.getEmail()))
				.andExpect(status().isNotAcceptable());
		assertThat(userRepo.findByEmail(user.getEmail()).getToken()).isEqualTo(user.getToken());
		mockMvc.perform(get("/api/logout").header("username", user.getUsername()).header("email", user.getEmail())
				.header("token", user.getToken())).andExpect(status().isOk());
		// After logout the same headers no longer pass for change-password.
		perform(post("/api/change-password"), "{\"email\":\"" + user.getEmail() + "\",\"newPassword\":\"x\"}", user)
				.andExpect(status().isNotAcceptable());
	}

	@Test
	void forgotPassword() throws Exception {
		User user = newUser("secret");
		perform(post("/api/forgot-password"), "{\"email\":\"" + user.getEmail() + "\"}", user)
				.andExpect(status().isOk()).andExpect(message("Reset password link sent to your email!"));
		// Waits up to 5000 ms until GreenMail holds at least one message.
		assertThat(greenMail.waitForIncomingEmail(5000, 1)).isTrue();
		MimeMessage mail = greenMail.getReceivedMessages()[0];
		assertThat(mail.getAllRecipients()[0].toString()).isEqualTo(user.getEmail());
		// The token is read back after the request because forgot-password replaces the one
		// newUser stored; the link must contain the new token.
		assertThat(GreenMailUtil.getBody(mail))
				.contains("http://localhost/api/reset_password?token=" + userRepo.findByEmail(user.getEmail()).getToken());

		// An unknown email gives 406 and a body without an email gives 404.
		perform(post("/api/forgot-password"), "{\"email\":\"nobody@example.com\"}", user)
				.andExpect(status().isNotAcceptable());
		perform(post("/api/forgot-password"), "{}", user).andExpect(status().isNotFound());
	}

	@Test
	void resetPassword() throws Exception {
		User user = newUser("secret");
		// newUser's stored token works as a reset token because the reset looks users up by token
		// alone; reusing it gives 401 once it is cleared.
		perform(post("/api/reset_password"), "{\"token\":\"" + user.getToken() + "\",\"password\":\"changed\"}", user)
				.andExpect(status().isOk());
		login(user.getEmail(), "changed").andExpect(status().isOk());
		login(user.getEmail(), "secret").andExpect(status().isNotAcceptable());
		perform(post("/api/reset_password"), "{\"token\":\"" + user.getToken() + "\",\"password\":\"again\"}", user)
				.andExpect(status().isUnauthorized());

		// Unknown and expired tokens give 401, and a missing password gives 404.
		perform(post("/api/reset_password"), "{\"token\":\"unknown\",\"password\":\"x\"}", user)
				.andExpect(status().isUnauthorized());
		perform(post("/api/reset_password"), "{\"token\":\"" + user.getToken() + "\"}", user)
				.andExpect(status().isNotFound());
		User expired = expiredUser();
		perform(post("/api/reset_password"), "{\"token\":\"" + expired.getToken() + "\",\"password\":\"x\"}", expired)
				.andExpect(status().isUnauthorized());
	}

}
