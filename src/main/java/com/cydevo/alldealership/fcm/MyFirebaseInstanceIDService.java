/*
 * Empty subclass of FirebaseInstanceIdService that adds no behavior of its own.
 */
package com.cydevo.alldealership.fcm;

import com.google.firebase.iid.FirebaseInstanceIdService;

public class MyFirebaseInstanceIDService extends FirebaseInstanceIdService {
}
