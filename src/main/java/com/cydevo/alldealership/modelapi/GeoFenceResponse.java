package com.cydevo.alldealership.modelapi;

/**
 * Has no fields and no superclass other than Object, so instances carry no data.
 */
public class GeoFenceResponse {
}
