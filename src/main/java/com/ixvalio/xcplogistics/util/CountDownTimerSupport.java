/*
 * Declares an empty public class with no fields or methods.
 */
package com.ixvalio.xcplogistics.util;

public class CountDownTimerSupport  {

}
