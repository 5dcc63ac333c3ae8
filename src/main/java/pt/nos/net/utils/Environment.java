/*
 * Lists the build environments that Constants keys its settings by.
 */
package pt.nos.net.utils;

public enum Environment {
    DEV, QA, PRD, PP, CC;
}
