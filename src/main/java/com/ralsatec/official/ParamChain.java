package com.ralsatec.official;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Parameters a game hands to the SDK, added one after another: new ParamChain().add("k", v).
 */
public class ParamChain {
    private final Map<String, String> params = new LinkedHashMap<>();

    public ParamChain add(String key, Object value) {
        params.put(key, value == null ? "" : String.valueOf(value));
        return this;
    }

    public Map<String, String> toMap() {
        return new LinkedHashMap<>(params);
    }
}
