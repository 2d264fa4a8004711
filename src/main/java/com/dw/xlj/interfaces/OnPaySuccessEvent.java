/*
 * Holds nothing; receiving an instance is the entire signal.
 */
package com.dw.xlj.interfaces;

public class OnPaySuccessEvent {
}
