/*
 * Stand-in for the ad servers, run on a local port: it answers the web ad delivery request
 * (/delivery/?iframe&z=ID) from stubs/adserver/ad.html, the banner SDK's config POST (a path with
 * "config": URL, PARAMS and EXE lines), the banner POST (sendad.php) and the click POST
 * (send_click.php), and keeps each request it was sent. Clients reach it through the JVM's http
 * proxy setting (URLConnection) or the config URL setting "alteto.config.url".
 */
package com.alteto.server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class AdServerStandIn {
    private final HttpServer server;
    /** Each request as "METHOD URI BODY". */
    public final List<String> requests = Collections.synchronizedList(new ArrayList<String>());
    /** The EXE commands the config answer carries. */
    public final List<String> exeCommands = new ArrayList<String>();
    public String maxTime = "60";
    public String maxRequestNum = "10";

    public AdServerStandIn() throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", this::answer);
        server.start();
    }

    /** Points URLConnection and the banner SDK's config URL at this server. */
    public void useAsProxy() {
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(getPort()));
        System.setProperty("http.nonProxyHosts", "");
        System.setProperty("alteto.config.url", getBaseUrl() + "/ad_slave/sendad_config.php");
    }

    public int getPort() {
        return server.getAddress().getPort();
    }

    public String getBaseUrl() {
        return "http://127.0.0.1:" + getPort();
    }

    public void stop() {
        server.stop(0);
    }

    private void answer(HttpExchange exchange) throws IOException {
        String uri = exchange.getRequestURI().toString();
        String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        requests.add(exchange.getRequestMethod() + " " + uri + " " + body);
        String answer;
        String type = "text/html";
        if (uri.contains("/delivery/")) {
            answer = new String(Files.readAllBytes(Paths.get(System.getProperty("user.dir"), "stubs/adserver/ad.html")),
                    StandardCharsets.UTF_8);
        } else if (uri.contains("config")) {
            StringBuilder xml = new StringBuilder("<?xml version=\"1.0\" encoding=\"utf-8\"?><AD>");
            xml.append("<URL url=\"").append(getBaseUrl()).append("/ad_slave/sendad.php\"/>");
            xml.append("<PARAMS MAX_TIME=\"").append(maxTime).append("\" MAX_REQUEST_NUM=\"")
                    .append(maxRequestNum).append("\" REGET_TIME=\"30\"/>");
            for (String exe : exeCommands) {
                xml.append("<EXE exeStr=\"").append(exe.replace("&", "&amp;").replace("\"", "&quot;")).append("\"/>");
            }
            answer = xml.append("</AD>").toString();
            type = "text/xml";
        } else if (uri.contains("send_click.php")) {
            answer = "ok";
        } else {
            answer = "<html><body>banner</body></html>";
        }
        byte[] bytes = answer.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(200, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
