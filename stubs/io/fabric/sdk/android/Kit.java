/* Stand-in for Fabric's Kit: something Fabric.with starts. */
package io.fabric.sdk.android;

public abstract class Kit {
}
