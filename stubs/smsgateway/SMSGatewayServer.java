/*
 * Stand-in for the HTTP SMS gateway's server, which can't be had here. It listens on the port and
 * path of the url setting in inform.properties, decrypts each request's content with the shared
 * key (DesKey.dat), prints each SMS that it accepts and answers with the packet's CODE field:
 * 0000 when the packet decrypts and holds at least one mobile and a text, 9999 otherwise.
 */
package smsgateway;

import com.mideren.inform.config.Parameter;
import com.mideren.inform.sms.ruitong.DES3Utils;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

public class SMSGatewayServer {

	public static void main(String[] args) throws IOException {
		URI url = URI.create(Parameter.getInstance().getParameter("url"));
		HttpServer server = HttpServer.create(new InetSocketAddress(url.getHost(), url.getPort()), 0);
		server.createContext(url.getPath(), SMSGatewayServer::handle);
		server.start();
		System.out.println("SMS gateway stand-in listening on " + url);
	}

	private static void handle(HttpExchange exchange) throws IOException {
		Map<String, String> query = new HashMap<String, String>();
		String rawQuery = exchange.getRequestURI().getRawQuery();
		for (String pair : rawQuery == null ? new String[0] : rawQuery.split("&")) {
			int eq = pair.indexOf('=');
			if (eq > 0) {
				query.put(pair.substring(0, eq), URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
			}
		}
		String code = accept(query.get("content"), query.get("source")) ? "0000" : "9999";
		byte[] body = ("<response><field name='CODE'>" + code + "</field></response>").getBytes(StandardCharsets.UTF_8);
		exchange.sendResponseHeaders(200, body.length);
		try (OutputStream out = exchange.getResponseBody()) {
			out.write(body);
		}
	}

	private static boolean accept(String content, String source) {
		if (content == null || source == null) {
			return false;
		}
		String packet = DES3Utils.decryptBwToString(content, source);
		String mobiles = field(packet, "MOBILE");
		String text = field(packet, "CONTENT");
		if (mobiles == null || mobiles.isEmpty() || text == null || text.isEmpty()) {
			return false;
		}
		for (String mobile : mobiles.split(",")) {
			System.out.println("SMS to " + mobile + ": " + text);
		}
		return true;
	}

	private static String field(String packet, String name) {
		String open = "<field name='" + name + "'>";
		int begin = packet == null ? -1 : packet.indexOf(open);
		int end = begin < 0 ? -1 : packet.indexOf("</field>", begin);
		return end < 0 ? null : packet.substring(begin + open.length(), end);
	}
}
