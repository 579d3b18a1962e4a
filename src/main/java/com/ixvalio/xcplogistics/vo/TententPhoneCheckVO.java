package com.ixvalio.xcplogistics.vo;

/**
 * Response holder for the Tencent Cloud number check (validateRapidAuth); nothing reads its fields.
 */
public class TententPhoneCheckVO {
}
