package pt.nos.net.model.routermanager.deviceGeneric;

/**
 * One named service of the port mapping capabilities; the app reads none of its keys.
 */
public class ServiceName {
}
