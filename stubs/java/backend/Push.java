// Stand-in for the push cloud (LeanCloud) on the backend's side: a push to a user goes to the device
// (installation) the user bound with User/binddevice, with the action that the app's manifest gives
// its push receiver; the push service stand-in (com.avos.avoscloud.PushService) hands it to the app.
// A user with no bound device gets nothing.
package backend;

import com.alibaba.fastjson.JSONObject;

import com.avos.avoscloud.PushService;

final class Push {
    /** The custom action of the app's push receiver (receiver.MessageReceiver). */
    static final String ACTION = "so.laodao.snd.action.PUSH";

    /** Sends these push data (a "Command" and its fields, as MessageReceiver reads them) to the user's device. */
    static void toUser(JSONObject user, JSONObject data) {
        String installation = user == null ? null : user.getString("_equimenum");
        if (installation != null && !installation.isEmpty()) {
            JSONObject push = new JSONObject(true);
            push.put("action", ACTION);
            push.putAll(data);
            PushService.deliver(installation, push.toJSONString());
        }
    }

    /** A notice (the Commands whose text MessageReceiver reads from "alert") to the user's device. */
    static void notice(JSONObject user, int command, String alert) {
        JSONObject data = new JSONObject(true);
        data.put("Command", command);
        data.put("alert", alert);
        toUser(user, data);
    }
}
