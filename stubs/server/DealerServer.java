/*
 * Stand-in for the dealer back end, which the app reaches under many hosts but one set of paths.
 * It is not the real service: a small HTTP server on 127.0.0.1 (the JDK's com.sun.net.httpserver)
 * that routes by path and ignores the host, keeps its state in memory, seeded from the files in
 * stubs/server/data (read relative to the project root), and answers in the JSON shapes that the
 * app's model classes read. An image URL in the data names the server as {server}, which it
 * writes as its own base URL, and it answers each such image with a placeholder picture. Tests
 * and the start command run it in-process: DealerServer.start(), baseUrl(), payments(), stop().
 */
package server;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.Reader;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.HashMap;
import java.util.Map;

public class DealerServer {

    /** One endpoint: answers with JSON (a JsonElement), raw bytes, or null when there is nothing. */
    interface Route {
        Object answer(Request request) throws IOException;
    }

    /** A request's host, path, and its query and form parameters, decoded. */
    static class Request {
        final String host;
        final String path;
        final Map<String, String> params = new HashMap<>();

        Request(String host, String path) {
            this.host = host;
            this.path = path;
        }

        /** The parameter's value, trimmed, or "" when it is absent. */
        String get(String name) {
            String value = params.get(name);
            return value == null ? "" : value.trim();
        }
    }

    static final Gson GSON = new Gson();
    static final Path DATA = Paths.get("stubs", "server", "data");

    private final Map<String, Route> routes = new HashMap<>();
    private final Payments payments = new Payments();
    private final Inventory inventory;
    private Content content;
    private Accounts accounts;
    private final HttpServer http;

    private DealerServer() throws IOException {
        Content content = new Content();
        this.content = content;
        routes.put("/app/v2/GetPreferredDealer.aspx", content::dealers);
        routes.put("/Custom/ws/feedTextBanner.aspx", content::banners);
        routes.put("/release/dynamic/", content::releaseFile);
        routes.put("/app/v2/GetInbox.aspx", content::inbox);

        Accounts accounts = new Accounts();
        routes.put("/app/v1/Feedlogin.aspx", accounts::login);
        routes.put("/app/v1/FeedRegistration.aspx", accounts::register);
        routes.put("/app/v1/FeedPoints.aspx", accounts::points);
        routes.put("/app/v1/autoguard/AGRegister.aspx", accounts::registerWithCode);
        this.accounts = accounts;

        Vehicles vehicles = new Vehicles();
        routes.put("/app/v1/GetVINInfo.aspx", vehicles::vinInfo);
        routes.put("/app/v1/conx/GetVehicleStatus.aspx", vehicles::status);
        routes.put("/app/v1/conx/GetVehicleAlertsCC.aspx", vehicles::alerts);
        routes.put("/app/v1/conx/SetVehicleAlert.aspx", vehicles::setAlert);
        routes.put("/app/v1/conx/DelVehicleAlert.aspx", vehicles::deleteAlert);
        routes.put("/app/v1/conx/DelVehicleFence.aspx", vehicles::deleteFence);
        routes.put("/app/v1/conx/GetVehicleTrips.aspx", vehicles::trips);
        routes.put("/app/v1/conx/AddTripTag.aspx", vehicles::tagTrip);
        routes.put("/app/v1/conx/GetVehicleAlerts.aspx", vehicles::firedAlerts);
        routes.put("/app/v1/conx/SetVehicleFence.aspx", vehicles::setFence);
        routes.put("/app/v1/conx/ShareTrip.aspx", vehicles::shareTrip);

        Stations stations = new Stations(content.dealers.getAsJsonArray("Items"));
        Reports reports = new Reports(stations.documents);
        routes.put("/app/v1/ShareMyDocument.aspx", reports::shareDocument);
        routes.put("/app/v1/FeedAccidentReport.aspx", reports::accidentReport);

        inventory = new Inventory();
        routes.put("/app/v1/inv/GetInvMakesModels.aspx", inventory::makesModels);
        routes.put("/app/v1/inv/GetInvSearch.aspx", inventory::search);
        routes.put("/app/v1/inv/PostContactForm.aspx", inventory::contact);
        routes.put("/app/v1/inv/ProcEvent.aspx", inventory::event);

        routes.put("/app/v1/pymt/GetInvoice.aspx", payments::invoice);
        routes.put("/app/v1/pymt/ProcCC.aspx", payments::charge);

        routes.put("/app/v2/GetGasPrices.aspx", stations::gasStations);
        routes.put("/app/v1/GetGasStations.aspx", stations::gasStationMap);
        routes.put("/app/v1/GetEVStations.aspx", stations::evStations);
        routes.put("/app/v1/FeedServiceHistory.aspx", stations::serviceHistory);
        routes.put("/app/v1/FeedMyDocuments.aspx", stations::documents);
        routes.put("/app/v1/DelMyDocuments.aspx", stations::deleteDocument);
        routes.put("/docs/", stations::documentFile);

        routes.put("/images/", request -> Files.readAllBytes(DATA.resolve("placeholder.png")));

        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        http.createContext("/", this::handle);
    }

    /** Starts a server with fresh state on a free loopback port. */
    public static DealerServer start() throws IOException {
        DealerServer server = new DealerServer();
        server.http.start();
        return server;
    }

    /** "http://127.0.0.1:port", with no trailing slash. */
    public String baseUrl() {
        return "http://127.0.0.1:" + http.getAddress().getPort();
    }

    /** The card processor, which a test may tell to approve charges, and its record of them. */
    public Payments payments() {
        return payments;
    }

    /** How many times the app sent the event ("view" or "fav") of the car with that VIN. */
    public int inventoryEvents(String event, String vin) {
        return inventory.events(event, vin);
    }

    /** From now on the release's version.json lists no files, so the app fetches update.zip. */
    public void releaseAsPackage() {
        content.packageOnly = true;
    }

    /** The last one-time code or password the stand-in sent to an e-mail address or phone number. */
    public String sentTo(String address) {
        return accounts.sentTo(address);
    }

    public void stop() {
        http.stop(0);
    }

    private void handle(HttpExchange exchange) throws IOException {
        try {
            Request request = new Request(exchange.getRequestHeaders().getFirst("Host"),
                    exchange.getRequestURI().getRawPath());
            parse(exchange.getRequestURI().getRawQuery(), request.params);
            parse(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8), request.params);
            Route route = route(request.path);
            Object answer = route == null ? null : route.answer(request);
            int code = answer == null ? 404 : 200;
            if (answer == null) {
                answer = answer("failure", "Nothing at " + request.path);
            }
            byte[] out = answer instanceof byte[] ? (byte[]) answer
                    : GSON.toJson(answer).replace("{server}", baseUrl()).getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().set("Content-Type", request.path.endsWith(".zip")
                    ? "application/zip" : "application/json; charset=utf-8");
            exchange.sendResponseHeaders(code, out.length);
            exchange.getResponseBody().write(out);
        } catch (RuntimeException e) {
            e.printStackTrace();
            exchange.sendResponseHeaders(500, -1);
        } finally {
            exchange.close();
        }
    }

    /** The exact path's route, else the route of a registered folder ("/x/") the path lies in. */
    private Route route(String path) {
        Route route = routes.get(path);
        for (Map.Entry<String, Route> entry : routes.entrySet()) {
            if (route == null && entry.getKey().endsWith("/") && path.startsWith(entry.getKey())) {
                route = entry.getValue();
            }
        }
        return route;
    }

    private static void parse(String encoded, Map<String, String> params) {
        if (encoded == null || encoded.isEmpty()) {
            return;
        }
        for (String pair : encoded.split("&")) {
            int equals = pair.indexOf('=');
            String name = equals < 0 ? pair : pair.substring(0, equals);
            String value = equals < 0 ? "" : pair.substring(equals + 1);
            try {
                params.put(URLDecoder.decode(name, StandardCharsets.UTF_8),
                        URLDecoder.decode(value, StandardCharsets.UTF_8));
            } catch (IllegalArgumentException e) {
                params.put(name, value);
            }
        }
    }

    /** Reads a data file, relative to the project root. */
    static JsonElement load(String name) throws IOException {
        try (Reader reader = Files.newBufferedReader(DATA.resolve(name), StandardCharsets.UTF_8)) {
            return GSON.fromJson(reader, JsonElement.class);
        }
    }

    /** A ResponseModel: {"Status": status, "Message": message}. */
    static JsonObject answer(String status, String message) {
        JsonObject answer = new JsonObject();
        answer.addProperty("Status", status);
        answer.addProperty("Message", message);
        return answer;
    }

    /** A ResponseModel with its "Items". */
    static JsonObject answer(String status, String message, JsonArray items) {
        JsonObject answer = answer(status, message);
        answer.add("Items", items);
        return answer;
    }

    /** An OtpResponse or SubmitResponse: {"response": response, "message": message}. */
    static JsonObject reply(String response, String message) {
        JsonObject answer = new JsonObject();
        answer.addProperty("response", response);
        answer.addProperty("message", message);
        return answer;
    }

    /** The first item whose key has that value, ignoring case; null when the value is empty or none has it. */
    static JsonObject find(JsonArray items, String key, String value) {
        for (JsonElement item : items) {
            if (!value.isEmpty() && text(item.getAsJsonObject(), key).equalsIgnoreCase(value)) {
                return item.getAsJsonObject();
            }
        }
        return null;
    }

    /** The value's text, or "" when the key is absent or null. */
    static String text(JsonObject object, String key) {
        JsonElement value = object.get(key);
        return value == null || value.isJsonNull() ? "" : value.getAsString();
    }
}
