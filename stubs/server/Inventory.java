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
import java.util.HashMap;
import java.util.Map;
import java.util.TreeMap;

import server.DealerServer.Request;

import static server.DealerServer.answer;
import static server.DealerServer.find;
import static server.DealerServer.reply;
import static server.DealerServer.text;

class Inventory {

    private final JsonArray cars;
    private final Map<String, Integer> events = new HashMap<>();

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
        if (find(cars, "VIN", vin) == null) {
            return answer("failure", "No car with the VIN " + vin + " for sale");
        }
        return answer("success", event + " " + events.merge(event + " " + vin.toUpperCase(), 1, Integer::sum));
    }

    int events(String event, String vin) {
        return events.getOrDefault(event + " " + vin.toUpperCase(), 0);
    }

    /**
     * name, email, phone, vin, url (a form POST): keeps the lead for the car with that VIN and
     * answers a SubmitResponse, {"response": "success" or "failure", "message": ...}.
     */
    Object contact(Request request) {
        JsonObject car = find(cars, "VIN", request.get("vin"));
        if (request.get("name").isEmpty() || !Vehicles.isEmail(request.get("email"))
                || request.get("phone").replaceAll("\\D", "").length() < 10) {
            return reply("failure", "Please give your name, e-mail and phone number.");
        }
        if (car == null) {
            return reply("failure", "No car with the VIN " + request.get("vin") + " for sale");
        }
        return reply("success", "Thank you, " + request.get("name") + ". " + text(car, "DealershipName")
                + " will contact you about the " + text(car, "Year") + " " + text(car, "Make") + " "
                + text(car, "Model") + ".");
    }

    private static boolean matches(JsonObject car, String key, String wanted) {
        return wanted.isEmpty() || text(car, key).equalsIgnoreCase(wanted);
    }
}
