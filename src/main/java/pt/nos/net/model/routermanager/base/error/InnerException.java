package pt.nos.net.model.routermanager.base.error;

/**
 * Cause of a server-side exception: the same fields as DeveloperMessage, itself possibly nesting a
 * further inner exception.
 */
public class InnerException extends DeveloperMessage {
}
