package com.udemy.android.client;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Stand-in for the API server, which can't be had here, at the api_endpoint setting. The country
 * stands for what its geolocation finds.
 */
public class ApiStandIn {
    public final List<String> devices = new CopyOnWriteArrayList<>();
    public final HttpServer server;

    public ApiStandIn(String bearerToken, long userId, String country) throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 18080), 0);
        server.createContext("/visits", exchange -> {
            String visitor = exchange.getRequestHeaders().getFirst("X-Visitor");
            answer(exchange, 200, "{\"hash\":\"" + UUID.randomUUID() + "\",\"visitor\":{\"hash\":\"" + (visitor == null
                    ? UUID.randomUUID() : visitor) + "\"},\"country\":{\"id\":\"" + country + "\"}}");
        });
        server.createContext("/users/me", exchange -> {
            boolean known = ("Bearer " + bearerToken).equals(exchange.getRequestHeaders().getFirst("Authorization"));
            answer(exchange, known ? 200 : 401, known ? "{\"id\":" + userId + "}" : "{}");
        });
        server.createContext("/devices", exchange -> {
            devices.add(new String(exchange.getRequestBody().readAllBytes()));
            answer(exchange, 200, "{}");
        });
        server.start();
    }

    static void answer(HttpExchange exchange, int status, String json) throws IOException {
        exchange.sendResponseHeaders(status, json.length());
        exchange.getResponseBody().write(json.getBytes());
        exchange.close();
    }
}
