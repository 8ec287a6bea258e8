/*
 * Declares no fields or methods, so instances carry no data.
 */
package com.quanora.dragonservicecenter.zi.bean;

public class GetHotelEvaluationBean {

}
