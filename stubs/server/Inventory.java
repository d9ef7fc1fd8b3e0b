/*
 * Part of the stand-in dealer server (see DealerServer): the dealers' cars for sale, seeded from
 * data/inventory.json. Makes and models (inv/GetInvMakesModels), search results
 * (inv/GetInvSearch), the view and favourite events of a car (inv/ProcEvent) and the contact form
 * sent about a car (inv/PostContactForm). DFLID, when given, keeps to that dealer's cars; c is the
 * condition ("New", "Used").
 */
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import server.DealerServer.Request;

import static server.DealerServer.answer;
import static server.DealerServer.text;

class Inventory {

    private final JsonArray cars;
    private final Map<String, Integer> events = new HashMap<>();
    private final List<JsonObject> leads = new ArrayList<>();

    Inventory() throws IOException {
        cars = DealerServer.load("inventory.json").getAsJsonArray();
    }

    /** c: the makes of the matching cars (MakesData), each with its models (ModelData) and counts. */
    Object makesModels(Request request) {
        Map<String, Map<String, Integer>> makes = new TreeMap<>();
        for (JsonElement car : search(request).getAsJsonArray("inventory")) {
            makes.computeIfAbsent(text(car.getAsJsonObject(), "Make"), make -> new TreeMap<>())
                    .merge(text(car.getAsJsonObject(), "Model"), 1, Integer::sum);
        }
        JsonArray items = new JsonArray();
        for (Map.Entry<String, Map<String, Integer>> make : makes.entrySet()) {
            JsonArray models = new JsonArray();
            for (Map.Entry<String, Integer> model : make.getValue().entrySet()) {
                JsonObject item = new JsonObject();
                item.addProperty("Title", model.getKey());
                item.addProperty("DetailText", model.getValue() + (model.getValue() == 1 ? " car" : " cars"));
                item.addProperty("SortOrder", String.valueOf(models.size() + 1));
                models.add(item);
            }
            JsonObject item = new JsonObject();
            item.addProperty("Title", make.getKey());
            item.addProperty("SortOrder", String.valueOf(items.size() + 1));
            item.add("Details", models);
            items.add(item);
        }
        return answer("success", "", items);
    }

    /** c, make, model: the matching cars (SearchCarData), under "inventory". */
    JsonObject search(Request request) {
        JsonArray found = new JsonArray();
        for (JsonElement element : cars) {
            JsonObject car = element.getAsJsonObject();
            if (matches(car, "DFLID", request.get("DFLID")) && matches(car, "Condition", request.get("c"))
                    && matches(car, "Make", request.get("make")) && matches(car, "Model", request.get("model"))) {
                found.add(car);
            }
        }
        JsonObject answer = answer("success", found.size() + " cars");
        answer.add("inventory", found);
        return answer;
    }

    /** event (view or fav), v (the car's VIN): counts the event. */
    Object event(Request request) {
        String event = request.get("event");
        String vin = request.get("v");
        if (!event.equals("view") && !event.equals("fav")) {
            return answer("failure", "Unknown event " + event);
        }
        for (JsonElement car : cars) {
            if (text(car.getAsJsonObject(), "VIN").equalsIgnoreCase(vin)) {
                return answer("success", event + " " + events.merge(event + " " + vin.toUpperCase(), 1, Integer::sum));
            }
        }
        return answer("failure", "No car with the VIN " + vin + " for sale");
    }

    int events(String event, String vin) {
        return events.getOrDefault(event + " " + vin.toUpperCase(), 0);
    }

    /**
     * name, email, phone, vin, url (a form POST): keeps the lead for the car with that VIN and
     * answers a SubmitResponse, {"response": "success" or "failure", "message": ...}.
     */
    Object contact(Request request) {
        JsonObject answer = new JsonObject();
        answer.addProperty("response", "failure");
        JsonObject car = null;
        for (JsonElement element : cars) {
            if (text(element.getAsJsonObject(), "VIN").equalsIgnoreCase(request.get("vin"))) {
                car = element.getAsJsonObject();
            }
        }
        if (request.get("name").isEmpty() || !Vehicles.isEmail(request.get("email"))
                || request.get("phone").replaceAll("\\D", "").length() < 10) {
            answer.addProperty("message", "Please give your name, e-mail and phone number.");
        } else if (car == null) {
            answer.addProperty("message", "No car with the VIN " + request.get("vin") + " for sale");
        } else {
            JsonObject lead = new JsonObject();
            for (String field : new String[] {"name", "email", "phone", "vin", "url"}) {
                lead.addProperty(field, request.get(field));
            }
            leads.add(lead);
            answer.addProperty("response", "success");
            answer.addProperty("message", "Thank you, " + request.get("name") + ". " + text(car, "DealershipName")
                    + " will contact you about the " + text(car, "Year") + " " + text(car, "Make") + " "
                    + text(car, "Model") + ".");
        }
        return answer;
    }

    private static boolean matches(JsonObject car, String key, String wanted) {
        return wanted.isEmpty() || text(car, key).equalsIgnoreCase(wanted);
    }
}
