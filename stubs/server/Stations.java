/*
 * Part of the stand-in dealer server (see DealerServer): gas and charging stations near a place
 * (data/stations.json), the service history and recalls of a car (data/servicehistory.json, by
 * the v parameter, the default VIN), and a customer's documents (data/documents.json, by cid), which
 * can be deleted, with their files (data/docs).
 */
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;

import server.DealerServer.Request;

import static server.DealerServer.answer;
import static server.DealerServer.text;

class Stations {

    private final JsonObject stations;
    private final JsonArray dealers;
    private final JsonArray history;
    final JsonArray documents;

    Stations(JsonArray dealers) throws IOException {
        stations = DealerServer.load("stations.json").getAsJsonObject();
        this.dealers = dealers;
        history = DealerServer.load("servicehistory.json").getAsJsonArray();
        documents = DealerServer.load("documents.json").getAsJsonArray();
    }

    /**
     * The place the stations are measured from: the lat and lng (or lon) parameters, else the
     * position of the dealer that DFLID names; null when there is neither.
     */
    private double[] place(Request request) {
        String lng = request.get("lng").isEmpty() ? request.get("lon") : request.get("lng");
        if (!request.get("lat").isEmpty() && !lng.isEmpty()) {
            return new double[]{Double.parseDouble(request.get("lat")), Double.parseDouble(lng)};
        }
        JsonObject dealer = DealerServer.find(dealers, "DFLID", request.get("DFLID"));
        return dealer == null ? null
                : new double[]{Double.parseDouble(text(dealer, "lat")), Double.parseDouble(text(dealer, "lon"))};
    }

    /** Great-circle distance in miles. */
    private static double miles(double[] from, double lat, double lon) {
        double dLat = Math.toRadians(lat - from[0]);
        double dLon = Math.toRadians(lon - from[1]);
        double a = Math.sin(dLat / 2) * Math.sin(dLat / 2) + Math.cos(Math.toRadians(from[0]))
                * Math.cos(Math.toRadians(lat)) * Math.sin(dLon / 2) * Math.sin(dLon / 2);
        return 3958.8 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
    }

    /**
     * Copies of the stations, each with its distance from the request's place under distanceKey,
     * nearest first; in file order when there is no place.
     */
    private List<JsonObject> near(Request request, JsonArray all, String lonKey, String distanceKey) {
        double[] place = place(request);
        List<JsonObject> near = new ArrayList<>();
        for (JsonElement element : all) {
            JsonObject station = element.getAsJsonObject().deepCopy();
            if (place != null) {
                double distance = miles(place, station.get("lat").getAsDouble(), station.get(lonKey).getAsDouble());
                station.addProperty(distanceKey, String.format(java.util.Locale.US, "%.2f", distance));
            }
            near.add(station);
        }
        if (place != null) {
            near.sort(Comparator.comparingDouble(station -> Double.parseDouble(text(station, distanceKey))));
        }
        return near;
    }

    /** GasStationResponse: {"stations": [...]}, the gas stations nearest first. */
    Object gasStations(Request request) {
        JsonArray list = new JsonArray();
        near(request, stations.getAsJsonArray("stations"), "lng", "distance").forEach(list::add);
        JsonObject answer = new JsonObject();
        answer.add("stations", list);
        return answer;
    }

    /** EvListResponse of the gas stations, for the map: Title, StreetAddress, lat, lon, Distance. */
    Object gasStationMap(Request request) {
        JsonArray list = new JsonArray();
        for (JsonObject station : near(request, stations.getAsJsonArray("stations"), "lng", "distance")) {
            station.addProperty("Title", text(station, "station"));
            station.addProperty("StreetAddress", text(station, "address") + ", " + text(station, "city") + ", " + text(station, "region"));
            station.addProperty("lon", text(station, "lng"));
            station.addProperty("Distance", text(station, "distance"));
            list.add(station);
        }
        return answer("success", "", list);
    }

    /** EvListResponse: the charging stations nearest first, each with its Distance. */
    Object evStations(Request request) {
        JsonArray list = new JsonArray();
        near(request, stations.getAsJsonArray("Items"), "lon", "Distance").forEach(list::add);
        return answer("success", "", list);
    }

    /**
     * ServiceHistoryResponse: the service visits of the car v (entries without Kind "recall"), or
     * with t=recalls its recalls, in the same shape.
     */
    Object serviceHistory(Request request) {
        return items(request.get("v"), "recalls".equals(request.get("t")));
    }

    private Object items(String vin, boolean recalls) {
        JsonArray items = new JsonArray();
        for (JsonElement element : history) {
            JsonObject item = element.getAsJsonObject();
            if (text(item, "VIN").equalsIgnoreCase(vin) && text(item, "Kind").equals("recall") == recalls) {
                items.add(item);
            }
        }
        return answer("success", "", items);
    }

    /** SocialMediaResponse: the documents of the customer cid. */
    Object documents(Request request) {
        JsonArray items = new JsonArray();
        for (JsonElement document : documents) {
            if (text(document.getAsJsonObject(), "CustomerID").equals(request.get("cid"))) {
                items.add(document);
            }
        }
        return answer("success", "", items);
    }

    /** FileResponse: removes the customer's document docid. */
    Object deleteDocument(Request request) {
        for (Iterator<JsonElement> it = documents.iterator(); it.hasNext(); ) {
            JsonObject document = it.next().getAsJsonObject();
            if (text(document, "CustomerID").equals(request.get("cid"))
                    && text(document, "DocumentID").equals(request.get("docid"))) {
                it.remove();
                return answer("success", "Document deleted.");
            }
        }
        return answer("failure", "No such document.");
    }

    /** A document's file from data/docs, by its name; null (not found) for another. */
    Object documentFile(Request request) throws IOException {
        Path file = DealerServer.DATA.resolve("docs").resolve(Path.of(request.path).getFileName().toString());
        return Files.isRegularFile(file) ? Files.readAllBytes(file) : null;
    }
}
