/*
 * Holds two static lists of message type codes, one for business messages and one for system
 * messages, filled once by the static initializer when the class loads.
 */
package com.ixvalio.xcplogistics.util;

import java.util.ArrayList;
import java.util.List;

/**
 * 业务分类类型
 */
public abstract class BusinessTypeUtil {
    public static List<String> messageSendTypeBusiness=new ArrayList<>();
    public static List<String> messageSendTypeSystem=new ArrayList<>();

    static {
        //业务消息
        messageSendTypeBusiness.add("ldf_bill_msg");
        messageSendTypeBusiness.add("ldf_check");
        messageSendTypeBusiness.add("ldf_finance");
        //系统消息
        messageSendTypeSystem.add("ldf_system_msg");
    }
}
