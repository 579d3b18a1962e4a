// Part of the back-end replacement (see XcpServer): the rider's ship orders and the truck driver's dispatch trips.
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.constants.AppConstants;
import okhttp3.mockwebserver.MockResponse;

import static server.XcpServer.str;

class Orders {
    static final String WAIT_ROB = AppConstants.waitRob, ROBBED = AppConstants.unReceivedOrder,
            PICKING = AppConstants.confirmOrder, TO_SEND = AppConstants.receivedOrder, TO_SIGN = AppConstants.waitSign,
            DELIVERING = AppConstants.delivering, SIGNED = AppConstants.signOrder, REJECTED = AppConstants.orderRejected;
    private static final Map<String, String> NAMES = new HashMap<>(), TIMES = new HashMap<>();

    static {
        String[] names = {WAIT_ROB, "待抢单", ROBBED, "待接货", PICKING, "接货中", TO_SEND, "待送达", TO_SIGN, "待签收",
                DELIVERING, "配送中", SIGNED, "已签收", REJECTED, "已拒收", AppConstants.unVehicle, "待发车"};
        for (int i = 0; i < names.length; i += 2) NAMES.put(names[i], names[i + 1]);
        String[] times = {ROBBED, "robTime", TO_SEND, "collectedTime", TO_SIGN, "sendedTime", SIGNED, "signTime"};
        for (int i = 0; i < times.length; i += 2) TIMES.put(times[i], times[i + 1]);
    }

    static MockResponse handle(XcpServer s, String p, JsonObject in, JsonObject me) {
        long myId = me.get("driverId").getAsLong();
        if (p.startsWith("dispatchOrder") || p.startsWith("findDriverDispatch")) return trips(s, p, in, myId);
        JsonObject order = in.has("orderId") ? s.order(in.get("orderId").getAsLong()) : null;
        switch (p) {
            case "page.jhtml":
            case "viewShiporderPage.jhtml":
                return s.ok(list(s, in, myId));
            case "details.jhtml":
                JsonObject d = detail(view(s, order));
                d.addProperty("shipDistance", order.get("ship_distance").getAsDouble() * 1000);
                return s.ok(d);
            case "paymentStatus.jhtml": {
                JsonObject data = new JsonObject();
                data.addProperty("payStatus", order.get("payment_status").getAsInt());
                data.addProperty("signStatus", str(order, "signStatus"));
                return s.ok(data);
            }
            case "signBarcode.jhtml": {
                JsonObject data = new JsonObject();
                data.addProperty("signUrl", s.url() + "sign/" + str(order, "sn"));
                return s.ok(data);
            }
            case "rob.jhtml":
                if (!WAIT_ROB.equals(str(order, "ship_status"))) return s.fail("订单已被抢");
                order.addProperty("driverId", myId);
                return move(s, order, ROBBED, "抢单成功");
            case "robCancel.jhtml":
                order.remove("driverId");
                return move(s, order, WAIT_ROB, "已取消");
            case "confirmed.jhtml":
                return move(s, order, PICKING, "已确认");
            case "collected.jhtml":
                if (AppConstants.sendPay.equals(str(order, "payment_method")) && order.get("payment_status").getAsInt() != 1)
                    return s.fail("请先收款");
                return move(s, order, TO_SEND, "已揽货");
            case "sended.jhtml":
                if (order.get("uploadVoucherFlag").getAsInt() == 1 && !in.has("imgList")) return s.fail("请上传签收单据");
                order.add("imgList", in.get("imgList"));
                return move(s, order, TO_SIGN, "已送达");
            case "reject/sended.jhtml":
                return move(s, order, SIGNED, "已送达");
            case "rejected":
                order.addProperty("reason", str(in, "reason"));
                order.add("imgList", in.get("imgList"));
                return move(s, order, REJECTED, "已拒收");
        }
        return new MockResponse().setResponseCode(404);
    }

    static MockResponse move(XcpServer s, JsonObject order, String status, String msg) {
        order.addProperty("ship_status", status);
        if (TIMES.containsKey(status)) order.addProperty(TIMES.get(status), new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date()));
        JsonObject o = new JsonObject();
        o.addProperty("success", true);
        o.addProperty("msg", msg);
        return new MockResponse().setHeader("Content-Type", "application/json; charset=utf-8").setBody(o.toString());
    }

    /** The statuses each tab of the app shows. */
    static List<String> tab(String tabType) {
        switch (tabType) {
            case "newTask": return Arrays.asList(WAIT_ROB);
            case "unCollect": case "view_unCollect": return Arrays.asList(ROBBED, PICKING);
            case "view_unVehicle": return Arrays.asList(AppConstants.unVehicle);
            case "shipping": return Arrays.asList(TO_SEND, TO_SIGN);
            case "view_shipping": return Arrays.asList(DELIVERING, TO_SEND, TO_SIGN);
            case "view_complete": return Arrays.asList(SIGNED, REJECTED, AppConstants.delivered);
            default: return null;
        }
    }

    private static JsonObject list(XcpServer s, JsonObject in, long myId) {
        List<String> statuses = tab(str(in, "tabType"));
        List<String> firms = csv(str(in, "logisticsFirmIds")), types = csv(str(in, "shipOrderTypes"));
        long[] range = dates(in);
        List<JsonElement> all = new ArrayList<>();
        JsonArray firmList = new JsonArray();
        for (JsonElement e : s.db.getAsJsonArray("orders")) {
            JsonObject o = e.getAsJsonObject();
            boolean mine = o.has("driverId") && o.get("driverId").getAsLong() == myId;
            if (!(WAIT_ROB.equals(str(o, "ship_status")) ? "newTask".equals(str(in, "tabType")) : mine)) continue;
            if (statuses != null && !statuses.contains(str(o, "ship_status"))) continue;
            if (range != null && (time(o) < range[0] || time(o) >= range[1])) continue;
            if (types != null && !types.contains(str(o, "shipOrderType"))) continue;
            if (XcpServer.find(firmList, "logisticsFirmId", str(o, "logistics_firm_id")) == null) {
                JsonObject firm = new JsonObject();
                firm.addProperty("logisticsFirmId", o.get("logistics_firm_id").getAsLong());
                firm.addProperty("logisticsFirmName", str(o, "logistics_firm_name"));
                firmList.add(firm);
            }
            if (firms != null && !firms.contains(str(o, "logistics_firm_id"))) continue;
            all.add(view(s, o));
        }
        sort(all, in, "driverFee".equals(str(in, "sortField")) ? "driver_fee" : "distance".equals(str(in, "sortField")) ? "ship_distance" : "id");
        JsonObject data = s.page(all, in, "dataList");
        data.add("logisticsFirmList", firmList);
        return data;
    }

    /** An order as the app reads it: the status name, the pay button (unpaid), arrival and rob/vehicle follow its state. */
    private static JsonObject view(XcpServer s, JsonObject o) {
        JsonObject v = o.deepCopy();
        v.addProperty("ship_status_name", NAMES.get(str(o, "ship_status")));
        v.addProperty("showPayBtn", o.get("payment_status").getAsInt() != 1);
        v.addProperty("arrivalFlag", TO_SEND.equals(str(o, "ship_status")) ? 1 : 0);
        boolean vehicle = false;
        for (JsonElement t : s.db.getAsJsonArray("trips")) vehicle |= t.getAsJsonObject().getAsJsonArray("orderIds").contains(o.get("id"));
        v.addProperty("disType", vehicle ? "vehicle" : "rob");
        return v;
    }

    /** The date chips or the picked dates (the end date's whole day included) of the order history, as [from, to) in milliseconds. */
    private static long[] dates(JsonObject in) {
        String type = str(in, "dateType");
        if (type == null) {
            if (!in.has("startDate") && !in.has("endDate")) return null;
            return new long[]{in.has("startDate") ? in.get("startDate").getAsLong() : 0,
                    in.has("endDate") ? in.get("endDate").getAsLong() + 24 * 3600 * 1000L : Long.MAX_VALUE};
        }
        Calendar c = Calendar.getInstance();
        c.set(Calendar.HOUR_OF_DAY, 0);
        c.set(Calendar.MINUTE, 0);
        c.set(Calendar.SECOND, 0);
        c.set(Calendar.MILLISECOND, 0);
        long today = c.getTimeInMillis(), day = 24 * 3600 * 1000L;
        switch (type) {
            case "today": return new long[]{today, today + day};
            case "yesterday": return new long[]{today - day, today};
            case "weekly": return new long[]{today - 6 * day, today + day};
            default: return new long[]{today - 29 * day, today + day};
        }
    }

    private static long time(JsonObject o) {
        try {
            return new SimpleDateFormat("yyyy-MM-dd HH:mm").parse(str(o, "ship_order_time")).getTime();
        } catch (ParseException e) {
            throw new IllegalStateException(e);
        }
    }

    private static List<String> csv(String v) {
        return v == null || v.isEmpty() ? null : Arrays.asList(v.split(","));
    }

    private static void sort(List<JsonElement> all, JsonObject in, String key) {
        Comparator<JsonElement> c = Comparator.comparingDouble(e -> e.getAsJsonObject().get(key).getAsDouble());
        all.sort("DESC".equals(str(in, "sortType")) ? c.reversed() : c);
    }

    /** The detail answers the list's fields in camel case, with the seed's own detail fields. */
    private static JsonObject detail(JsonObject order) {
        JsonObject d = new JsonObject();
        for (Map.Entry<String, JsonElement> e : order.entrySet()) {
            StringBuilder k = new StringBuilder();
            for (String part : e.getKey().split("_")) k.append(k.length() == 0 ? part : Character.toUpperCase(part.charAt(0)) + part.substring(1));
            d.add(k.toString(), e.getValue());
        }
        return d;
    }

    private static MockResponse trips(XcpServer s, String p, JsonObject in, long myId) {
        JsonArray trips = s.db.getAsJsonArray("trips");
        switch (p) {
            case "findDriverDispatchOrderPage.jhtml": {
                List<String> firms = csv(str(in, "logisticsFirmIds")), lines = csv(str(in, "logiLineIds"));
                List<JsonElement> all = new ArrayList<>();
                JsonArray lineList = new JsonArray(), firmList = new JsonArray();
                for (JsonElement e : trips) {
                    JsonObject t = e.getAsJsonObject();
                    if (t.get("driverId").getAsLong() != myId || !str(t, "status").equals(str(in, "status"))) continue;
                    if (XcpServer.find(lineList, "logiLineId", str(t, "logiLineId")) == null) lineList.add(pick(t, "logiLineId", "logiLineName"));
                    if (XcpServer.find(firmList, "logisticsFirmId", str(t, "logisticsFirmId")) == null) firmList.add(pick(t, "logisticsFirmId", "logisticsFirmName"));
                    if (firms != null && !firms.contains(str(t, "logisticsFirmId")) || lines != null && !lines.contains(str(t, "logiLineId"))) continue;
                    all.add(t);
                }
                sort(all, in, "driverFee".equals(str(in, "sortField")) ? "driverFee" : "skd".equals(str(in, "sortField")) ? "skdTime" : "id");
                JsonObject data = s.page(all, in, "dataList");
                data.add("logiLineList", lineList);
                data.add("logisticsFirmList", firmList);
                return s.ok(data);
            }
            case "dispatchOrderDetail.jhtml": {
                JsonObject t = XcpServer.find(trips, "id", str(in, "orderId")).deepCopy();
                List<JsonElement> orders = new ArrayList<>();
                for (JsonElement id : t.getAsJsonArray("orderIds")) {
                    JsonObject o = detail(s.order(id.getAsLong()));
                    // At the last node each order is to be delivered, or first paid if the receiver pays on delivery.
                    boolean arrived = TO_SEND.equals(str(o, "shipStatus"));
                    boolean collect = arrived && AppConstants.sendPay.equals(str(o, "paymentMethod")) && o.get("paymentStatus").getAsInt() != 1;
                    o.addProperty("shipOrderPaymentFlag", collect);
                    o.addProperty("confirmArrivalFlag", arrived && !collect);
                    o.addProperty("createDateStr", str(o, "createDate"));
                    orders.add(o);
                }
                JsonObject page = s.page(orders, in, "shipOrderList");
                for (Map.Entry<String, JsonElement> e : page.entrySet()) t.add(e.getKey(), e.getValue());
                t.addProperty("dispatchOrderId", t.get("id").getAsLong());
                return s.ok(t);
            }
            case "dispatchOrderSendCar.jhtml": {
                JsonObject t = XcpServer.find(trips, "id", str(in, "dispatchDriverId"));
                t.addProperty("status", "shipping");
                t.addProperty("statusName", "配送中");
                t.addProperty("confirmSendCarFlag", false);
                t.addProperty("confirmArrivalFlag", true);
                t.addProperty("activeNodeIndex", 1);
                String now = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
                for (JsonElement id : t.getAsJsonArray("orderIds")) {
                    JsonObject o = s.order(id.getAsLong());
                    o.addProperty("ship_status", DELIVERING);
                    o.addProperty("dispatchVehicleTimeStr", now);
                }
                return s.ok(null);
            }
            case "dispatchOrderTransferArrival.jhtml": {
                // activeNodeIndex counts the nodes reached (1 = the start, after departure), as the app reads it;
                // at the last node the trip stays on the road list, its orders ready to deliver.
                JsonObject t = XcpServer.find(trips, "id", str(in, "dispatchDriverId"));
                int next = t.get("activeNodeIndex").getAsInt() + 1;
                t.addProperty("activeNodeIndex", next);
                if (next == t.getAsJsonArray("transferNodeList").size()) {
                    t.addProperty("confirmArrivalFlag", false);
                    for (JsonElement id : t.getAsJsonArray("orderIds")) s.order(id.getAsLong()).addProperty("ship_status", TO_SEND);
                }
                return s.ok(null);
            }
        }
        return new MockResponse().setResponseCode(404);
    }

    private static JsonObject pick(JsonObject o, String id, String name) {
        JsonObject r = new JsonObject();
        r.add(id, o.get(id));
        r.add(name, o.get(name));
        return r;
    }

}
