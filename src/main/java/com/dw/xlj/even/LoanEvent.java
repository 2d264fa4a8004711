/*
 * Empty class with no fields or methods; an instance carries only its type.
 */
package com.dw.xlj.even;

public class LoanEvent {

}
