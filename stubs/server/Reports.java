/*
 * Part of the stand-in dealer server (see DealerServer): what a customer sends. A document of
 * data/documents.json shared by e-mail (ShareMyDocument), and the accident report form
 * (FeedAccidentReport), which it checks and numbers; its pictures come as Base64 fields Document1,
 * Document2 and so on. Answers a report as SubmitResponse: "response" and "message".
 */
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.Arrays;
import java.util.Base64;

import server.DealerServer.Request;

import static server.DealerServer.answer;
import static server.DealerServer.reply;
import static server.DealerServer.text;

class Reports {

    private static final String[] REQUIRED = {"FirstName", "LastName", "VIN", "Make", "Model", "Year"};

    private final JsonArray documents;
    private int nextReport = 7001;

    Reports(JsonArray documents) {
        this.documents = documents;
    }

    /** docId and e (an e-mail address): sends that document there. */
    Object shareDocument(Request request) {
        if (!Vehicles.isEmail(request.get("e"))) {
            return answer("failure", "Not an e-mail address: " + request.get("e"));
        }
        JsonObject document = DealerServer.find(documents, "DocumentID", request.get("docId"));
        return document == null ? answer("failure", "No document " + request.get("docId"))
                : Vehicles.sent("The document \"" + text(document, "Title") + "\" was sent to " + request.get("e"));
    }

    /** The report's fields; it is refused when one of REQUIRED is empty or a picture is not Base64. */
    Object accidentReport(Request request) {
        String missing = Arrays.stream(REQUIRED).filter(name -> request.get(name).isEmpty()).findFirst().orElse(null);
        if (missing != null) {
            return reply("failure", "The report lacks its " + missing);
        }
        int pictures = 0;
        while (!request.get("Document" + (pictures + 1)).isEmpty()) {
            try {
                Base64.getDecoder().decode(request.get("Document" + (pictures + 1)));
            } catch (IllegalArgumentException e) {
                return reply("failure", "Document" + (pictures + 1) + " is not a picture");
            }
            pictures++;
        }
        return reply("success", "Thank you, " + request.get("FirstName") + ". Report " + nextReport++
                + " on your " + request.get("Year") + " " + request.get("Make") + " " + request.get("Model")
                + " was received with " + pictures + " document(s).");
    }
}
