package com.zalnoro.utils;

/** Result extras of the payment status screen. */
public class AppConstant {
    public static final String ORD_ID = "ord_id";
    public static final String SOC_TRAN_ID = "soc_tran_id";
}
