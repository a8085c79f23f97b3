/*
 * Ad listener whose completion and failure callbacks do nothing. Only sendEvent acts: it wraps a
 * value into a map and passes it to JNIHelper.doOnEventObject under the filter key.
 */
package com.velsavex.sdk;

import com.velsavex.common.LogUtil;
import com.velsavex.jni.JNIHelper;

import java.util.HashMap;
import java.util.Map;

public class IAdListeners implements IadListenersInfterface {

    @Override
    public void doComplete(String key) {


    }

    @Override
    public void doFail(String key, String msg) {

    }

    @Override
    public void sendEvent(String filterKey, String value){
        // When the engine type is laya, the event is only logged and dropped.
        if(JNIHelper.getSdkConfig().engineType.equals("laya")){
            LogUtil.debug(JNIHelper.getSdkConfig().adName, "Laya引擎不做事件上报");
            return;
        }
        // The value travels as the single entry "event", e.g. value "win" becomes {event=win}.
        Map<String, Object> map = new HashMap<>();
        map.put("event",value);
        JNIHelper.doOnEventObject(filterKey,map);
    }
}
