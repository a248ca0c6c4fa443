/*
 * Stand-in for Fabric's Kit (io.fabric.sdk.android), written for this build because the library
 * and its service are not served here. Base of the kits Fabric.with is given.
 */
package io.fabric.sdk.android;

/**
 * This stub has no abstract methods, unlike Fabric's Kit.
 */
public abstract class Kit {
}
