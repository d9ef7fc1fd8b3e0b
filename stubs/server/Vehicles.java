/*
 * Part of the stand-in dealer server (see DealerServer): the VIN lookup (GetVINInfo), which
 * decodes make and model year from the VIN itself, and the connected cars of data/vehicles.json
 * (conx/...): status, alerts and geofences, trips and their tags, each per vehicle, which the app
 * names by the v parameter (the default VIN that its URL filler appends).
 */
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import server.DealerServer.Request;

import static server.DealerServer.answer;
import static server.DealerServer.find;
import static server.DealerServer.text;

class Vehicles {

    /** World manufacturer identifiers: the VIN's first three characters. */
    private static final Map<String, String> MAKES = new HashMap<>();
    /** The model-year character (the VIN's tenth): the n-th of these is 1980 + n, or 2010 + n. */
    private static final String YEARS = "ABCDEFGHJKLMNPRSTVWXY123456789";
    private static final List<String> TYPES =
            Arrays.asList("SPEED", "BRAKE", "ACCEL", "FUEL", "BATTERY", "CODE", "INSTANT", "HOME");
    private static final List<String> FENCES = Arrays.asList("INSTANT", "HOME");

    static {
        String[] table = {"1FA Ford", "1FM Ford", "1FT Ford", "1G1 Chevrolet", "1GC Chevrolet",
                "1HG Honda", "2HG Honda", "5FN Honda", "JHM Honda", "4T1 Toyota", "2T1 Toyota",
                "JTD Toyota", "5YJ Tesla", "WBA BMW", "WAU Audi", "WVW Volkswagen", "3VW Volkswagen",
                "1N4 Nissan", "JN1 Nissan", "KMH Hyundai"};
        for (String entry : table) {
            MAKES.put(entry.substring(0, 3), entry.substring(4));
        }
    }

    /** Models by the VIN's first five characters (manufacturer and the start of its descriptor). */
    private static final Map<String, String> MODELS = new HashMap<>();

    static {
        String[] table = {"1HGCV Accord", "1HGCR Accord", "2HGFC Civic", "1FTFW F-150",
                "1FA6P Mustang", "1FM5K Explorer", "4T1BF Camry", "2T1BU Corolla", "1G1ZD Malibu",
                "1GCUY Silverado"};
        for (String entry : table) {
            MODELS.put(entry.substring(0, 5), entry.substring(6));
        }
    }

    private final JsonArray vehicles;
    private int nextAlertId = 1001;

    Vehicles() throws IOException {
        vehicles = DealerServer.load("vehicles.json").getAsJsonArray();
    }

    /**
     * VinData: Status 1 with Make and Year, or Status 0 with a Message when the VIN is malformed or
     * its manufacturer unknown. A letter in the seventh place marks the years from 2010.
     */
    static JsonObject decode(String vin) {
        JsonObject answer = new JsonObject();
        boolean wellFormed = vin.matches("(?i)[A-HJ-NPR-Z0-9]{17}");
        String make = wellFormed ? MAKES.get(vin.substring(0, 3).toUpperCase()) : null;
        int year = wellFormed ? YEARS.indexOf(Character.toUpperCase(vin.charAt(9))) : -1;
        if (make == null || year < 0) {
            answer.addProperty("Status", 0);
            answer.addProperty("Message", "Cannot decode the VIN " + vin);
            return answer;
        }
        year += 1980 + (Character.isLetter(vin.charAt(6)) ? 30 : 0);
        answer.addProperty("Status", 1);
        answer.addProperty("Make", make);
        answer.addProperty("Model", "");
        if (MODELS.containsKey(vin.substring(0, 5).toUpperCase())) {
            answer.addProperty("Model", MODELS.get(vin.substring(0, 5).toUpperCase()));
        }
        answer.addProperty("Year", String.valueOf(year));
        return answer;
    }

    Object vinInfo(Request request) {
        return decode(request.get("v"));
    }

    Object status(Request request) {
        JsonObject vehicle = vehicle(request);
        if (vehicle == null) {
            return unknown(request);
        }
        JsonArray items = new JsonArray();
        items.add(vehicle.get("Status"));
        return answer("success", "", items);
    }

    Object alerts(Request request) {
        JsonObject vehicle = vehicle(request);
        return vehicle == null ? unknown(request) : answer("success", "", vehicle.getAsJsonArray("Alerts"));
    }

    /**
     * t (type), val, and for a geofence (INSTANT, HOME) lat and lon, else the car's position: sets
     * the vehicle's one alert of that type and answers all its alerts.
     */
    Object setAlert(Request request) {
        JsonObject vehicle = vehicle(request);
        String type = request.get("t").toUpperCase();
        if (vehicle == null) {
            return unknown(request);
        }
        if (!TYPES.contains(type) || request.get("val").isEmpty()) {
            return answer("failure", "An alert needs a known type and a value");
        }
        JsonObject alert = find(vehicle.getAsJsonArray("Alerts"), "AlertType", type);
        if (alert == null) {
            alert = new JsonObject();
            alert.addProperty("AlertID", String.valueOf(nextAlertId++));
            alert.addProperty("AlertType", type);
            vehicle.getAsJsonArray("Alerts").add(alert);
        }
        alert.addProperty("AlertValue", request.get("val"));
        alert.addProperty("AlertValueLabel", type.equals("SPEED") ? "mph" : type.equals("FUEL") ? "%"
                : FENCES.contains(type) ? "mi" : "");
        alert.addProperty("AlertActiveDate",
                LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")));
        if (FENCES.contains(type)) {
            JsonObject position = vehicle.getAsJsonObject("Status");
            alert.addProperty("Latitude", request.get("lat").isEmpty()
                    ? text(position, "CurrentLatitude") : request.get("lat"));
            alert.addProperty("Longitude", request.get("lon").isEmpty()
                    ? text(position, "CurrentLongitude") : request.get("lon"));
        }
        return alerts(request);
    }

    /** The alerts the vehicle has fired, as data/vehicles.json records them. */
    Object firedAlerts(Request request) {
        JsonObject vehicle = vehicle(request);
        return vehicle == null ? unknown(request) : answer("success", "", vehicle.getAsJsonArray("FiredAlerts"));
    }

    /** t (INSTANT or HOME), radius in miles, lat and lon: sets that geofence as setAlert does. */
    Object setFence(Request request) {
        if (!FENCES.contains(request.get("t").toUpperCase())) {
            return answer("failure", "A geofence is INSTANT or HOME");
        }
        request.params.put("val", request.get("radius"));
        return setAlert(request);
    }

    /** tripId and e (an e-mail address): sends the trip there. */
    Object shareTrip(Request request) {
        JsonObject vehicle = vehicle(request);
        if (vehicle == null) {
            return unknown(request);
        }
        if (!isEmail(request.get("e"))) {
            return answer("failure", "Not an e-mail address: " + request.get("e"));
        }
        JsonObject trip = find(vehicle.getAsJsonArray("Trips"), "TripID", request.get("tripId"));
        return trip == null ? answer("failure", "This vehicle has no trip " + request.get("tripId"))
                : sent("The trip \"" + text(trip, "TripTitle") + "\" was sent to " + request.get("e"));
    }

    static boolean isEmail(String text) {
        return text.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+");
    }

    /** A share's answer: ShareTripResponse, whose one item carries the message. */
    static JsonObject sent(String message) {
        JsonObject item = new JsonObject();
        item.addProperty("message", message);
        item.addProperty("response", "sent");
        item.addProperty("responseType", "email");
        JsonArray items = new JsonArray();
        items.add(item);
        return answer("success", message, items);
    }

    /** alertid: removes that alert (not a geofence) and answers the alerts left. */
    Object deleteAlert(Request request) {
        return remove(request, request.get("alertid"), false);
    }

    /** fenceid: removes that geofence and answers the alerts left. */
    Object deleteFence(Request request) {
        return remove(request, request.get("fenceid"), true);
    }

    /** startdate, enddate (yyyy-MM-dd, inclusive), limit (0 for all) and page (from 0). */
    Object trips(Request request) {
        JsonObject vehicle = vehicle(request);
        if (vehicle == null) {
            return unknown(request);
        }
        JsonArray found = new JsonArray();
        for (JsonElement trip : vehicle.getAsJsonArray("Trips")) {
            String date = text(trip.getAsJsonObject(), "TripDate");
            if (date.compareTo(request.get("startdate")) >= 0
                    && (request.get("enddate").isEmpty() || date.compareTo(request.get("enddate")) <= 0)) {
                found.add(trip);
            }
        }
        int limit = number(request.get("limit"));
        JsonArray page = new JsonArray();
        for (int i = limit * number(request.get("page")); i < found.size(); i++) {
            if (limit == 0 || page.size() < limit) {
                page.add(found.get(i));
            }
        }
        return answer("success", "", page);
    }

    /** tripId, tag (comma-separated): sets the trip's tags and answers the trip. */
    Object tagTrip(Request request) {
        JsonObject vehicle = vehicle(request);
        if (vehicle == null) {
            return unknown(request);
        }
        JsonObject trip = find(vehicle.getAsJsonArray("Trips"), "TripID", request.get("tripId"));
        if (trip == null) {
            return answer("failure", "This vehicle has no trip " + request.get("tripId"));
        }
        trip.addProperty("Tags", Arrays.stream(request.get("tag").split(","))
                .map(String::trim).filter(tag -> !tag.isEmpty()).collect(Collectors.joining(",")));
        JsonArray items = new JsonArray();
        items.add(trip);
        return answer("success", "", items);
    }

    private Object remove(Request request, String id, boolean fence) {
        JsonObject vehicle = vehicle(request);
        if (vehicle == null) {
            return unknown(request);
        }
        for (Iterator<JsonElement> it = vehicle.getAsJsonArray("Alerts").iterator(); it.hasNext(); ) {
            JsonObject alert = it.next().getAsJsonObject();
            if (text(alert, "AlertID").equals(id) && FENCES.contains(text(alert, "AlertType")) == fence) {
                it.remove();
                return alerts(request);
            }
        }
        return answer("failure", "This vehicle has no " + (fence ? "geofence " : "alert ") + id);
    }

    private JsonObject vehicle(Request request) {
        return find(vehicles, "VIN", request.get("v"));
    }

    private static JsonObject unknown(Request request) {
        return answer("failure", "No connected vehicle with the VIN " + request.get("v"));
    }

    private static int number(String text) {
        try {
            return Math.max(0, Integer.parseInt(text));
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
