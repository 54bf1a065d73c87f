package com.scoreloop.client.android.core.model;

/**
 * The Enum AuthState.
 */
public enum AuthState {
    
    /** The authenticated. */
    AUTHENTICATED, 
    
    /** The authenticating. */
    AUTHENTICATING, 
    
    /** The device known. */
    DEVICE_KNOWN, 
    
    /** The device unknown. */
    DEVICE_UNKNOWN, 
    
    /** The device verified. */
    DEVICE_VERIFIED, 
    
    /** The failed. */
    FAILED, 
    
    /** The initial. */
    INITIAL, 
    
    /** The ready. */
    READY;
}
