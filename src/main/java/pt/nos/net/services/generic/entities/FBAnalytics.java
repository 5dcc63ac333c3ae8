package pt.nos.net.services.generic.entities;

/**
 * Maps "firebase.analytics". The app reads none of its keys.
 */
public class FBAnalytics {
}
