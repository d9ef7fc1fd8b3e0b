/*
 * Part of the stand-in dealer server (see DealerServer): customer accounts, seeded from
 * data/accounts.json. Sign-in and resend (Feedlogin), registration (FeedRegistration) and loyalty
 * points kept per customer and VIN (FeedPoints).
 */
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.IOException;

import server.DealerServer.Request;

import static server.DealerServer.answer;
import static server.DealerServer.text;

class Accounts {

    private final String program;
    private final JsonArray accounts;
    private int nextId = 2001;

    Accounts() throws IOException {
        JsonObject data = DealerServer.load("accounts.json").getAsJsonObject();
        program = text(data, "ProgramName");
        accounts = data.getAsJsonArray("Accounts");
    }

    /** t=login (e, pw) answers the account's cars; t=resend (e) sends the validation e-mail again. */
    Object login(Request request) {
        JsonObject account = find("Email", request.get("e"));
        switch (request.get("t")) {
            case "login":
                if (account == null || !text(account, "Password").equals(request.get("pw"))) {
                    return answer("failure", "Invalid e-mail or password");
                }
                return answer("success", "", cars(account));
            case "resend":
                if (account == null) {
                    return answer("failure", "No account with the e-mail " + request.get("e"));
                }
                return answer("success", "A new validation e-mail was sent to " + text(account, "Email"));
            default:
                return answer("failure", "Unknown request " + request.get("t"));
        }
    }

    /** e, pw, p, fn, ln: creates an account, which starts with a pending card and no car. */
    Object register(Request request) {
        if (request.get("e").isEmpty() || request.get("pw").isEmpty()) {
            return answer("failure", "An e-mail and a password are needed");
        }
        if (find("Email", request.get("e")) != null) {
            JsonObject answer = answer("failure", "An account with this e-mail exists already: please sign in");
            answer.addProperty("ResponseType", "Existing");
            return answer;
        }
        JsonObject account = new JsonObject();
        account.addProperty("Email", request.get("e"));
        account.addProperty("Password", request.get("pw"));
        account.addProperty("FirstName", request.get("fn"));
        account.addProperty("LastName", request.get("ln"));
        account.addProperty("Phone", request.get("p"));
        account.addProperty("CustomerID", "P" + nextId);
        account.addProperty("CardNumber", "700" + nextId++);
        account.addProperty("State", "success");
        account.add("Cars", new JsonArray());
        accounts.add(account);
        return answer("success", "Welcome to " + program, cars(account));
    }

    /**
     * cid (or e), v (comma-separated VINs): the points of each of the customer's cars, and the total
     * in the header. A VIN the customer has not had yet joins the account with 0 points.
     */
    Object points(Request request) {
        JsonObject account = find("CustomerID", request.get("cid"));
        if (account == null) {
            account = find("Email", request.get("e"));
        }
        if (account == null) {
            return answer("failure", "No customer with this card");
        }
        String state = text(account, "State");
        if (state.equals("unvalidated")) {
            return answer(state, "Please confirm your e-mail address with the link we sent you");
        }
        if (state.equals("change")) {
            return answer(state, "Please reset your password");
        }
        JsonArray cars = account.getAsJsonArray("Cars");
        for (String vin : request.get("v").split(",")) {
            if (!vin.trim().isEmpty() && car(cars, vin.trim()) == null) {
                JsonObject decoded = Vehicles.decode(vin.trim());
                JsonObject car = new JsonObject();
                car.addProperty("VIN", vin.trim().toUpperCase());
                car.addProperty("Make", text(decoded, "Make"));
                car.addProperty("Year", text(decoded, "Year"));
                car.addProperty("Points", 0);
                cars.add(car);
            }
        }
        JsonArray rows = cars(account);
        int total = 0;
        for (JsonElement row : rows) {
            JsonObject car = car(cars, text(row.getAsJsonObject(), "VIN"));
            if (car != null) {
                total += car.get("Points").getAsInt();
                row.getAsJsonObject().addProperty("Points", text(car, "Points"));
                row.getAsJsonObject().addProperty("PointsLabel", "Points");
                row.getAsJsonObject().addProperty("CardType", "Member");
            }
        }
        JsonObject answer = answer("success", "", rows);
        answer.addProperty("Header", total + " Points");
        return answer;
    }

    /** One row a car (CarDetailsData and PointsDetailsData keys), or the pending card without one. */
    private JsonArray cars(JsonObject account) {
        JsonArray rows = new JsonArray();
        for (JsonElement car : account.getAsJsonArray("Cars")) {
            JsonObject row = car.getAsJsonObject().deepCopy();
            row.remove("Points");
            rows.add(row);
        }
        if (rows.size() == 0) {
            JsonObject pending = new JsonObject();
            pending.addProperty("CardType", "PENDING");
            rows.add(pending);
        }
        for (JsonElement row : rows) {
            JsonObject object = row.getAsJsonObject();
            object.addProperty("CustomerID", text(account, "CustomerID"));
            object.addProperty("CustomerName", text(account, "FirstName") + " " + text(account, "LastName"));
            object.addProperty("Email", text(account, "Email"));
            object.addProperty("Phone", text(account, "Phone"));
            object.addProperty("CardNumber", text(account, "CardNumber"));
            object.addProperty("ProgramName", program);
        }
        return rows;
    }

    private JsonObject find(String key, String value) {
        for (JsonElement account : accounts) {
            if (!value.isEmpty() && text(account.getAsJsonObject(), key).equalsIgnoreCase(value)) {
                return account.getAsJsonObject();
            }
        }
        return null;
    }

    private static JsonObject car(JsonArray cars, String vin) {
        for (JsonElement car : cars) {
            if (text(car.getAsJsonObject(), "VIN").equalsIgnoreCase(vin)) {
                return car.getAsJsonObject();
            }
        }
        return null;
    }
}
