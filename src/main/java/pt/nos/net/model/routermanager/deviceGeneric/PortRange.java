package pt.nos.net.model.routermanager.deviceGeneric;

/**
 * Modelo para um range de portas de uma "Application"; a app não lê nenhuma das suas chaves.
 */
public class PortRange {
}
