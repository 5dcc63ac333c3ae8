package pt.nos.net.model.routermanager.interfaces;

import java.io.Serializable;

/**
 * Group a connected host belongs to; the app reads none of its keys. Serializable because
 * ConnectedHost, which holds a list of these, is passed in Bundles.
 */
public class Group implements Serializable {
}
