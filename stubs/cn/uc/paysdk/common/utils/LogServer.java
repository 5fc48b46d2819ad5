package cn.uc.paysdk.common.utils;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;

// Stand-in for the pay SDK's log server, which can't be had: it keeps the logs it gets and answers them sealed.
public class LogServer {
	private final HttpServer server;
	public volatile String log;
	public volatile String host;

	public LogServer(int port) throws IOException {
		server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
		server.createContext("/", this::handle);
		server.start();
	}

	public int port() {
		return server.getAddress().getPort();
	}

	public void stop() {
		server.stop(0);
	}

	private void handle(HttpExchange exchange) throws IOException {
		byte[] reply = null;
		if (exchange.getRequestURI().getPath().equals("/psdk/logv3.htm")) {
			try {
				byte[] payload = exchange.getRequestBody().readAllBytes();
				int requestId = ByteBuffer.wrap(payload).getInt();
				byte[] data = NativeApi.validData(requestId, payload, 1);
				if (data != null) {
					log = new String(data, StandardCharsets.UTF_8);
					host = exchange.getRequestHeaders().getFirst("Host");
				}
				reply = NativeApi.signData(requestId, (data == null ? "fail" : "OK").getBytes(StandardCharsets.UTF_8), 1);
			} catch (Exception e) {
				reply = "fail".getBytes(StandardCharsets.UTF_8);
			}
		}
		exchange.sendResponseHeaders(reply == null ? 404 : 200, reply == null ? -1 : reply.length);
		if (reply != null)
			exchange.getResponseBody().write(reply);
		exchange.close();
	}
}
