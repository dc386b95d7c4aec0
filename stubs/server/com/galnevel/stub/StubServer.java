/*
 * Stand-in for the shop's server: an HTTP server on localhost that answers the app's requests
 * from in-memory state. Totals come from the cart lines, coupon and reward points; postcodes
 * outside the served set are refused; orders are made from the cart. Every reply is
 * {"status": true|false, "data": ..., "message": "...", "error": {"error_message": "..."}}.
 */
package com.galnevel.stub;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class StubServer {
    private static final Gson GSON = new Gson();
    private static final String IMAGE = "http://localhost/image/";

    public List<JsonObject> addresses, banners, categories, products, cart, orders, returns;
    public Map<String, Integer> coupons;
    public Set<String> servedPostcodes;
    public String coupon, feedbackOrderId;
    public int reward, rewardBalance, nextId;

    public StubServer() {
        seed();
    }

    public void start(int port) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress("localhost", port), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    private static JsonObject json(Object... keyValues) {
        JsonObject object = new JsonObject();
        for (int i = 0; i < keyValues.length; i += 2) {
            object.add((String) keyValues[i], GSON.toJsonTree(keyValues[i + 1]));
        }
        return object;
    }

    private JsonObject product(int id, String name, int categoryId, double price, String weight, String unit, boolean stock) {
        return json("product_id", "" + id, "name", name, "category_id", "" + categoryId, "price", money(price),
                "value", price, "weight", weight, "unit", unit, "stock", "" + stock, "image", IMAGE + id);
    }

    private JsonObject address(String first, String last, String line1, String line2, String city, String postcode, String zone) {
        return json("address_id", "" + nextId++, "firstname", first, "lastname", last, "company", "", "address_1", line1,
                "address_2", line2, "city", city, "postcode", postcode, "zone", zone, "country", "India", "telephone", "9876543210");
    }

    public void seed() {
        nextId = 1;
        categories = new ArrayList<>();
        for (String[] category : new String[][]{{"1", "Fruits &amp; Vegetables"}, {"2", "Dairy &amp; Eggs"}, {"3", "Bakery"}, {"99", "All Products"}}) {
            categories.add(json("category_id", category[0], "name", category[1], "image", IMAGE + "c" + category[0]));
        }
        products = new ArrayList<>(Arrays.asList(product(1, "Apple", 1, 120, "1", "kg", true), product(2, "Banana", 1, 40, "12", "pcs", true),
                product(3, "Milk", 2, 30, "500", "ml", true), product(4, "Eggs", 2, 72, "12", "pcs", true), product(5, "Bread", 3, 45, "400", "g", false)));
        banners = new ArrayList<>(Arrays.asList(
                json("image", IMAGE + "b1", "description", new String[]{"Fresh fruits every morning", "<b>Up to 20% off</b>"}, "category_id", "1", "product_id", "0"),
                json("image", IMAGE + "b2", "description", new String[]{"Farm fresh milk", ""}, "category_id", "0", "product_id", "3")));
        addresses = new ArrayList<>(Arrays.asList(address("Asha", "Rao", "12 MG Road", "", "Bengaluru", "560001", "Karnataka"),
                address("Ravi", "Kumar", "4 Park Street", "Flat 2", "Kolkata", "700016", "West Bengal")));
        cart = new ArrayList<>(Arrays.asList(json("cart_id", "" + nextId++, "product_id", "1", "quantity", 2),
                json("cart_id", "" + nextId++, "product_id", "5", "quantity", 1)));
        orders = new ArrayList<>();
        for (int i = 7; i >= 1; i--) {
            JsonObject line = json("name", "Milk", "quantity", "" + i, "total", money(30 * i));
            orders.add(json("order_id", "100" + i, "name", "Asha Rao", "email", "guest@galnevel.com", "telephone", "9876543210",
                    "shipping_address", "12 MG Road Bengaluru 560001 Karnataka India", "date_added", "2026-11-0" + i,
                    "status", i == 7 ? "Pending" : "Complete", "payment_method", "Cash on delivery", "shipping_method", "",
                    "delivery_slot", "", "total", money(30 * i), "products", new JsonObject[]{line},
                    "totals", new JsonObject[]{json("title", "Sub-Total", "text", money(30 * i)), json("title", "Total", "text", money(30 * i))}));
        }
        returns = new ArrayList<>(Arrays.asList(json("return_id", "1", "product", "Milk", "status", "Awaiting Products", "date_added", "2026-11-03")));
        feedbackOrderId = "1006";
        servedPostcodes = new HashSet<>(Arrays.asList("560001", "560002", "560034"));
        coupons = new HashMap<>();
        coupons.put("SAVE10", 10);
        coupon = null;
        reward = 0;
        rewardBalance = 100;
    }

    private static String money(double value) {
        return String.format("₹%.2f", value);
    }

    private JsonObject find(List<JsonObject> list, String key, String value) {
        for (JsonObject item : list) {
            if (item.get(key).getAsString().equals(value)) {
                return item;
            }
        }
        return null;
    }

    private static String reply(boolean status, Object data, String message) {
        JsonObject reply = json("status", status, "message", message, "error", json("error_message", status ? "" : message));
        reply.add("data", GSON.toJsonTree(data));
        return reply.toString();
    }

    private static String ok(Object data, String message) {
        return reply(true, data, message);
    }

    private static String fail(String message) {
        return reply(false, null, message);
    }

    JsonObject cart() {
        JsonArray lines = new JsonArray();
        double subTotal = 0;
        for (JsonObject line : cart) {
            JsonObject product = find(products, "product_id", line.get("product_id").getAsString()).deepCopy();
            int quantity = line.get("quantity").getAsInt();
            double total = product.get("value").getAsDouble() * quantity;
            subTotal += total;
            product.addProperty("cart_id", line.get("cart_id").getAsString());
            product.addProperty("quantity", "" + quantity);
            product.addProperty("total", money(total));
            lines.add(product);
        }
        List<JsonObject> totals = new ArrayList<>();
        totals.add(json("title", "Sub-Total", "text", money(subTotal)));
        double total = subTotal;
        if (coupon != null) {
            double discount = subTotal * coupons.get(coupon) / 100;
            totals.add(json("title", "Coupon (" + coupon + ")", "text", "-" + money(discount)));
            total -= discount;
        }
        if (reward > 0) {
            totals.add(json("title", "Reward points (" + reward + ")", "text", "-" + money(reward)));
            total -= reward;
        }
        totals.add(json("title", "Total", "text", money(Math.max(total, 0))));
        return json("products", lines, "totals", totals, "coupon", coupon == null ? "" : coupon,
                "reward", reward > 0 ? "" + reward : "", "reward_points", "" + rewardBalance);
    }

    private void handle(HttpExchange exchange) throws IOException {
        String[] path = exchange.getRequestURI().getPath().substring(1).split("/");
        Map<String, String> query = new HashMap<>();
        if (exchange.getRequestURI().getRawQuery() != null) {
            for (String pair : exchange.getRequestURI().getRawQuery().split("&")) {
                query.put(pair.split("=")[0], pair.substring(pair.indexOf('=') + 1));
            }
        }
        JsonElement parsed = JsonParser.parseReader(new InputStreamReader(exchange.getRequestBody(), StandardCharsets.UTF_8));
        JsonObject body = parsed.isJsonObject() ? parsed.getAsJsonObject() : new JsonObject();
        String reply;
        synchronized (this) {
            reply = answer(exchange.getRequestMethod(), path[0], path.length > 1 ? path[1] : null, query, body);
        }
        byte[] bytes = reply == null ? new byte[0] : reply.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(reply == null ? 404 : 200, bytes.length == 0 ? -1 : bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static String text(JsonObject body, String key) {
        return body.has(key) && !body.get(key).isJsonNull() ? body.get(key).getAsString() : "";
    }

    private String answer(String method, String resource, String id, Map<String, String> query, JsonObject body) {
        String request = method + " " + resource + (id == null ? "" : "/");
        switch (request) {
            case "GET address":
                return addresses.isEmpty() ? fail("No address found, please add one") : ok(addresses, "");
            case "POST address":
            case "PUT address/": {
                JsonObject address = id == null ? json("address_id", "" + nextId++, "company", "") : find(addresses, "address_id", id);
                if (address == null) return fail("Address not found");
                for (String key : new String[]{"firstname", "lastname", "address_1", "address_2", "city", "zone", "postcode", "country", "telephone"}) {
                    address.addProperty(key, text(body, key));
                }
                if (id != null) return ok(null, "Address updated");
                addresses.add(address);
                return ok(json("address_id", address.get("address_id").getAsString()), "Address added");
            }
            case "DELETE address/":
                return addresses.remove(find(addresses, "address_id", id)) ? ok(null, "Address deleted") : fail("Address not found");
            case "GET banner":
                return ok(banners, "");
            case "GET category":
                return ok(categories, "");
            case "GET newlaunches":
                return ok(json("name", "New Launches", "image", IMAGE + "new", "status", "1",
                        "products", new JsonObject[]{products.get(3), products.get(4)}), "");
            case "GET bestseller":
                return ok(new JsonObject[]{products.get(0), products.get(2)}, "");
            case "POST cart": {
                if (find(products, "product_id", text(body, "product_id")) == null) return fail("Product not found");
                JsonObject line = find(cart, "product_id", text(body, "product_id"));
                int quantity = Integer.parseInt(text(body, "quantity"));
                if (line == null) {
                    cart.add(json("cart_id", "" + nextId++, "product_id", text(body, "product_id"), "quantity", quantity));
                } else {
                    line.addProperty("quantity", line.get("quantity").getAsInt() + quantity);
                }
                return ok(new JsonObject(), "Added to cart");
            }
            case "GET feedback":
                return feedbackOrderId == null ? fail("No order awaits feedback") : ok(json("order_id", feedbackOrderId), "");
            case "POST feedback":
                feedbackOrderId = null;
                return ok(null, "Thank you for your feedback");
            case "GET shipping": {
                String postcode = query.getOrDefault("postcode", "");
                if (!servedPostcodes.contains(postcode)) return fail("Sorry, we do not deliver to " + postcode + " yet");
                List<String> dates = new ArrayList<>();
                Map<String, String[]> slots = new HashMap<>();
                for (int day = 1; day <= 3; day++) {
                    String date = LocalDate.now().plusDays(day).toString();
                    dates.add(date);
                    slots.put(date, day == 1 ? new String[]{"17:00 - 20:00"} : new String[]{"08:00 - 11:00", "11:00 - 14:00", "17:00 - 20:00"});
                }
                return ok(json("dates", dates, "slots", slots), "");
            }
            case "GET product": {
                String category = query.getOrDefault("category_id", "99");
                List<JsonObject> list = new ArrayList<>(products);
                list.removeIf(product -> !category.equals("99") && !product.get("category_id").getAsString().equals(category));
                return list.isEmpty() ? fail("No products found") : ok(list, "");
            }
            case "GET product/": {
                JsonObject product = find(products, "product_id", id);
                return product == null ? fail("Product not found") : ok(product, "");
            }
            case "GET cart":
                return ok(cart(), "");
            case "DELETE cart/":
                return cart.remove(find(cart, "cart_id", id)) ? ok(cart(), "Removed from cart") : fail("Cart line not found");
            case "PUT cart": {
                JsonObject line = find(cart, "cart_id", text(body, "cart_id"));
                if (line == null) return fail("Cart line not found");
                int quantity = Integer.parseInt(text(body, "quantity"));
                if (quantity <= 0) cart.remove(line); else line.addProperty("quantity", quantity);
                return ok(null, "Cart updated");
            }
            case "POST coupon":
                if (!coupons.containsKey(text(body, "coupon"))) return fail("Coupon is either invalid or expired");
                coupon = text(body, "coupon");
                return ok(cart(), "Coupon applied");
            case "DELETE coupon":
                coupon = null;
                return ok(cart(), "Coupon removed");
            case "POST reward": {
                int points = text(body, "reward").matches("\\d{1,6}") ? Integer.parseInt(text(body, "reward")) : 0;
                if (points <= 0 || points > rewardBalance) return fail("You can use up to " + rewardBalance + " reward points");
                reward = points;
                return ok(cart(), "Reward points applied");
            }
            case "DELETE reward":
                reward = 0;
                return ok(cart(), "Reward points removed");
            case "POST order":
                return placeOrder(body);
            case "GET order": {
                int from = (Integer.parseInt(query.getOrDefault("page", "1")) - 1) * 5; // 5 orders a page
                if (from < 0 || from >= orders.size()) return fail(orders.isEmpty() ? "You have no orders yet" : "No more orders");
                return ok(orders.subList(from, Math.min(from + 5, orders.size())), "");
            }
            case "DELETE order/": {
                JsonObject order = find(orders, "order_id", id);
                if (order == null || !order.get("status").getAsString().equals("Pending")) return fail("Only a pending order can be cancelled");
                order.addProperty("status", "Canceled");
                return ok(new JsonObject[]{order}, "Order #" + id + " has been cancelled");
            }
            case "GET return":
                return ok(returns, "");
            default:
                return null;
        }
    }

    private String placeOrder(JsonObject body) {
        if (cart.isEmpty()) return fail("Your cart is empty");
        JsonObject address = find(addresses, "address_id", text(body, "address_id"));
        if (address == null) return fail("Choose a delivery address");
        JsonObject current = cart();
        JsonArray totals = current.getAsJsonArray("totals");
        String orderId = "" + (2000 + nextId++);
        String slot = text(body, "delivery_date").isEmpty() ? "" : text(body, "delivery_date") + " " + text(body, "delivery_slot");
        orders.add(0, json("order_id", orderId,
                "name", text(address, "firstname") + " " + text(address, "lastname"), "email", "guest@galnevel.com",
                "telephone", text(address, "telephone"),
                "shipping_address", String.join(" ", text(address, "address_1"), text(address, "city"), text(address, "postcode")),
                "date_added", LocalDate.now().toString(), "status", "Pending", "payment_method", "Cash on delivery",
                "shipping_method", text(body, "delivery_type"), "delivery_slot", slot,
                "total", totals.get(totals.size() - 1).getAsJsonObject().get("text").getAsString(),
                "products", current.get("products"), "totals", totals));
        rewardBalance -= reward;
        cart.clear();
        coupon = null;
        reward = 0;
        return ok(cart(), "Your order #" + orderId + " has been placed");
    }
}
