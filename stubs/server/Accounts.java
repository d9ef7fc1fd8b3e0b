/*
 * Part of the stand-in dealer server (see DealerServer): customer accounts, seeded from
 * data/accounts.json. Sign-in, resend, forgotten and changed passwords and the one-time code of a
 * sign-up (Feedlogin), registration (FeedRegistration; AGRegister with a one-time code) and
 * loyalty points kept per customer and VIN (FeedPoints).
 */
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;
import java.util.Random;

import server.DealerServer.Request;

import static server.DealerServer.answer;
import static server.DealerServer.reply;
import static server.DealerServer.text;

class Accounts {

    private final String program;
    private final JsonArray accounts;
    private int nextId = 2001;
    private final Random random = new Random();
    /** The last one-time code or password sent to each e-mail address or phone number. */
    private final Map<String, String> sent = new HashMap<>();

    Accounts() throws IOException {
        JsonObject data = DealerServer.load("accounts.json").getAsJsonObject();
        program = text(data, "ProgramName");
        accounts = data.getAsJsonArray("Accounts");
    }

    /**
     * t=login (e, pw) answers the account's cars; t=resend (e) sends the validation e-mail again;
     * t=forgot (e) sends a new password that must be changed; t=change (e, pw, npw) changes it;
     * t=otp and t=setpassword (e or p, otp, pw) finish a sign-up with a one-time code.
     */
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
            case "forgot":
                if (account == null) {
                    return answer("failure", "No account with the e-mail " + request.get("e"));
                }
                String password = "Temp#" + (1000 + random.nextInt(9000));
                account.addProperty("Password", password);
                account.addProperty("State", "change");
                sent.put(text(account, "Email").toLowerCase(), password);
                return answer("success", "A new password was sent to " + text(account, "Email"));
            case "change":
                if (account == null || !text(account, "Password").equals(request.get("pw"))) {
                    return answer("failure", "Invalid e-mail or password");
                }
                if (request.get("npw").isEmpty()) {
                    return answer("failure", "A new password is needed");
                }
                account.addProperty("Password", request.get("npw"));
                account.addProperty("State", "success");
                return answer("success", "Your password was changed");
            case "otp":
            case "setpassword":
                return confirmCode(request);
            default:
                return answer("failure", "Unknown request " + request.get("t"));
        }
    }

    /**
     * AGRegister (e and/or p, fn, ln): an account without a password yet; a one-time code goes to
     * the phone, or to the e-mail without one. Answers an OtpResponse.
     */
    Object registerWithCode(Request request) {
        String phone = request.get("p").replaceAll("[^0-9]", "");
        String address = phone.isEmpty() ? request.get("e").toLowerCase() : phone;
        if (address.isEmpty()) {
            return reply("failure", "An e-mail or a phone number is needed");
        }
        if (find("Email", request.get("e")) != null || find("Phone", phone) != null) {
            return reply("failure", "An account with this e-mail or phone exists already: please sign in");
        }
        JsonObject account = newAccount(request.get("e"), "", request.get("fn"), request.get("ln"), phone);
        account.addProperty("State", "code");
        account.addProperty("Code", String.valueOf(100000 + random.nextInt(900000)));
        sent.put(address, text(account, "Code"));
        return reply("success", "We sent a one-time code to " + address);
    }

    /** t=otp checks the code of a sign-up in progress; t=setpassword also sets its password. */
    private Object confirmCode(Request request) {
        JsonObject account = find("Email", request.get("e"));
        if (account == null) {
            account = find("Phone", request.get("p").replaceAll("[^0-9]", ""));
        }
        if (account == null || !text(account, "State").equals("code") || !text(account, "Code").equals(request.get("otp"))) {
            return request.get("t").equals("otp") ? reply("failure", "That code is not right")
                    : answer("failure", "That code is not right");
        }
        if (request.get("t").equals("otp")) {
            return reply("success", "Code confirmed");
        }
        if (request.get("pw").isEmpty()) {
            return answer("failure", "A password is needed");
        }
        account.addProperty("Password", request.get("pw"));
        account.addProperty("State", "success");
        account.remove("Code");
        return answer("success", "Welcome to " + program, cars(account));
    }

    /** What the server last sent to an e-mail address or phone number: a code or a password. */
    String sentTo(String address) {
        return sent.get(address.toLowerCase());
    }


    private JsonObject newAccount(String email, String password, String firstName, String lastName, String phone) {
        JsonObject account = new JsonObject();
        account.addProperty("Email", email);
        account.addProperty("Password", password);
        account.addProperty("FirstName", firstName);
        account.addProperty("LastName", lastName);
        account.addProperty("Phone", phone);
        account.addProperty("CustomerID", "P" + nextId);
        account.addProperty("CardNumber", "700" + nextId++);
        account.addProperty("State", "success");
        account.add("Cars", new JsonArray());
        accounts.add(account);
        return account;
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
        JsonObject account = newAccount(request.get("e"), request.get("pw"), request.get("fn"), request.get("ln"), request.get("p"));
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
            return answer(state, "Please confirm your e-mail address with the link we sent you", cars(account));
        }
        if (state.equals("change")) {
            return answer(state, "Please reset your password", cars(account));
        }
        JsonArray cars = account.getAsJsonArray("Cars");
        for (String vin : request.get("v").split(",")) {
            if (!vin.trim().isEmpty() && DealerServer.find(cars, "VIN", vin.trim()) == null) {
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
        for (JsonElement element : rows) {
            JsonObject row = element.getAsJsonObject();
            if (row.has("Points")) {
                total += row.get("Points").getAsInt();
                row.addProperty("PointsLabel", "Points");
                row.addProperty("CardType", "Member");
            }
        }
        JsonObject answer = answer("success", "", rows);
        answer.addProperty("Header", total + " Points");
        return answer;
    }

    /** One row a car (CarDetailsData and PointsDetailsData keys), or the pending card with an empty VIN. */
    private JsonArray cars(JsonObject account) {
        JsonArray rows = new JsonArray();
        for (JsonElement car : account.getAsJsonArray("Cars")) {
            rows.add(car.getAsJsonObject().deepCopy());
        }
        if (rows.size() == 0) {
            JsonObject pending = new JsonObject();
            pending.addProperty("CardType", "PENDING");
            pending.addProperty("VIN", "");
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
        return DealerServer.find(accounts, key, value);
    }
}
