package com.scoreloop.client.android.core.model;

/**
 * The Enum UserStatus.
 */
enum UserStatus {
    
    /** The anonymous. */
    anonymous, 
 /** The active. */
 active, 
 /** The deleted. */
 deleted, 
 /** The passive. */
 passive, 
 /** The pending. */
 pending, 
 /** The suspended. */
 suspended
}
