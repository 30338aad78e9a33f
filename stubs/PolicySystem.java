// Stand-in for the outside policy system (insurance server): creates policyholders on localhost. Run: java stubs/PolicySystem.java 8090
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

public class PolicySystem {

	static final Map<String, String> policyholders = new ConcurrentHashMap<>();

	public static void main(String[] args) throws IOException {
		HttpServer server = HttpServer.create(new InetSocketAddress("localhost", Integer.parseInt(args[0])), 0);
		server.createContext("/policyholder/create", PolicySystem::create);
		server.createContext("/policyholder/", PolicySystem::find);
		server.start();
		System.out.println("Policy system stand-in on port " + args[0]);
	}

	static void create(HttpExchange exchange) throws IOException {
		String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8).trim();
		if (!"POST".equals(exchange.getRequestMethod()) || !body.startsWith("{") || !body.contains("\"values\"")) {
			answer(exchange, 400, "{\"httpErrorCode\":\"400\",\"message\":\"a POST of {\\\"values\\\": {...}} is required\"}");
			return;
		}
		String locator = UUID.randomUUID().toString();
		String policyholder = "{\"locator\":\"" + locator + "\"," + body.substring(1);
		policyholders.put(locator, policyholder);
		answer(exchange, 200, policyholder);
	}

	static void find(HttpExchange exchange) throws IOException {
		String policyholder = policyholders.get(exchange.getRequestURI().getPath().substring("/policyholder/".length()));
		if (policyholder == null) {
			answer(exchange, 404, "{\"httpErrorCode\":\"404\",\"message\":\"policyholder not found\"}");
		} else {
			answer(exchange, 200, policyholder);
		}
	}

	static void answer(HttpExchange exchange, int status, String json) throws IOException {
		byte[] bytes = json.getBytes(StandardCharsets.UTF_8);
		exchange.getResponseHeaders().set("Content-Type", "application/json");
		exchange.sendResponseHeaders(status, bytes.length);
		exchange.getResponseBody().write(bytes);
		exchange.close();
	}

}
