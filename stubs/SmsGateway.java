/*
 * Stand-in for the SMS provider's gateway, an outside HTTP server that can't be had here. It checks
 * the form that SMSBusiness posts and, instead of delivering, prints the phone (or "test") and the
 * message. Start it with: java stubs/SmsGateway.java [port]   (default 8089)
 */
import com.sun.net.httpserver.HttpServer;

import java.net.HttpURLConnection;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.util.HashMap;
import java.util.Map;
import java.util.Scanner;

/**
 * Parses the URL-encoded request body into a map, answers 400 with the reason when user, password
 * or message is empty or a non-test phone is not all digits, and otherwise answers 200 with
 * "delivered".
 */
public class SmsGateway {
    public static void main(String[] args) throws Exception {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8089;
        HttpServer server = HttpServer.create(new InetSocketAddress("localhost", port), 0);
        server.createContext("/sms", exchange -> {
            Scanner body = new Scanner(exchange.getRequestBody(), "UTF-8").useDelimiter("\\A");
            Map<String, String> form = new HashMap<>();
            for (String pair : (body.hasNext() ? body.next() : "").split("&")) {
                String[] field = pair.split("=", 2);
                form.put(URLDecoder.decode(field[0], "UTF-8"), field.length > 1 ? URLDecoder.decode(field[1], "UTF-8") : "");
            }
            boolean test = "true".equals(form.get("test"));
            String phone = form.getOrDefault("phone", "");
            String error = null;
            for (String name : new String[] {"user", "password", "message"}) {
                if (form.getOrDefault(name, "").isEmpty()) {
                    error = name + " is empty";
                }
            }
            if (error == null && !test && !phone.matches("[0-9]+")) {
                error = "phone is not all digits: " + phone;
            }
            if (error == null) {
                System.out.println((test ? "test" : phone) + ": " + form.get("message"));
            }
            byte[] answer = (error == null ? "delivered" : error).getBytes("UTF-8");
            exchange.sendResponseHeaders(error == null ? HttpURLConnection.HTTP_OK : HttpURLConnection.HTTP_BAD_REQUEST,
                    answer.length);
            exchange.getResponseBody().write(answer);
            exchange.close();
        });
        server.start();
        System.out.println("SMS gateway stand-in on http://localhost:" + port + "/sms");
    }
}
