package com.ralsatec.official.entity;

import java.util.HashMap;
import java.util.Map;

/**
 * What the game asks to be paid: its own order, the product and the role paying.
 */
public class PayParams {
    public String accessToken;
    public String cpOrderId;
    /** Price in cents. */
    public int amount;
    public String productId;
    public String productName;
    public String serverId;
    public String roleId;
    public String roleName;
    public String extInfo;

    public Map<String, String> toMap() {
        Map<String, String> map = new HashMap<>();
        map.put("access_token", accessToken);
        map.put("cp_order_id", cpOrderId);
        map.put("amount", String.valueOf(amount));
        map.put("product_id", productId);
        map.put("product_name", productName);
        map.put("server_id", serverId);
        map.put("role_id", roleId);
        map.put("role_name", roleName);
        map.put("ext_info", extInfo);
        return map;
    }
}
