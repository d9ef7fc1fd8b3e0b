package com.cydevo.alldealership.modelapi;

import com.cydevo.alldealership.model.ResponseModel;

/**
 * Carries only the status and message that every server answer has.
 */
public class GeoFenceResponse extends ResponseModel {
}
