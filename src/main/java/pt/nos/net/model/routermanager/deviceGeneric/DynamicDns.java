package pt.nos.net.model.routermanager.deviceGeneric;

import java.io.Serializable;

/**
 * Dynamic DNS capability of the router; the app reads none of its keys. Serializable because
 * Capabilities is passed in Bundles.
 */
public class DynamicDns implements Serializable {
}
