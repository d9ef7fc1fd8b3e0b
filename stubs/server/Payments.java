/*
 * Part of the stand-in dealer server (see DealerServer): bill payment. Invoices by repair-order
 * number, seeded from data/invoices.json (pymt/GetInvoice), and the card processor (pymt/ProcCC).
 * The processor is a billing service and is not rebuilt: it records each charge it is sent and
 * declines it, unless a test's own call to approveCharges(true) has told it to approve. An
 * approved charge lowers the invoice's amount due. Answers are MakePaymentModel: ErrorCode (0 for
 * success), ErrorMessage and TransactionInfo.
 */
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.math.BigDecimal;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import server.DealerServer.Request;

import static server.DealerServer.text;

public class Payments {

    private final JsonArray invoices;
    private final List<Map<String, String>> charges = Collections.synchronizedList(new ArrayList<>());
    private volatile boolean approve;
    private int nextConfirmation = 50001;

    Payments() throws IOException {
        invoices = DealerServer.load("invoices.json").getAsJsonArray();
    }

    /** Only a test's own call may set this; the processor declines every charge until then. */
    public void approveCharges(boolean approve) {
        this.approve = approve;
    }

    /** The charges sent so far, in order: the form fields as sent, and "Result". */
    public List<Map<String, String>> charges() {
        synchronized (charges) {
            return new ArrayList<>(charges);
        }
    }

    /** ro: the invoice of that repair order, while something is due on it. */
    Object invoice(Request request) {
        JsonObject invoice = find(request.get("ro"));
        if (invoice == null) {
            return answer(1, "No invoice for the repair order " + request.get("ro"), null);
        }
        if (new BigDecimal(text(invoice, "Amount")).signum() <= 0) {
            return answer(2, "The repair order " + request.get("ro") + " is paid", invoice);
        }
        return answer(0, "", invoice);
    }

    /** The form of the review screen: Amount, CCNumber, CVV, names, e-mail, expiry, RoNumber, RoDate. */
    Object charge(Request request) {
        Map<String, String> charge = new LinkedHashMap<>(request.params);
        JsonObject info = new JsonObject();
        info.addProperty("RoNumber", request.get("RoNumber"));
        info.addProperty("RoDate", request.get("RoDate"));
        info.addProperty("CustomerName", (request.get("CustomerFirstName") + " " + request.get("CustomerLastName")).trim());
        info.addProperty("Amount", request.get("Amount"));
        String card = request.get("CCNumber");
        info.addProperty("CCNumber", "************" + card.substring(Math.max(0, card.length() - 4)));
        info.addProperty("ExpiryDate", request.get("ExpiryDate"));
        info.addProperty("CVV", "***");
        LocalDateTime now = LocalDateTime.now();
        info.addProperty("TransactionDate", now.format(DateTimeFormatter.ISO_LOCAL_DATE_TIME));
        info.addProperty("TransactionDateString", now.format(DateTimeFormatter.ofPattern("MM-dd-yyyy hh:mm a")));
        BigDecimal amount;
        try {
            amount = new BigDecimal(request.get("Amount"));
        } catch (NumberFormatException e) {
            amount = BigDecimal.ZERO;
        }
        if (amount.signum() <= 0) {
            return answer(3, "The amount " + request.get("Amount") + " is not valid", info);
        }
        charge.put("Result", approve ? "approved" : "declined");
        charges.add(charge);
        if (!approve) {
            return answer(1, "The card was declined", info);
        }
        JsonObject invoice = find(request.get("RoNumber"));
        if (invoice != null) {
            invoice.addProperty("Amount", new BigDecimal(text(invoice, "Amount")).subtract(amount)
                    .max(BigDecimal.ZERO).toPlainString());
        }
        info.addProperty("ConfirmationNumber", String.valueOf(nextConfirmation++));
        return answer(0, "Your payment of $" + amount.toPlainString() + " was received", info);
    }

    private JsonObject find(String roNumber) {
        return DealerServer.find(invoices, "RoNumber", roNumber);
    }

    private static JsonObject answer(int code, String message, JsonObject info) {
        JsonObject answer = new JsonObject();
        answer.addProperty("ErrorCode", code);
        answer.addProperty("ErrorMessage", message);
        answer.add("TransactionInfo", info);
        return answer;
    }
}
