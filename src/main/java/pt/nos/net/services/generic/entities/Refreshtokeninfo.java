package pt.nos.net.services.generic.entities;

/**
 * The "refreshtokeninfo" endpoint descriptor of the "oauth2" block. The app reads none of its keys.
 */
public class Refreshtokeninfo {
}
