/*
 * Adds no fields to ResponseModel, giving an answer type of its own that exposes only the
 * inherited fields.
 */
package com.cydevo.alldealership.modelapi;

import com.cydevo.alldealership.model.ResponseModel;

public class FileResponse extends ResponseModel {}
